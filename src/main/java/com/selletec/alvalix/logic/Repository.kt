/*
 * Routes every request a screen makes through Repository, which turns a suspend block into a
 * one-shot LiveData by way of fire. Network blocks call MyNetWork once, test the body's errorCode
 * for 403 and return a Result. The Bluetooth helpers suspend on TbitBle.connect until a callback
 * resumes them with an Int code. fire is the shared funnel: it runs the block on the given
 * dispatcher, turns thrown exceptions into Result.failure and emits once. A 403 in any checking
 * block sends the offline broadcast before the failure is returned, while login state is read and
 * written straight through LoginDao without coroutines.
 */
package com.selletec.alvalix.logic

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.selletec.alvalix.BaseApplication
import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.logic.dao.LoginDao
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
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtKeyResponse
import com.selletec.alvalix.logic.model.TbtResponse
import com.selletec.alvalix.logic.model.TokenResponse
import com.selletec.alvalix.logic.model.UserBean
import com.selletec.alvalix.logic.model.UserInfoResponse
import com.selletec.alvalix.logic.model.VersionResponse
import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.model.WxPayResponse
import com.selletec.alvalix.logic.model.WxUserInfoResponse
import com.norrerix.tbitblesdk.Bike.TbitBle
import kotlin.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * Single entry point for every request the screens make. Each public call returns a fresh LiveData
 * that runs its block once, when it first gets an active observer. HTTP calls run on
 * Dispatchers.IO. The Bluetooth lock calls run on Dispatchers.Main because they hand callbacks to
 * TbitBle. Every call produces exactly one Result, so observers should expect a single emission
 * per returned LiveData.
 *
 * Wraps network responses in Result; a body with errorCode 403 becomes a failure with message
 * "令牌失效" after an offline broadcast, any other body is a success.
 */
object Repository {

    /**
     * Wraps the SMS-code body as success whatever its errorCode, so a 403 here sends no offline
     * broadcast and observers must read the body themselves; only a thrown exception, caught in
     * fire, yields a failure.
     */
    suspend fun getCodeBlock(data:Map<String,String>) = Result.success(MyNetWork.getSmsCode(data))

    /**
     * Follows the pattern every token-checking block shares: one MyNetWork call, one errorCode
     * test, then a Result.
     */
    suspend fun getInviteActivityBlock(data: Map<String, String>) :Result<InviteResponse>{
        val body = MyNetWork.getInviteActivity(data)
        // Only exactly 403 counts as an expired token: a body with errorCode 403 yields failure,
        // while 0, 200 or 500 all fall through to success, so observers still have to check the
        // body's own code for other errors.
        if (body.errorCode == 403){
            // The broadcast goes out before returning, so a receiver registered for the offline
            // action can start its handling while the failure is still on its way to the observer.
            sendOffLineBroadCast()
            // The Throwable carries only this message; observers reading
            // exceptionOrNull()?.message see this text, not an HTTP status.
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Same flow as getInviteActivityBlock; the coupon body is returned untouched for any code
     * other than 403.
     */
    suspend fun getCouponListBlock(data: Map<String, String>) :Result<CouponResponse>{
        val body = MyNetWork.getCouponList(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Reached through getHelmetState on Dispatchers.IO; a 403 here also forces the offline
     * broadcast, even though the request only reads state.
     */
    suspend fun getHelmetStateBlock(data: Map<String, String>) : Result<HelmetStateResponse>{
        val body = MyNetWork.getHelmetState(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Backs getCharges; for example errorCode 403 gives broadcast plus failure, while errorCode 1
     * gives a success carrying that body.
     */
    suspend fun getChargesBlock(data: Map<String, String>) :Result<ChargeStandardResponse>{
        val body = MyNetWork.getCharges(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Backs getDepositCard; the MemberInfoResponse body is passed on unchanged unless its
     * errorCode is 403.
     */
    suspend fun getDepositCardBlock(data: Map<String, String>):Result<MemberInfoResponse>{
        val body = MyNetWork.getDepositCard(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Backs getDepositCardGoods with the same single check; no retry or token refresh is attempted
     * after the broadcast.
     */
    suspend fun getDepositCardGoodsBlock(data: Map<String, String>):Result<MemberListResponse>{
        val body = MyNetWork.getDepositCardGoods(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Backs getFaultType; like every block here it reads errorCode only after MyNetWork returns,
     * so a network exception skips the check entirely and reaches fire's catch instead.
     */
    suspend fun getFaultTypeBlock(data: Map<String, String>) :Result<FaultTypeResponse>{
        val body = MyNetWork.getFaultType(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * No errorCode check: any gift card body, 403 included, is emitted as success and sends no
     * broadcast.
     */
    suspend fun getGiftCardBlock(data: Map<String, String>) = Result.success(MyNetWork.getGiftCard(data))

    /* 发送验证码 */
    fun getCode(data: Map<String, String>): LiveData<Result<SmsCodeResponse>> =
        fire(Dispatchers.IO) { getCodeBlock(data) }

    /* 登录 */
    fun login(data: Map<String, String>): LiveData<Result<LoginResponse>> =
        fire(Dispatchers.IO) { loginBlock(data) }

    /* 退出 */
    fun logout(): LiveData<Result<NoDataResponse>> = fire(Dispatchers.IO) { logoutBlock() }

    /* 注销 */
    fun logOff(): LiveData<Result<NoDataResponse>> = fire(Dispatchers.IO) { logOffBlock() }

    /* 应用 绑定再次注销 */
    fun unbindLogoff(data: Map<String, String>): LiveData<Result<LoginResponse>> =
        fire(Dispatchers.IO) { unbindLogoffBlock(data) }

    /** 微信端 绑定手机号*/
    fun wechatAuthCheckMobile(data: Map<String, String>): LiveData<Result<WxAccessTokenResponse>> =
        fire(Dispatchers.IO) {
            // Runs on Dispatchers.IO; whatever Result this block returns is emitted unchanged, and
            // a thrown exception becomes Result.failure in fire.
            wechatAuthCheckMobileBlock(data)
        }

    /** 注册*/
    fun register(data: Map<String, String>): LiveData<Result<LoginResponse>> =
        fire(Dispatchers.IO) { registerBlock(data) }

    /** 申请实名*/
    fun identity(data: Map<String, String>): LiveData<Result<RealNameFailResponse>> =
        fire(Dispatchers.IO) { identityBlock(data) }

    /** 实名认证*/
    fun identityVerify(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { identityVerifyBlock(data) }

    /*** 文章*/
    fun getArticle(data: Map<String, String>): LiveData<Result<ArticleResponse>> =
        fire(Dispatchers.IO) { getArticleBlock(data) }

    /*** token刷新*/
    fun refreshToken(): LiveData<Result<TokenResponse>> = fire(Dispatchers.IO) { refreshTokenBlock() }

    /*** 首页 获取停车点区域*/
    fun parkingArea(data: Map<String, String>): LiveData<Result<ParkAreaResponse>> =
        fire(Dispatchers.IO) { parkingAreaBlock(data) }

    /*** 首页 获取附近停车点*/
    fun nearbyParkingPoint(data: Map<String, String>): LiveData<Result<NearParkResponse>> =
        fire(Dispatchers.IO) { nearbyParkingPointBlock(data) }

    /*** 获取单车列表*/
    fun getCarList(data: Map<String, String>): LiveData<Result<CarListResponse>> =
        fire(Dispatchers.IO) { getCarListBlock(data) }

    /*** 礼品卡 兑换*/
    fun exchangeGiftCard(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { exchangeGiftCardBlock(data) }

    /*** 绑定微信*/
    fun bindingWx(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { bindingWxBlock(data) }

    /***礼品卡列表 */
    fun getGiftCard(data: Map<String, String>): LiveData<Result<GiftResponse>> =
        fire(Dispatchers.IO) { getGiftCardBlock(data) }

    /***广告 */
    fun getAd(data: Map<String, String>): LiveData<Result<AdvResponse>> =
        fire(Dispatchers.IO) { getAdBlock(data) }

    /***更换手机号 */
    fun updateMobile(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { updateMobileBlock(data) }

    /***拍摄 批量领取*/
    fun batchReceive(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { batchReceiveBlock(data) }

    /***拍摄 退车*/
    fun refund(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { refundBlock(data) }

    /***电子围挡 领取单车 */
    fun receive(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { receiveBlock(data) }

    /***非电子围挡 领取单车 */
    fun receiveFixed(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { receiveFixedBlock(data) }

    /***扫码 领取单车 */
    fun receiveByLogId(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { receiveByLogIdBlock(data) }

    /***寻找单车 */
    fun findBicycle(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { findBicycleBlock(data) }

    /***预约 */
    fun book(data: Map<String, String>): LiveData<Result<BookCarResponse>> =
        fire(Dispatchers.IO) { bookBlock(data) }

    /***取消预约 */
    fun cancelBook(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { cancelBookBlock(data) }

    /*** 获取用户信息*/
    fun info(data: Map<String, String>): LiveData<Result<UserInfoResponse>> =
        fire(Dispatchers.IO) { infoBlock(data) }

    /*** 获取版本信息*/
    fun version(): LiveData<Result<VersionResponse>> = fire(Dispatchers.IO) { versionBlock() }

    /*** 拍照开锁*/
    fun effectOrder(data: Map<String, String>): LiveData<Result<OpenLockResponse>> =
        fire(Dispatchers.IO) { effectOrderBlock(data) }

    /*** 获取蓝牙key*/
    fun getBelKey(data: Map<String, String>): LiveData<Result<TbtKeyResponse>> =
        fire(Dispatchers.IO) { getBelKeyBlock(data) }

    /*** 记录蓝牙信息*/
    fun recordBluetoothInfo(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { recordBluetoothInfoBlock(data) }

    /*** 拍照还车*/
    fun effectReturnOrder(data: Map<String, String>): LiveData<Result<ReturnCarResponse>> =
        fire(Dispatchers.IO) { effectReturnOrderBlock(data) }

    /*** 锁车临停*/
    fun temporaryParkingByBluetooth(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { temporaryParkingByBluetoothBlock(data) }

    /*** 临停继续用车*/
    fun goOnToUseBicycleByBluetooth(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { goOnToUseBicycleByBluetoothBlock(data) }

    /*** 获取头盔状态*/
    fun getHelmetState(data: Map<String, String>): LiveData<Result<HelmetStateResponse>> =
        fire(Dispatchers.IO) { getHelmetStateBlock(data) }

    /*** 开启头盔*/
    fun openHelmet(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { openHelmetBlock(data) }

    /*** 收费标准*/
    fun getCharges(data: Map<String, String>): LiveData<Result<ChargeStandardResponse>> =
        fire(Dispatchers.IO) { getChargesBlock(data) }

    /*** 报修接口*/
    fun reportHelmetFault(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { reportHelmetFaultBlock(data) }

    /*** 使用中订单信息*/
    fun getUsingOrderInfo(data: Map<String, String>): LiveData<Result<WsCarBean>> =
        fire(Dispatchers.IO) { getUsingOrderInfoBlock(data) }

    /*** 记录扫码*/
    fun addScan(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { addScanBlock(data) }

    /*** 获取banner*/
    fun getBanner(data: Map<String, String>): LiveData<Result<BannerResponse>> =
        fire(Dispatchers.IO) { getBannerBlock(data) }

    /**蓝牙开锁 */
    fun blueToothOpenLock(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueToothOpenLockBlock(data) }

    /**蓝牙加锁 */
    fun blueToothCloseLock(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueToothCloseLockBlock(data) }

    /**蓝牙临停 */
    fun blueToothTemporary(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueToothTemporaryBlock(data) }

    /**蓝牙继续用车 */
    fun blueToothContinue(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueToothContinueBlock(data) }

    /**蓝牙开启头盔 */
    fun blueOpenHelmet(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueOpenHelmetBlock(data) }

    /**蓝牙关闭头盔 */
    fun blueCloseHelmet(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { blueCloseHelmetBlock(data) }

    /**车锁状态 */
    fun deviceStatus(data: TbtBlueTooth): LiveData<Result<TbtResponse>> =
        fire(Dispatchers.Main) { deviceStatusBlock(data) }

    /* 以下方法连接蓝牙锁后挂起，直到回调给出结果码 */
    internal suspend fun openLock(data: TbtBlueTooth) = suspendCancellableCoroutine<Int> { continuation ->
        TbitBle.connect(
            data.lockSn, data.tbtkey, OpenLockCallback(continuation), OpenLockStateCallback
        )
    }

    /**
     * Connects with the same lockSn and tbtkey as openLock; the command callback is built per call
     * around the continuation, while the state callback is passed as one shared instance, so it
     * cannot hold per-call state.
     */
    internal suspend fun closeLock(data: TbtBlueTooth) = suspendCancellableCoroutine<Int> { continuation ->
        TbitBle.connect(
            data.lockSn, data.tbtkey, CloseLockConnectCallback(continuation), CloseLockStateCallback
        )
    }

    /**
     * The coroutine stays suspended until ConnectionResultCallback resumes the continuation with
     * an Int; if that never happens, only cancellation of the enclosing liveData scope ends the
     * wait.
     */
    internal suspend fun temporary(data: TbtBlueTooth) = suspendCancellableCoroutine<Int> { continuation ->
        TbitBle.connect(
            data.lockSn, data.tbtkey, ConnectionResultCallback(continuation), StateIgnoringCallback
        )
    }

    /**
     * A CancellableContinuation may be resumed only once and a second resume throws
     * IllegalStateException, so the command callback must resume it a single time even if TbitBle
     * reports several results.
     */
    internal suspend fun blueToothContinueUseCar(data: TbtBlueTooth) =
        suspendCancellableCoroutine<Int> { continuation ->
            TbitBle.connect(
                data.lockSn, data.tbtkey, BlueToothContinueUseCarCommandCallback(continuation),
                BlueToothContinueUseCarStateCallback
            )
        }

    /**
     * Returns the raw Int handed to the continuation; what each code means is decided by
     * OpenHelmetCommandCallback and by callers, not here.
     */
    internal suspend fun blueToothOpenHelmet(data: TbtBlueTooth) =
        suspendCancellableCoroutine<Int> { continuation ->
            TbitBle.connect(
                data.lockSn,
                data.tbtkey,
                OpenHelmetCommandCallback(continuation),
                OpenHelmetStateCallback
            )
        }

    /**
     * Each call opens its own TbitBle.connect with a fresh continuation, so two overlapping helmet
     * commands each wait on their own result.
     */
    internal suspend fun blueToothCloseHelmet(data: TbtBlueTooth) =
        suspendCancellableCoroutine<Int> { continuation ->
            TbitBle.connect(
                data.lockSn, data.tbtkey, BlueToothCloseHelmetResultCallback(continuation),
                BlueToothCloseHelmetStateCallback
            )
        }

    /**
     * Suspends like the command helpers above; the Int result is the only value produced, and no
     * TbtResponse is built in this method.
     */
    internal suspend fun blueToothDeviceStatus(data: TbtBlueTooth) =
        suspendCancellableCoroutine<Int> { continuation ->
            TbitBle.connect(
                data.lockSn, data.tbtkey, DeviceStatusCommandCallback(continuation),
                DeviceStatusStateCallback
            )
        }

    /*** 获取故障类型*/
    fun getFaultType(data: Map<String, String>): LiveData<Result<FaultTypeResponse>> =
        fire(Dispatchers.IO) { getFaultTypeBlock(data) }

    /*** 录入故障信息*/
    fun addFault(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { addFaultBlock(data) }

    /*** 订单列表*/
    fun getOrders(data: Map<String, String>): LiveData<Result<OrderListResponse>> =
        fire(Dispatchers.IO) { getOrdersBlock(data) }

    /*** 用车统计*/
    fun usageStatistics(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { usageStatisticsBlock(data) }

    /*** 优惠券列表*/
    fun getCouponList(data: Map<String, String>): LiveData<Result<CouponResponse>> =
        fire(Dispatchers.IO) { getCouponListBlock(data) }

    /*** 获取消息通知*/
    fun getMessages(data: Map<String, String>): LiveData<Result<MessageResponse>> =
        fire(Dispatchers.IO) { getMessagesBlock(data) }

    /*** 标记消息*/
    fun changeMessageStatus(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { changeMessageStatusBlock(data) }

    /*** 意见反馈*/
    fun addFeedback(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { addFeedbackBlock(data) }

    /*** 订单申诉*/
    fun getAppealInfo(data: Map<String, String>): LiveData<Result<AppealResponse>> =
        fire(Dispatchers.IO) { getAppealInfoBlock(data) }

    /*** 获取邀请活动信息*/
    fun getInviteActivity(data: Map<String, String>): LiveData<Result<InviteResponse>> =
        fire(Dispatchers.IO) { getInviteActivityBlock(data) }

    /*** 获取充值列表*/
    fun getRechargeList(data: Map<String, String>): LiveData<Result<RechargeListResponse>> =
        fire(Dispatchers.IO) { getRechargeListBlock(data) }

    /*** 获取充值金额列表*/
    fun charging(data: Map<String, String>): LiveData<Result<ChargeResponse>> =
        fire(Dispatchers.IO) { chargingBlock(data) }

    /*** 创建充值金额订单*/
    fun payMoney(data: Map<String, String>): LiveData<Result<ChargeResponse>> =
        fire(Dispatchers.IO) { payMoneyBlock(data) }

    /*** 订单详情*/
    fun orderDetail(data: Map<String, String>): LiveData<Result<OrderDetailResponse>> =
        fire(Dispatchers.IO) { orderDetailBlock(data) }

    /*** 获取待支付订单*/
    fun getNeedPay(data: Map<String, String>): LiveData<Result<PayInfoResponse>> =
        fire(Dispatchers.IO) { getNeedPayBlock(data) }

    /*** 支付金额*/
    fun rechargePayMoney(data: Map<String, String>): LiveData<Result<ReChargePayResponse>> =
        fire(Dispatchers.IO) { rechargePayMoneyBlock(data) }

    /*** 押金卡商品*/
    fun getDepositCardGoods(data: Map<String, String>): LiveData<Result<MemberListResponse>> =
        fire(Dispatchers.IO) { getDepositCardGoodsBlock(data) }

    /*** 活动*/
    fun getActivity(data: Map<String, String>): LiveData<Result<ActiveListResponse>> =
        fire(Dispatchers.IO) { getActivityBlock(data) }

    /*** 押金卡*/
    fun getDepositCard(data: Map<String, String>): LiveData<Result<MemberInfoResponse>> =
        fire(Dispatchers.IO) { getDepositCardBlock(data) }

    /*** 骑行卡商品*/
    fun getRidingCardGoods(data: Map<String, String>): LiveData<Result<RideCarListResponse>> =
        fire(Dispatchers.IO) { getRidingCardGoodsBlock(data) }

    /*** 骑行卡*/
    fun getRidingCard(data: Map<String, String>): LiveData<Result<RideCarListResponse>> =
        fire(Dispatchers.IO) { getRidingCardBlock(data) }

    /*** 服务中心*/
    fun getServiceCenter(data: Map<String, String>): LiveData<Result<ServiceCenterResponse>> =
        fire(Dispatchers.IO) { getServiceCenterBlock(data) }

    /*** 问题反馈*/
    fun questionFeedback(data: Map<String, String>): LiveData<Result<NoDataResponse>> =
        fire(Dispatchers.IO) { questionFeedbackBlock(data) }

    /*** 购买押金卡*/
    fun depositCardBuy(data: Map<String, String>): LiveData<Result<ChargeResponse>> =
        fire(Dispatchers.IO) { depositCardBuyBlock(data) }

    /*** 购买骑行卡*/
    fun ridingCardBuy(data: Map<String, String>): LiveData<Result<ChargeResponse>> =
        fire(Dispatchers.IO) { ridingCardBuyBlock(data) }

    /***押金充值 微信支付 */
    fun wxPayChargeDeposit(data: Map<String, String>): LiveData<Result<WxPayResponse>> =
        fire(Dispatchers.IO) {
            // Executes on Dispatchers.IO; the WxPayResponse Result from this block reaches the
            // observer as a single emission.
            wxPayChargeDepositBlock(data)
        }

    /***押金充值 支付宝支付 */
    fun aliPayChargeDeposit(data: Map<String, String>): LiveData<Result<AliPayResponse>> =
        fire(Dispatchers.IO) {
            // Same wrapping for the Alipay path; any exception thrown while the request runs
            // becomes Result.failure before emit.
            aliPayChargeDepositBlock(data)
        }

    //*******微信*****************************************************************************************************************************************************************************************************************************


    /*** 获取access_token*/
    fun getWxAccessToken(data: Map<String, String>): LiveData<Result<WxAccessTokenResponse>> =
        fire(Dispatchers.IO) {
            // The access-token block returns success without an errorCode check, so any body, a
            // 403 included, arrives here as success.
            getWxAccessTokenBlock(data)
        }

    /** 获取userinfo*/
    fun getWxUserInfo(data: Map<String, String>): LiveData<Result<WxUserInfoResponse>> =
        fire(Dispatchers.IO) { getWxUserInfoBlock(data) }

    /* 保存用户信息 */
    fun saveUserInfo(data: UserBean) {
        // Runs synchronously on the caller's thread rather than through fire, so it returns no
        // LiveData and any exception from LoginDao propagates to the caller.
        LoginDao.saveUserInfo(data)
    }

    /* 获取用户id */
    fun getUserId() = LoginDao.getUserId()

    /* 清除登录信息 */
    fun clearLoginInfo() {
        // Only clears the stored login through LoginDao; it neither sends the offline broadcast
        // nor calls logout, so any server-side logout has to be requested separately.
        LoginDao.clearLoginInfo()
    }

    /* 在指定调度器上执行请求，异常转为 Result.failure 后发出 */
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData<Result<T>>(context) { val result = try { block() } catch (e: Exception) { Result.failure(e) }
            // Called once, after block returns or throws; for example an IOException thrown inside
            // block is caught above and emitted as Result.failure(IOException), so observers
            // receive a Result instead of a crash.
            emit(result)
        }

    /**
     * 发送离线广播
     */
    internal fun sendOffLineBroadCast() {
        // The action string must match the receiver's IntentFilter exactly; an Intent with no
        // component is an implicit broadcast, which on Android 8.0 and later reaches receivers
        // registered at runtime rather than most manifest-declared ones.
        val intent = Intent("com.selletec.alvalix.FORCE_OFFLINE")
        // Sends through BaseApplication.context rather than an Activity, so it can be called from
        // the IO dispatcher inside a block without holding any screen.
        BaseApplication.context.sendBroadcast(intent)
    }
}

/**
 * Declared at top level rather than inside Repository, so it reaches the broadcast through
 * Repository.sendOffLineBroadCast, which is internal and callable within this module.
 */
suspend fun getMessagesBlock(data: Map<String, String>): Result<MessageResponse> {
    val response = MyNetWork.getMessages(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * Backs getNeedPay; a 403 on the pending-payment query forces offline, and any other code returns
 * the PayInfoResponse as success.
 */
suspend fun getNeedPayBlock(data: Map<String, String>): Result<PayInfoResponse> {
    val response = MyNetWork.getNeedPay(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * Backs getOrders with the same rule: errorCode 403 gives broadcast and failure, anything else
 * gives success.
 */
suspend fun getOrdersBlock(data: Map<String, String>): Result<OrderListResponse> {
    val response = MyNetWork.getOrders(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * Backs getRechargeList; the response object is returned as is, with no filtering or checking of
 * its contents.
 */
suspend fun getRechargeListBlock(data: Map<String, String>): Result<RechargeListResponse> {
    val response = MyNetWork.getRechargeList(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * getRidingCardBlock and getRidingCardGoodsBlock both produce RideCarListResponse but call
 * different MyNetWork endpoints.
 */
suspend fun getRidingCardBlock(data: Map<String, String>): Result<RideCarListResponse> {
    val response = MyNetWork.getRidingCard(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * Backs getRidingCardGoods; a 403 sends the broadcast and returns failure even if the body also
 * holds a goods list.
 */
suspend fun getRidingCardGoodsBlock(data: Map<String, String>): Result<RideCarListResponse> {
    val response = MyNetWork.getRidingCardGoods(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * Backs getServiceCenter; the failure text is repeated literally in each block, so changing it
 * means editing every one of them.
 */
suspend fun getServiceCenterBlock(data: Map<String, String>): Result<ServiceCenterResponse> {
    val response = MyNetWork.getServiceCenter(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}

/**
 * The WsCarBean returned by MyNetWork is itself tested for errorCode, so that type must expose
 * errorCode just as the response models do.
 */
suspend fun getUsingOrderInfoBlock(data: Map<String, String>): Result<WsCarBean> {
    val bean = MyNetWork.getUsingOrderInfo(data)
    if (bean.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(bean)
}

/**
 * Unlike the token-checked blocks, returns success for any body; only a thrown exception, caught
 * in fire, turns into a failure.
 */
suspend fun getWxAccessTokenBlock(data: Map<String, String>): Result<WxAccessTokenResponse> {
    return Result.success(MyNetWork.getWxAccessToken(data))
}
