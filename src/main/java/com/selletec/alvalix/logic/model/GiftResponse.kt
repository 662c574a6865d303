/*
 * Wraps an error code, message and a GiftListBean payload.
 */
package com.selletec.alvalix.logic.model

data class GiftResponse(val errorCode: Int, val msg: String,val data: GiftListBean)
