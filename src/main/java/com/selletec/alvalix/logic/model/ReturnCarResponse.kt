/*
 * Models a response carrying an error code, a message and a single ReturnBean payload; every
 * ReturnBean field is a String, so numeric values arrive unconverted.
 */
package com.selletec.alvalix.logic.model

data class ReturnCarResponse(val errorCode: Int, val msg: String, val data: ReturnBean) {

    data class ReturnBean(
        val order_sn: String,
        val bicycle_sn: String,
        val coupon_amount: String,
        val pay_amount: String,
        val device_time: String,
        val order_id: String,
        val distance: String,
        val control_result: String,
        val type: String,
        val order_state: String,
        val now_time: String
    )
}
