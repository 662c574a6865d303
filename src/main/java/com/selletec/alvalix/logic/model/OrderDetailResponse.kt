/*
 * Holds an order-detail reply as nested immutable data classes with no logic: an error code and
 * message wrap a payload, and the payload's order record carries its own coupon and coordinate
 * lists. The nested types are reached only through these fields.
 */
package com.selletec.alvalix.logic.model

data class OrderDetailResponse(
    val errorCode: Int,
    val msg: String,
    val data: OrderDetailBean
) {

    /**
     * Everything here is non-null, so an instance always has an order record and an activity list,
     * though the list may be empty.
     */
    data class OrderDetailBean(
        val order_info: OrderInfoBean,
        val locations: String,
        val has_comment: Int,
        val activity_receive: List<ActiveBean>
    )

    data class ActiveBean(
        val activity_id: String,
        val action: Int,
        val title: String,
        val description: String,
        val condition_id: String,
        val activity_condition: Int,
        val page_type: Int
    )


    /**
     * Most amounts and times are Strings; only the three free_* amounts are Doubles, so the others
     * must be parsed before arithmetic.
     */
    data class OrderInfoBean(
        val order_sn: String,
        val bicycle_sn: String,
        val order_amount: String,
        val pay_method: String,
        val pay_amount: String,
        val coupon_id: String,
        val distance: String,
        val device_time: String,
        val move_amount: String,
        val riding_amount: String,
        val coupon_amount: String,
        val start_time: String,
        val end_time: String,
        val pay_time: String,
        val duration: String,
        val free_deposit_amount: Double,
        val free_riding_amount: Double,
        val free_amount: Double,
        val is_questionnaire: Int,
        val coupon_info: List<CouponInfoBean>,
        val position: List<PositionBean>
    )

    data class CouponInfoBean(
        val coupon_id: String,
        val number: String,
        val failure_time: String,
        val coupon_type: String,
        val unit: String
    )


    /**
     * A single latitude and longitude pair.
     */
    data class PositionBean(
        val lat: Double,
        val lng: Double
    )

}
