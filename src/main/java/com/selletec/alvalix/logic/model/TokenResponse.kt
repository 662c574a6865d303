/*
 * Pairs an error code and message with a nested token, its type and expiry.
 */
package com.selletec.alvalix.logic.model

data class TokenResponse(
    val errorCode: Int,
    val msg: String,
    val data: TokenBean
) {
    data class TokenBean(
        val access_token: String,
        val token_type: String,
        val expire_in: String
    )
}
