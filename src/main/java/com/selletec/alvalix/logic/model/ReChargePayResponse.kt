/*
 * Response envelope carrying an error code, a message and a ReChargePay payload.
 */
package com.selletec.alvalix.logic.model

data class ReChargePayResponse(val errorCode: Int, val msg: String, val data: ReChargePay)
