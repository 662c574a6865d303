/*
 * Pairs an integer error code and a message with a single SmsCode payload.
 */
package com.selletec.alvalix.logic.model

data class SmsCodeResponse(
    val errorCode: Int,
    val msg: String,
    val data: SmsCode
)
