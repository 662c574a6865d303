/*
 * Holds five string fields with no errorCode or msg wrapper: token, expiry, openid, scope,
 * unionid.
 */
package com.selletec.alvalix.logic.model

data class WxAccessTokenResponse(
    val access_token: String,
    val expires_in: String,
    val openid: String,
    val scope: String,
    val unionid: String
)
