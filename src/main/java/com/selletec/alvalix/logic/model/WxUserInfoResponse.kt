/*
 * Holds the profile returned by LoginService.getWxUserinfo, with sex kept as an integer code.
 */
package com.selletec.alvalix.logic.model

data class WxUserInfoResponse(
        val openid: String,
        val nickname: String,
        val sex: Int,
        val province: String,
        val city: String,
        val country: String,
        val headimgurl: String,
        val unionid: String

)
