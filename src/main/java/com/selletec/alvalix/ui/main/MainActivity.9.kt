package com.selletec.alvalix.ui.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.services.route.RouteSearch
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.isNumeric
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.MsgBean
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.NotificationUtil
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.google.gson.Gson
import com.alvalix.xiaoanble.ClientManager
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.io.InputStream

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener,
    AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener, AMapLocationListener,
    AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {

    /**
     * The socket client and its service are shared across instances through the companion object,
     * so every activity instance reads the same connection state.
     */
    companion object {
        private var client: JWebSocketClient? = null
        private var jWebSClientService: JWebSocketClientService? = null
    }

    private val mapStyleOptions = CustomMapStyleOptions()
    lateinit var binding: ActivityMainBinding
    val kv: MMKV = MMKV.defaultMMKV()
    private var helmet_type = 0
    private var status: Int = 0//状态
    var bicycleSn: String? = null//车辆sn
    private var sendTime: Long = 0L
    private var isRetryOpenLock: Boolean = false
    private var isControllLockOpenFail: Boolean = false
    private var isBlueLockOpenFail: Boolean = false
    private var is_force_helmet = 0
    private var currentOrderBean: CurrentOrderBean? = null
    var isScanView: Boolean = false
    var isBooking: Boolean = false
    var isShowBookView: Boolean = false
    var orderSn: String? = null
    private var lockDialog: LockingDialog? = null
    var carInfoBean: CarBean? = null

    private var isOrderFail: Boolean = false
    var lockSn: String? = null


    private fun setMapCustomStyleFile(context: Context) {
        var inputStream: InputStream? = null
        try {
            inputStream = context.getAssets().open("style.data")
            // available() on an asset stream is taken as the full file size, and a single read()
            // fills the buffer.
            val b = ByteArray(inputStream!!.available())
            inputStream?.read(b)

            mapStyleOptions.setStyleData(b)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The stream is closed in finally, so it is released even when open or read fails;
                // a failed close is only logged.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取扫描结果
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val bundle = result.data
            val scanResult = bundle?.getStringExtra("content")
            LogUtil.e("zy", "扫描结果为:$scanResult")
            // Only QR contents containing "=" are handled. The text after the last "=" is the
            // bicycle SN, so "…?sn=12345" gives "12345"; contents without "=" are ignored
            // silently. A null scan result throws here.
            if (scanResult!!.contains("=")) {
                val bicycle_sn =
                    scanResult.substring(scanResult.lastIndexOf("=") + 1, scanResult.length)
                // A non-numeric SN is rejected before any scan record or car lookup request is
                // made.
                if (isNumeric(bicycle_sn)) {
                    val mainActivity = this
                    mainActivity.isScanView = true
                    mainActivity.addScanRecord(bicycle_sn)
                    mainActivity.getCarInfo(bicycle_sn)
                } else {
                    showToast("车辆不存在，或车辆设备不存在")
                }
            }
        }
    }

    /**
     * 添加扫码记录
     */
    private fun addScanRecord(bicycle_sn: String) {
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        viewModel.addScan(
            mapOf(
                Pair("bicycle_sn", bicycle_sn),
                Pair("lat", lat),
                Pair("lng", lng),
            )
        )
    }

    private fun checkBluetoothValid() {
        // The unlock timer is stopped before the Bluetooth check, so the tick handler cannot call
        // this again while the dialog is already prompting.
        RxTimerUtil.cancel()
        if (!CommonUtil.checkBluetoothValid()) {
            CommonUtil.openBlueTooth()
            retry()
        } else {
            lockDialog?.setEnable(true)
        }
    }

    private fun retry() {
        // The dialog is not touched once the activity is finishing, because the dialog's window
        // would no longer be valid.
        if (!isFinishing) {
            lockDialog?.setEnable(true)
            lockDialog?.showBlueToothTip()
        }
    }

    fun changeOrderStatus(is_effect: String?) {
        // Bluetooth is disconnected before the order status is reported, so no further lock
        // command is sent on an order that is being changed.
        TbitBle.disConnect()
        val map = HashMap<String, String?>()
        // A missing order SN is sent as an empty string rather than null. is_effect is passed
        // through as given; the timer path sends "2".
        map["order_sn"] = orderSn ?: ""
        map["is_effect"] = is_effect
        // open_lock_type "2" is sent on every call from this method.
        map["open_lock_type"] = "2"
        val lat: String = kv.decodeString("lat")
        map["lat"] = lat
        val lng: String = kv.decodeString("lng")
        map["lng"] = lng
        viewModel.effectOrder(map)
    }

    /**
     * 展示车辆信息
     */
    @SuppressLint("StringFormatMatches")
    private fun showCarInfo(isShow: Boolean, additionalBookInfo: View) {
        if (isShow) {//显示
            binding.mainBookInfo.tvStartingFare.setText(carInfoBean?.region_charge_fee)
            binding.mainBookInfo.tvStartingTime.setText(
                String.format(
                    getString(R.string.start_fare),
                    carInfoBean?.region_charge_time
                )
            )
            binding.mainBookInfo.tvCarNumber.setText(
                String.format(
                    getString(R.string.car_number), carInfoBean?.bicycle_sn

                )
            )
            binding.mainBookInfo.tvBattery.setText(carInfoBean?.electric)
            val freeMile = carInfoBean?.mileage
            binding.mainBookInfo.tvMile.setText(
                String.format(
                    getString(R.string.can_use_mile2),
                    freeMile
                )
            )
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            // 获取当前状态
            if (status == 1 || status == 7) {
                showStatus(0)
            }
            translateAnimation.setDuration(300)
            additionalBookInfo.startAnimation(translateAnimation)
            additionalBookInfo.visibility = View.VISIBLE
            isShowBookView = true
            binding.mainBookInfo.tvBookCar.setSelected(isBooking)
            binding.mainBookInfo.llRemainTime.visibility =
                if (isBooking) View.VISIBLE else View.GONE
            // While a booking is active, the panel's own countdown is shown and the separate
            // remaining-time bar is hidden, so the countdown appears only once.
            if (isBooking) {
                binding.mainBookInfo.tvBookCar.setText(getString(R.string.cancel_book))
                binding.llBookRemainTime.visibility = View.GONE
            } else {
                binding.mainBookInfo.tvBookCar.setText(getString(R.string.book_use_car))
            }
        } else {//隐藏
            if (isShowBookView) {
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f
                )
                translateAnimation.setDuration(300)
                // While hiding the panel, an existing order of type 2 or an active booking shows
                // status 7. With no booking, the view returns to status 1 only if it was at 0, so
                // other statuses stay as they are.
                if (currentOrderBean?.has_order == true && currentOrderBean?.type == 2) {
                    showStatus(7)
                } else {
                    if (!isBooking) {
                        if (status == 0) {
                            showStatus(1)
                        }
                    } else {
                        showStatus(7)
                    }
                }
                additionalBookInfo.startAnimation(translateAnimation)
                // The listener is attached after startAnimation. It still fires because the
                // animation does not run until the next frame. isShowBookView becomes false only
                // when the slide-out ends, so a second hide request during the animation is not
                // ignored.
                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        additionalBookInfo.visibility = View.GONE
                        isShowBookView = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }
    }

    /**
     * 开锁第二步
     */
    fun openLockTwoStep() {
        isOrderFail = false
        // The server is told to open the lock first, and sendTime is taken after the request, so a
        // response time from the callback can be measured against it.
        webSocketOpenSecondStep()
        sendTime = System.currentTimeMillis();
        // Controller lock SNs are exactly 15 characters and open through ClientManager; any other
        // length goes to the TBIT Bluetooth path. A null lockSn throws here, so it must be set
        // before this step.
        if (lockSn?.length!! == 15) {
            // isOrderFail was reset to false at the start of this method and nothing between
            // changes it, so this branch always runs as written.
            if (!isOrderFail) {
                // The helmet-wear unlock is used only when helmet_type is 2 and is_force_helmet is
                // 1; every other combination uses the plain unlock.
                if (helmet_type == 2 && is_force_helmet == 1) {
                    ClientManager.openLockHelmetWear(lockSn) { state: Int ->
                        val responseTime = System.currentTimeMillis()
                        // A callback state of 0 means the lock opened; any other value counts as a
                        // failure.
                        if (state == 0) {
                            openLockSuccess(responseTime)
                        } else {
                            openLockFail(responseTime)
                        }
                    }
                } else {
                    ClientManager.openLock(lockSn) { state: Int ->
                        val responseTime = System.currentTimeMillis()
                        if (state == 0) {
                            openLockSuccess(responseTime)
                        } else {
                            openLockFail(responseTime)
                        }
                    }
                }
            }

        } else {
            if (!isOrderFail) {
                val key: String? = kv.decodeString("TBTKEY")
                // Without a stored TBTKEY the Bluetooth unlock is skipped silently, with no toast
                // or failure callback.
                if (key != null) {
                    viewModel.blueToothOpenLock(TbtBlueTooth(lockSn!!, key))
                }
            }
        }

    }

    /**
     * 获取当前订单
     */
    private fun webSocketCurrentOrder() {
        // Current order info is requested only over an open socket. Otherwise a reconnect is asked
        // for, and the request itself is not retried here.
        if (client != null && client!!.isOpen()) {
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            msgBean.setEvent("currentOrderInfo");
            msgBean.setData(dataBean);
            if (jWebSClientService != null) {
                val sendMsgJson = Gson().toJson(msgBean);
                jWebSClientService?.sendMsg(sendMsgJson);
            }
        } else {
            jWebSClientService?.reconnectWs();
        }
    }

    private fun webSocketOpenSecondStep() {
        if (client != null && client!!.isOpen()) {
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            dataBean.setBicycle_sn(bicycleSn);
            dataBean.setOrder_sn(orderSn);
            msgBean.setEvent("callOpenControl");
            msgBean.setData(dataBean);

            if (jWebSClientService != null) {
                val sendMsgJson = Gson().toJson(msgBean);
                jWebSClientService?.sendMsg(sendMsgJson);
            }
        } else {
            showToast(getString(R.string.websocket_error))
        }
    }

    /**
     * 开锁第一步
     */
    fun openLockOneStep() {
        // The loading indicator is shown only when the pre-order message can actually be sent. A
        // closed socket only shows a toast.
        if (client != null && client!!.isOpen()) {
            showLoading()
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            dataBean.setBicycle_sn(bicycleSn);
            dataBean.setLng(kv.decodeString("lng"));
            dataBean.setLat(kv.decodeString("lat"));
            dataBean.setFromApi("android");
            msgBean.setEvent("preAddOrder");
            msgBean.setData(dataBean);
            // The app version code travels with preAddOrder, so the server can accept or reject
            // the unlock per client version.
            msgBean.setVersion(CommonUtil.getVersionCode().toString())
            if (jWebSClientService != null) {
                val sendMsgJson = Gson().toJson(msgBean);
                jWebSClientService?.sendMsg(sendMsgJson);
            }
        } else {
            showToast(getString(R.string.websocket_error))
        }

    }

    /**
     * 计时开锁
     */
    private fun counterTimeLock() {
        // Both failure flags are cleared before the timer starts, so a failure left over from an
        // earlier attempt cannot trigger the tick 3 to 5 handling.
        isControllLockOpenFail = false
        isBlueLockOpenFail = false
        // The timer ticks every 5 units. At tick 2 the controller unlock is marked failed and
        // Bluetooth is switched on as a fallback. At ticks 3 to 5 a Bluetooth failure either voids
        // the order, when a retry is already in progress, or asks the user to enable Bluetooth.
        RxTimerUtil.interval(5, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                if (number == 2L) {
                    this@MainActivity.isControllLockOpenFail = true
                    CommonUtil.openBlueTooth()
                }
                if (number in 3..5) {
                    if (isBlueLockOpenFail) {
                        if (isRetryOpenLock) {
                            changeOrderStatus("2")
                        } else {
                            checkBluetoothValid()
                        }
                    }
                }
            }
        })
    }

    /**
     * 提示打开系统定位服务
     */
    private fun checkSystemLocationOpen() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setTitle("系统定位服务已关闭")
        builder.setCancelable(false)
        builder.setMessage("请打开定位服务，以便你能够获取当前的定位信息")
        builder.setPositiveButton("设 置") { dialog, which ->
            NotificationUtil.gotoSetGps(this)
            dialog.dismiss()
        }.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }.create().show()
    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: BannerResponse.BannerBean?,
        position: Int
    ) {
        // Both itemView and model are assumed non-null here; a null from the banner throws.
        val requestBuilder: RequestManager = Glide.with(itemView!!.context)
        requestBuilder.load(model!!.image).into(itemView)
    }
}
