/*
 * Runs the in-ride screen for one rented vehicle. It shows the vehicle, operating and parking
 * areas and walking routes on an AMap map, and drives the temporary-park, continue-ride, helmet
 * and return flows. Requests go out as WebSocket events through MainActivity's shared service, and
 * replies come back as broadcasts that ChatMessageReceiver parses. Helmet and REST calls go
 * through UseCarViewModel, whose LiveData results are handled in initViewModel. Each lock action
 * is also tried over Bluetooth, with the route chosen by lock serial length, unless a server
 * control reply has set isInterceptBlueTooth. Order state -4 or 2 closes the screen once, guarded
 * by isClose, and opens the payment or ride-end screen.
 */
package com.selletec.alvalix.ui.useCar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityUseCarBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.extension.openHelmetToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.im.MsgBean
import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.im.bean.WsIsParkAreaBean
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.MoveBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkAreaBean
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.logic.model.ReturnCarResponse
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.personnalCenter.EndRideActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.widget.WalkRouteOverlay
import com.selletec.alvalix.widget.dialog.HelmetDialog
import com.selletec.alvalix.widget.dialog.HelmetDialog2
import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen
import com.selletec.alvalix.widget.dialog.HelmetDialogSureReact2
import com.selletec.alvalix.widget.dialog.HelmetFailDialog
import com.selletec.alvalix.widget.dialog.IllegalParkDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogInPark
import com.selletec.alvalix.widget.dialog.NoticeDialogNaviPark
import com.selletec.alvalix.widget.dialog.NoticeDialogOutPark
import com.selletec.alvalix.widget.dialog.NoticeDialogRunning
import com.selletec.alvalix.widget.dialog.NoticeDialogTemporaryPark
import com.selletec.alvalix.widget.dialog.OpenHelmetDialog
import com.google.gson.Gson
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.utils.BluetoothLog
import com.alvalix.xiaoanble.ClientManager
import com.alvalix.xiaoanble.convertImeiToAddr
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Listens for route search, location, touch, marker, camera, geocode and map-click events from
 * AMap, and for the commit of the temporary-park dialog. Only the walk-route, location, touch,
 * marker and map-click callbacks do any work; the others are empty.
 */
class UseCarActivity : BaseActivity(), RouteSearch.OnRouteSearchListener,
    AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
    NoticeDialogTemporaryPark.MyListener, AMap.OnMapClickListener {
    /**
     * Inflated in onCreate before anything else touches the views; every UI helper writes through
     * it.
     */
    lateinit var binding: ActivityUseCarBinding
    lateinit var aMap: AMap
    /**
     * Set from the intent when type is 3 and overwritten by usingInfo on each order-info reply. A
     * length of exactly 15 sends lock and helmet commands through ClientManager or
     * bluetoothClient; any other length uses TbitBle or the view model with the stored TBTKEY.
     */
    var lockSn: String? = null
    /**
     * Coordinates are kept as the strings stored in MMKV under "lat" and "lng". They are re-read
     * right before each send, because the one-argument sendSocketMessage serialises these fields
     * as they stand.
     */
    private var lat: String? = null
    private var lng: String? = null
    /**
     * Assigned only in usingInfo. showTemporaryParkView reads data.lat and data.lng, so it must
     * not run before the first getUsingOrderInfo reply has arrived.
     */
    private lateinit var data: CarBean

    /**
     * mDisposable2 is disposed in onDestroy; mDisposable3 is disposed through disposable3, which
     * each finishing path calls to stop the pending wait.
     */
    var mDisposable2: Disposable? = null
    var mDisposable3: Disposable? = null
    /**
     * Ride elapsed time, computed as now_time minus start_time from the latest order info and
     * shown by showCalculateTimer.
     */
    var currentMillers = 0

    private var parkAreaBean: ParkAreaBean? = null

    /**
     * Reset to false just before each new lock attempt. Set to true when the server reports a
     * control result, which also drops the Bluetooth connection so both channels do not act on the
     * lock.
     */
    var isInterceptBlueTooth = false// 是否拦截蓝牙  false 不拦截 true 拦截
    /**
     * Cleared by temporaryOrGoingCheck and set when a temporaryParking reply carries an error code
     * other than 0 or 3.
     */
    var isControlFail = false
    /**
     * Elapsed temporary-park time fed to the park timer. It is loaded from temporary_parking_time
     * only while it is 0, so later polls do not overwrite the running count, and showUseView
     * resets it to 0.
     */
    var parkCurrentMillers = 0
    /**
     * Makes sure the ride timer, the park timer and the type-2 poll start only once, on the first
     * usingInfo call.
     */
    private var isInit = false

    private var firstMinute = 0
    private var firstMinuteAmount = 0.0
    private var secondMinuteAmount = 0.0
    private var startTime = 0L
    private var carMarker: Marker? = null
    /**
     * Set by a successful preTemporaryParking reply. The helmet-check handlers read it to choose
     * between sending temporaryParking and starting a return, and they clear it before sending.
     */
    var isTemporarying = false  //是否在临时停车  true 是在临时停车  false 不是在临时停车
    /**
     * Mirrors the server order state: 1 means riding and 4 means temporarily parked.
     * blueToothTemporary does nothing while it is 4, and blueToothContinue does nothing while it
     * is 1.
     */
    var orderState = 1

    /**
     * Stays true until the user first touches the map; while it is true, location updates recentre
     * the camera.
     */
    private var canMove = true
    /**
     * The screen mode from the intent, defaulting to 1. Types 2 and 3 request order info at once,
     * type 3 also starts returning the vehicle, only type 2 polls every second, and only type 1
     * follows the user's location.
     */
    private var type = 1
    var bicycleSn: String? = null
    var orderSn: String? = null
    private var regionId = 0
    private var isContinueing = false
    private var isLoad = false
    var temporaryTime: String? = null
    var temporary_parking_auto_lock = 0
    /**
     * Set by any Bluetooth lock failure and cleared by temporaryOrGoingCheck, so it reflects only
     * the current attempt.
     */
    var isBlueToothFail = false
    /**
     * Set the first time clockLock runs, while blueToothFailCount is still 0.
     */
    var isFirstFail = false
    /**
     * A one-shot latch. Once it is set, later order-state replies and lock successes neither
     * finish the screen again nor start a second follow-up screen.
     */
    private var isClose = false

    /**
     * polygon holds the operating-area outline. The park-area observer removes it before a new one
     * is drawn, so only one is on the map.
     */
    private var polygon: Polygon? = null
    private var warnPolygon: Polygon? = null

    // 地图上的Marker
    private val parkMarkList = ArrayList<Marker>()

    // 停车区域
    private val parkAreaList = ArrayList<Polygon>()
    /**
     * Created and registered in initData and unregistered in onDestroy.
     */
    private var chatMessageReceiver: ChatMessageReceiver? = null
    private var walkRouteOverlay: WalkRouteOverlay? = null

    private var dialogRunning: NoticeDialogRunning? = null
    /**
     * Timestamp of the latest Bluetooth or helmet command. Each record method pairs it with the
     * reply time as send_time and response_time.
     */
    private var sendTime = 0L

    //dialog上的选中marker
    private var currentParkMarker: Marker? = null
    /**
     * The operating-area vertices from the last park-area reply, drawn as the blue polygon.
     */
    private var parkList: MutableList<ParkLatLng> = mutableListOf()

    /**
     * Chooses how blueToothDeviceStatusResult reads its code. It is set to 0 before a
     * continue-ride device query and to 1 before a temporary-park or return query.
     */
    var blueTooth_get_helmet_status_type = 0  //蓝牙获取当前头盔锁的状态 0是使用 1是还车

    private var is_helmet = 0

    // 是否强制戴头盔
    private var is_force_helmet = 0
    /**
     * sureReturnCar skips Bluetooth and goes straight to the server return once this reaches 2. In
     * this class clockLock only raises it from 0 to 1.
     */
    var blueToothFailCount = 0
    /**
     * Set when a returnBicycle reply reports control_result 1. The next startReturnCar then skips
     * the parking-area check and goes to sureReturnCar; a busy reply clears it.
     */
    private var isFirstClock = false

    lateinit var bluetoothClient: BluetoothClient

    //头盔类型
    private var helmet_type = 1

    /**
     * Built once and reused, so repeated helmet-state replies on entry show the same dialog
     * instead of stacking new ones.
     */
    private var helmetDialog: HelmetDialog2? = null

    /**
     * Shared key-value store. This screen reads is_helmet, lat, lng and TBTKEY from it.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    /**
     * Created on first use. Because it is scoped to this activity, every observer in initViewModel
     * reads the same instance.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(UseCarViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUseCarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The transparent status bar and fullscreen layout flags let the map draw under the status
        // bar; the insets listener below keeps the title clear of it.
        window.statusBarColor = Color.TRANSPARENT
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Pushes the title bar down by the status-bar inset plus 2 dp, and returns the insets
        // unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.llTitle
        ) { v: View, windowInsets: WindowInsetsCompat ->
            val params = v.layoutParams as RelativeLayout.LayoutParams
            //设置top边距
            params.topMargin = windowInsets.systemWindowInsetTop + getDp(2)
            windowInsets
        }

        // initData runs before aMap is assigned because it uses only the binding and the view
        // model. Its requests are answered through LiveData, which hands the latest value to
        // observers when initViewModel registers them later.
        initData()
        aMap = binding.map.map
        // Loads the style bytes into mapStyleOptions before mapSetting applies them to the map.
        setMapCustomStyleFile(this)
        // The MapView needs the saved state passed into onCreate before the map is configured.
        binding.map.onCreate(savedInstanceState)

        mapSetting()
        initListener()
        initViewModel()
    }

    /**
     * Disposes mDisposable3 only if it exists and has not been disposed yet, so calling this again
     * is harmless.
     */
    fun disposable3() {
        if (mDisposable3 != null && !mDisposable3!!.isDisposed) {
            mDisposable3!!.dispose()
            LogUtil.d("disposable", "mDisposable3 停止")
        }
    }

    /**
     * 注册广播
     */
    private fun doRegisterReceiver() {
        chatMessageReceiver = ChatMessageReceiver()
        val intentFilter = IntentFilter("com.xch.serviceCallback.content")
        registerReceiver(
            chatMessageReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Each broadcast carries a JSON string in the message extra. A message containing the text
     * isParkingArea is parsed as WsIsParkAreaBean; every other message is parsed as WsCarBean and
     * dispatched on its event.
     */
    private inner class ChatMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")

            if (message!!.contains("isParkingArea")) {
                hideLoading()
                val wsIsParkAreaBean = Gson().fromJson(message, WsIsParkAreaBean::class.java)
                // On error with order data, state -4 opens payment and state 2 opens the ride
                // summary. The error toast is shown in every error case.
                if (wsIsParkAreaBean.errorCode == 0) {
                    isParkArea(wsIsParkAreaBean.data)
                } else {
                    if (wsIsParkAreaBean.data != null) {
                        if (wsIsParkAreaBean.data!!.order_state == -4) {
                            finish()
                            toPayOrderActivity(wsIsParkAreaBean.data!!.order_sn)
                        } else if (wsIsParkAreaBean.data!!.order_state == 2) {
                            finish()
                            toEndRideActivity(wsIsParkAreaBean.data!!.order_sn!!)
                        }

                    }
                    failToast(wsIsParkAreaBean.msg)
                }
            } else {
                // Gson returns null for a JSON null, so the null check skips a broken message
                // without crashing.
                val wsCarBean = Gson().fromJson(message, WsCarBean::class.java)
                if (wsCarBean != null) {
                    when (wsCarBean.event) {
                        "preTemporaryParking" -> {
                            when (wsCarBean.errorCode) {
                                0 -> {
                                    hideLoading()
                                    isTemporarying = true
                                    viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                                }
                                3 -> {
                                    hideLoading()
                                    failToast(wsCarBean.msg)
                                }
                                else -> {

                                    hideLoading()
                                    if (wsCarBean.data != null) {
                                        if (wsCarBean.data!!.order_state == -4) {
                                            finish()
                                            toPayOrderActivity(wsCarBean.data!!.order_sn)
                                        } else if (wsCarBean.data!!.order_state == 2) {
                                            finish()
                                            toEndRideActivity(wsCarBean.data!!.order_sn!!)
                                        }

                                    }
                                    failToast(wsCarBean.msg)
                                }
                            }
                        }
                        "pushCtrlRes" -> {
                            isInterceptBlueTooth = true
                            if (lockSn!!.length == 15) {
                                bluetoothClient.disconnect(convertImeiToAddr(lockSn!!))
                            } else {
                                TbitBle.disConnect()
                            }
                            //更新状态
                            showOrderStatus(wsCarBean)
                        }
                        "returnBicycle" ->
                            if (wsCarBean.errorCode == 0) {
                                if (wsCarBean.data != null) {
                                    if (wsCarBean.data!!.control_result == 1) {
                                        isInterceptBlueTooth = true
                                        if (lockSn!!.length == 15) {
                                            bluetoothClient.disconnect(convertImeiToAddr(lockSn!!))
                                        } else {
                                            TbitBle.disConnect()
                                        }
                                        isFirstClock = true
                                    }
                                }
                            } else {
                                failToast(wsCarBean.msg)
                            }
                        "temporaryParking" -> {
                            if (wsCarBean.errorCode != 5) {
                                isInterceptBlueTooth = true
                                if (lockSn!!.length == 15) {
                                    bluetoothClient.disconnect(convertImeiToAddr(lockSn!!))
                                } else {
                                    TbitBle.disConnect()
                                }
                            }
                            when (wsCarBean.errorCode) {
                                0 -> {
                                    hideLoading()
                                }
                                3 -> {
                                    hideLoading()
                                    failToast(wsCarBean.msg)
                                }
                                else -> {
                                    isControlFail = true
                                }
                            }
                        }
                        "getUsingOrderInfo" -> {
                            val orderStatus = wsCarBean.data?.order_state
                            if (orderStatus != null && orderStatus == -4) {
                                if (!isClose) {
                                    isClose = true
                                    this@UseCarActivity.finish()
                                    toPayOrderActivity(orderSn)
                                    disposable3()
                                }
                            } else if (orderStatus != null && orderStatus == 2) {
                                if (!isClose) {
                                    isClose = true
                                    this@UseCarActivity.finish()
                                    toEndRideActivity(wsCarBean.data!!.order_sn!!)
                                    disposable3()
                                }
                            } else {
                                usingInfo(wsCarBean.data!!)
                            }
                        }
                        "goOnToUseBicycle" -> {
                            if (wsCarBean.errorCode != 0 && wsCarBean.data != null) {
                                when (wsCarBean.data!!.order_state) {
                                    -4 -> {
                                        this@UseCarActivity.finish()
                                        toPayOrderActivity(wsCarBean.data!!.order_sn)
                                    }
                                    2 -> {
                                        this@UseCarActivity.finish()
                                        toEndRideActivity(wsCarBean.data!!.order_sn!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * bicycle_state 1 means the reply concerns this ride, and its order_state picks the view.
     * bicycle_state 2 shows the running-order dialog. The pending wait is stopped in every case.
     */
    private fun showOrderStatus(wsCarBean: WsCarBean) {
        //是否有骑行中订单
        if (wsCarBean.bicycle_state == 1) {
            orderState = wsCarBean.order_state
            when (wsCarBean.order_state) {
                1 -> {   //正常使用中
                    showUseView()
                }
                4 -> {   //临时停车
                    showTemporaryParkView()
                }
                -4 -> { //订单待支付
                    if (!isClose) {
                        isClose = true
                        this@UseCarActivity.finish()
                        hideLoading()
                        toPayOrderActivity(orderSn)
                    }
                }
                2 -> {   //订单行程已结束
                    if (!isClose) {
                        isClose = true
                        this@UseCarActivity.finish()
                        hideLoading()
                        toEndRideActivity(wsCarBean.data!!.order_sn!!)
                    }

                }
            }
        } else if (wsCarBean.bicycle_state == 2) { //有其他进行中订单
            hideLoading()
            runningDialog()
            isFirstClock = false
        }
        disposable3()
    }

    /**
     * Restores the riding layout after a continue. It cancels the park timer and removes the
     * walking route, and clearing parkCurrentMillers lets the next order-info reply load a fresh
     * park time.
     */
    private fun showUseView() {
        binding.useCarInfo.tvTemporaryPark.text = getString(R.string.temporary_parking)
        binding.useCarInfo.tvTemporaryPark.isSelected = true
        binding.useCarInfo.tvTemporaryPark.background =
            AppCompatResources.getDrawable(
                this@UseCarActivity,
                R.drawable.shape_corner_8_bg_white_stroke_1dp_233e55
            )
        showImageToast("取消临时停车")
        binding.useCarInfo.llTemporaryParkTime.visibility = View.GONE
        hideLoading()
        RxTimerUtil.cancel()  //清除临时停车计时器
        walkRouteOverlay?.removeFromMap()
        parkCurrentMillers = 0
        binding.useCarInfo.tvOpenHelmet.isEnabled = true
    }

    /**
     * Switches to the parked layout: it shows the park timer, draws a walking route to the vehicle
     * from data and disables the helmet button. It needs data to have been set by usingInfo.
     */
    private fun showTemporaryParkView() {
        binding.useCarInfo.llTemporaryParkTime.visibility = VISIBLE //显示定时器
        binding.useCarInfo.tvTemporaryPark.isSelected = false
        binding.useCarInfo.tvTemporaryPark.text = getString(R.string.continue_use)
        binding.useCarInfo.tvTemporaryPark.background =
            AppCompatResources.getDrawable(
                this@UseCarActivity,
                R.drawable.shape_corner_8_bg_f4f6f7
            )
        walkRouteOverlay?.removeFromMap()
        drawPath(this@UseCarActivity.data.lat, this@UseCarActivity.data.lng) //绘制当前位置到小车位置的路线
        showImageToast("临时停车成功")
        hideLoading()
        temporaryParkTime()
        binding.useCarInfo.tvOpenHelmet.isEnabled = false
    }


    /**
     * Cancels any running RxTimerUtil interval first, so only one park timer ever ticks. The
     * formatted time is passed to UseCarTemporaryParkTimer in a Ref.ObjectRef, a mutable holder
     * the timer can update.
     */
    private fun temporaryParkTime() {
        RxTimerUtil.cancel()
        val time = CommonUtil.formatTime(parkCurrentMillers)
        binding.useCarInfo.tvTemporaryParkTime.text =
            String.format(getString(R.string.temporary_park_time), time)
        RxTimerUtil.interval(
            1,
            UseCarTemporaryParkTimer(this@UseCarActivity, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = time })
        )
    }


    /**
     * Reads the helmet flag and intent extras and fires the first requests. The receiver is
     * registered before any socket message is sent, so replies cannot arrive before something is
     * listening.
     */
    private fun initData() {
        is_helmet = kv.decodeInt("is_helmet", 0)
        if (is_helmet == 1) {
            binding.useCarInfo.tvOpenHelmet.visibility = VISIBLE
        } else {
            binding.useCarInfo.tvOpenHelmet.visibility = GONE
        }
        // Throws at once if ClientManager gives no client, because bluetoothClient is used later
        // to drop links to 15-character locks.
        bluetoothClient = ClientManager.getClient(this@UseCarActivity)!!
        binding.slidingLayout.setCoveredFadeColor(
            ContextCompat.getColor(
                this@UseCarActivity,
                R.color.transparent
            )
        )
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED

        doRegisterReceiver()

        bicycleSn = intent.getStringExtra("bicycle_sn")
        type = intent.getIntExtra("type", 1)
        // The helmet settings are requested for every type, so helmet_type and is_force_helmet are
        // filled before any helmet flow runs.
        viewModel.initGetHelmetState(mapOf("bicycle_sn" to bicycleSn!!))  //进入页面初始化头盔锁状态
        // Type 2 resumes an existing ride. Type 3 also takes lock_sn from the intent and starts
        // returning the vehicle at once through clockLock.
        if (type == 2) {  //复车
            orderSn = intent.getStringExtra("order_sn")
            sendSocketMessage("getUsingOrderInfo")
        } else if (type == 3) {
            orderSn = intent.getStringExtra("order_sn")
            lockSn = intent.getStringExtra("lock_sn")
            sendSocketMessage("getUsingOrderInfo")
            clockLock()
        }
        // lat and lng must already be in MMKV; both requests below assert them non-null.
        lat = kv.decodeString("lat")
        lng = kv.decodeString("lng")

        getParkPoint()
        viewModel.nearbyParkingPoint(mapOf("lat" to lat!!, "lng" to lng!!))

    }

    /**
     * Starts a return lock. The first call sets isFirstFail and raises blueToothFailCount to 1. It
     * then clears the Bluetooth block and the old wait, starts a new 15-second wait with isClose
     * true, sends returnBicycle with fresh coordinates, and tries the Bluetooth close in parallel.
     */
    private fun clockLock() {
        if (blueToothFailCount == 0) {
            isFirstFail = true
            blueToothFailCount += 1
        }
        // Must be cleared before blueToothCloseLock below, which skips Bluetooth while this flag
        // is true.
        isInterceptBlueTooth = false //发起蓝牙操作前置控制标识为false
        disposable3()
        temporaryOrGoingCheck(true)
        lat = kv.decodeString("lat")
        lng = kv.decodeString("lng")
        sendSocketMessage("returnBicycle", bicycleSn!!, orderSn!!, lng!!, lat!!)
        blueToothCloseLock()

    }

    /**
     * Each handler is its own listener class that holds this activity. The back button closes
     * every activity through FinishAllClickListener.
     */
    private fun initListener() {

        binding.useCarInfo.tvOpenHelmet.click(OpenHelmetClickListener(this))

        binding.useCarInfo.ivRefresh.click(LocateClickListener(this))

        binding.slidingLayout.addPanelSlideListener(SlidingPanelListener(this))

        binding.ivBack.click(FinishAllClickListener)

        //临时停车
        binding.useCarInfo.tvTemporaryPark.click(TemporaryParkClickListener(this))

        //结束用车
        binding.useCarInfo.tvReturnCar.click(HelmetStateRefreshClickListener(this))

        binding.llSearch.click(SearchSiteClickListener(this))

        binding.useCarInfo.tvReportFault.click(ReportFaultClickListener(this))

    }


    /**
     * Every observer ignores failed results, because getOrNull gives null for them and the let
     * block is then skipped.
     */
    private fun initViewModel() {


        // Handles the device status from the non-15-character Bluetooth route. The code is read in
        // continue mode when blueTooth_get_helmet_status_type is 0 and in park or return mode when
        // it is 1.
        viewModel.blueToothDeviceStatusResult.observe(this, { result ->
            val blueToothStatus = result.getOrNull()
            blueToothStatus?.let {
                hideLoading()
                when (blueToothStatus.code) {
                    // With code 8 in continue mode, a forced helmet of type 1 shows the helmet
                    // dialog with a retry; an unforced helmet offers to open it. In park or return
                    // mode the server is asked to close the helmet (type 2) and the fail dialog
                    // offers a retry.
                    8 -> {
                        if (blueTooth_get_helmet_status_type == 0) {
                            if (is_force_helmet == 1) {
                                if (helmet_type == 1) {
                                    HelmetDialog.Builder(this)
                                        .setClickListener(HelmetDialogRetryListener(this))
                                        .create().show()
                                }
                            } else {
                                OpenHelmetDialog.Builder(this@UseCarActivity).setClickListener(
                                    OpenHelmetDialogGoListener2(this)
                                ).create().show()
                                binding.useCarInfo.tvOpenHelmet.isEnabled = true
                            }
                        } else {
                            viewModel.closeHelmet(
                                mapOf(
                                    "bicycle_sn" to bicycleSn!!,
                                    "type" to "2"
                                )
                            )
                            HelmetFailDialog.Builder(this).setClickListener(
                                HelmetFailDialogRetryListener(this)
                            ).create().show()
                        }
                    }
                    // With code 12 or 44 in continue mode, a forced helmet is opened through the
                    // server (type 1) and then either the helmet dialog is shown or the ride
                    // continues. In park or return mode the pending park is sent, or else the
                    // return starts.
                    12, 44 -> {
                        if (blueTooth_get_helmet_status_type == 0) { //是开启头盔
                            if (is_force_helmet == 1) {
                                viewModel.openHelmet(
                                    mapOf(
                                        "bicycle_sn" to bicycleSn!!,
                                        "type" to "1"
                                    )
                                )//开启头盔锁
                                if (helmet_type == 1) {
                                    HelmetDialog.Builder(this)
                                        .setClickListener(HelmetDialogRefreshListener(this))
                                        .create().show()
                                } else {
                                    startGoingUseCar()
                                }
                            } else {
                                OpenHelmetDialog.Builder(this@UseCarActivity).setClickListener(
                                    OpenHelmetDialogGoListener(this)
                                ).create().show()
                                binding.useCarInfo.tvOpenHelmet.isEnabled = true
                            }
                        } else {
                            // A pending park sends temporaryParking, starts the 15-second wait and
                            // tries the Bluetooth park. Otherwise the return flow starts.
                            if (isTemporarying) {
                                isTemporarying = false
                                isInterceptBlueTooth = false
                                lat = kv.decodeString("lat")
                                lng = kv.decodeString("lng")
                                sendSocketMessage("temporaryParking")
                                temporaryOrGoingCheck(false)
                                blueToothTemporary()
                            } else {
                                startReturnCar()
                            }
                        }
                    }
                    // Codes 0 and 16 behave the same: the ride continues in continue mode, and in
                    // park or return mode the user is asked to put the helmet back.
                    0 -> {
                        if (blueTooth_get_helmet_status_type == 0) {
                            startGoingUseCar()
                        } else {
                            showHelmetNoInDialog()
                        }
                    }
                    16 -> {
                        if (blueTooth_get_helmet_status_type == 0) {
                            startGoingUseCar()
                        } else {
                            showHelmetNoInDialog()
                        }
                    }
                    -1001 -> {
                        HelmetDialogBleNoOpen.Builder(this)
                            .setClickListener(HelmetBleNoOpenRetryListener(this)).create()
                            .show()
                    }
                    else -> {
                        // Any other code shows a failure message worded for the current action:
                        // continuing, temporary parking or returning.
                        val msg = if (blueTooth_get_helmet_status_type == 0) {
                            "继续用车失败，请重试"
                        } else {
                            if (isTemporarying) {
                                "临停失败，请重试"
                            } else {
                                "还车失败，请重试"
                            }
                        }
                        failToast(
                            msg
                        )
                    }
                }
            }
        })


        //开启头盔锁蓝牙
        viewModel.blueOpenHelmetResult.observe(this, { result ->
            val openHelmetData = result.getOrNull()
            openHelmetData?.let {
                hideLoading()
                val receiveTime = System.currentTimeMillis()
                if (openHelmetData.code == 0) {
                    openHelmetToast("", 1)
                    openHelmetLockSuccess(receiveTime)
                } else {
                    openHelmetToast("", 2)
                    openHelmetLockFail(receiveTime)
                }
            }

        })

        //关闭头盔蓝牙
        viewModel.blueCloseHelmetResult.observe(this, { result ->
            val closeHelmetData = result.getOrNull()
            closeHelmetData?.let {
                val receiveTime = System.currentTimeMillis()
                if (closeHelmetData.code == 0) {
                    closeHelmetLockSuccess(receiveTime)
                } else {
                    closeHelmetLockFail(receiveTime)
                }
            }

        })


        // Stores the helmet settings when the screen opens. With the helmet feature on, an
        // unforced helmet shows the open-helmet offer, and a forced helmet with helmet6React 1
        // shows the single cached HelmetDialog2.
        viewModel.initGetHelmetStateResult.observe(this, { result ->
            val initHelmetData = result.getOrNull()
            initHelmetData?.let {
                helmet_type = initHelmetData.data.helmet_type
                is_force_helmet = initHelmetData.data.is_force_helmet
                if (initHelmetData.data.is_force_helmet == 0 && is_helmet == 1) {
                    OpenHelmetDialog.Builder(this).setClickListener(EmptyOpenHelmetListener())
                        .create().show()
                } else if (initHelmetData.data.is_force_helmet == 1 && is_helmet == 1 && initHelmetData.data.helmet6React == 1) {
                    if (helmetDialog == null) {
                        helmetDialog = HelmetDialog2.Builder(this).setClickListener(
                            EmptyHelmetDialog2Listener()
                        ).create()
                    }
                    helmetDialog?.show()
                }

            }
        })


        // Only a server failure falls back to Bluetooth. sendTime is stamped first, so the
        // recorded timing covers the Bluetooth call.
        viewModel.closeHelmetResult.observe(this, { result ->
            val closeHelmetData = result.getOrNull()
            closeHelmetData?.let {
                if (closeHelmetData.errorCode != 0) {  //接口关闭失败时改用蓝牙
                    sendTime = System.currentTimeMillis()
                    if (lockSn!!.length == 15) {
                        ClientManager.closeHelmetLock(lockSn) { code ->

                            val receiveTime = System.currentTimeMillis()
                            if (code == 0) {
                                    closeHelmetLockSuccess(receiveTime)
                            } else {
                                    closeHelmetLockFail(receiveTime)
                            }
                        }
                    } else {
                        val tbtKey = kv.decodeString("TBTKEY")
                        viewModel.blueCloseHelmet(TbtBlueTooth(lockSn!!, tbtKey!!))
                    }
                }

            }
        })

        // When the server open fails, the Bluetooth open is tried after a 500 ms delay on the main
        // looper. A 15-character lock reports success or failure through its own toast and record;
        // other locks report through blueOpenHelmetResult.
        viewModel.openHelmetResult.observe(this, { result ->
            val openHelmetData = result.getOrNull()
            openHelmetData?.let {
                if (openHelmetData.errorCode == 0) {
                    openHelmetToast("", 1)
                } else {
                    sendTime = System.currentTimeMillis()
                    Handler().postDelayed({
                        if (lockSn!!.length == 15) {
                            ClientManager.openHelmetLock(lockSn) { code ->

                                val receiveTime = System.currentTimeMillis()
                                openHelmetToast("", if (code == 0) 1 else 2)
                                if (code == 0) {
                                        openHelmetLockSuccess(receiveTime)
                                } else {
                                        openHelmetLockFail(receiveTime)
                                }
                            }
                        } else {
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.blueOpenHelmet(TbtBlueTooth(lockSn!!, tbtKey!!))
                        }
                    }, 500)
                }
            }
        })

        // The helmet check before continuing a ride. Error code 0 reads react and lock from the
        // server. Codes 101 and 103 continue without a helmet. Code 102 reads the helmet over
        // Bluetooth instead.
        viewModel.openGetHelmetStateResult.observe(this, { result ->
            val helmetData = result.getOrNull()
            helmetData?.let {
                helmet_type = helmetData.data.helmet_type
                is_force_helmet = helmetData.data.is_force_helmet
                when (helmetData.errorCode) {
                    0 -> {
                        // Continuing goes straight on when helmet6React is not 1. A forced helmet
                        // that reports helmet6Lock 1 is first opened through the server.
                        if (helmetData.data.helmet6React == 1) {
                            if (helmetData.data.is_force_helmet == 1) {
                                if (helmetData.data.helmet6Lock == 1) {
                                    viewModel.openHelmet(
                                        mapOf(
                                            "bicycle_sn" to bicycleSn!!,
                                            "type" to "1"
                                        )
                                    )
                                }
                                if (helmet_type == 1) {
                                    HelmetDialog.Builder(this)
                                        .setClickListener(HelmetDialogStateListener(this))
                                        .create().show()
                                } else {
                                    startGoingUseCar()
                                }
                            } else {
                                OpenHelmetDialog.Builder(this@UseCarActivity).setClickListener(
                                    OpenHelmetDialogStartListener(this)
                                ).create().show()
                                binding.useCarInfo.tvOpenHelmet.isEnabled = true
                            }
                        } else {
                            startGoingUseCar()  //没有头盔头盔无影响
                        }
                    }
                    101, 103 -> {  //头盔锁未绑定
                        startGoingUseCar()  //没有头盔头盔无影响
                    }
                    // For 15-character locks the helmet is read through ClientManager. Any other
                    // lock sets continue mode and asks for the device status, which
                    // blueToothDeviceStatusResult then handles.
                    102 -> {  //改用蓝牙获取头盔锁状态
                        showLoading()
                        if (lockSn!!.length == 15) {
                            ClientManager.helmetLockStatus(lockSn) { bean ->
                                if (bean.code == 0) {
                                    hideLoading()
                                    if (bean.helmet6React == 1) {
                                        // The force setting still comes from the server reply,
                                        // while react and lock come from the Bluetooth reading.
                                        if (helmetData.data.is_force_helmet == 1) {
                                            if (bean.helmet6Lock == 1) {
                                                viewModel.openHelmet(
                                                    mapOf(
                                                        "bicycle_sn" to bicycleSn!!,
                                                        "type" to "1"
                                                    )
                                                )
                                            }
                                            if (helmet_type == 1) {
                                                HelmetDialog.Builder(this)
                                                    .setClickListener(
                                                        UseCarHelmetOpenStateListener(
                                                            this
                                                        )
                                                    )
                                                    .create().show()
                                            } else {
                                                startGoingUseCar()
                                            }
                                        } else {
                                            OpenHelmetDialog.Builder(this@UseCarActivity)
                                                .setClickListener(
                                                    UseCarOpenHelmetListener(this)
                                                ).create().show()
                                            binding.useCarInfo.tvOpenHelmet.isEnabled = true
                                        }
                                    } else {
                                        startGoingUseCar()
                                    }
                                } else {
                                    hideLoading()
                                    // A Bluetooth code of -2 shows the Bluetooth-off dialog with a
                                    // retry; any other failure shows the continue-ride error.
                                    if (bean.code == -2) {
                                        HelmetDialogBleNoOpen.Builder(this)
                                            .setClickListener(UseCarHelmetNoBleListener(this)).create()
                                            .show()
                                    } else {
                                        hideLoading()
                                        failToast("继续用车失败，请重试")
                                    }
                                }
                            }
                        } else {
                            blueTooth_get_helmet_status_type = 0
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.deviceStatus(TbtBlueTooth(lockSn!!, tbtKey!!))
                        }
                    }
                }
            }
        })


        // The helmet check before temporary parking or returning. The action goes ahead only when
        // the helmet reports react set and lock set. A react of 0 asks the user to return the
        // helmet; a lock of 0 asks the server to close it and shows the fail dialog.
        viewModel.getHelmetStateResult.observe(this, { result ->
            val helmetData = result.getOrNull()
            helmetData?.let {
                helmet_type = helmetData.data.helmet_type
                is_force_helmet = helmetData.data.is_force_helmet
                when (helmetData.errorCode) {
                    0 -> {
                        if (helmetData.data.helmet6React == 0) {
                            showHelmetNoInDialog()
                        } else {
                            if (helmetData.data.helmet6Lock == 0) {
                                viewModel.closeHelmet(
                                    mapOf(
                                        "bicycle_sn" to bicycleSn!!,
                                        "type" to "2"
                                    )
                                )
                                HelmetFailDialog.Builder(this).setClickListener(
                                    UseCarHelmetFailRecheckListener(this)
                                ).create().show()
                            } else {
                                if (isTemporarying) {
                                    isTemporarying = false
                                    isInterceptBlueTooth = false
                                    lat = kv.decodeString("lat")
                                    lng = kv.decodeString("lng")
                                    sendSocketMessage("temporaryParking")
                                    temporaryOrGoingCheck(false)
                                    blueToothTemporary()
                                } else {
                                    startReturnCar()
                                }
                            }
                        }

                    }
                    // Code 101 goes ahead with the park or return without a helmet check, while
                    // code 103 asks for the helmet to be put back.
                    101 -> {  //头盔锁未绑定
                        if (isTemporarying) {
                            isTemporarying = false
                            isInterceptBlueTooth = false
                            lat = kv.decodeString("lat")
                            lng = kv.decodeString("lng")
                            sendSocketMessage("temporaryParking")
                            temporaryOrGoingCheck(false)
                            blueToothTemporary()
                        } else {
                            startReturnCar()
                        }

                    }
                    // Same Bluetooth fallback as the continue check, but non-15-character locks
                    // set return mode (1) before asking for the device status.
                    102 -> {  //改用蓝牙获取头盔锁状态
                        showLoading()
                        if (lockSn!!.length == 15) {
                            ClientManager.helmetLockStatus(lockSn) { bean ->
                                if (bean.code == 0) {
                                    hideLoading()
                                    if (bean.helmet6React == 0) {
                                        showHelmetNoInDialog()
                                    } else {
                                        if (bean.helmet6Lock == 0) {
                                            viewModel.closeHelmet(
                                                mapOf(
                                                    "bicycle_sn" to bicycleSn!!,
                                                    "type" to "2"
                                                )
                                            )
                                            HelmetFailDialog.Builder(this)
                                                .setClickListener(UseCarHelmetFailRetryListener(this))
                                                .create().show()
                                        } else {
                                            if (isTemporarying) {
                                                isTemporarying = false
                                                isInterceptBlueTooth = false
                                                lat = kv.decodeString("lat")
                                                lng = kv.decodeString("lng")
                                                sendSocketMessage("temporaryParking")
                                                temporaryOrGoingCheck(false)
                                                blueToothTemporary()
                                            } else {
                                                startReturnCar()
                                            }
                                        }
                                    }
                                } else {
                                    hideLoading()
                                    if (bean.code == -2) {
                                        HelmetDialogBleNoOpen.Builder(this)
                                            .setClickListener(UseCarHelmetNoBleRecheckListener(this)).create()
                                            .show()
                                    } else {
                                        hideLoading()
                                        failToast(
                                            if (isTemporarying) {
                                                "临停失败，请重试"
                                            } else {
                                                "还车失败，请重试"
                                            }
                                        )
                                    }
                                }
                            }
                        } else {
                            blueTooth_get_helmet_status_type = 1
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.deviceStatus(TbtBlueTooth(lockSn!!, tbtKey!!))
                        }

                    }
                    103 -> {
                        showHelmetNoInDialog()
                    }
                }
            }
        })

        // Clears the previously drawn park polygons and markers before drawing the new nearby
        // points, so repeated replies do not stack overlays.
        viewModel.nearbyParkingPointResult.observe(this, { result ->
            val nearbyPark = result.getOrNull()
            nearbyPark?.let {
                if (nearbyPark.errorCode == 0) {
                    clearParkPolygon()
                    clearParkMarkers()
                    addPark(nearbyPark.data)
                }
            }
        })


        // The server confirmation after a successful Bluetooth park. Only this confirmation
        // switches the UI to the parked view; an error hides loading and shows the message.
        viewModel.temporaryParkingByBluetoothResult.observe(this, { result ->
            val noData = result.getOrNull()
            noData?.let {
                if (noData.errorCode == 0) {  //临时停车成功
                    showTemporaryParkView()
                } else {
                    hideLoading()
                    failToast(noData.msg)
                }
            }
        })

        // The server confirmation after a successful Bluetooth unlock. Only this confirmation
        // switches the UI back to riding.
        viewModel.goOnToUseBicycleByBluetoothResult.observe(this, { result ->
            val noData = result.getOrNull()
            noData?.let {
                if (noData.errorCode == 0) {
                    showUseView()
                } else {
                    failToast(noData.msg)
                }
            }
        })

        // Results of recordBluetooth are observed but ignored.
        viewModel.recordBluetoothData.observe(this, { })

        //行政区
        viewModel.parkAreaData.observe(this, { result ->
            val parkAreaData = result.getOrNull()
            parkAreaData?.let {
                if (parkAreaData.errorCode == 0) {
                    polygon?.remove()
                    warnPolygon?.remove()
                    parkAreaBean = parkAreaData.data

                    addParkArea(parkAreaData.data)

                } else {
                    failToast(parkAreaData.msg)
                }
            }
        })

        //开始临时停车
        viewModel.blueToothTemporaryResult.observe(this, { result ->
            val data = result.getOrNull()
            data?.let {
                val receiveTime = System.currentTimeMillis()
                when (data.code) {
                    0 -> {
                        bleTemporaryParkingSuccess(receiveTime)
                    }
                    -3002 -> {
                        hideLoading()
                        runningDialog()
                        disposable3()
                    }
                    else -> {
                        bleTemporaryParkingFail(receiveTime)
                    }
                }
            }

        })


        //开始继续骑行
        viewModel.blueToothContinueResult.observe(this, { result ->
            val data = result.getOrNull()
            data?.let {
                val receiveTime = System.currentTimeMillis()
                if (data.code == 0) {
                    bleContinueSuccess(receiveTime)
                } else {
                    bleContinueFail(receiveTime)
                }
            }
        })


        //尝试还车接口
        viewModel.effectReturnOrderResult.observe(this, { result ->
            val threeStepData = result.getOrNull()
            threeStepData?.let {
                when (threeStepData.errorCode) {
                    0 -> {
                        threeStepSuccess(threeStepData.data)
                    }
                    30 -> {   //不提示
                    }
                    else -> {
                        failToast(threeStepData.msg)
                    }

                }
            }
        })

        // Non-15-character Bluetooth close result. Code -3002 also clears isFirstClock, so the
        // next return runs the parking-area check again.
        viewModel.blueToothCloseLockResult.observe(this, { result ->
            val data = result.getOrNull()
            data?.let {
                val receiveTime = System.currentTimeMillis()
                when (data.code) {
                    0 -> {
                        closeLockSuccess(receiveTime)
                    }
                    -3002 -> {
                        hideLoading()
                        runningDialog()
                        isFirstClock = false
                        disposable3()
                    }
                    else -> {
                        closeLockFail(receiveTime)
                    }
                }
            }
        })


    }

    private fun showHelmetNoInDialog() {
        // 头盔需在车内
        HelmetDialogSureReact2.Builder(this).setClickListener(
            UseCarHelmetNoInListener(this)
        ).create().show()
    }

    /**
     * Clears the Bluetooth block, then starts the unlock and sends goOnToUseBicycle in parallel,
     * before starting the 15-second wait with isClose false.
     */
    internal fun startGoingUseCar() {
        isInterceptBlueTooth = false
        blueToothContinue()
        sendSocketMessage("goOnToUseBicycle")
        temporaryOrGoingCheck(false)
    }

    /**
     * Each record method sends one Bluetooth attempt with bicycle, lock, operation type, sendTime,
     * reply time and result "1" or "0". Operation types used here: 7 continue, 6 temporary park, 2
     * close lock, 43 open helmet, 44 close helmet.
     */
    private fun bleContinueFail(receiveTime: Long) {
        isBlueToothFail = true
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "7",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "0"
        )
        viewModel.recordBluetooth(params)
    }

    /**
     * A Bluetooth unlock still needs server confirmation; goOnToUseBicycleByBluetoothResult calls
     * showUseView once the server accepts it.
     */
    private fun bleContinueSuccess(receiveTime: Long) {
        hideLoading()
        disposable3()

        viewModel.goOnToUseBicycleByBluetooth(
            mapOf("bicycle_sn" to bicycleSn!!, "order_sn" to orderSn!!)
        )

        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "7",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "1"
        )
        viewModel.recordBluetooth(params)

    }

    /**
     * Marks the Bluetooth park as failed and records operation 6 with result "0". The flow then
     * continues through the server reply.
     */
    private fun bleTemporaryParkingFail(receiveTime: Long) {
        isBlueToothFail = true
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "6",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "0"
        )
        viewModel.recordBluetooth(params)
    }

    /**
     * Keeps loading shown while the server confirms the Bluetooth park through
     * temporaryParkingByBluetooth.
     */
    private fun bleTemporaryParkingSuccess(receiveTime: Long) {
        showLoading()
        disposable3()
        viewModel.temporaryParkingByBluetooth(
            mapOf("bicycle_sn" to bicycleSn!!, "order_sn" to orderSn!!)
        )

        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "6",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "1"
        )
        viewModel.recordBluetooth(params)
    }

    /**
     * Once a control result has arrived (isFirstClock), the return skips the parking-area check.
     * Otherwise isParkingArea is sent, and the receiver hands its reply to isParkArea for the
     * matching dialog.
     */
    private fun startReturnCar() {
        lat = kv.decodeString("lat")
        lng = kv.decodeString("lng")
        if (isFirstClock) {
            sureReturnCar()
        } else {
            showLoading()
            sendSocketMessage(
                "isParkingArea",
                bicycleSn!!,
                orderSn!!,
                lng!!,
                lat!!
            )
        }
    }

    /**
     * Only records the failure; the pending 15-second wait or the server reply decides what
     * happens next.
     */
    private fun closeLockFail(receiveTime: Long) {
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "2",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "0"
        )
        viewModel.recordBluetooth(params)
    }

    /**
     * The isClose guard stops a late Bluetooth success from sending a second return after the
     * screen has already closed.
     */
    private fun closeLockSuccess(receiveTime: Long) {
        if (!isClose) {
            effectOrder()
            val params = mapOf(
                "bicycle_sn" to bicycleSn!!,
                "lock_sn" to lockSn!!,
                "operation_type" to "2",
                "send_time" to sendTime.toString(),
                "response_time" to receiveTime.toString(),
                "result" to "1"
            )
            viewModel.recordBluetooth(params)
        }
    }

    private fun openHelmetLockFail(receiveTime: Long) {
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "43",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "0"
        )
        viewModel.recordBluetooth(params)
    }

    private fun openHelmetLockSuccess(receiveTime: Long) {
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "43",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "1"
        )
        viewModel.recordBluetooth(params)
    }

    private fun closeHelmetLockFail(receiveTime: Long) {
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "44",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "0"
        )
        viewModel.recordBluetooth(params)
    }

    private fun closeHelmetLockSuccess(receiveTime: Long) {
        val params = mapOf(
            "bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,
            "operation_type" to "44",
            "send_time" to sendTime.toString(),
            "response_time" to receiveTime.toString(),
            "result" to "1"
        )
        viewModel.recordBluetooth(params)
    }

    /**
     * Requests the operating area and park zones around the stored location; parkAreaData draws
     * the reply.
     */
    private fun getParkPoint() {
        viewModel.getParkAreaData(mapOf("lat" to lat!!, "lng" to lng!!))
    }


    /**
     * Sends an event with explicit vehicle, order and coordinates. When the socket is not open the
     * message is dropped and only a reconnect is requested, so the caller's 15-second wait is what
     * notices the missing reply.
     */
    private fun sendSocketMessage(
        event: String,
        bicycle_sn: String,
        order_sn: String,
        lng: String,
        lat: String
    ) {
        // WebSocket未连接时重连
        if (MainActivity.client != null && MainActivity.client!!.isOpen) {

            val jwebSClientService = MainActivity.jWebSClientService

            val messageBean = MsgBean()

            val dataBean = MsgBean.DataBean()

            dataBean.bicycle_sn = bicycle_sn
            dataBean.order_sn = order_sn
            dataBean.lng = lng
            dataBean.lat = lat

            messageBean.event = event
            messageBean.data = dataBean

            jwebSClientService?.sendMsg(Gson().toJson(messageBean))
        } else {
            MainActivity.jWebSClientService?.reconnectWs()
        }
    }

    /**
     * Same as the five-argument form but reads bicycleSn, orderSn, lng and lat from the fields.
     * Gson leaves out null fields by default, so a field that is still null is not sent.
     */
    private fun sendSocketMessage(event: String) {

        // WebSocket未连接时重连
        if (MainActivity.client != null && MainActivity.client!!.isOpen) {

            val jwebSClientService = MainActivity.jWebSClientService

            val messageBean = MsgBean()

            val dataBean = MsgBean.DataBean()

            dataBean.bicycle_sn = bicycleSn
            dataBean.order_sn = orderSn
            dataBean.lng = lng
            dataBean.lat = lat

            messageBean.event = event
            messageBean.data = dataBean

            jwebSClientService?.sendMsg(Gson().toJson(messageBean))
        } else {
            MainActivity.jWebSClientService?.reconnectWs()
        }
    }


    /**
     * Applies one order-info reply. data is assigned before drawPath reads it. For example,
     * now_time 1000 and start_time 400 give currentMillers 600, which showCalculateTimer formats.
     */
    private fun usingInfo(carBean: CarBean) {
        showUseCarStatus(carBean.position_status)
        data = carBean
        temporaryTime = carBean.temporary_parking_auto_lock_time
        temporary_parking_auto_lock = carBean.temporary_parking_auto_lock
        lockSn = carBean.lock_sn
        regionId = carBean.region_id
        //车辆位置
        showCarLocation(carBean.lat, carBean.lng)

        // State 4 restores the parked layout directly, without the toast and timer restart that
        // showTemporaryParkView would add.
        if (carBean.order_state == 4) {
            binding.useCarInfo.tvOpenHelmet.isEnabled = false
            binding.useCarInfo.tvTemporaryPark.isSelected = false
            binding.useCarInfo.tvTemporaryPark.text = getString(R.string.continue_use)
            walkRouteOverlay?.removeFromMap()
            drawPath(data.lat, data.lng) //绘制当前位置到小车位置的路线
            binding.useCarInfo.llTemporaryParkTime.visibility = View.VISIBLE //显示定时器
        } else {
            binding.useCarInfo.tvTemporaryPark.isSelected = true
        }

        orderState = carBean.order_state

        binding.useCarInfo.tvCarNumber.text =
            String.format(getString(R.string.car_number), carBean.bicycle_sn)
        binding.useCarInfo.tvBattery.text =
            String.format(getString(R.string.current_battery), carBean.electric)
        binding.useCarInfo.tvMile.text =
            String.format(getString(R.string.can_use_mile), carBean.distance)
        binding.useCarInfo.tvCostAmount.text =
            String.format(getString(R.string.yuan), carBean.amount)
        binding.useCarInfo.tvCostAmount2.text =
            String.format(getString(R.string.yuan), carBean.amount)

        currentMillers = (carBean.now_time - carBean.start_time).toInt()


        // Redraws the ride time when the state is -6.
        if (carBean.order_state == -6) {
            showCalculateTimer()
        }

        // Only an unset value is loaded, so a poll cannot reset a park timer that is already
        // counting locally.
        if (parkCurrentMillers == 0) {
            parkCurrentMillers = carBean.temporary_parking_time
        }

        startTime = carBean.start_time
        firstMinute = carBean.first_minute
        firstMinuteAmount = carBean.first_minute_amount
        secondMinuteAmount = carBean.second_minute_amount
        if (!isInit) {
            isInit = true
            showCalculateTimer()

            if (carBean.order_state == 4) {
                temporaryParkTime()
            }
            // Only resumed rides (type 2) poll every second; UseCarUsingInfoObserver keeps the
            // subscription in mDisposable2, which onDestroy disposes.
            if (type == 2) {
                Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UseCarUsingInfoObserver(this))
            }

        }

    }

    /**
     * Shows loading, clears both failure flags and schedules a single 15-second timer. isClose
     * tells UseCarTemporaryCheckObserver whether the action is a return (true) or a park or
     * continue (false).
     */
    private fun temporaryOrGoingCheck(isClose: Boolean) {
        showLoading()
        isBlueToothFail = false
        isControlFail = false
        Observable.timer(15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UseCarTemporaryCheckObserver(this, isClose))
    }


    /**
     * 初始化AMap对象
     */
    private fun mapSetting() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)

        //设置连续定位模式下的定位间隔，单位为毫秒
        myLocationStyle.interval(5000)
        //设置定位蓝点的Style
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.home_point)
        )
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.amp_circle_color))
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.amp_circle_color))

        aMap.myLocationStyle = myLocationStyle
        aMap.uiSettings.setLogoBottomMargin(-100)
        aMap.isMyLocationEnabled = true
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        aMap.uiSettings.isZoomControlsEnabled = false
        //设置地图不能在地理方向旋转
        aMap.uiSettings.isRotateGesturesEnabled = false
        //设置地图不能倾斜
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.setOnMapTouchListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnMapClickListener(this)

        // mapStyleOptions has already been filled by setMapCustomStyleFile in onCreate; if the
        // asset failed to load, it is applied with no style data.
        aMap.setCustomMapStyle(mapStyleOptions)

    }

    /**
     * Releases the map, the receiver, the park timer, the order-info poll and the pending wait.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        unregisterReceiver(chatMessageReceiver)
        RxTimerUtil.cancel()
        if (mDisposable2 != null && !mDisposable2!!.isDisposed) {
            mDisposable2!!.dispose()
        }
        disposable3()
    }


    /**
     * Recentres on the stored location each time the screen returns, and reconnects the shared
     * socket if it has closed.
     */
    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        val storedLat = kv.decodeString("lat").toDouble()
        val storedLng = kv.decodeString("lng").toDouble()
        aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(storedLat, storedLng)))

        if (MainActivity.client != null && MainActivity.client!!.isClosed) {
            MainActivity.jWebSClientService?.reconnectWs()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }


    /**
     * 绘制两个坐标点之间的路线以及方向
     *
     * @param tolat
     * @param tolng
     */
    private fun drawPath(tolat: Double, tolng: Double) {
        var mRouteSearch: RouteSearch? = null
        try {
            mRouteSearch = RouteSearch(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        mRouteSearch?.setRouteSearchListener(this)
        val startLat = kv.decodeString("lat").toDouble()
        val startLng = kv.decodeString("lng").toDouble()
        val startPoint = LatLonPoint(startLat, startLng)
        val endPoint = LatLonPoint(tolat, tolng)
        val fromAndTo =
            RouteSearch.FromAndTo(startPoint, endPoint)
        val query =
            RouteSearch.WalkRouteQuery(fromAndTo)
        mRouteSearch?.calculateWalkRouteAsyn(query)
    }

    /**
     * 在地图上显示车辆位置
     */
    private fun showCarLocation(lat: Double, lng: Double) {
        carMarker?.remove()
        carMarker = aMap.addMarker(
            MarkerOptions().position(
                LatLng(
                    lat,
                    lng
                )
            ).icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.mipmap.bike_nor)
                )
            )
        )
    }


    /**
     * Shows the elapsed ride time formatted by CommonUtil.formatTime.
     */
    internal fun showCalculateTimer() {
        val time = CommonUtil.formatTime(currentMillers)
        binding.useCarInfo.tvUseTime.text =
            time
    }


    /**
     * 清空地图上所有的Polygon覆盖物
     */
    private fun clearParkPolygon() {
        for (polygon in parkAreaList) {
            polygon.remove()
        }
    }

    /**
     * Removes each park marker from the map but leaves parkMarkList itself unchanged.
     */
    private fun clearParkMarkers() {
        if (parkMarkList.size > 0) {
            for (marker in parkMarkList) {
                marker.remove()
            }
        }
    }

    /**
     * 加入片区数据
     *
     * @param data
     */
    private fun addParkArea(data: ParkAreaBean) {
        parkList = data.operate_area

        addPark(data.items)

        // 绘制多边形
        drawPolygons(parkList)
    }

    /**
     * 加入网点数据
     *
     * @param items
     */
    private fun addPark(items: List<Park?>?) {
        if (items!!.isNotEmpty()) {
            for (i in items.indices) {
                drawPolygonsRegion(items[i]!!.region_bounds, items[i]!!)
            }
        }
    }

    /**
     * 根据停车区判断结果显示对应弹窗
     *
     * @param bean
     */
    private fun isParkArea(bean: MoveBean) {
        if (isFinishing) {
            return
        }
        if (bean.need_move_reduction == 1) {
            IllegalParkDialog.Builder(this).setClickListener(UseCarIllegalParkListener(this))
                .create()
                .show()
        } else {
            if (!TextUtils.isEmpty(bean.title)) {
                NoticeDialogOutPark.Builder(this).setClickListener(
                    UseCarOutParkListener(this)
                )
                    .create(bean.type, bean.move_amount, orderSn!!).show()
            } else {
                NoticeDialogInPark.Builder(this)
                    .setClickListener(UseCarInParkListener(this))
                    .create()
                    .show()
            }
        }
    }

    /**
     * 确认还车
     */
    internal fun sureReturnCar() {
        if (blueToothFailCount >= 2) {
            effectOrder()
        } else {
            showLoading()
            clockLock()
        }
    }

    /**
     * Asks the server to end the order at the freshly read location with close_lock_type "2";
     * effectReturnOrderResult handles the reply.
     */
    private fun effectOrder() {
        lat = kv.decodeString("lat")
        lng = kv.decodeString("lng")
        val params = HashMap<String, String>()
        params["order_sn"] = orderSn!!
        params["lng"] = lng!!
        params["lat"] = lat!!
        params["close_lock_type"] = "2"
        viewModel.effectReturnOrder(params)
    }

    /**
     * 蓝牙关锁判断
     */
    private fun blueToothCloseLock() {
        val tbtKey = kv.decodeString("TBTKEY")
        sendTime = System.currentTimeMillis()
        LogUtil.e("zy", "关锁拦截:$isInterceptBlueTooth")
        if (!TextUtils.isEmpty(lockSn) && !isInterceptBlueTooth) {
            if (lockSn?.length!! == 15) {
                ClientManager.closeLock(lockSn) { code ->

                    val receiveTime = System.currentTimeMillis()
                    when (code) {
                        0 -> {
                            closeLockSuccess(receiveTime)
                        }
                        6 -> {
                            hideLoading()
                            runningDialog()
                            disposable3()
                        }
                        else -> {
                            closeLockFail(receiveTime)
                        }
                    }
                }
            } else if (tbtKey != null) {
                viewModel.blueToothCloseLock(TbtBlueTooth(lockSn!!, tbtKey))
            }
        }
    }


    /**
     * Keeps a single dialog instance and shows it only when it is not already visible, so repeated
     * busy replies do not stack dialogs.
     */
    private fun runningDialog() {
        if (dialogRunning == null) {
            dialogRunning =
                NoticeDialogRunning.Builder(this)
                    .create()
        }
        if (!dialogRunning!!.isShowing) {
            dialogRunning!!.show()
        }
    }


    /**
     * 还车成功
     *
     * @param data
     */
    private fun threeStepSuccess(data: ReturnCarResponse.ReturnBean) {
        isClose = true
        if ("-4" == data.order_state) {
            hideLoading()
            finish()
            toPayOrderActivity(data.order_sn)
        } else {
            hideLoading()
            this@UseCarActivity.finish()
            toEndRideActivity(data.order_sn!!)
        }
    }


    /**
     * 显示待支付订单
     */
    private fun toPayOrderActivity(order_sn: String?) {
        PayOrderActivity.actionStart(this, order_sn!!)
    }

    /**
     * 显示骑行完成订单
     */
    private fun toEndRideActivity(order_sn: String) {
        EndRideActivity.actionStart(this,0, order_sn)
    }

    /**
     * 步行路线规划结果，错误码等于1000是成功，只绘制第一个方案
     */
    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            val path = walkRouteResult.paths[0]
            walkRouteOverlay?.removeFromMap()
            walkRouteOverlay = WalkRouteOverlay(
                this,
                aMap,
                path,
                walkRouteResult.startPos,
                walkRouteResult.targetPos
            )
            walkRouteOverlay?.removeFromMap()
            walkRouteOverlay?.addToMap()
            walkRouteOverlay?.zoomToSpan()
        }
    }

    /**
     * 绘制运营区域多边形
     */
    private fun drawPolygons(data: MutableList<ParkLatLng>) {
        val polygonOption = PolygonOptions()
        // 画多边形
        for (parkLatLng: ParkLatLng in data) {
            polygonOption.add(LatLng(parkLatLng.latitude, parkLatLng.longitude))
        }

        polygonOption.strokeWidth(getDp(2f)) // 多边形的边框
            .strokeColor(Color.argb(255, 41, 141, 255))
            // 边框颜色
            .fillColor(
                Color.argb(
                    10,
                    41,
                    141,
                    255
                )
            )
        // 多边形的填充色
        polygon = aMap.addPolygon(polygonOption)
    }

    /**
     * 绘制多边形不填充颜色的边缘线
     */
    private fun drawWarnPolygons(data: MutableList<ParkLatLng>) {
        val polygonOption = PolygonOptions()
        // 画多边形
        for (parkLatLng: ParkLatLng in data) {
            polygonOption.add(LatLng(parkLatLng.latitude, parkLatLng.longitude))
        }

        polygonOption.strokeWidth(getDp(2f)) // 多边形的边框
            .strokeColor(Color.argb(255, 255, 86, 86))
            // 边框颜色
            .fillColor(
                Color.argb(
                    0,
                    255,
                    86,
                    86
                )
            )
        // 多边形的填充色
        warnPolygon = aMap.addPolygon(polygonOption)
    }

    /**
     * 按区域类型绘制多边形
     */
    private fun drawPolygonsRegion(data: MutableList<ParkLatLng>, itemsBean: Park) {
        val polygonOption = PolygonOptions()
        //绘制停放点
        drawParkPoint(itemsBean)
        // 画多边形
        for (parkLatLng: ParkLatLng in data) {
            polygonOption.add(LatLng(parkLatLng.latitude, parkLatLng.longitude))
        }
        // Type 1 areas get a blue fill and types 2 and 3 are drawn red; all are tracked for
        // clearing.
        when (itemsBean.type) {
            1 -> {
                // A stroke width of 0 shows type 1 zones by their fill alone.
                polygonOption.strokeWidth(getDp(0f)) // 多边形的边框
                    .strokeColor(Color.argb(255, 41, 141, 255))
                    // 边框颜色
                    .fillColor(Color.argb(40, 41, 141, 255))
                // 多边形的填充色
                parkAreaList.add(aMap.addPolygon(polygonOption))
            }
            2, 3 -> {
                polygonOption.strokeWidth(getDp(2f)) // 多边形的边框
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    // 边框颜色
                    .fillColor(Color.argb(10, 239, 88, 83))
                // 多边形的填充色
                parkAreaList.add(aMap.addPolygon(polygonOption))
            }
        }

    }

    /**
     * Only type 1 parks get a marker, placed at the centre computed by
     * CommonUtil.getTheAreaCenter. The Park is stored in the marker's object so onMarkerClick can
     * read it back.
     */
    private fun drawParkPoint(itemsBean: Park) {
        val area = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
        val options = MarkerOptions()
        options.position(area)
        if (itemsBean.type == 1) {
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.mipmap.park_mark
            )
            options.icon(
                BitmapDescriptorFactory.fromBitmap(bitmap)
            )
            val parkAdd = aMap.addMarker(options)
            parkAdd.`object` = itemsBean
            parkMarkList.add(parkAdd)
        }
    }

    override fun onBusRouteSearched(p0: BusRouteResult, p1: Int) {
    }

    override fun onDriveRouteSearched(p0: DriveRouteResult, p1: Int) {
    }

    override fun onRegeocodeSearched(p0: RegeocodeResult, p1: Int) {
    }

    override fun onGeocodeSearched(p0: GeocodeResult, p1: Int) {
    }

    override fun onRideRouteSearched(p0: RideRouteResult, p1: Int) {

    }

    /**
     * Besides the default back action, closes every activity tracked by ActivityCollector.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityCollector.finishAll()
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
    }


    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
    }

    /**
     * Follows the user only when type is 1 and the map has not been touched yet.
     */
    override fun onMyLocationChange(location: Location) {
        if (canMove) {
            if (type == 1) {
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                )
            }
        }
    }

    /**
     * The first touch turns following off for the rest of this screen's life.
     */
    override fun onTouch(p0: MotionEvent) {
        if (canMove) {
            canMove = false
        }
    }

    /**
     * Only park markers react. The marker is highlighted, a navigation dialog is shown with the
     * park centre, and the icon is restored when the dialog closes. Returning true tells AMap the
     * click was handled.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        when (val itemsBean = marker.`object`) {
            is Park -> {
                val area = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
                showParkMarkerClick(marker)
                val dialog = NoticeDialogNaviPark.Builder(this, itemsBean)
                    .setClickListener(UseCarNaviListener(this, area))
                    .create()
                dialog.setOnDismissListener {
                    showNormalParkMarker()
                }
                dialog.show()
            }
        }

        return true
    }

    /**
     * 恢复Icon
     */
    private fun showNormalParkMarker() {
        currentParkMarker?.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.park_mark
                )
            )
        )

    }

    /**
     * 设置Icon
     */
    private fun showParkMarkerClick(marker: Marker) {
        currentParkMarker = marker
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_park_select
                )
            )
        )
        marker.setToTop()
    }

    /**
     * 临时停车
     */
    override fun onCommitListener() {
        showLoading()
        lat = kv.decodeString("lat")
        lng = kv.decodeString("lng")
        sendSocketMessage("preTemporaryParking")
    }

    /**
     * Does nothing while already parked (orderState 4) or while Bluetooth is blocked. For
     * 15-character locks, code 0 records success and confirms with the server, and code 6 shows
     * the running-order dialog; other locks report through blueToothTemporaryResult.
     */
    private fun blueToothTemporary() {
        //蓝牙临时停车
        sendTime = System.currentTimeMillis()
        val tbtKey = kv.decodeString("TBTKEY")
        if (orderState != 4) {
            LogUtil.e("zy", "临停拦截:$isInterceptBlueTooth")
            if (!isInterceptBlueTooth) {
                if (lockSn!!.length == 15) {
                    ClientManager.temporary(lockSn) { code ->
                        val receiveTime = System.currentTimeMillis()
                        when (code) {
                            0 -> {
                                bleTemporaryParkingSuccess(receiveTime)
                            }
                            6 -> {
                                hideLoading()
                                runningDialog()
                                disposable3()
                            }
                            else -> {
                                bleTemporaryParkingFail(receiveTime)
                            }
                        }
                    }
                } else if (tbtKey != null) {
                    viewModel.blueToothTemporary(
                        TbtBlueTooth(lockSn!!, tbtKey)
                    )
                }
            }

        }
    }


    /**
     * Does nothing while already riding (orderState 1) or while Bluetooth is blocked. For
     * 15-character locks, a forced helmet of type 2 unlocks through openLockHelmetWear and
     * anything else through openLock; other locks report through blueToothContinueResult.
     */
    private fun blueToothContinue() {
        sendTime = System.currentTimeMillis()
        val tbtKey = kv.decodeString("TBTKEY")
        if (orderState != 1) {
            showLoading()
            LogUtil.e("zy", "继续用车拦截:$isInterceptBlueTooth")
            if (!isInterceptBlueTooth) {
                if (lockSn!!.length == 15) {
                    if (helmet_type == 2 && is_force_helmet == 1) {
                        ClientManager.openLockHelmetWear(lockSn) { code ->
                            BluetoothLog.v("继续用车开锁结果:$code")
                            val receiveTime = System.currentTimeMillis()
                            if (code == 0) {
                                bleContinueSuccess(receiveTime)
                            } else {
                                bleContinueFail(receiveTime)
                            }
                        }
                    } else {
                        ClientManager.openLock(lockSn) { code ->
                            BluetoothLog.v("继续用车开锁结果:$code")
                            val receiveTime = System.currentTimeMillis()
                            if (code == 0) {
                                bleContinueSuccess(receiveTime)
                            } else {
                                bleContinueFail(receiveTime)
                            }
                        }
                    }
                } else if (tbtKey != null) {
                    viewModel.blueToothContinue(
                        TbtBlueTooth(lockSn!!, tbtKey)
                    )
                }

            }

        }
    }

    /**
     * Tapping the map collapses the info panel so more of the map shows.
     */
    override fun onMapClick(p0: LatLng?) {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    companion object {
        /**
         * Starts this screen with the vehicle, order and lock serials and the mode type that
         * initData reads.
         */
        fun actionStart(
            context: Context, bicycle_sn: String, order_sn: String, lock_sn: String, type: Int
        ) {
            val intent = Intent(context, UseCarActivity::class.java)
            intent.putExtra("bicycle_sn", bicycle_sn)
            intent.putExtra("order_sn", order_sn)
            intent.putExtra("lock_sn", lock_sn)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    /**
     * Reads the style asset in one read, sized by available(), into mapStyleOptions. An
     * IOException is only printed, and the stream is closed in every case.
     */
    private fun setMapCustomStyleFile(context: Context) {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("style.data")
            val styleData = ByteArray(inputStream.available())

            inputStream.read(styleData)

            mapStyleOptions.setStyleData(styleData)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Initialised when the activity is constructed, before onCreate, so it already exists when
     * setMapCustomStyleFile fills it.
     */
    private val mapStyleOptions = CustomMapStyleOptions()

    /**
     * Sets the status icon, panel background and message from position_status. Status 1 is
     * blue-dark, status 3 is grey, statuses 2, 4, 5 and 6 share the red background, and any other
     * value leaves the previous status shown.
     */
    private fun showUseCarStatus(type: Int) {
        when (type) {
            1 ->  //在停放点
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_1e3a51_top_bg)
                binding.useCarInfo.tvStatus.text = getString(R.string.car_in_park_can_back_car)
            }
            2 ->
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status_out)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_ef5853_top_bg)
                binding.useCarInfo.tvStatus.text =
                    getString(R.string.out_area_outage_please_ride_in_area)
            }
            3 ->
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status_wifi)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_768b95_top_bg)
                binding.useCarInfo.tvStatus.text =
                    getString(R.string.current_location_is_low_operation_later)
            }
            4 -> //禁停区
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status_out)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_ef5853_top_bg)
                binding.useCarInfo.tvStatus.text =
                    getString(R.string.forbid_area_outage_please_ride_in_area)
            }
            5 -> //禁止停车区域
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status_out)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_ef5853_top_bg)
                binding.useCarInfo.tvStatus.text =
                    getString(R.string.forbid_park_please_ride_in_firbid_area)
            }
            6 ->
            {
                binding.useCarInfo.ivUseCarStatus.setImageResource(R.mipmap.icon_use_car_status_out_park)
                binding.useCarInfo.llInfo.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_corner_16_ef5853_top_bg)
                binding.useCarInfo.tvStatus.text =
                    getString(R.string.current_in_out_park_please_pak_in)
            }
        }
    }


}
