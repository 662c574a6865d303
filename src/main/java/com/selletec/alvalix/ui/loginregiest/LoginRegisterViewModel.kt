/*
 * Holds the login, registration, account, identity and WeChat sign-in requests for a screen. Each
 * request is a private MutableLiveData trigger that Transformations.switchMap maps to the LiveData
 * a Repository call returns. The UI calls a trigger method such as login or getCode with a
 * parameter map and observes the matching result. The Repository call runs only while that result
 * has an active observer. Beside these, countDown drives a 60-to-0 counter and saveUserInfo hands
 * a UserBean straight to Repository.
 */
package com.selletec.alvalix.ui.loginregiest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.ArticleResponse
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.RealNameFailResponse
import com.selletec.alvalix.logic.model.SmsCodeResponse
import com.selletec.alvalix.logic.model.UserBean
import com.selletec.alvalix.logic.model.VersionResponse
import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.model.WxUserInfoResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginRegisterViewModel : ViewModel() {

    private val getLoginLiveData = MutableLiveData<Map<String, String>>()
    /**
     * Each new map set on getLoginLiveData calls Repository.login again, and switchMap stops
     * forwarding from the previous call's LiveData. A response that is still pending for an older
     * map is therefore never delivered here.
     */
    val loginLiveData: LiveData<Result<LoginResponse>> = Transformations.switchMap(getLoginLiveData) { data ->
        Repository.login(data)
    }

    private val _counter = MutableLiveData<Int>()
    val counter: LiveData<Int> get() = _counter
    fun login(data: Map<String, String>) {
        // setValue must run on the main thread, so this and the other trigger methods below must
        // be called from it.
        getLoginLiveData.value = data
    }

    //开启一个定时器
    fun countDown() {
        // Each call starts a separate coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Calling twice leaves two loops posting interleaved values to the
        // same counter.
        viewModelScope.launch {
            // Posts 61 values, from 60 down to 0, one per second. The loop waits one more second
            // after posting 0 before it ends.
            for (i in 60 downTo 0) {
                // postValue is used because it can be called from any thread, unlike setValue.
                _counter.postValue(i)
                delay(1000)
            }
        }
    }

    private val getCodeLiveData = MutableLiveData<Map<String, String>>()
    val smsCodeLiveData: LiveData<Result<SmsCodeResponse>> = Transformations.switchMap(getCodeLiveData) { data ->
        Repository.getCode(data)
    }

    private val registerLiveData = MutableLiveData<Map<String, String>>()
    val registerResult: LiveData<Result<LoginResponse>> = Transformations.switchMap(registerLiveData) { data ->
        Repository.register(data)
    }


    fun getCode(data: Map<String, String>) {
        getCodeLiveData.value = data
    }

    fun register(data: Map<String, String>) {
        registerLiveData.value = data
    }

    private val logoutLiveData = MutableLiveData<Map<String, String>>()
    val logoutResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(logoutLiveData) {
        Repository.logout()
    }

    fun logout() {
        // Reassigns the current value, which is null if never set, only to fire the trigger.
        // setValue dispatches even when the value is unchanged, so every call reruns
        // Repository.logout().
        logoutLiveData.value = logoutLiveData.value
    }

    private val logOffLiveData = MutableLiveData<Map<String, String>>()
    /**
     * The trigger's value is ignored here, because Repository.logOff() takes no parameters.
     */
    val logOffResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(logOffLiveData) {
        Repository.logOff()
    }

    fun logOff() {
        // Same self-assignment as logout: it only exists to make switchMap call
        // Repository.logOff() again.
        logOffLiveData.value = logOffLiveData.value
    }

    private val unbindLogoffLiveData = MutableLiveData<Map<String, String>>()
    val unbindLogoffResult: LiveData<Result<LoginResponse>> = Transformations.switchMap(unbindLogoffLiveData) { map ->
        Repository.unbindLogoff(map)
    }

    fun unbindLogoff(data: Map<String, String>) {
        unbindLogoffLiveData.value = data
    }

    private val identityLiveData = MutableLiveData<Map<String, String>>()
    val identityResult: LiveData<Result<RealNameFailResponse>> = Transformations.switchMap(identityLiveData) { map ->

        Repository.identity(map)
    }

    fun identity(data: Map<String, String>) {
        identityLiveData.value = data
    }

    private val identityVerifyLiveData = MutableLiveData<Map<String, String>>()
    val identityVerifyResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(identityVerifyLiveData) { map ->
        Repository.identityVerify(map)
    }

    fun identityVerify(data: Map<String, String>) {
        identityVerifyLiveData.value = data
    }

    private val articleLiveData = MutableLiveData<Map<String, String>>()
    val articleResult: LiveData<Result<ArticleResponse>> = Transformations.switchMap(articleLiveData) {
        Repository.getArticle(it)
    }

    fun getArticle(data: Map<String, String>) {
        articleLiveData.value = data
    }


    /**
     * Runs synchronously with no LiveData, so the caller gets no result or error back from this
     * call.
     */
    fun saveUserInfo(data: UserBean) {
        Repository.saveUserInfo(data)
    }

    private val accessTokenLiveData = MutableLiveData<Map<String, String>>()
    val accessTokenResult: LiveData<Result<WxAccessTokenResponse>> = Transformations.switchMap(accessTokenLiveData) {
        Repository.getWxAccessToken(it)
    }

    fun getAccessToken(map: Map<String, String>) {
        accessTokenLiveData.value = map
    }

    private val checkIsRegisterLiveData = MutableLiveData<Map<String, String>>()
    val checkIsRegisterResult: LiveData<Result<WxAccessTokenResponse>> = Transformations.switchMap(checkIsRegisterLiveData) {
        Repository.wechatAuthCheckMobile(it)
    }

    fun checkIsRegister(map: Map<String, String>) {
        checkIsRegisterLiveData.value = map
    }

    private val userinfoLiveData = MutableLiveData<Map<String, String>>()
    val userinfoResult: LiveData<Result<WxUserInfoResponse>> = Transformations.switchMap(userinfoLiveData) {
        Repository.getWxUserInfo(it)
    }

    fun getWxUserInfo(map: Map<String, String>) {
        userinfoLiveData.value = map
    }

    //请求版本更新
    private val versionLiveData = MutableLiveData<Map<String, String>>()
    val versionResult: LiveData<Result<VersionResponse>> = Transformations.switchMap(versionLiveData) {
        // Like logout and logOff, this trigger carries no data, and only the firing of the trigger
        // matters.
        Repository.version()
    }

    fun version() {
        // Refires the trigger with its unchanged value so that the version request is made again.
        versionLiveData.value = versionLiveData.value
    }

    //广告图
    private val getBannerLiveData = MutableLiveData<Map<String, String>>()
    val getBannerResult: LiveData<Result<BannerResponse>> = Transformations.switchMap(getBannerLiveData){
        Repository.getBanner(it)
    }
    fun getBanner(data: Map<String, String>){
        getBannerLiveData.value=data
    }
}
