/*
 * Holds one card entry that both feeds a multi-type list and can be passed through an Android
 * Parcel. The secondary constructor reads back exactly what writeToParcel writes: twelve nullable
 * strings, then seven ints, in declaration order. The CREATOR companion hands that constructor to
 * the framework.
 */
package com.selletec.alvalix.logic.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class RideCardBean(val title :String?
                        ,val label :String?
                        ,val desc :String?
                        ,val amount:String?
                        ,val card_id:String?
                        ,val original_price:String?
                        ,val card_day_free_time:String?
                        ,val card_day_free_num:String?
                        ,val coupon_amount:String?
                        ,val total_nums:String?
                        ,val remainder_days :String?
                        ,val day :String?
                        ,val status :Int
                        ,val sales_status:Int
                        ,val buy_card_type:Int
                        ,var type:Int
                        ,var is_hot:Int
                        ,var package_type:Int
                        ,var package_free_type:Int
) : MultiItemEntity,Parcelable {
    /**
     * The multi-item adapter picks the row layout from this value; because type is a var, changing
     * it later changes the reported item type.
     */
    override val itemType: Int
        get() = type

    /**
     * Reads fields by position, so any added, removed or reordered property must change here and
     * in writeToParcel together, or later values shift into the wrong fields; for example,
     * swapping label and desc in one place swaps their text after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel!!.writeString(title)
        parcel.writeString(label)
        parcel.writeString(desc)
        parcel.writeString(amount)
        parcel.writeString(card_id)
        parcel.writeString(original_price)
        parcel.writeString(card_day_free_time)
        parcel.writeString(card_day_free_num)
        parcel.writeString(coupon_amount)
        parcel.writeString(total_nums)
        parcel.writeString(remainder_days)
        parcel.writeString(day)
        parcel.writeInt(status)
        parcel.writeInt(sales_status)
        parcel.writeInt(buy_card_type)
        parcel.writeInt(type)
        parcel.writeInt(is_hot)
        parcel.writeInt(package_type)
        parcel.writeInt(package_free_type)
    }

    /**
     * Zero means the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideCardBean> {
        override fun createFromParcel(parcel: Parcel): RideCardBean {
            return RideCardBean(parcel)
        }

        /**
         * Returns an array of size nulls for the framework to fill; a size of 0 gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<RideCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
