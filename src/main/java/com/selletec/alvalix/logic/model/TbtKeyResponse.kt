/*
 * Wraps one DataBean payload with an integer error code and a message string.
 */
package com.selletec.alvalix.logic.model

data class TbtKeyResponse(
			val errorCode: Int,
			val msg: String,
			val data: DataBean
)
