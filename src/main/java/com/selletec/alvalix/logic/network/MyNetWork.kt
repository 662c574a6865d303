/*
 * Exposes each backend endpoint as a suspend function that returns the decoded reply or throws.
 * When the object is first used, it builds four Retrofit service proxies from ServiceCreator. Each
 * public function asks the matching proxy for a Call with the caller's map and suspends on the
 * private await extension until that call finishes. await enqueues the call, resumes with the
 * non-null body, or throws on a null body or a transport failure. Callers must therefore run
 * inside a coroutine and handle errors as exceptions rather than as error fields.
 */
package com.selletec.alvalix.logic.network

import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.logic.model.ActiveListResponse
import com.selletec.alvalix.logic.model.AdvResponse
import com.selletec.alvalix.logic.model.AliPayResponse
import com.selletec.alvalix.logic.model.AppealResponse
import com.selletec.alvalix.logic.model.ArticleResponse
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.BookCarResponse
import com.selletec.alvalix.logic.model.CarListResponse
import com.selletec.alvalix.logic.model.ChargeResponse
import com.selletec.alvalix.logic.model.ChargeStandardResponse
import com.selletec.alvalix.logic.model.CouponResponse
import com.selletec.alvalix.logic.model.FaultTypeResponse
import com.selletec.alvalix.logic.model.GiftResponse
import com.selletec.alvalix.logic.model.HelmetStateResponse
import com.selletec.alvalix.logic.model.InviteResponse
import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.model.MemberInfoResponse
import com.selletec.alvalix.logic.model.MemberListResponse
import com.selletec.alvalix.logic.model.MessageResponse
import com.selletec.alvalix.logic.model.NearParkResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.OpenLockResponse
import com.selletec.alvalix.logic.model.OrderDetailResponse
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.logic.model.ParkAreaResponse
import com.selletec.alvalix.logic.model.PayInfoResponse
import com.selletec.alvalix.logic.model.ReChargePayResponse
import com.selletec.alvalix.logic.model.RealNameFailResponse
import com.selletec.alvalix.logic.model.RechargeListResponse
import com.selletec.alvalix.logic.model.ReturnCarResponse
import com.selletec.alvalix.logic.model.RideCarListResponse
import com.selletec.alvalix.logic.model.ServiceCenterResponse
import com.selletec.alvalix.logic.model.SmsCodeResponse
import com.selletec.alvalix.logic.model.TbtKeyResponse
import com.selletec.alvalix.logic.model.TokenResponse
import com.selletec.alvalix.logic.model.UserInfoResponse
import com.selletec.alvalix.logic.model.VersionResponse
import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.model.WxPayResponse
import com.selletec.alvalix.logic.model.WxUserInfoResponse
import com.selletec.alvalix.utils.LogUtil

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 描述 数据获取网络接口
 */

object MyNetWork {
    /**
     * Each proxy is built once, through the reified ServiceCreator.create, so every call below
     * shares one Retrofit client and its interceptor that adds the token and BRAND headers.
     */
    private val mainService: MainService = ServiceCreator.create()
    private val userService: UserService = ServiceCreator.create()
    private val reportFaultService: ReportFaultService = ServiceCreator.create()
    private val loginService: LoginService = ServiceCreator.create()
    /**
     * Account and login calls, down to wechatAuthCheckMobile, go through loginService; each passes
     * the caller's map through unchanged.
     */
    suspend fun getSmsCode(data: Map<String, String>) : SmsCodeResponse {
        return loginService.getCode(data).await()

    }
    suspend fun login(data: Map<String, String>) : LoginResponse {
        return loginService.login(data).await()

    }
    /**
     * logout and logOff take no arguments, so the request carries only what ServiceCreator's
     * interceptor adds, such as the stored bearer token.
     */
    suspend fun logout() : NoDataResponse {
        return loginService.logout().await()

    }
    suspend fun logOff() : NoDataResponse {
        return loginService.logOff().await()

    }
    /**
     * unbindLogoff decodes into LoginResponse, the same model as login and register.
     */
    suspend fun unbindLogoff(data: Map<String, String>) : LoginResponse {
        return loginService.unbindLogoff(data).await()

    }
    suspend fun register(data: Map<String, String>) : LoginResponse {
        return loginService.register(data).await()

    }
    suspend fun identity(data: Map<String, String>) : RealNameFailResponse {
        return loginService.identity(data).await()

    }

    suspend fun identityVerify(data: Map<String, String>) : NoDataResponse {
        return loginService.identityVerify(data).await()

    }
    /**
     * Delegates to the service's getAccessToken; the public name and the service method name
     * differ.
     */
    suspend fun getWxAccessToken(data: Map<String, String>) : WxAccessTokenResponse {
        return loginService.getAccessToken(data).await()

    }
    suspend fun getWxUserinfo(data: Map<String, String>) : WxUserInfoResponse {
        return loginService.getWxUserinfo(data).await()

    }
    /**
     * Decodes into WxAccessTokenResponse, the same model that getWxAccessToken uses.
     */
    suspend fun wechatAuthCheckMobile(data: Map<String, String>) : WxAccessTokenResponse {
        return loginService.wechatAuthCheckMobile(data).await()

    }
    /**
     * refreshToken takes no map and goes through mainService, not loginService.
     */
    suspend fun refreshToken() : TokenResponse {
        return mainService.refreshToken().await()

    }

    /**
     * From here to getUsingOrderInfo, every call goes through mainService and passes the map
     * unchanged.
     */
    suspend fun getArticle(data: Map<String, String>): ArticleResponse {
        return mainService.getArticle(data).await()

    }

    suspend fun parkingArea(data: Map<String, String>): ParkAreaResponse {
        return mainService.parkingArea(data).await()

    }
    suspend fun nearbyParkingPoint(data: Map<String, String>): NearParkResponse {
        return mainService.nearbyParkingPoint(data).await()

    }
    suspend fun getCarList(data: Map<String, String>): CarListResponse {
        return mainService.getCarList(data).await()

    }
    suspend fun getAd(data: Map<String, String>): AdvResponse {
        return mainService.getAd(data).await()

    }
    suspend fun findBicycle(data: Map<String, String>): NoDataResponse {
        return mainService.findBicycle(data).await()

    }
    suspend fun book(data: Map<String, String>): BookCarResponse {
        return mainService.book(data).await()

    }
    suspend fun cancelBook(data: Map<String, String>): NoDataResponse {
        return mainService.cancelBook(data).await()

    }

    suspend fun info(data: Map<String, String>): UserInfoResponse {
        return mainService.info(data).await()

    }
    suspend fun version(): VersionResponse {
        return mainService.version().await()

    }
    /**
     * effectOrder decodes into OpenLockResponse, while effectReturnOrder below decodes into
     * ReturnCarResponse.
     */
    suspend fun effectOrder(data: Map<String, String>): OpenLockResponse {
        return mainService.effectOrder(data).await()

    }
    suspend fun getBelKey(data: Map<String, String>): TbtKeyResponse {
        return mainService.getBelKey(data).await()

    }
    suspend fun recordBluetoothInfo(data: Map<String, String>): NoDataResponse {
        return mainService.recordBluetoothInfo(data).await()

    }
    suspend fun effectReturnOrder(data: Map<String, String>): ReturnCarResponse {
        return mainService.effectReturnOrder(data).await()

    }
    suspend fun temporaryParkingByBluetooth(data: Map<String, String>): NoDataResponse {
        return mainService.temporaryParkingByBluetooth(data).await()

    }
    suspend fun goOnToUseBicycleByBluetooth(data: Map<String, String>): NoDataResponse {
        return mainService.goOnToUseBicycleByBluetooth(data).await()

    }

    suspend fun getHelmetState(data: Map<String, String>) : HelmetStateResponse{
        return mainService.getHelmetState(data).await()

    }

    suspend fun addScan(data: Map<String, String>) : NoDataResponse{
        return mainService.addScan(data).await()

    }

    suspend fun getBanner(data: Map<String, String>) : BannerResponse{
        return mainService.getBanner(data).await()

    }

    suspend fun openHelmet(data: Map<String, String>):NoDataResponse {
        return mainService.openHelmet(data).await()

    }

    suspend fun getCharges(data: Map<String, String>): ChargeStandardResponse {
        return mainService.getCharges(data).await()

    }
    suspend fun reportHelmetFault(data: Map<String, String>) : NoDataResponse{
        return mainService.reportHelmetFault(data).await()

    }

    /**
     * Decodes into WsCarBean, a class from the im.bean package rather than a logic.model response,
     * so the reply must match that bean's fields.
     */
    suspend fun getUsingOrderInfo(data: Map<String, String>) : WsCarBean{
        return mainService.getUsingOrderInfo(data).await()

    }
    /**
     * These two go through reportFaultService, which POSTs the map as form fields.
     */
    suspend fun getFaultType(data: Map<String, String>) : FaultTypeResponse{
        return reportFaultService.getFaultType(data).await()

    }
    suspend fun addFault(data: Map<String, String>) : NoDataResponse{
        return reportFaultService.addFault(data).await()

    }


    /**
     * Turns Retrofit's callback style into a suspend call: enqueue runs the request off the
     * caller's thread, and suspendCoroutine parks the coroutine until exactly one of the two
     * callbacks resumes it.
     */
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Retrofit reports non-2xx statuses through onResponse with a null body, so an
                    // HTTP error such as 401 or 500 ends up in the RuntimeException branch below,
                    // and that exception does not carry the status code.
                    val body = response.body()
                    // Logs under tag "zy" before the null check, so a null body is logged as the
                    // text null.
                    LogUtil.d("zy",body.toString())
                    // A non-null body resumes the caller with the decoded model; a null body
                    // throws at the caller's suspension point.
                    if (body != null) continuation.resume(body)
                    else continuation.resumeWithException(
                        RuntimeException("response body is null")
                    )
                }

                // Retrofit calls onFailure for network errors and for Gson conversion failures,
                // and the throwable is rethrown unchanged where await was called.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

            })
        }

    }



    /**
     * From here to the end, every call goes through userService and passes the map unchanged.
     */
    suspend fun getOrders(data: Map<String, String>): OrderListResponse {
        return userService.getOrders(data).await()
    }

    suspend fun usageStatistics(data: Map<String, String>): NoDataResponse {
        return userService.usageStatistics(data).await()
    }

    suspend fun getCouponList(data: Map<String, String>): CouponResponse {
        return userService.getCouponList(data).await()
    }
    suspend fun getMessages(data: Map<String, String>): MessageResponse {
        return userService.getMessages(data).await()
    }
    suspend fun changeMessageStatus(data: Map<String, String>): NoDataResponse {
        return userService.changeMessageStatus(data).await()
    }
    suspend fun addFeedback(data: Map<String, String>): NoDataResponse {
        return userService.addFeedback(data).await()
    }
    suspend fun getAppealInfo(data: Map<String, String>): AppealResponse {
        return userService.getAppealInfo(data).await()
    }
    suspend fun getInviteActivity(data: Map<String, String>): InviteResponse {
        return userService.getInviteActivity(data).await()
    }
    suspend fun getRechargeList(data: Map<String, String>): RechargeListResponse {
        return userService.getRechargeList(data).await()
    }
    suspend fun charging(data: Map<String, String>): ChargeResponse {
        return userService.charging(data).await()
    }
    /**
     * payMoney shares ChargeResponse with charging, and with depositCardBuy and ridingCardBuy
     * further down.
     */
    suspend fun payMoney(data: Map<String, String>): ChargeResponse {
        return userService.payMoney(data).await()
    }
    suspend fun orderDetail(data: Map<String, String>): OrderDetailResponse {
        return userService.orderDetail(data).await()
    }
    suspend fun getNeedPay(data: Map<String, String>): PayInfoResponse {
        return userService.getNeedPay(data).await()
    }
    suspend fun rechargePayMoney(data: Map<String, String>): ReChargePayResponse {
        return userService.rechargePayMoney(data).await()
    }
    suspend fun getDepositCardGoods(data: Map<String, String>): MemberListResponse {
        return userService.getDepositCardGoods(data).await()
    }

    suspend fun getActivity(data: Map<String, String>): ActiveListResponse {
        return userService.getActivity(data).await()
    }

    suspend fun getDepositCard(data: Map<String, String>): MemberInfoResponse {
        return userService.getDepositCard(data).await()
    }

    suspend fun getRidingCardGoods(data: Map<String, String>): RideCarListResponse {
        return userService.getRidingCardGoods(data).await()
    }

    /**
     * getRidingCard and getRidingCardGoods both decode into RideCarListResponse.
     */
    suspend fun getRidingCard(data: Map<String, String>): RideCarListResponse {
        return userService.getRidingCard(data).await()
    }

    suspend fun getServiceCenter(data: Map<String, String>): ServiceCenterResponse {
        return userService.getServiceCenter(data).await()
    }

    suspend fun questionFeedback(data: Map<String, String>): NoDataResponse {
        return userService.questionFeedback(data).await()
    }

    suspend fun depositCardBuy(data: Map<String, String>): ChargeResponse {
        return userService.depositCardBuy(data).await()
    }
    suspend fun ridingCardBuy(data: Map<String, String>): ChargeResponse {
        return userService.ridingCardBuy(data).await()
    }
    /**
     * The two payment channels decode into different models: WxPayResponse here and AliPayResponse
     * below.
     */
    suspend fun wxPayChargeDeposit(data: Map<String, String>): WxPayResponse {
        return userService.wxPayChargeDeposit(data).await()
    }

    suspend fun aliPayChargeDeposit(data: Map<String, String>): AliPayResponse {
        return userService.aliPayChargeDeposit(data).await()
    }
    suspend fun updateMobile(data: Map<String, String>): NoDataResponse {
        return userService.updateMobile(data).await()
    }

    suspend fun batchReceive(data: Map<String, String>): NoDataResponse {
        return userService.batchReceive(data).await()
    }

    suspend fun refund(data: Map<String, String>): NoDataResponse {
        return userService.refund(data).await()
    }

    suspend fun receive(data: Map<String, String>): NoDataResponse {
        return userService.receive(data).await()
    }

    suspend fun receiveFixed(data: Map<String, String>): NoDataResponse {
        return userService.receiveFixed(data).await()
    }

    suspend fun receiveByLogId(data: Map<String, String>): NoDataResponse {
        return userService.receiveByLogId(data).await()
    }

    /**
     * The public name getGiftCard delegates to the service's scanGiftCard.
     */
    suspend fun getGiftCard(data: Map<String, String>): GiftResponse {
        return userService.scanGiftCard(data).await()
    }

    suspend fun exchangeGiftCard(data: Map<String, String>): NoDataResponse {
        return userService.exchangeGiftCard(data).await()
    }

    suspend fun bindingWx(data: Map<String, String>): NoDataResponse {
        return userService.bindingWx(data).await()
    }
}
