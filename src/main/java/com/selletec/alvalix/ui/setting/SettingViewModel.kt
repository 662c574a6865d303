/*
 * Holds the settings screen's account and WeChat requests as pairs: a private trigger LiveData and
 * a public result LiveData. Each public method sets a trigger. switchMap then calls the matching
 * Repository function and exposes its LiveData of Result. Requests run only while the result is
 * observed, and the setters must be called on the main thread.
 */
package com.selletec.alvalix.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.model.WxUserInfoResponse

class SettingViewModel : ViewModel() {

    //退出登录
    private  val logoutLiveData  = MutableLiveData<Map<String, String>>()
    /**
     * Repository.logout() takes no parameters, so the trigger's map is ignored. Each new trigger
     * value switches to a fresh repository LiveData and drops the previous one.
     */
    val logoutResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(logoutLiveData) { Repository.logout()}

    //注销
    private val logOffLiveData = MutableLiveData<Map<String, String>>()
    val logOffResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(logOffLiveData) { Repository.logOff() }

    //注销账号
    private  val unbindLogoffLiveData  = MutableLiveData<Map<String, String>>()
    val unbindLogoffResult: LiveData<Result<LoginResponse>> =
        Transformations.switchMap(unbindLogoffLiveData ) { param -> Repository.unbindLogoff(param)}

    //微信授权账号
    private val accessTokenLiveData  = MutableLiveData<Map<String, String>>()
    val accessTokenResult: LiveData<Result<WxAccessTokenResponse>> =
        Transformations.switchMap(accessTokenLiveData ) { param -> Repository.getWxAccessToken(param)}

    //微信登录信息
    private val userinfoLiveData  = MutableLiveData<Map<String, String>>()
    val userinfoResult: LiveData<Result<WxUserInfoResponse>> =
        Transformations.switchMap(userinfoLiveData ) { param -> Repository.getWxUserInfo(param)}

    //微信绑定
    private val bindWxLiveData  = MutableLiveData<Map<String, String>>()
    val bindWxResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(bindWxLiveData ) { param -> Repository.bindingWx(param)}

    //解绑微信
    private val unbindWxLiveData  = MutableLiveData<Map<String, String>>()
    val unbindWxResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(unbindWxLiveData ) { param -> Repository.bindingWx(param)}

    /**
     * Setting the current value again, which is null until now, still counts as a change for
     * LiveData. So every call starts a new logout request without any data.
     */
    fun logout() {
        logoutLiveData.value = logoutLiveData.value
    }

    /**
     * Uses the same re-set trick as logout(). The value stays null and only serves as a signal.
     */
    fun logOff() {
       logOffLiveData.value=logOffLiveData.value
    }

    fun unbindLogoff(data: Map<String, String>) {
        unbindLogoffLiveData.value=data
    }

    /**
     * The map goes unchanged to Repository.getWxAccessToken, and the token response arrives on
     * accessTokenResult.
     */
    fun getAccessToken(map: Map<String, String>) {
        accessTokenLiveData.value=map
    }

    fun getWxUserInfo(map: Map<String, String>) {
        userinfoLiveData.value=map
    }

    fun bindWx(data: Map<String, String>) {
        bindWxLiveData.value =data
    }

    fun unbindWx(data: Map<String, String>) {
        unbindWxLiveData.value =data
    }
}
