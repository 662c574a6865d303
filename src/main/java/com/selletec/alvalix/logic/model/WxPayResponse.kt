/*
 * Models a payment reply as an error code, a message and one nested bean of signing fields.
 */
package com.selletec.alvalix.logic.model

data class WxPayResponse(val errorCode: Int, val msg: String, val data: WxPayBean) {
    data class WxPayBean(
            val appId: String,
            val timeStamp: String,
            val nonceStr: String,
            val signType: String,
            val paySign: String,
            val partnerId: String,
            val prepayid: String
    )
}
