/*
 * Response carrying only an error code and message, with no data.
 */
package com.selletec.alvalix.logic.model

data class NoDataResponse(
    val errorCode: Int,
    val msg: String
)
