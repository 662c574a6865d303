/*
 * Response envelope pairing errorCode and msg with one AcceptBean payload.
 */
package com.selletec.alvalix.logic.model

data class AcceptResponse(val errorCode: Int, val msg: String, val data: AcceptBean)
