package com.selletec.alvalix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.im.bean.WsBean
import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.im.bean.WsCurrentOrderBean
import com.selletec.alvalix.im.bean.WsLockBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.InviteFriendActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.ServiceCenterActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.widget.dialog.DialogAgeOut
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar
import com.google.gson.Gson
import com.inuker.bluetooth.library.BluetoothClient
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(),
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener,
    AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener,
    AMapLocationListener, AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>, BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    lateinit var binding: ActivityMainBinding
    private var is_force_helmet: Int = 0
    private var helmet_type: Int = 0
    var isScanView = false
    private var lockDialog: LockingDialog? = null
    private var openCarDialog: NoticeDialogOpenCar? = null
    var carInfoBean: CarBean? = null
    var isBooking = false
    var isShowBookView = false
    private var bookTimer: CountDownTimer? = null
    var helmetLockIsOpen = false  //是否安全帽开锁成功
    val kv: MMKV = MMKV.defaultMMKV()
    var bicycleSn: String? = null
    var lockSn: String? = null
    var orderSn: String? = null
    private var isControllLockOpenFail = false
    private var isOrderFail = false //预加锁失败
    private var isLockOpen = false  //锁车是否开锁
    private var currentOrderBean: CurrentOrderBean? = null

    override fun onCameraChange(cameraPosition: CameraPosition) {
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {
    }

    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult, errorCode: Int) {
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult, errorCode: Int) {
    }

    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        advBean: BannerResponse.BannerBean?,
        position: Int
    ) {
        // The banner's page type picks the target screen. Types 1 to 3 need a login first, while
        // coupons and the service centre open without one.
        when (advBean!!.page_type) {
            1 -> {//链接
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                // Only the url_obj values "1", "2" and "3" lead anywhere; other values do nothing.
                when (advBean.url_obj) {
                    "1" -> {
                        RechargeActivity.actionStart(this)
                    }
                    "2" -> {
                        MemberCenterActivity.actionStart(this, 2)
                    }
                    "3" -> {
                        RideCardActivity.actionStart(this, 2)
                    }
                }
            }
            2 -> {//活动
                if (!MMKV.defaultMMKV()
                        .decodeBool("isLogin")
                ) {//登录
                    // An unverified user who is not logged in gets the toActive flag, so the
                    // activity flow can pick up again after login.
                    if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {//表示未认证
                        MMKV.defaultMMKV().encode("toActive", true)
                    }
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                ActiveCenterActivity.actionStart(this)
            }
            3 -> {//邀请好友
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {//登录
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                // Inviting friends requires verification; a verify_state of 0 shows a notice
                // instead of opening the screen.
                if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                    showToast(getString(R.string.need_authentication_pass_invite_friend))
                } else {
                    InviteFriendActivity.actionStart(this)
                }
            }
            4 -> {//我的优惠券
                CouponslListActivity.actionStart(this)
            }
            5 -> {//服务中心
                ServiceCenterActivity.actionStart(this)
            }
        }
    }

    inner class ChatMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            // Every event is parsed as WsBean first to read the event name and error code.
            // Handlers that need a payload parse the same message again into their own type.
            val basBean = Gson().fromJson(message, WsBean::class.java)
            when (basBean.event) {
                "onOpen" -> {//连接建立后刷新token或获取当前订单
                    // Error code 2 on open leads to a token refresh instead of an order query; any
                    // other code asks for the current order straight away.
                    if (basBean.errorCode == 2) {
                        viewModel.refreshToken()
                    } else {
                        webSocketCurrentOrder()
                    }

                }
                "pushCtrlRes" -> {//车辆开锁成功后进入用车页面
                    // A control push is acted on only when both the bicycle state and the order
                    // state equal 1; anything else is ignored with no feedback.
                    if (basBean.bicycle_state != 1 || basBean.order_state != 1) return
                    //区分是否从行程中点开锁到此页面
                    isLockOpen = true
                    lockDialog?.dismiss()
                    TbitBle.disConnect()
                    showCarInfo(false, binding.mainBookInfo.llBookInfo)
                    // The ride screen opens only if a scanned car or a current order exists.
                    // Missing order and lock numbers are passed as empty strings.
                    if (carInfoBean != null || currentOrderBean != null) {//至少有预定的车或扫黄的车
                        UseCarActivity.actionStart(
                            this@MainActivity,
                            bicycleSn!!,
                            orderSn ?: "",
                            lockSn ?: "",
                            2
                        )
                    }

                }
                "preAddOrder" -> {//发送预加锁后返回加锁结果
                    hideLoading()
                    helmetLockIsOpen = false
                    when (basBean.errorCode) {
                        0 -> {
                            // The booking countdown stops once pre-locking succeeds, because the
                            // reservation turns into a ride.
                            bookTimer?.cancel()
                            showOpenLockDialog()
                            val done = Gson().fromJson(message, WsLockBean::class.java)
                            lockSn = done.data.lock_sn
                            orderSn = done.data.order_sn
                            // Usage statistics are sent only for orders that were not started from
                            // a booking. The check must run before isBooking is reset below.
                            if (!isBooking) {
                                viewModel.usageStatistics(
                                    mapOf(
                                        "type" to kv.decodeString("fromType"),
                                        "order_sn" to orderSn!!,
                                        "fromApi" to "android"
                                    )
                                )
                            }
                            isBooking = false
                            // A need_deposit value of 0 moves on to unlocking. Within that, code
                            // 109 in the payload sends the user to recharge. If the car has a
                            // helmet lock, its state is queried before unlocking; otherwise the
                            // two-step unlock runs directly.
                            if (done.data.need_deposit == 0) {
                                if (109 == done.data.errorCode) {
                                    RechargeActivity.actionStart(this@MainActivity)
                                } else {
                                    if (done.data.is_helmet() == 1) {//车有安全帽锁，需要开安全帽锁
                                        viewModel.getHelmetState(mapOf("bicycle_sn" to done.data.bicycle_sn))
                                    } else {
                                        openLockTwoStep()
                                    }

                                }
                            }
                        }
                        // Code 109 on the outer message also leads to recharge, matching the
                        // payload check above. Code 128 shows the age dialog.
                        109 -> RechargeActivity.actionStart(this@MainActivity)
                        128 -> DialogAgeOut.Builder(this@MainActivity).create().show()
                        else -> failToast(basBean.msg)
                    }
                }

                "callOpenControl" -> {//开锁/开座包信息回复
                    // Every non-zero code marks the control request as failed and shows the
                    // message. Code 3 also closes the lock dialog, drops Bluetooth and reloads the
                    // current order.
                    if (basBean.errorCode != 0) {
                        when (basBean.errorCode) {
                            3 -> {//开锁过程中 启动锁失败
                                isOrderFail = true
                                lockDialog?.dismiss()
                                TbitBle.disConnect()
                                webSocketCurrentOrder()
                            }
                        }
                        isControllLockOpenFail = true
                        failToast(basBean.msg)
                    } else {//开锁请求成功
                        val data = Gson().fromJson(message, WsLockBean::class.java)
                        // Even when the request itself succeeds, a control_result of 0 means the
                        // lock did not open.
                        if (data.data.control_result == 0) {//开锁失败
                            isControllLockOpenFail = true
                        }
                    }
                }

                "getBicycleInfo" -> {//扫码车后根据code获取车辆信息后弹窗显示是否开锁
                    // Codes 101 and 0 are handled the same way: the car is stored, the helmet flag
                    // is saved, and the blacklist flag is cleared. Code 104 sets the blacklist
                    // flag instead.
                    when (basBean.errorCode) {
                        101 -> {
                            val basBean = Gson().fromJson(message, WsCarBean::class.java)

                            carInfoBean = basBean.data
                            // Each scan resets the helmet settings to these fixed values, whatever
                            // the previous car used.
                            is_force_helmet = 0
                            helmet_type = 1
                            kv.encode("is_helmet", carInfoBean!!.is_helmet())//安全帽锁标志
                            bicycleSn = carInfoBean!!.bicycle_sn
                            carInfoBean!!.let {
                                // A lock number shorter than 15 characters triggers a request for
                                // its Bluetooth key.
                                if (it.lock_sn.length < 15) {//之前车辆密钥没存储，存储一下
                                    viewModel.getBelKey(mapOf("lock_sn" to (it.lock_sn ?: "")))
                                }
                            }
                            showStatus(1)
                            // A scan from the home page opens the unlock dialog. It is created
                            // once and then only refreshed with the new car. Other paths show the
                            // inline car panel instead.
                            if (isScanView) {//首页扫码
                                if (openCarDialog == null) {
                                    openCarDialog = NoticeDialogOpenCar()
                                    openCarDialog!!.create(
                                        this@MainActivity,
                                        carInfoBean!!,
                                        OpenCarListener(this@MainActivity),
                                        OpenCarListener2(this@MainActivity)
                                    )
                                } else {
                                    openCarDialog!!.updateView(carInfoBean!!)
                                }
                                openCarDialog!!.show()
                            } else {
                                showCarInfo(true, binding.mainBookInfo.llBookInfo)
                            }

                            kv.encode("is_blacklist", 0)

                        }
                        0 -> {
                            val data = Gson().fromJson(message, WsCarBean::class.java)
                            carInfoBean = data.data
                            is_force_helmet = 0
                            helmet_type = 1
                            kv.encode("is_helmet", carInfoBean!!.is_helmet())//安全帽锁标志
                            bicycleSn = carInfoBean!!.bicycle_sn
                            carInfoBean!!.let {
                                if (it.lock_sn.length < 15) {//之前车辆密钥没存储，存储一下
                                    viewModel.getBelKey(mapOf("lock_sn" to (it.lock_sn ?: "")))
                                }
                            }
                            showStatus(1)
                            if (isScanView) {//首页扫码
                                if (openCarDialog == null) {
                                    openCarDialog = NoticeDialogOpenCar()
                                    openCarDialog!!.create(
                                        this@MainActivity,
                                        carInfoBean!!,
                                        OpenCarListener(this@MainActivity),
                                        OpenCarListener2(this@MainActivity)
                                    )
                                } else {
                                    openCarDialog!!.updateView(carInfoBean!!)
                                }
                                openCarDialog!!.show()
                            } else {
                                showCarInfo(true, binding.mainBookInfo.llBookInfo)
                            }
                            kv.encode("is_blacklist", 0)
                        }
                        104 -> {//被加入黑名单
                            kv.encode("is_blacklist", 1)
                            blacklistDialog()
                            showStatus(5)
                        }
                        else -> failToast(basBean.msg)
                    }
                    // This is cleared after every reply, whatever the error code, so the next
                    // result is not treated as a home-page scan unless the flag is set again.
                    isScanView = false
                }

                "currentOrderInfo" -> {//获取用户当前订单信息
                    if (basBean.errorCode == 0) {
                        val basBean = Gson().fromJson(message, WsCurrentOrderBean::class.java)
                        currentOrderBean = basBean.data
                        // isBooking is true only for an open order of type 2 whose reservation has
                        // not expired; any other order state, or no order at all, clears it.
                        isBooking =
                            if (currentOrderBean!!.has_order) {//有订单时
                                if (currentOrderBean!!.type == 2) {//预定单未结束
                                    // A reservation counts as active only while its end time is
                                    // strictly after the server's current time; an equal value
                                    // already means it has expired, so the countdown is not shown.
                                    if (currentOrderBean!!.y_end_time > currentOrderBean!!.now_time) {
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        // The countdown appears in one of two places: the small banner when the
                        // booking panel is hidden, or the panel's own remaining-time row when it
                        // is visible. Any running booking timer is cancelled before the panel is
                        // reset.
                        if (!isShowBookView) {
                            binding.llBookRemainTime.visibility =
                                if (isBooking) View.VISIBLE else View.GONE
                        } else {
                            bookTimer?.cancel()
                            binding.mainBookInfo.tvBookCar.text = getString(R.string.book_use_car)
                            binding.mainBookInfo.llRemainTime.visibility =
                                if (isBooking) View.VISIBLE else View.GONE
                        }
                        // This runs after isBooking and the countdown views are updated, so it
                        // sees the new booking state.
                        checkHasOrder(basBean.data)
                    }
                }

            }
        }
    }

    private fun initViewModelLambda16(it: Result<*>) {
    }

    private fun initViewModelLambda21(it: Result<*>) {
    }

    private fun initViewModelLambda33(it: Result<*>) {
    }

    private fun initViewModelLambda44(it: Result<*>) {
    }

    companion object {
        lateinit var api: IWXAPI
        var jWebSClientService: JWebSocketClientService? = null
        var client: JWebSocketClient? = null

        lateinit var bluetoothClient: BluetoothClient
        fun actionStart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The bicycle number is passed as the "bicycle_sn" extra.
         */
        fun actionStart(context: Context, bicycle_sn: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("bicycle_sn", bicycle_sn)
            context.startActivity(intent)
        }
    }

}
