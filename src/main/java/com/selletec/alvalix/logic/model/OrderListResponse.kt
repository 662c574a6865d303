/*
 * Models the order list response and makes each OrderBean Parcelable so it can be passed inside an
 * Intent or Bundle; the list bean itself is not parcelable.
 */
package com.selletec.alvalix.logic.model

import android.os.Parcel
import android.os.Parcelable

data class OrderListResponse(val errorCode: Int, val msg: String, val data: OrderListBean) {
    data class OrderListBean(
        val distance: String,
        val total_pay_amount: String,
        val total_coupon_amount: String,
        val items: List<OrderBean>
    )

    /**
     * state: 1 riding, 2 finished, -4 unpaid; order_state is what the service centre sends.
     */
    data class OrderBean(
        val order_sn: String,
        val bicycle_sn: String,
        val lock_sn: String,
        val pay_amount: String?,
        val order_amount: String?,
        val open_clock_time: String?,
        val riding_time: String?,
        val state: Int,
        val order_state: Int
    ) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel writes them; the first three are
         * asserted non-null, so a parcel holding null in one of them throws NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * This field order is the parcel format: adding, removing or reordering a field means
         * changing the Parcel constructor the same way, or values land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(order_sn)
            parcel.writeString(bicycle_sn)
            parcel.writeString(lock_sn)
            parcel.writeString(pay_amount)
            parcel.writeString(order_amount)
            parcel.writeString(open_clock_time)
            parcel.writeString(riding_time)
            parcel.writeInt(state)
            parcel.writeInt(order_state)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up when rebuilding an instance.
         */
        companion object CREATOR : Parcelable.Creator<OrderBean> {
            override fun createFromParcel(parcel: Parcel): OrderBean = OrderBean(parcel)

            override fun newArray(size: Int): Array<OrderBean?> = arrayOfNulls(size)
        }
    }
}
