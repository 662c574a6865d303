/*
 * Pairs an integer error code and a message with one ChargeBean.
 */
package com.selletec.alvalix.logic.model

data class ChargeResponse(
    val errorCode: Int, val msg: String, val data: ChargeBean
)
