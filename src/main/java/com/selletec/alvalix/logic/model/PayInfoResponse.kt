/*
 * Models a payment-information reply: an integer error code and a message wrap one nested record
 * describing an order's bicycle, amounts, coupons, timing and region.
 */
package com.selletec.alvalix.logic.model

/**
 * The data field is declared non-null, so every instance carries a PayInfoBean regardless of
 * errorCode.
 */
data class PayInfoResponse(val errorCode: Int, val msg: String, val data: PayInfoBean) {
    /**
     * Most amounts, times and counts are Strings and need parsing before arithmetic; only the four
     * free-amount fields are Double, while the coupon counters, flags and region_id are Int.
     */
    data class PayInfoBean(
        val bicycle_sn: String,
        val order_amount: String,
        val pay_amount: String,
        val order_sn: String,
        val order_state: String,
        val user_id: String,
        val coupon_id: String,
        val available_deposit: String,
        val device_time: String,
        val move_amount: String,
        val riding_amount: String,
        val coupon_amount: String,
        val start_time: String,
        val riding_time: String,
        val distance: String,
        val free_riding_amount: Double,
        val predict_free_riding_amount: Double,
        val free_deposit_amount: Double,
        val free_amount: Double,
        val can_pay_direct: Int,
        val coupon_num: Int,
        val claim_coupons_nums: Int,
        val is_coupon_reminder: Int,
        val has_claim_coupons: Int,
        val coupon_value: String,
        val days_registered: String,
        val order_nums: String,
        val all_free_amount: String,
        val region_id: Int
    )
}
