/*
 * Declares Retrofit calls for account flows: sign-up, SMS codes, login and logout, identity
 * checks, account deletion and the WeChat OAuth exchange. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Relative paths resolve against the
 * base URL of the Retrofit instance. getAccessToken and getWxUserinfo give absolute URLs, which
 * Retrofit uses as they stand, so those two go straight to the WeChat host.
 */
package com.selletec.alvalix.logic.network

import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.RealNameFailResponse
import com.selletec.alvalix.logic.model.SmsCodeResponse
import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.model.WxUserInfoResponse

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Form-encoded methods send every map entry as a body field. Retrofit throws
 * IllegalArgumentException while building the request if the map, a key or a value is null, so the
 * nullable types do not let nulls through in practice.
 */
interface LoginService {
    //注册
    @FormUrlEncoded
    @POST("auth/register")
    fun register(@FieldMap map: Map<String, String>?): Call<LoginResponse>

    //getsmscode
    @FormUrlEncoded
    @POST("auth/sendSms")
    fun getCode(@FieldMap map: Map<String, String>?): Call<SmsCodeResponse>


    //登录
    @FormUrlEncoded
    @POST("auth/login")
    fun login(@FieldMap map: Map<String, String>?): Call<LoginResponse>


    //微信检测手机号
    @FormUrlEncoded
    @POST("index.php?route=account/account/wechatAuthCheckMobile&fromApi=android&version")
    fun wechatAuthCheckMobile(@FieldMap map: Map<String, String>?): Call<WxAccessTokenResponse>

    //退出登录
    @DELETE("auth/logout")
    fun logout(): Call<NoDataResponse>


    /**
     * Unlike the other form calls, unbindLogoff takes a non-null map. Its values are still
     * nullable types, so the null rule above still applies to them.
     */
    @FormUrlEncoded
    @POST("user/unbindLogoff")
    fun unbindLogoff(@FieldMap data: Map<String, String?>): Call<LoginResponse>


    //实名认证
    @FormUrlEncoded
    @POST("user/identityVerify")
    fun identityVerify(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>


    //提交认证
    @FormUrlEncoded
    @POST("user/identity")
    fun identity(@FieldMap map: Map<String, String?>?): Call<RealNameFailResponse>


    //申请注销
    @POST("user/logOff")
    fun logOff(): Call<NoDataResponse>


    //微信获取accessToken
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getAccessToken(@FieldMap map: Map<String, String>?): Call<WxAccessTokenResponse>


    //微信获取信息
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/userinfo")
    fun getWxUserinfo(@FieldMap map: Map<String, String>?): Call<WxUserInfoResponse>

}
