/*
 * Runs the home map screen of a bike-rental client: it shows nearby bikes, parking areas and the
 * operating area on an AMap map, and walks a rider from scanning or tapping a bike to an unlocked
 * ride. Map data comes from MainViewModel LiveData, requested on the first LocationEvent and again
 * whenever the camera stops after a user touch. Ride steps go over a websocket service, and the
 * replies come back as broadcasts to ChatMessageReceiver. Unlocking then sends callOpenControl and
 * opens the lock over Bluetooth, with a helmet check first where needed. Shared fields such as
 * status, currentOrderBean, isBooking and bicycleSn/lockSn/orderSn, plus MMKV keys, tie the steps
 * together.
 */
package com.selletec.alvalix.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import cn.bingoogolapple.bgabanner.BGABanner
import cn.jiguang.api.utils.JCollectionAuth
import com.alvalix.xiaoanble.ClientManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.bumptech.glide.Glide
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.google.gson.Gson
import com.inuker.bluetooth.library.BluetoothClient
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.permissionx.guolindev.PermissionX
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.SecretProtocolAdapter
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.downLoad.DownLoadJobService
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.extension.isNumeric
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.MsgBean
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.im.bean.WsBean
import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.im.bean.WsCurrentOrderBean
import com.selletec.alvalix.im.bean.WsLockBean
import com.selletec.alvalix.logic.model.ArticleBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkAreaBean
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.VersionBean
import com.selletec.alvalix.push.JpushConfig
import com.selletec.alvalix.ui.charge.ChargeStandardActivity
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.eventbean.LocationEvent
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.loginregiest.RealNameActivity
import com.selletec.alvalix.ui.loginregiest.RealNameFailActivity
import com.selletec.alvalix.ui.loginregiest.ReviewActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.message.MessageActivity
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.InviteFriendActivity
import com.selletec.alvalix.ui.personnalCenter.PersonCenterActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.ServiceCenterActivity
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.ui.scan.QRCodeActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.NotificationUtil
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.WalkRouteOverlay
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.DialogAgeOut
import com.selletec.alvalix.widget.dialog.DialogBuyMember
import com.selletec.alvalix.widget.dialog.DialogCancelBook
import com.selletec.alvalix.widget.dialog.DialogCustomerService
import com.selletec.alvalix.widget.dialog.DialogRefund
import com.selletec.alvalix.widget.dialog.DialogUseCarNotice
import com.selletec.alvalix.widget.dialog.HelmetDialog
import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen
import com.selletec.alvalix.widget.dialog.HelmetOpenFailDialog
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogBlacklist
import com.selletec.alvalix.widget.dialog.NoticeDialogBookCar
import com.selletec.alvalix.widget.dialog.NoticeDialogNaviPark
import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.selletec.alvalix.widget.dialog.NoticeDialogScenic
import com.selletec.alvalix.widget.dialog.OutOperationAreaDialog
import com.selletec.alvalix.widget.dialog.RealNameDialog
import com.selletec.alvalix.widget.dialog.VersionDialog
import com.selletec.alvalix.widget.popwindow.ChargeNoticeWindow
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.io.InputStream

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener,
    AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener, AMapLocationListener,
    AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    /**
     * Process-wide MMKV store shared by all steps: login and verification flags, the last known
     * lat/lng as strings, the Bluetooth key under TBTKEY, and UI flags. Most requests here read
     * coordinates from it rather than from a live fix.
     */
    val kv = MMKV.defaultMMKV()
    private var mContext: Context? = null
    /**
     * Internal visibility lets other code in the same module read the binding; it is assigned in
     * onCreate before anything else touches views.
     */
    internal lateinit var binding: ActivityMainBinding
    private lateinit var aMap: AMap
    /**
     * Last key from tbtKeyData with spaces removed; the unlock and helmet paths read the persisted
     * TBTKEY copy, not this field.
     */
    private var key: String? = null
    private var serviceIntent: Intent? = null
    private var versionDialog: VersionDialog? = null
    private var downUrl: String? = null
    private var walkRouteOverlay: WalkRouteOverlay? = null
    /**
     * hasOrderDialog replaces both the builder and dialogOrder on each call, after dismissing the
     * previous dialog, so at most one order dialog is tracked.
     */
    private var builder: NoticeDialogOrder.Builder? = null
    private var dialogOrder: NoticeDialogOrder? = null
    private var chargeNoticeWindow: ChargeNoticeWindow? = null
    private var chatMessageReceiver: ChatMessageReceiver? = null
    private var lockDialog: LockingDialog? = null
    private var openCarDialog: NoticeDialogOpenCar? = null
    /**
     * Countdown for an active reservation. bookCarCountDownTime does nothing while this is
     * non-null, so every caller that wants a fresh countdown cancels it and sets it to null first.
     */
    private var bookTimer: CountDownTimer? = null
    private var helmetDialog: HelmetDialog? = null
    private var advDialog: AdvDialog? = null

    /**
     * Operating-area outline drawn by drawPolygons; parkAreaData removes it before drawing a new
     * one, as it does warnPolygon.
     */
    private var polygon: Polygon? = null
    private var polygonOptions: PolygonOptions? = null
    private var warnPolygon: Polygon? = null
    /**
     * Bike marker currently showing the selected icon, so showNormalMarker can put the normal icon
     * back on it.
     */
    private var currentMarker: Marker? = null
    private var currentParkMarker: Marker? = null
    /**
     * Bike markers on the map. Each marker's object is its CarBean, which onMarkerClick reads to
     * request that bike's details.
     */
    private var carMarkList : MutableList<Marker>? = null
    /**
     * Latest order from the currentOrderInfo reply, or one built locally for a reservation by scan
     * or onMarkerClick. Its has_order, order_state and type decide which dialog or status the
     * screen shows.
     */
    private var currentOrderBean: CurrentOrderBean? = null
    internal var orderSn: String? = null
    /**
     * True while a reservation is running. It is set by bookCarResult and by the currentOrderInfo
     * reply, and cleared by cancelBookResult and the preAddOrder reply.
     */
    internal var isBooking = false
    /**
     * True while the bike info panel is up. It turns false only when the hide animation ends, not
     * when hiding starts.
     */
    internal var isShowBookView = false
    /**
     * Set just before getCarInfo when the request comes from a scan or a pushed bike number. It
     * makes the getBicycleInfo reply open the open-car dialog instead of the slide-up panel, and
     * is reset after any such reply.
     */
    internal var isScanView = false
    private var carBeanList: List<CarBean>? = null
    private var nearParkList: List<Park>? = null
    /**
     * isShowBike and isShowPark together track which layer the switch button shows; the switch
     * handler returns early if they already match the requested layer.
     */
    private var isShowBike = true
    internal var lockSn: String? = null
    internal var carInfoBean: CarBean? = null
    /**
     * Lets only the first LocationEvent trigger the initial batch of map and banner requests.
     */
    private var isFirst = true
    /**
     * Set once the unlock is confirmed, so openLockSuccess does not send changeOrderStatus("1") a
     * second time.
     */
    private var isLockOpen = false  //是否开锁成功
    /**
     * True until the first map touch. While true, location updates recenter the camera and camera
     * stops fetch nothing. Once false, onCameraChangeFinish refetches bikes and parks for the new
     * center.
     */
    private var canMove = true
    /**
     * Code of the status bar last set by showStatus; 1 is the default with the banner visible.
     * Click handlers and observers branch on it.
     */
    private var status = 1
    private var parkList: List<ParkLatLng>? = null
    private var articleBean: ArticleBean? = null
    private val parkMarkList = ArrayList<Marker>()
    private val parkAreaList = ArrayList<Polygon>()
    private var isShowPark = false
    private var isShowOverArea = true
    private val mapStyleOptions = CustomMapStyleOptions()
    /**
     * Seconds left on the reservation, computed as y_end_time minus now_time.
     */
    private var bootTime: Long = 0
    /**
     * True once the helmet lock has been opened in the current unlock flow. helmetIn and
     * helmetNoIn branch on it, and the preAddOrder reply resets it.
     */
    internal var helmetLockIsOpen = false
    /**
     * is_force_helmet and helmet_type come from the helmet-state reply. The getBicycleInfo reply
     * resets them to 0 and 1.
     */
    private var is_force_helmet = 0
    private var helmet_type = 1
    /**
     * Time a Bluetooth command was sent. It is reported with the response time to recordBluetooth.
     */
    private var sendTime: Long = 0
    /**
     * True when the rider pressed retry on the lock dialog. counterTimeLock then cancels the order
     * instead of offering another retry.
     */
    private var isRetryOpenLock = false
    internal var bicycleSn: String? = null
    /**
     * Set by a callOpenControl reply with errorCode 3; openLockTwoStep resets it and checks it
     * before sending Bluetooth commands.
     */
    private var isOrderFail = false
    /**
     * Set by counterTimeLock on its second tick and by failed callOpenControl replies.
     */
    private var isControllLockOpenFail = false
    private var isLogin = false
    /**
     * True while serviceConnection is bound, so endService unbinds only once.
     */
    private var isBind = false
    internal val viewModel by viewModels<MainViewModel>()
    /**
     * Set by openLockFail when a Bluetooth unlock fails; counterTimeLock checks it on later ticks.
     */
    private var isBlueLockOpenFail = false

    /**
     * Companion members live once per process, not per activity instance, so they outlive any
     * single MainActivity.
     */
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
         * The bike number travels as the bicycle_sn extra, which onNewIntent reads to start the
         * scan flow.
         */
        fun actionStart(context: Context, bicycle_sn: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("bicycle_sn", bicycle_sn)
            context.startActivity(intent)
        }
    }

    /**
     * Once bound, stores the binder and publishes its service in the companion; every websocket
     * send here goes through jWebSClientService.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e("MainActivity", "服务与活动成功绑定")
            binder = service as JWebSocketClientService.JWebSocketClientBinder
            jWebSClientService = binder?.service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e("MainActivity", "服务与活动成功断开")
        }
    }
    private var binder: JWebSocketClientService.JWebSocketClientBinder? = null

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    /**
     * The order of calls matters. The binding must exist before initData, which touches panel
     * views. The style data is read before mapSetting applies it, and mapView.onCreate runs before
     * the map is configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With a transparent status bar and fullscreen layout flags, content draws under the
        // status bar, so the inset listeners below push the top views down.
        window.statusBarColor = Color.TRANSPARENT
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Each top view gets a top margin of the status-bar inset plus 12dp; for example, a 24px
        // inset at density 2 gives 48px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llStatus) { view, windowInsetsCompat ->
            val layoutParams: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.banner) { view, windowInsetsCompat ->
            val layoutParams: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivDefaultBanner) { view, windowInsetsCompat ->
            val layoutParams: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }

        // Runs the SDK setup, which creates the location client used by statLocation, and
        // registers the bus and broadcast handlers before any location arrives.
        initData()
        aMap = binding.mapView.map
        setMapCustomStyleFile(this)
        binding.mapView.onCreate(savedInstanceState)
        // The map is configured here whatever the permission state, and again once permission is
        // granted.
        mapSetting()
        initListener()
        initViewModel()
        // On first launch an explanation dialog comes before the location permission request. The
        // flag is stored before the dialog shows, so it appears only once even if the rider
        // declines.
        if (!kv.decodeBool("isFirstLocation")) {
            kv.encode("isFirstLocation", true)
            NoticeDialogPermission.Builder(this).create(
                desc = getString(R.string.location_permission_desc),
                0
            ) { type ->
                showPermissionsDesc(getString(R.string.location_permission_desc))
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request { allGranted, grantedList, deniedList ->
                        permissionDescPopupWindow.dismiss()
                        // Location starts only when both fine and coarse location are granted.
                        if (allGranted) {
                            mapSetting()
                            statLocation()
                        }
                    }
            }.show()
        } else {
            // On later launches, either fine or coarse permission is enough to start location.
            if (PermissionX.isGranted(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || PermissionX.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                mapSetting()
                statLocation()
            }
        }
    }

    /**
     * Used by showScenicDialog to open RechargeActivity. After a successful recharge it reloads
     * the current bike's info, and it returns silently if no bike number is known.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回的数据
            if (result.resultCode == RESULT_OK) {
                getCarInfo(bicycleSn ?: return@registerForActivityResult)
            }
        }

    // 扫码返回后，取内容中最后一个"="之后的车辆编号
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val content = result.data?.getStringExtra("content")
                LogUtil.e("zy", "扫描结果为:$content")
                // The non-null assertion throws if the scanner returns no content, and content
                // without "=" is ignored. For example, "id=1=20481" yields "20481".
                if ("=" in content!!) {
                    val machineNO =
                        content.substring(content.lastIndexOf("=") + 1, content.length)
                    if (machineNO.isNumeric()) {
                        // The bike number must be numeric; the scan is then logged and the bike
                        // looked up, with the reply handled under getBicycleInfo.
                        isScanView = true
                        addScanRecord(machineNO)
                        getCarInfo(machineNO)
                    } else {
                        "车辆不存在，或车辆设备不存在".showToast()
                    }
                }
            }
        }

    private fun initData() {
        // These privacy flags are set before initSdk creates the location client, because the AMap
        // SDK does not create its clients until they are set.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        JCollectionAuth.setAuth(this, true)
        initSdk()
        mContext = this
        carMarkList = ArrayList()

        isFirst = true
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
        isLogin = kv.decodeBool("isLogin")
        // A stored login starts the websocket service and binds to it right away, so ride requests
        // can be sent.
        if (isLogin) startWebSocket()
        // Registers ChatMessageReceiver, the only route by which websocket replies reach this
        // activity.
        doRegisterReceiver()
        // A LogoutEvent with status 1 logs the rider out; any other status refreshes the token,
        // and refreshTokenResult restarts the websocket.
        Bus.observe<LogoutEvent>()
            .subscribe {
                if (it.status == 1) exit(it.msg)
                else viewModel.refreshToken()
            }.registerInBus(this)

        // LocationEvent is posted by onLocationChanged, which fires every location interval. Only
        // the first event sends the park, bike, ad, banner and parking-point requests; later
        // refreshes come from camera moves.
        Bus.observe<LocationEvent>()
            .subscribe {
                if (isFirst) {
                    val lat = it.latitude.toString()
                    val lng = it.longitude.toString()
                    val params = mapOf(
                        "lat" to lat,
                        "lng" to lng
                    )
                    viewModel.getParkAreaData(params)
                    // The bike list is always requested with a fixed zoom of "18.0", matching the
                    // camera zoom set in mapSetting.
                    viewModel.getCarList(
                        mapOf(
                            "lat" to lat,
                            "lng" to lng,
                            "zoom" to "18.0"
                        )
                    )
                    viewModel.getAd(
                        mapOf(
                            "lat" to lat,
                            "lng" to lng,
                            "adv_type" to "0"
                        )
                    )
                    viewModel.getBanner(
                        mapOf(
                            "lat" to lat,
                            "lng" to lng,
                            "position" to "1"
                        )
                    )
                    viewModel.nearbyParkingPoint(
                        mapOf(
                            "lat" to lat,
                            "lng" to lng
                        )
                    )
                    isFirst = false

                }
            }.registerInBus(this)

    }

    private fun initListener() {
        binding.ivInvite.click {
            // Not logged in opens login; verify_state 0 blocks with a toast; otherwise the
            // activity center opens.
            val isLogin = kv.decodeBool("isLogin")
            val verifyState = kv.decodeInt("verify_state")
            when {
                !isLogin -> {
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                }
                verifyState == 0 -> {
                    showToast(getString(R.string.need_authentication_pass_invite_friend))
                }
                else -> {
                    ActiveCenterActivity.actionStart(this@MainActivity)
                }
            }
        }

        binding.mainBookInfo.tvStartingFare.click {
            // Built anew for the bike on screen unless it is showing (a second tap closes it).
            if (chargeNoticeWindow?.isShowing != true) {
                val tvStartingFare = binding.mainBookInfo.tvStartingFare
                chargeNoticeWindow = ChargeNoticeWindow(
                    this@MainActivity,
                    tvStartingFare,
                    carInfoBean?.charging
                )
            }
            chargeNoticeWindow?.showPopupWindow()
        }

        // The status bar's action depends on status. 6 opens the order by its order_state, 4 and 5
        // contact customer service, 9 and 10 go to verification, 8 opens GPS settings, and 7
        // reopens the reservation panel; other codes do nothing.
        binding.llStatus.click {
            when (status) {
                6 -> {
                    // Status 6 acts only when an order is actually present.
                    if (currentOrderBean == null || currentOrderBean?.has_order != true) return@click
                    val orderState = currentOrderBean?.order_state
                    when {
                        orderState == 1 -> {
                            UseCarActivity.actionStart(
                                this@MainActivity,
                                currentOrderBean!!.bicycle_sn,
                                currentOrderBean!!.order_sn,
                                lockSn ?: "",
                                2
                            )
                        }
                        // For order_state -5, the order's lock, bike and order numbers are copied
                        // into the fields first, because showOpenLockDialog and openLockTwoStep
                        // read only the fields.
                        orderState == -5 -> {
                            lockSn = currentOrderBean!!.lock_sn
                            bicycleSn = currentOrderBean!!.bicycle_sn
                            orderSn = currentOrderBean!!.order_sn
                            showOpenLockDialog()
                            // 开锁步骤
                            openLockTwoStep()
                        }
                        // order_state -6 opens the ride screen with mode 3 and the order's own
                        // lock_sn, while order_state 1 uses mode 2 and the field lockSn.
                        orderState == -6 -> {
                            UseCarActivity.actionStart(
                                this@MainActivity,
                                currentOrderBean!!.bicycle_sn,
                                currentOrderBean!!.order_sn,
                                currentOrderBean!!.lock_sn,
                                3
                            )
                        }
                        else -> {
                            PayOrderActivity.actionStart(
                                this@MainActivity, currentOrderBean!!.order_sn
                            )
                        }
                    }
                }
                4, 5 -> {
                    val builder = DialogCustomerService.Builder(this@MainActivity)
                    val dialog =
                        builder.setClickListener(CustomerServiceListener(this@MainActivity))
                            .create()
                    dialog.show()
                }
                9, 10 -> {
                    // Unverified riders go to the review screen while is_verifing is 1 and to
                    // identity entry otherwise. Any other verify_state opens the failure screen,
                    // prefilled from stored values.
                    val verifyState = kv.decodeInt("verify_state")
                    if (verifyState == 0) {
                        val isVerifying = kv.decodeInt("is_verifing")
                        if (isVerifying == 1) {
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    ReviewActivity::class.java
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    RealNameActivity::class.java
                                )
                            )
                        }
                    } else {
                        RealNameFailActivity.actionStart(
                            this@MainActivity,
                            kv.decodeString("real_name"),
                            kv.decodeString("identification"),
                            kv.decodeString("old_mobile")
                        )
                    }
                }
                8 -> {
                    NotificationUtil.gotoSetGps(this@MainActivity)
                }
                7 -> {
                    if (!isShowBookView) {
                        val view = binding.mainBookInfo.llBookInfo
                        showCarInfo(true, view)
                    }
                }
            }
        }

        binding.ivDefaultBanner.click {
            if (status == 11) {
                ActiveCenterActivity.actionStart(this@MainActivity)
            }
        }

        binding.ivRefund.click {
            val builder = DialogRefund.Builder(this@MainActivity)
            val dialog = builder.setClickListener(RefundListener(this@MainActivity)).create()
            dialog.show()
        }

        // With bike details already loaded the panel reopens at once; otherwise they are requested
        // by bicycleSn, and the reply opens the panel.
        binding.llBookRemainTime.click {
            if (carInfoBean != null) {
                val view = binding.mainBookInfo.llBookInfo
                showCarInfo(true, view)
            } else {
                getCarInfo(bicycleSn!!)
            }
        }

        // 个人中心
        binding.llPersonCenter.click {
            if (kv.decodeBool("isLogin")) {
                startActivity(Intent(this@MainActivity, PersonCenterActivity::class.java))
            } else {
                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            }
        }
        binding.mainBookInfo.tvUseCar.click {
            // Checks run in order, and each can stop the tap: system location, then login,
            // verification, blacklist and deposit, then an order with order_state 2, then the
            // recharge notice. Only then does scanning start.
            if (!CommonUtil.isLocServiceEnable(this@MainActivity)) {
                checkSystemLocationOpen()
                return@click
            }
            if (checkLoginDepositVerify()) return@click
            if (currentOrderBean != null && currentOrderBean?.has_order == true && currentOrderBean?.order_state == 2) {
                hasOrderDialog(currentOrderBean!!)
                return@click
            }
            if (showScenicDialog()) return@click
            scan()
        }
        binding.mainBookInfo.tvFindCar.click {
            if (carInfoBean != null) {
                // Asks the server to ring the bike; findBicycleResult then disables the button and
                // starts the countdown.
                viewModel.findBicycle(mapOf("bicycle_sn" to carInfoBean!!.bicycle_sn))
            }
        }
        binding.llScan.click {
            if (checkLoginDepositVerify()) return@click
            scan()
        }
        // 定位到我的位置
        binding.ivRefresh.click {
            val isAccessFineLocationGranted =
                PermissionX.isGranted(
                    this@MainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            val isAccessCoarseLocationGranted =
                PermissionX.isGranted(
                    this@MainActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            // Unlike onCreate, this button needs both fine and coarse location granted; missing
            // either shows the rejected-permission dialog in mode 1.
            if (!isAccessFineLocationGranted || !isAccessCoarseLocationGranted) {
                NoticeDialogPermission.Builder(this@MainActivity)
                    .create(
                        getString(R.string.reject_location_permission_desc),
                        1
                    ) {

                    }
                    .show()
                return@click
            }

            if (!CommonUtil.isLocServiceEnable(this@MainActivity)) {
                checkSystemLocationOpen()
                return@click
            }
            // Recenters on the last stored fix at zoom 18; with no stored fix, it starts location
            // instead.
            val lat = kv.decodeString("lat")
            val lon = kv.decodeString("lng")
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                statLocation()
            } else {
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat.toDouble(), lon.toDouble()),
                        18F
                    )
                )
            }
        }

        // Park mode redraws nearby park areas and clears bike markers; bike mode redraws cached
        // bikes and removes park markers and the walking route.
        binding.ivSwitch.click {
            if (isShowBike) {
                if (isShowPark) return@click // 避免重复绘制停车点
                // isShowPark must be true before addPark runs, because drawPolygonsRegion adds
                // park markers only in park mode.
                isShowPark = true
                clearParkPolygon()
                nearParkList?.let {
                    addPark(it)
                }
                clearMarkers()
                isShowBike = false
                binding.ivSwitch.setImageResource(R.mipmap.home_switch_parking)
            } else {
                if (!isShowPark) return@click
                isShowPark = false
                carBeanList?.let {
                    if (it.isNotEmpty()) {
                        addCarMarker(it)
                    }
                }
                clearParkMarkers()
                walkRouteOverlay?.removeFromMap()
                isShowBike = true
                binding.ivSwitch.setImageResource(R.mipmap.home_switch_bike)
            }
        }

        // 关闭预定弹窗
        binding.mainBookInfo.ivClose.click {
            val view = binding.mainBookInfo.llBookInfo
            showCarInfo(false, view)
        }

        // 预定
        binding.mainBookInfo.tvBookCar.click {
            // Goes through the same checks as the use-car button; then isBooking decides between
            // the cancel-reservation and book dialogs.
            if (!CommonUtil.isLocServiceEnable(this@MainActivity)) {
                checkSystemLocationOpen()
                return@click
            }
            if (checkLoginDepositVerify()) return@click
            if (currentOrderBean != null && currentOrderBean?.has_order == true && currentOrderBean?.order_state == 2) {
                hasOrderDialog(currentOrderBean!!)
                return@click
            }
            if (showScenicDialog()) return@click
            if (isBooking) {
                val builder = DialogCancelBook.Builder(this@MainActivity)
                val dialog =
                    builder.setClickListener(CancelBookListener(this@MainActivity)).create()
                dialog.show()
            } else {
                val builder = NoticeDialogBookCar.Builder(this@MainActivity)
                val dialog =
                    builder.setClickListener(BookCarListener(this@MainActivity)).create()
                dialog.show()
            }
        }
        // 故障上报
        binding.llReportFault.click {
            if (checkLoginDepositVerify()) return@click
            ReportFaultActivity.actionStart(this@MainActivity, "", 1)
        }
        // 使用说明
        binding.llUseGuide.click {
            ChargeStandardActivity.actionStart(this@MainActivity)
        }
    }

    fun initViewModel(){
        // Each observer takes getOrNull, so a failed Result is ignored. A new token is saved and
        // the websocket service is stopped and restarted; a server error logs out.
        viewModel.refreshTokenResult.observe(this){ result ->
            val token = result.getOrNull()
            if (token != null) {
                if (token.errorCode == 0) {
                    kv.encode("token", token.data.access_token)
                    endService()
                    startWebSocket()
                } else {
                    exit(token.msg)
                }
            }
        }
        // Reply to changeOrderStatus. A result of 1 confirms the unlock and opens the ride screen.
        // Any other result refreshes the order, shows a failure toast and checks the helmet
        // through getHelmetState2, which may close it again. errorCode 30 is ignored.
        viewModel.effectOrderResult.observe(this){ result ->
            val open = result.getOrNull()
            if (open != null) {
                lockDialog?.dismiss()
                if (open.errorCode == 0) {
                    if (open.data.result == 1) {
                        //开锁成功
                        isLockOpen = true
                        // Stops the counterTimeLock ticks and drops the Bluetooth link before
                        // leaving for the ride screen.
                        RxTimerUtil.cancel()
                        TbitBle.disConnect()
                        showCarInfo(false, binding.mainBookInfo.llBookInfo)
                        UseCarActivity.actionStart(this, bicycleSn!!,orderSn?:"",lockSn?:"", 2)
                    } else {//开锁失败
                        RxTimerUtil.cancel()
                        webSocketCurrentOrder()
                        failToast("开锁失败，取消订单")
                        viewModel.getHelmetState2(mapOf("bicycle_sn" to bicycleSn!!))
                    }
                } else if (open.errorCode == 30) {
                    // 这块不做操作
                } else {
                    failToast(open.msg)
                }
            }
        }
        // Reply to the Bluetooth unlock for locks not handled by ClientManager. The receive time
        // is taken at once so the reported response time matches the moment the reply arrived.
        viewModel.blueToothOpenLockResult.observe(this){
            val data = it.getOrNull()
            if (data != null){
                val currentTime = System.currentTimeMillis()
                if (data.code ==0){ //开锁接口返回成功
                    openLockSuccess(currentTime)
                }else{ //开锁接口返回失败
                    openLockFail(currentTime)
                }

            }
        }
        viewModel.tbtKeyData.observe(this){
            val data = it.getOrNull()
            if (data != null){
                if (data.errorCode == 0){
                    // Spaces are stripped before storing, so "AB 12 CD" is kept as "AB12CD" under
                    // TBTKEY for later Bluetooth calls.
                    key = data.data.key.replace(" ", "")
                    kv.encode("TBTKEY",key)
                }
            }
        }
        // On success, a status of 2 or 3 returns to 1 and the area is redrawn. Code 102 sets
        // status 2 and shows the out-of-area dialog once, only while the camera still follows the
        // rider, and a toast otherwise. Code 103 sets status 3.
        viewModel.parkAreaData.observe(this){ result ->
            val parkArea = result.getOrNull()
            if (parkArea != null) {
                if (parkArea.errorCode == 0) {
                    if (status==2||status==3){
                        //用户进入非停车区 或被警告  推送消息用户进入 返回有效停车区内 恢复正常状态UI
                        showStatus(1)
                    }
                    polygon?.remove()
                    warnPolygon?.remove()
                    addParkArea(parkArea.data)
                } else if(parkArea.errorCode == 102){
                    showStatus(2)
                    if(isShowOverArea&&canMove){
                        OutOperationAreaDialog.Builder(this)
                            .create()
                            .show()
                        isShowOverArea=false
                    }else{
                        failToast(parkArea.msg)
                    }

                } else if (parkArea.errorCode == 103) {
                    showStatus(3)
                } else {
                    failToast(parkArea.msg)
                }
            }
        }
        // Old markers are removed from the map before the list is replaced and redrawn.
        viewModel.carListResult.observe(this){ result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    clearMarkers()
                    carBeanList = data.data
                    addCarMarker(data.data)
                }
            }
        }
        // The ad dialog is built once from the first non-empty list; later non-empty results
        // re-show that same dialog.
        viewModel.advResult.observe(this){ result ->
            val adv = result.getOrNull()
            if (adv != null) {
                if (adv.errorCode == 0) {
                    if (adv.data.isNotEmpty()) {
                        if (advDialog == null) {
                            advDialog = AdvDialog.Builder(this).setData(adv.data.toMutableList()).create()
                        }
                        advDialog?.show()
                    }

                }
            }
        }
        // Shows the ring countdown, for example "3s"; at 0 the button is enabled again with its
        // normal label.
        viewModel.counter.observe(this){
            binding.mainBookInfo.tvFindCar.text = "${it}s"
            if(it==0){
                binding.mainBookInfo.tvFindCar.isEnabled = true
                binding.mainBookInfo.tvFindCar.text = getString(R.string.ring)
            }
        }
        // Saves the profile and toggles the invite, unread and refund views. The when picks the
        // first match, so a frozen account beats blacklist, which beats verification. The last
        // branch clears 4, 5, 9 and 11 back to 1 once no flag applies.
        viewModel.infoResult.observe(this){ result ->
            val user = result.getOrNull()
            if (user != null) {
                if (user.errorCode == 0) {
                    viewModel.saveUserInfo(user.data)
                    binding.ivInvite.visibility = if(user.data.have_invitation==1)View.VISIBLE else View.GONE
                    binding.messageUnRead.visibility = if(user.data.new_message>0)View.VISIBLE else View.GONE
                    binding.ivRefund.visibility = if(user.data.is_open_refund==1)View.VISIBLE else View.GONE

                    when {
                        user.data.is_freeze==1 ->  showStatus(4) //账户冻结
                        user.data.is_blacklist==1 ->  showStatus(5) //账户加入黑名单
                        user.data.verify_state == 0 -> showStatus(9) //未提交过实名认证
                        user.data.verify_state == 2 -> showStatus(10) //实名认证审核中
                        user.data.is_activity_prizes == 1 -> showStatus(11)
                        status == 4||status ==5|| status==9 || status==11 ->  showStatus(1) //解除账号各种状态
                    }
                }
            }
        }
        viewModel.versionResult.observe(this) {
            val data = it.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // An update dialog appears only when the server version code is higher than
                    // the installed one.
                    if (data.data.version_code > com.selletec.alvalix.utils.CommonUtil.getVersionCode().toInt()) {
                        downUrl = data.data.url
                        createVersionDialog(data.data)
                    }
                }
            }
        }
        // A successful cancel resets the reservation state, stops the countdown, hides the panel
        // and moves status 7 back to 1.
        viewModel.cancelBookResult.observe(this){
            val data = it.getOrNull()
            if(data!=null){
                if(data.errorCode==0){
                    showImageToast(data.msg)
                    isBooking = false
                    binding.mainBookInfo.tvBookCar.text = getString(R.string.book_use_car)
                    bookTimer?.cancel()
                    bookTimer = null
                    binding.llBookRemainTime.visibility = View.GONE
                    showCarInfo(false, binding.mainBookInfo.llBookInfo)
                    if (status == 7) showStatus(1)
                    currentOrderBean = null
                }
                else{
                    failToast(data.msg)
                }
            }
        }
        // Remaining seconds are y_end_time minus now_time; for example, 1900 minus 1000 gives a
        // 900-second countdown. The timer is nulled first so bookCarCountDownTime starts a new
        // one.
        viewModel.bookCarResult.observe(this) { result ->
            val book = result.getOrNull()
            if (book != null) {
                if (book.errorCode == 0) {
                    binding.mainBookInfo.tvBookCar.isSelected = true
                    binding.mainBookInfo.tvBookCar.text = getString(R.string.cancel_book)
                    isBooking = true
                    binding.mainBookInfo.llRemainTime.visibility = View.VISIBLE
                    val time = book.data.y_end_time - book.data.now_time
                    bootTime = time
                    bookTimer = null
                    bookCarCountDownTime(time)
                }
                else{
                    failToast(book.msg)
                    // errorCode 109 also opens the recharge screen after the toast.
                    if(book.errorCode==109){
                        RechargeActivity.actionStart(this)
                    }
                }
            }
        }

        // Registered with the activity as lifecycle owner, so this observer is removed when the
        // activity is destroyed. It refers to the activity explicitly through this@MainActivity.
        viewModel.blueOpenHelmetResult.observe(this) { result ->
            result.getOrNull()?.let {
                // Code 0 records success, marks the helmet lock open and, for helmet_type 1,
                // re-checks the helmet state. -1001 shows the Bluetooth-not-open dialog. Other
                // codes record failure and show a dialog only for helmet_type 1.
                val reciveTime = System.currentTimeMillis()
                if (it.code == 0) {//成功
                    openHelmetLockSuccess(reciveTime)
                    helmetLockIsOpen = true
                    if (helmet_type == 1) {
                        viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                    }
                } else if (it.code == -1001) {//无法连接设备
                    openHelmetLockFail(reciveTime)
                    HelmetDialogBleNoOpen.Builder(this@MainActivity)
                        .setClickListener(HelmetNoOpenListener(this@MainActivity))
                        .create().show()
                } else {
                    openHelmetLockFail(reciveTime)
                    if (helmet_type == 1) {
                        HelmetOpenFailDialog.Builder(this@MainActivity)
                            .setClickListener(HelmetOpenFailListener(this@MainActivity))
                            .create().show()
                    }

                }
            }

        }

        // Maps the Bluetooth device-status code to a helmet decision: 0 and 16 mean no helmet, 8
        // means helmet in with lock value 0, 12 and 44 mean helmet in with lock value 1. -1001 and
        // any other code show dialogs.
        viewModel.blueToothDeviceStatusResult.observe(this) { result ->
            result.getOrNull()?.let {
                when (it.code) {
                    -1001 -> {
                        HelmetDialogBleNoOpen.Builder(this)
                            .setClickListener(HelmetNoOpenListener2(this))
                            .create().show()
                    }

                    0 -> {
                        helmetNoIn()
                    }

                    16 -> {
                        helmetNoIn()
                    }

                    8 -> {
                        helmetIn(0, is_force_helmet)

                    }

                    12 -> {
                        helmetIn(1, is_force_helmet)
                    }

                    44 -> {
                        helmetIn(1, is_force_helmet)
                    }

                    else -> {
                        HelmetOpenFailDialog.Builder(this)
                            .setClickListener(HelmetOpenFailListener2(this))
                            .create().show()
                    }
                }
            }

        }
        // Both receive replies reload the current bike's info on success.
        viewModel.receiveResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showImageToast(it.msg)
                    getCarInfo(bicycleSn!!)
                } else {
                    failToast(it.msg)
                }
            }
        }

        viewModel.receiveFixedResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showImageToast(it.msg)
                    getCarInfo(bicycleSn!!)
                } else {
                    failToast(it.msg)
                }
            }
        }

        viewModel.usageStatisticsResult.observe(this) { result ->
            result.getOrNull()?.let {
            }
        }

        // Triggered from the HelmetDialog confirm. order_state -7 stops the lock dialog and timer;
        // anything else re-checks the helmet.
        viewModel.getUsingOrderInfoResult.observe(this) { result ->
            result.getOrNull()?.let {

                if (it.data?.order_state == -7) {
                    lockDialog?.dismiss()
                    RxTimerUtil.cancel()
                } else {
                    viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                }
            }
        }

        viewModel.closeHelmetResult.observe(this) { result ->
            result.getOrNull()?.let {


            }
        }

        viewModel.reportHelmetFaultResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showToast("报告成功")
                } else {
                    showToast("报告失败")
                }
            }
        }

        // Server-side helmet open. On failure it retries over Bluetooth after 500 ms. sendTime is
        // taken before the delay, so the recorded response time includes those 500 ms.
        viewModel.openHelmetResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    helmetLockIsOpen = true
                    if (helmet_type == 1) {
                        viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                    }
                } else {
                    sendTime = System.currentTimeMillis()
                    Handler().postDelayed({
                        // A 15-character lock number goes through ClientManager, whose callback
                        // reports 0, -2 or another code. Other lock numbers use the stored TBTKEY,
                        // and their reply arrives in blueOpenHelmetResult.
                        if (lockSn!!.length == 15) {
                            ClientManager.openHelmetLock(lockSn) { code ->
                                val reciveTime = System.currentTimeMillis()
                                when (code) {
                                    0 -> {//成功
                                        openHelmetLockSuccess(reciveTime)
                                        helmetLockIsOpen = true
                                        if (helmet_type == 1) {
                                            viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                                        }

                                    }

                                    -2 -> {//无法连接设备
                                        openHelmetLockFail(reciveTime)
                                        HelmetDialogBleNoOpen.Builder(this@MainActivity)
                                            .setClickListener(HelmetNoOpenListener3(this@MainActivity))
                                            .create().show()
                                    }

                                    else -> {
                                        openHelmetLockFail(reciveTime)
                                        HelmetOpenFailDialog.Builder(this@MainActivity)
                                            .setClickListener(HelmetOpenFailListener3(this@MainActivity))
                                            .create().show()
                                    }
                                }
                            }
                        } else {
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.blueOpenHelmet(TbtBlueTooth(lockSn!!, tbtKey))
                        }

                    }, 500)

                }
            }

        }

        // helmet_type and is_force_helmet are read before errorCode is checked, so they update
        // even on error replies. helmet6React 1 means the helmet is present, passing helmet6Lock
        // on.
        viewModel.getHelmetStateResult.observe(this) { result ->
            result.getOrNull()?.let {
                helmet_type = it.data.helmet_type
                is_force_helmet = it.data.is_force_helmet
                if (it.errorCode == 0) {
                    if (it.data.helmet6React == 1) {
                        helmetIn(it.data.helmet6Lock, it.data.is_force_helmet)
                    } else {
                        helmetNoIn()
                    }
                } else {
                    // 102 falls back to a Bluetooth status query, 101 skips the helmet and
                    // unlocks, and 103 reports a fault, cancels the order and blocks the ride.
                    if (it.errorCode == 102) {
                        if (lockSn!!.length == 15) {
                            ClientManager.helmetLockStatus(lockSn) { bean ->
                                if (bean.code == 0) {
                                    if (bean.helmet6React == 1) {
                                        // The force flag comes from the server reply, not from the
                                        // Bluetooth result.
                                        helmetIn(bean.helmet6Lock, it.data.is_force_helmet)
                                    } else {
                                        helmetNoIn()
                                    }
                                } else if (bean.code == -2) {
                                    HelmetDialogBleNoOpen.Builder(this@MainActivity)
                                        .setClickListener(HelmetNoOpenListener4(this@MainActivity))
                                        .create().show()
                                } else {
                                    HelmetOpenFailDialog.Builder(this@MainActivity)
                                        .setClickListener(HelmetOpenFailListener4(this@MainActivity))
                                        .create().show()
                                }
                            }
                        } else {
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.deviceStatus(TbtBlueTooth(lockSn!!, tbtKey))
                        }
                    } else if (it.errorCode == 101) {
                        openLockTwoStep()
                    } else if (it.errorCode == 103) {
                        val lat = kv.decodeString("lat")
                        val lng = kv.decodeString("lng")
                        viewModel.reportHelmetFault(
                            mapOf(
                                "lat" to lat,
                                "lng" to lng,
                                "bicycle_sn" to bicycleSn!!,
                                "fault_type" to "1"
                            )
                        )
                        changeOrderStatus("2")
                        showToast("该车辆不可骑行")
                    }
                }

            }

        }

        // Used after a failed unlock: a helmet that is present but reads helmet6Lock 0 is closed
        // with type "2".
        viewModel.getHelmetState2Result.observe(this) { result ->
            result.getOrNull()?.let {
                helmet_type = it.data.helmet_type
                if (it.errorCode == 0) {
                    if (it.data.helmet6React == 1 && it.data.helmet6Lock == 0) {
                        viewModel.closeHelmet(mapOf("bicycle_sn" to bicycleSn!!, "type" to "2"))
                    }
                }

            }

        }


        viewModel.getBannerResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    // Autoplay only when there is more than one banner; the non-null assertion
                    // throws on a missing list.
                    binding.banner.setAutoPlayAble(it.data!!.size > 1)
                    binding.banner.setAdapter(this)
                    binding.banner.setDelegate(this)
                    binding.banner.setData(it.data, null)

                }
            }
        }
        viewModel.addScanResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode != 0) {
                    showToast(it.msg)
                }
            }
        }
        // Parking points replace the drawn park polygons and markers, and the list is cached for
        // the park/bike switch.
        viewModel.nearbyParkingPointResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    clearParkPolygon()
                    clearParkMarkers()
                    nearParkList = it.data
                    addPark(it.data)
                }
            }
        }
        viewModel.refundResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showToast("退款已发起,24h到账")
                } else {
                    showToast("退款失败")
                }

            }
        }
        // observeForever ties this observer to no lifecycle, so it stays registered after the
        // activity is destroyed.
        viewModel.recordBluetoothData.observeForever { result ->
            result.getOrNull()?.let {
            }
        }
        // On success the button is disabled until the ring countdown reaches 0.
        viewModel.findBicycleResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode != 0) {
                    showToast(it.msg)
                } else {
                    binding.mainBookInfo.tvFindCar.isEnabled = false
                    viewModel.ringCountDown()
                }
            }
        }
    }

    /**
     * 预约用车时开启倒计时
     */
    private fun bookCarCountDownTime(countdownSeconds : Long) {
        // Only one countdown runs at a time. It ticks each second and, when it ends, asks the
        // server to cancel the reservation; for example, 90 seconds becomes 90000 ms.
        if(bookTimer != null) return
        bookTimer = object : CountDownTimer(countdownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The panel shows the formatted time inside the remain_time string, and the top
                // badge shows the time alone.
                binding.mainBookInfo.tvRemainTime.text = String.format(this@MainActivity?.getString(R.string.remain_time)!!, CommonUtil.formatTime(millisUntilFinished))
                binding.tvMainRemainTime.text = CommonUtil.formatTime(millisUntilFinished)
                LogUtil.d("book", CommonUtil.formatTime(millisUntilFinished))
            }
            override fun onFinish() {
                binding.mainBookInfo.tvRemainTime.text = String.format(this@MainActivity.getString(R.string.remain_time), "00:00")
                binding.tvMainRemainTime.text = "00:00"
                viewModel.cancelBook(mapOf("bicycle_sn" to bicycleSn!!))
            }
        }
        bookTimer?.start()
    }
    /**
     * 初始化第三方sdk
     */
    private fun initSdk() {
        //微信
        registerToWX()
        //高德sdk
        locationInit()

        // JPush, TbitBle with SecretProtocolAdapter, and the ClientManager Bluetooth client are
        // set up after location. The non-null assertion throws if getClient returns null.
        JpushConfig.getInstance().initJpush()
        TbitBle.initialize(this, SecretProtocolAdapter())
        bluetoothClient = ClientManager.getClient(this)!!
    }
    /**
     * 版本更新弹窗，确认后启动下载服务
     */
    private fun createVersionDialog(versionBean: VersionBean) {
        // The dialog is built once with the first VersionBean. Its confirm action passes that url
        // to DownLoadJobService in a bundle.
        if (versionDialog == null) {
            versionDialog = VersionDialog()
            versionDialog!!.createVersionDialog(this, versionBean) {
                val intent = Intent(this, DownLoadJobService::class.java)
                val bundle = Bundle()
                bundle.putString("url", versionBean.url)
                intent.putExtras(bundle)
                DownLoadJobService.enqueueWork(this, intent)
            }
        }
        versionDialog!!.show()
    }
    /**
     * 高德定位
     */
    private lateinit var mLocationClient: AMapLocationClient
    private lateinit var mLocationOption: AMapLocationClientOption
    private fun locationInit() {
        // If the constructor throws, the exception is printed and the lateinit field stays unset,
        // so setLocationListener below throws.
        try {
            mLocationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //获取定位参数
        mLocationOption = AMapLocationClientOption()
        // This activity receives fixes in onLocationChanged, in high-accuracy mode, every 2000 ms
        // once startLocation runs.
        mLocationClient.setLocationListener(this)
        //设置定位模式为高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位间隔,单位毫秒
        mLocationOption.interval = 2000
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
    }
    /**
     * 注册微信
     */
    private fun registerToWX() {
        // Creates the WeChat API with the given app id and keeps it in the companion, then
        // registers for the WeChat refresh broadcast.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api.registerApp("YOUR_WX_APP_ID")
        //注册可信广播
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }, filter)
    }
    private fun scan(){
        // An existing order wins. During a reservation, a local CurrentOrderBean built from
        // bicycleSn and the car's is_helmet goes to hasOrderDialog; the assertion throws if
        // carInfoBean is null. Otherwise the scanner opens.
        if (currentOrderBean != null && currentOrderBean?.has_order == true) {
            hasOrderDialog(currentOrderBean!!)
        } else if (isBooking) {
            val rideBean =
                CurrentOrderBean(true,2,0, "","", carInfoBean?.is_helmet!!
                    ,bicycleSn!!, 0,0)
            currentOrderBean = rideBean
            hasOrderDialog(currentOrderBean!!)
        } else {
            //获取相机权限
            if(PermissionX.isGranted(this, Manifest.permission.CAMERA)){
                QRCodeActivity.actionStart(this,QRCodeActivity.FROM_USE_CAR,startActivityLauncher)
            }else{
                // After an earlier denial, the dialog shows the rejected text in mode 1. A new
                // denial is remembered.
                val isRejectPermission = kv.decodeBool("hasRejectCameraPermission")
                NoticeDialogPermission.Builder(this)
                    .create(getString(
                    if (isRejectPermission) R.string.reject_camera_permission_desc
                    else R.string.camera_permission_desc),if (isRejectPermission) 1 else 0){
                    val tips = this.getString(R.string.camera_permission_desc)
                    showPermissionsDesc(tips)
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .request { allGranted, grantedList, deniedList ->// 开启相机
                            permissionDescPopupWindow.dismiss()
                            if (allGranted) {
                                QRCodeActivity.actionStart(this,QRCodeActivity.FROM_USE_CAR,startActivityLauncher)
                            } else {
                                kv.encode("hasRejectCameraPermission",true)
                            }
                        }
                }.show()
            }
        }
        // The info panel is always hidden after a scan attempt.
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
    }
    /**
     * 开始wesocket服务
     * 1.先启动服务
     * 2.绑定服务
     */
    private fun startWebSocket() {
        // The service is started first so it keeps running after unbinding; binding then hands
        // over the service instance.
        startJWebSClientService()
        bindService()
    }

    /**
     * 绑定服务
     */
    private fun bindService() {
        val bindIntent = Intent(mContext, JWebSocketClientService::class.java)
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE)
        isBind = true
    }

    /**
     * 开启服务
     */
    private fun startJWebSClientService() {
        serviceIntent = Intent(mContext, JWebSocketClientService::class.java)
        // From Android O on, startForegroundService is required for background starts, and the
        // service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    /**
     * 注册广播
     */
    private fun doRegisterReceiver() {
        chatMessageReceiver = ChatMessageReceiver()
        val filter = IntentFilter("com.xch.serviceCallback.content")
        // From Android 13 on, the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(chatMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(chatMessageReceiver, filter)
    }

    /**
     * 开锁失败
     */
    private fun openLockFail(responseTime: Long) {
        // The flag lets counterTimeLock act on the failure; the attempt is recorded with result
        // "0".
        isBlueLockOpenFail = true
        viewModel.recordBluetooth(mapOf("bicycle_sn" to (bicycleSn ?: ""),
            "lock_sn" to lockSn!!,"operation_type" to "1","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "0"))
    }
    /**
     * 开锁成功
     */
    private fun openLockSuccess(responseTime: Long) {
        // The order is confirmed with is_effect "1" only if no confirmation has arrived yet; the
        // attempt is then recorded with result "1".
        if(!isLockOpen){
            changeOrderStatus("1")
        }
        LogUtil.e("zy","开锁")
        viewModel.recordBluetooth(mapOf("bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,"operation_type" to "1","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "1"))
    }
    /**
     * 开启头盔锁成功
     */
    private fun openHelmetLockSuccess(responseTime: Long) {
        // Helmet lock attempts are recorded with operation type "43"; unlock attempts use "1".
        viewModel.recordBluetooth(mapOf("bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,"operation_type" to "43","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "1"))
    }
    /**
     * 开启头盔锁失败
     */
    private fun openHelmetLockFail(responseTime: Long) {
        viewModel.recordBluetooth(mapOf("bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,"operation_type" to "43","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "0"))
    }
    /**
     * 有头盔模式，头盔没在车筐内提示用户并且不允许开锁
     */
    private fun helmetNoIn() {
        // If the helmet lock was opened earlier in this flow, a missing helmet means it has been
        // taken, so unlocking goes ahead. Otherwise a fault is reported, the order is cancelled
        // with "2" and the rider is told the bike cannot be ridden.
        if(helmetLockIsOpen){
            openLockTwoStep()
        }else{
            var lat = kv.decodeString("lat")
            var lng = kv.decodeString("lng")
            viewModel.reportHelmetFault(mapOf("lat" to lat, "lng" to lng,"bicycle_sn" to bicycleSn!!, "fault_type" to "1"))
            changeOrderStatus("2")
            showToast("该车辆不可骑行")
        }
    }
    /**
     * 头盔在车筐内
     */
    private fun helmetIn(helmet6Lock: Int, is_force_helmet: Int) {
        // With the helmet lock already open, a lock value of 1 asks the server to open it again.
        // helmet_type 1 shows the reusable helmet dialog, whose confirm checks the order.
        if(helmetLockIsOpen){
            //头盔锁打开
            if( helmet6Lock == 1){
                viewModel.openHelmet(mapOf("bicycle_sn" to bicycleSn!!, "type" to "1"))
            }
            if(helmet_type == 1){ //弹窗模式
                if (helmetDialog == null) {
                    helmetDialog = HelmetDialog.Builder(this)
                        .setClickListener(object : HelmetDialog.MyListener{
                        override fun onCommitListener() {
                            viewModel.getUsingOrderInfo(mapOf("bicycle_sn" to bicycleSn!!, "order_sn" to orderSn!!))
                        }
                    }).create()

                }
                helmetDialog?.show()
            }
        }else{ //头盔锁关闭
            // With the helmet lock closed, a forced helmet requests it open; helmet_type 2 also
            // unlocks the bike at once. Without forcing, unlocking goes ahead.
            if(is_force_helmet == 1){ //车辆需要开头盔锁
                viewModel.openHelmet(mapOf("bicycle_sn" to bicycleSn!!, "type" to "1"))
                if(helmet_type == 2){
                    openLockTwoStep()
                }
            }else{
                openLockTwoStep()
            }
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {
        // Only error code 0 is a valid fix. Coordinates are stored as strings for the many
        // requests that read them, and the fix is broadcast as a LocationEvent.
        if (aMapLocation.errorCode == 0) {
            //解析定位结果
            kv.encode("lat", aMapLocation.latitude.toString())
            kv.encode("lng", aMapLocation.longitude.toString())
            kv.encode("address", aMapLocation.address)
            kv.encode("city", aMapLocation.city)
            Bus.send(
                LocationEvent(
                    aMapLocation.city,
                    aMapLocation.latitude,
                    aMapLocation.longitude
                )
            )
        } else {
            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
            LogUtil.d(
                "zy",
                "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo
            )
        }
    }



    /**
     *  地图设置
     */
    private fun mapSetting() {
        val myLocationStyle = MyLocationStyle()
        // The blue dot rotates and updates every 5000 ms without recentering; onMyLocationChange
        // does the recentering while canMove is true.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        myLocationStyle.interval(5000)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_point))
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.amp_circle_color))
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.amp_circle_color))
        aMap.setMyLocationStyle(myLocationStyle)
        // A negative bottom margin moves the AMap logo off the visible area.
        aMap.uiSettings.setLogoBottomMargin(-100); // 隐藏logo

        // Every map listener is this activity; the custom style uses mapStyleOptions as loaded in
        // onCreate.
        aMap.isMyLocationEnabled = true
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        aMap.uiSettings.isZoomControlsEnabled = false         //缩放控件
        aMap.uiSettings.isRotateGesturesEnabled = false        //旋转
        aMap.uiSettings.isTiltGesturesEnabled = false         //倾斜
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMapTouchListener(this)
        aMap.setOnMarkerClickListener(this)
        aMap.setOnMapLoadedListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.setOnMapClickListener(this)
        //自定义样式
        aMap.setCustomMapStyle(mapStyleOptions)

    }

    // 定位
    private fun statLocation() {
        // Needs locationInit to have run in initSdk.
        mLocationClient.startLocation() // 启动定位
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val type = intent.getIntExtra("type", 0)
        val from = intent.getStringExtra("from")
        val bicycle_sn = intent.getStringExtra("bicycle_sn")
        // A pushed bike number is handled like a scan: it is logged and looked up, and the
        // open-car dialog is shown.
        if (!TextUtils.isEmpty(bicycle_sn)) {
            isScanView = true
            addScanRecord(bicycle_sn!!)
            getCarInfo(bicycle_sn)
        }
        // type 2 opens messages and type 4 opens login; other values do nothing here.
        when (type) {
            2 -> {//推送接收到的通知
                startActivity(Intent(this, MessageActivity::class.java))
            }
            4 -> {//登录失效
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        isLogin = kv.decodeBool("isLogin")
        // A from extra while logged in means a fresh login. The banner is reloaded when a stored
        // fix exists, status resets and the websocket starts. toActive, set from a banner click
        // before login, then opens the activity center once.
        if (!TextUtils.isEmpty(from) && isLogin) {
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            // 首页广告
            if (!TextUtils.isEmpty(lat))
                viewModel.getBanner(mapOf("lat" to lat, "lng" to lng, "position" to "1"))
            showStatus(1)
            startWebSocket()
            // 活动
            if (kv.decodeBool("toActive")) {
                kv.encode("toActive", false)
                ActiveCenterActivity.actionStart(this)
            }
        }
        if (!isLogin)
            endService()
    }

    /**
     * 关闭后台服务
     */
    private fun endService() {
        if (isBind) {
            unbindService(serviceConnection)
            isBind = false
        }
        if (null != serviceIntent) {
            stopService(serviceIntent)
        }

    }

    override fun onBackPressed() {
        // Back closes the info panel if it is showing; otherwise it sends the app home instead of
        // finishing this activity.
        if (isShowBookView) {
            showCarInfo(false, binding.mainBookInfo.llBookInfo)
        } else {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        Bus.unregister(this)
        // The websocket is ended only when the isLogin field was true, as set in initData or
        // onNewIntent.
        if (isLogin) {
            endWebSocket()
        }
        RxTimerUtil.cancel()
        if (null != bookTimer) bookTimer?.cancel()
        mLocationClient.onDestroy()
    }

    /**
     * 关闭websocket
     */
    private fun endWebSocket() {
        if (null != chatMessageReceiver) this.unregisterReceiver(chatMessageReceiver)
        endService()
    }


    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        val isLogin = kv.decodeBool("isLogin")
        // Location off forces status 8; turning it back on clears only status 8.
        if (!CommonUtil.isLocServiceEnable(this)) {
            showStatus(8)
        } else if (status == 8) {
            showStatus(1)
        }
        // For a logged-in rider, each resume refreshes profile, current order and version. The
        // JPush alias is set from the phone number when none is stored, and the bike is re-queried
        // while the open-car dialog is showing.
        if (isLogin) {
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            // 获取用户信息
            viewModel.info(mapOf("lat" to lat, "lng" to lng))
            webSocketCurrentOrder()
            // 设置极光推送别名
            val alias = kv.decodeString("alias")
            val mobile = kv.decodeString("mobile")
            if (TextUtils.isEmpty(alias) && !TextUtils.isEmpty(mobile)) {
                JpushConfig.getInstance().setAlias(mobile)
            }
            // 更新弹窗
            viewModel.version()

            // 重新获取单车
            if (null != openCarDialog && openCarDialog!!.isShow()) {
                isScanView = true
                getCarInfo(bicycleSn!!)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Restarts the websocket if it was never started in this instance, and reconnects a socket
        // that has closed.
        if (serviceIntent == null && kv.decodeBool("isLogin")) startWebSocket()
        //连接已断开时重连
        if (null != client && client!!.isClosed) {
            jWebSClientService?.reconnectWs()
        }
    }


    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    // 移除停车点
    private fun clearParkPolygon() {
        parkAreaList.forEach { polygon ->
            polygon.remove()
        }
    }

    // 登录，押金，审核提示
    private fun checkLoginDepositVerify(): Boolean {
        // 登录检查
        if (!kv.decodeBool("isLogin")) {
            startActivity(Intent(this, LoginActivity::class.java))
            return true
        }
        // 审核检查
        if (kv.decodeInt("verify_state") == 0) {
            if (kv.decodeInt("is_verifing") == 1) { //审核中
                startActivity(Intent(this, ReviewActivity::class.java))
            } else {
                RealNameDialog.Builder(this).create().show()
            }
            return true
        }
        // 黑名单检查
        if (kv.decodeInt("is_blacklist") == 1) {
            blacklistDialog()
            return true
        }
        // 押金检查
        val isNeedDepositCard = kv.decodeInt("is_need_deposit_card")
        val isFreeRidingCard = kv.decodeInt("is_free_riding_card")
        if (1 == isFreeRidingCard) { //是否是免押卡
            return false
        }

        val isHasDepositCard = kv.decodeInt("has_deposit_card")
        if (isNeedDepositCard == 1 && isHasDepositCard == 0) {

            showMemberDialog()
            return true
        }
        return false
    }


    /**
     * 开锁dialog
     */
    fun showOpenLockDialog() {
        // Resets the retry and opened flags for a fresh attempt. The dialog is built once: retry
        // re-sends the unlock and restarts the timer, and cancel cancels the order with "2".
        isRetryOpenLock = false
        isLockOpen = false
        if (lockDialog == null) {
            lockDialog = LockingDialog()
            lockDialog!!.createDialog(this, { view -> //重试
                lockDialog?.setEnable(false)
                isRetryOpenLock = true
                openLockTwoStep()
                counterTimeLock()
            }) { view -> // 取消
                changeOrderStatus("2")
            }
        }

        // Retry stays disabled until checkBluetoothValid or retry enables it from the timer.
        lockDialog?.setEnable(false)
        lockDialog!!.show()
        counterTimeLock()
    }

    /**
     * 开通会员
     */
    private fun showMemberDialog() {
        DialogBuyMember.Builder(this).setClickListener(object : DialogBuyMember.MyListener {
            override fun onSureListener() {
                MemberCenterActivity.actionStart(this@MainActivity, 2)
            }
        }).create().show()
    }

    /**
     * 车子故障
     */
    fun showFaultDialog(): Boolean {
        // 车况检查
        if (null != carInfoBean && carInfoBean!!.suspect_fault == 1) {
            DialogUseCarNotice.Builder(this).setClickListener(object :
                DialogUseCarNotice.MyListener {
                override fun onCommitListener() {
                    openLockOneStep()
                }
            }).create().show()
            return true
        }
        return false
    }

    /**
     * 进入景区提示
     */
    private fun showScenicDialog(): Boolean {
        // Bikes with is_recharge 1 show a recharge notice with min_usage_amount and return true.
        // The recharge result comes back through activityLauncher.
        if (null != carInfoBean && carInfoBean!!.is_recharge == 1) {
            NoticeDialogScenic.Builder(this)
                .setClickListener(object : NoticeDialogScenic.MyListener {
                    override fun onCommitListener() {
                        RechargeActivity.actionStart(
                            this@MainActivity,
                            carInfoBean?.min_usage_amount,
                            activityLauncher
                        )
                    }
                }).create(carInfoBean?.min_usage_amount).show()
            return true
        }
        return false
    }

    /**
     * 黑名单
     */
    private fun blacklistDialog() {
        NoticeDialogBlacklist.Builder(this).create().show()
    }

    /**
     * 地图停止和移动
     * cameraPosition 相机的位置
     * */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // Refetches only after the rider has touched the map. Bikes are skipped in park mode, and
        // parking points need a login.
        if (!canMove) {
            if (!isShowPark)
                viewModel.getCarList(
                    mapOf(
                        "lat" to cameraPosition.target.latitude.toString(),
                        "lng" to cameraPosition.target.longitude.toString(),
                        "zoom" to "18.0"
                    )
                )
            if (kv.decodeBool("isLogin")) viewModel.nearbyParkingPoint(
                mapOf(
                    "lat" to cameraPosition.target.latitude.toString(),
                    "lng" to cameraPosition.target.longitude.toString()
                )
            )
        }
    }

    /**
     * Only the tracking list is emptied here; callers remove old markers from the map with
     * clearMarkers first. Each marker is anchored at its bottom center with a zIndex of 100.
     */
    private fun addCarMarker(data: List<CarBean>) {
        // 清空车辆标记列表
        carMarkList?.clear()
        // 添加车辆
        data.forEach {
            val marker = aMap.addMarker(
                MarkerOptions()
                .position(LatLng(it.lat, it.lng))
                .anchor(0.5f,1f)
                .zIndex(100f)
                .icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.bike_nor)
                ))
            )
            marker.`object` = it
            carMarkList?.add(marker)
        }
    }

    /**
     * Markers leave the map, but the list keeps them until the next addCarMarker.
     */
    private fun clearMarkers() {
        carMarkList?.let {
            if (it.size > 0){
                it.forEach { marker->
                    marker.remove()
                }
            }
        }
    }

    private fun clearParkMarkers() {
        if (parkMarkList.size > 0){
            parkMarkList.forEach { marker->
                marker.remove()
            }
        }
    }

    /**
     * operate_area becomes the operating-area outline, and items become park polygons. The
     * assertion relies on parkList having just been set.
     */
    private fun addParkArea(data: ParkAreaBean) {
        parkList = data.operate_area
        addPark(data.items)

        drawPolygons(parkList!!)
    }

    private fun addPark(items: List<Park>) {
        // map is used only for its side effects; an empty list draws nothing.
        items.takeIf { it.isNotEmpty() }?.map {
            drawPolygonsRegion(it.region_bounds,it)
        }
    }

    /**
     * 是否有订单
     */
    private fun checkHasOrder(data: CurrentOrderBean?) {
        // An order other than order_state 2 opens the order dialog, and order_state 2 sets status
        // 6. No order, or a null bean, dismisses the dialog and moves status 6 or 7 back to 1.
        data?.let {
            if (it.has_order) {
                if (it.order_state != 2) {
                    hasOrderDialog(it)
                }
                else {
                    showStatus(6)
                }
            }
            else {
                dialogOrder?.dismiss()
                if (status == 6 || status == 7){
                    showStatus(1)
                }
            }
        }?:kotlin.run {
            dialogOrder?.dismiss()
            if (status == 6 || status == 7){
                showStatus(1)
            }
        }
    }

    /**
     * 有订单弹窗
     */
    private fun hasOrderDialog(data: CurrentOrderBean){
        // Remembers the order's bike number, picks the message by order_state, and for -5 with a
        // lock number shorter than 15 fetches its Bluetooth key.
        dialogOrder?.dismiss()
        builder = NoticeDialogOrder.Builder(this)
        var orderMessage = getString(R.string.current_has_under_way_order)
        // 保存车辆编号
        bicycleSn = data.bicycle_sn
        when (data.order_state) {
            -6 -> {
                orderMessage = getString(R.string.you_have_waiting_lock_order)
            }
            -5 -> {
                orderMessage = getString(R.string.you_have_waiting_unlock_order)
                if (data.lock_sn.length < 15) {
                    viewModel.getBelKey(mapOf("lock_sn" to data.lock_sn))
                }
            }
            else -> {

            }
        }
        // A type 2 order is a reservation: it shows status 7 and restarts the countdown if time is
        // left. Other orders show status 6.
        if (data.type == 2) {
            orderMessage = getString(R.string.you_have_booking_order)
            showStatus(7)
            if (data.y_end_time - data.now_time > 0) {
                bootTime = data.y_end_time - data.now_time
                bookCarCountDownTime(bootTime)
            }
        }
        else {
            showStatus(6)
        }
        dialogOrder = builder!!
            .setMessage(orderMessage, data.type, data.order_state)
            .setClickListener(HasOrderDialogListener(data, this)).create()
        // The order dialog is not shown while the lock dialog is visible.
        if (dialogOrder != null && !dialogOrder!!.isShowing) {
            if (!(lockDialog != null && lockDialog!!.isShowing())) {
                dialogOrder?.show()
            }
        }
    }

    private fun drawPath(tolat: Double,tolng: Double){
        // Plans a walking route from the stored fix to the target; the result arrives in
        // onWalkRouteSearched, and a failed RouteSearch creation skips the search.
        val mRouteSearch = try {
            RouteSearch(this)
        }catch (e: AMapException){
            e.printStackTrace()
            null
        }

        mRouteSearch?.setRouteSearchListener(this)
        //定义 解析起点
        val fromPoint = LatLonPoint(kv.decodeString("lat")!!.toDouble(), kv.decodeString("lng")!!.toDouble())
        //定义 解析终点
        val toPoint = LatLonPoint(tolat, tolng)
        //定义 起点
        val fromAndTo = RouteSearch.FromAndTo(fromPoint, toPoint)
        //定义 步行查询条件
        val query = RouteSearch.WalkRouteQuery(fromAndTo)
        //发送请求，得到路径规划结果
        mRouteSearch?.calculateWalkRouteAsyn(query)
    }

    // 区域绘制
    private fun drawPolygonsRegion(data: List<ParkLatLng>,itemsBean: Park){
        // A fresh options object per area. In park mode a marker is added, and types 1, 2 and 3
        // get a stroke and fill. Any other type is not drawn, and drawn polygons are kept in
        // parkAreaList for clearParkPolygon.
        polygonOptions = PolygonOptions()
        if (isShowPark){
            drawParkPoint(itemsBean)
        }
        data.forEach {
            val latLng = LatLng(it.latitude, it.longitude)
            polygonOptions?.add(latLng)
        }
        when(itemsBean.type){
            3 -> {
                // Types 2 and 3 use the same red style; polygons of every type go into
                // parkAreaList.
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
            2 -> {
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
            // Type 1 areas have no stroke width and a denser fill than types 2 and 3.
            1 -> {
                polygonOptions!!.strokeWidth(getDp(0f))
                    .strokeColor(Color.argb(255, 41, 141, 255))
                    .fillColor(Color.argb(40, 41, 141, 255))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
        }
    }

    // 绘制停车区域标记点
    private fun drawParkPoint(itemsBean: Park){
        // Only type 1 areas get a tappable marker at their center, carrying the Park for
        // onMarkerClick.
        val theAreaCenter = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
        val options = MarkerOptions()
        options.position(theAreaCenter)
        options.anchor(0.5f,
            1f)
        if (itemsBean.type == 1) {
            options.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.mipmap.park_mark)
                ))
            val marker = aMap.addMarker(options)
            marker.`object` = itemsBean
            parkMarkList.add(marker)
        }
    }

    // 绘制区域
    private fun drawPolygons(data: List<ParkLatLng>){
        // The operating-area outline is a single polygon kept in the polygon field so it can be
        // removed on the next update.
        val options = PolygonOptions()
        data.forEach {
            val latLng = LatLng(it.latitude, it.longitude)
            options.add(latLng)
        }
        options.strokeWidth(getDp(2f))
            .strokeColor(Color.argb(255, 41, 141, 255))
            .fillColor(Color.argb(10, 41, 141, 255))
        polygon =  aMap.addPolygon(options)
    }

    // 警戒区绘制
    private fun drawWarnPolygons(data: List<ParkLatLng>){
        val options = PolygonOptions()
        data.forEach {
            val latLng = LatLng(it.latitude, it.longitude)
            options.add(latLng)
        }
        options.strokeWidth(getDp(2f))
            .strokeColor(Color.argb(255, 255, 86, 86))
            .fillColor(Color.argb(0, 255, 86, 86))
        warnPolygon =  aMap.addPolygon(options)
    }

    /**
     * marker点击
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the tap, so AMap does not apply its default marker handling.
        // Login comes first, then an active non-reservation order, then a running reservation,
        // then the blacklist.
        if (!kv.decodeBool("isLogin")) {
            startActivity(Intent(this, LoginActivity::class.java))
            return true
        }
        if (currentOrderBean != null && currentOrderBean!!.has_order && currentOrderBean!!.order_state != 2) {
            checkHasOrder(currentOrderBean)
            return true
        }
        if (isBooking) {
            currentOrderBean = CurrentOrderBean(true,2,0,"","",
                carInfoBean?.is_helmet!!,bicycleSn!!,0,0)
            hasOrderDialog(currentOrderBean!!)
        }
        else{
            if (kv.decodeInt("is_blacklist") == 1) {
                blacklistDialog()
                return true
            }
            val markerObject = marker.`object`
            // A bike marker requests its details, records fromType "1" for usage statistics and
            // highlights the marker.
            if (markerObject is CarBean) {
                getCarInfo(markerObject.bicycle_sn)
                kv.encode("fromType","1")
                showCarMarkerClick(marker)
            }
            else if (markerObject is Park) {
                val theAreaCenter = CommonUtil.getTheAreaCenter(markerObject.region_bounds)
                showParkMarkerClick(marker)
                // A park marker is highlighted. The dialog offers walking navigation from the
                // stored fix to the area center, and dismissing it restores the normal icon.
                val naviParkDialog = NoticeDialogNaviPark.Builder(
                    this,
                    markerObject
                ).setClickListener(object : NoticeDialogNaviPark.MyListener { override fun onNaviListener() {
                    val start = Poi(
                        "",
                        LatLng(
                            kv.decodeString("lat")!!.toDouble(),
                            kv.decodeString("lng")!!.toDouble()!!
                        ), ""
                    )
                    val end = Poi("", theAreaCenter, "")
                    AmapNaviPage.getInstance()
                        .showRouteActivity(
                            this@MainActivity,
                            AmapNaviParams(start, null, end, AmapNaviType.WALK, AmapPageType.NAVI),
                            null
                        )
                }}).create()
                naviParkDialog.setOnDismissListener {
                    showNormalParkMarker()
                }
                naviParkDialog.show()
            }
        }
        return true
    }

    fun showNormalMarker() {
        if (currentMarker != null) {
            currentMarker!!.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.mipmap.bike_nor)
                ))
        }
    }

    private fun showNormalParkMarker() {
        if (currentParkMarker != null) {
            currentParkMarker!!.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, R.mipmap.park_mark)
                ))
        }
    }

    // 车辆点击后的显示
    private fun showCarMarkerClick(marker: Marker) {
        // The previously selected bike goes back to the normal icon before the new one is
        // highlighted and raised.
        showNormalMarker()
        currentMarker = marker
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.icon_car_selected)
            ))

        marker.setToTop()
    }

    // 停车区域点击
    private fun showParkMarkerClick(marker: Marker) {
        currentParkMarker = marker
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.icon_park_select)
            ))

        marker.setToTop()
    }

    fun getCarInfo(bicycle_sn:String) {

        // With no open socket the request is dropped and a reconnect is started, so the caller
        // gets no reply. Otherwise getBicycleInfo is sent with the bike number and stored
        // coordinates.
        if (client == null || !client!!.isOpen) {
            jWebSClientService?.reconnectWs()
        }else{
            val msgBean=MsgBean()
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            val dataBean = MsgBean.DataBean()
            dataBean.bicycle_sn = bicycle_sn
            dataBean.lat = lat
            dataBean.lng = lng

            msgBean.event="getBicycleInfo"
            msgBean.data=dataBean

            jWebSClientService?.sendMsg(Gson().toJson(msgBean))
        }
    }

    override fun onTouch(motionEvent: MotionEvent) {

        // The first touch stops the camera following the rider for the rest of this activity's
        // life.
        if (canMove){
            canMove = false
        }
    }

    /**
     * 定位回调
     **/
    override fun onMyLocationChange(location: Location) {
        // Follows the rider only until the first map touch.
        if (canMove) {
            val latLng = LatLng(location.latitude, location.longitude)
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    //点击地图，收起车辆信息，显示普通车点
    override fun onMapClick(latLng: LatLng) {
        // Tapping the map hides the panel, removes any walking route and restores the selected
        // bike's normal icon.
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
        walkRouteOverlay?.removeFromMap()
        showNormalMarker()
    }

    private fun exit(msg: String) {
        // Resets the UI to the default status, marks the rider logged out and removes the JPush
        // alias. It then closes every tracked activity, opens login and stops the websocket
        // service.
        binding.ivRefund.visibility = View.GONE
        binding.messageUnRead.visibility = View.GONE
        showStatus(type = 1) // 退出后设置为默认状态

        kv.encode("isLogin", false)//记录用户未登录
        if (!TextUtils.isEmpty(msg))
            showToast(msg)
        //jpush退出后删除别名
        JpushConfig.getInstance().deleteAlias()
        ActivityCollector.finishAll()
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        endService()
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, i: Int) {
        // Only the first path is drawn, replacing any earlier overlay and zooming to fit it.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            val path = walkRouteResult.paths[0]
            walkRouteOverlay?.removeFromMap()
            walkRouteOverlay = WalkRouteOverlay(this, aMap, path, walkRouteResult.startPos, walkRouteResult.targetPos)
            walkRouteOverlay?.addToMap()
            walkRouteOverlay?.zoomToSpan()
        }
    }


    override fun onMapLoaded() {  // 地图加载成功，地图中心点
        addMarkerInScreenCenter()
    }

    /**
     * Places a pin at the pixel position of the map center. A marker positioned by pixels stays at
     * that screen point while the map moves.
     */
    private fun addMarkerInScreenCenter() { //定义屏幕中心的标记
        // 初始化屏幕中心
        val latLng = aMap.cameraPosition.target
        val screenPosition = aMap.projection.toScreenLocation(latLng)
        val screenMarker = aMap.addMarker(MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.mipmap.home_map_position))))
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y)
        screenMarker.zIndex = 1f
    }

    /**
     * 显示状态，更改界面显示
     */
    fun showStatus(type: Int) {
        // status is written first. The default banner shows only for 11, the banner only for 1,
        // and the status bar is hidden for 1 and 11. Each case sets text, icon, arrow and
        // background; 0 is used while the bike panel is open.
        this.status = type
        binding.ivDefaultBanner.visibility = if (type == 11) View.VISIBLE else View.GONE
        binding.banner.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.llStatus.visibility = if (type == 1 || type == 11) View.GONE else View.VISIBLE
        LogUtil.d("showStatus", "showStatus:$type")
        when (type) {
            0 -> {
                binding.tvUseStatus.text = getString(R.string.car_no_crew)
                binding.ivArrow.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_notice)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_1e3a51)
            }
            1 -> {
                binding.banner.visibility = View.VISIBLE
                binding.llStatus.visibility = View.GONE
            }
            2 -> {
                binding.tvUseStatus.text = getString(R.string.current_out_area_out_no_use_car)
                binding.ivArrow.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_warning)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_1e3a51)
            }
            3 -> {
                binding.tvUseStatus.text = getString(R.string.current_out_operation_time_no_use_car)
                binding.ivArrow.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_warning)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_1e3a51)
            }
            4 -> {
                binding.tvUseStatus.text = getString(R.string.current_amount_no_use_connect_service_unbind)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_account_disable)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_ff6964)

            }
            5 -> {
                binding.tvUseStatus.text = getString(R.string.current_account_in_black_connect_service_unbind)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_account_blacklist)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_ff6964)
            }
            6 -> {
                binding.tvUseStatus.text = getString(R.string.order_under_way_click_detail)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_order_ing)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_09c49a)
            }
            7 -> {
                binding.tvUseStatus.text = getString(R.string.booking_car_click_detail)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_book_car)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_2c7bff)
            }
            8 -> {
                binding.tvUseStatus.text = getString(R.string.open_location_to_normal_use_car)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_open_location)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_1e3a51)
            }
            9 -> {
                binding.tvUseStatus.text = getString(R.string.current_amount_un_authentication)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_account_unauthorized)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_ff6964)
            }
            10 -> {
                binding.tvUseStatus.text = getString(R.string.current_account_error)
                binding.ivArrow.visibility = View.VISIBLE
                binding.ivStatusIcon.setImageResource(R.mipmap.icon_use_account_authorized_exception)
                binding.llStatus.background = getDrawable(R.drawable.shape_corner_8_bg_ff6964)
            }
            11 -> {
                binding.ivDefaultBanner.setImageResource(R.mipmap.icon_active_unget)
            }
        }
    }

    private fun setMapCustomStyleFile(context: Context) {
        // Reads the whole asset into a byte array sized from available(). On an IOException the
        // style data stays unset, and the stream is closed either way.
        var inputStream: InputStream? = null
        try {
            inputStream = context.getAssets().open("style.data")
            val styleData = ByteArray(inputStream!!.available())
            inputStream?.read(styleData)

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
     * 获取扫描结果
     */
    private fun onScanResult(result: ActivityResult) {
        // Same parsing as startActivityLauncher: the text after the last "=" must be numeric
        // before the scan is logged and the bike requested.
        if (result.resultCode == RESULT_OK) {
            val bundle = result.data
            val scanResult = bundle?.getStringExtra("content")
            LogUtil.e("zy", "扫描结果为:$scanResult")
            if (scanResult!!.contains("=")) {
                val bicycle_sn =
                    scanResult.substring(scanResult.lastIndexOf("=") + 1, scanResult.length)
                if (isNumeric(bicycle_sn)) {
                    isScanView = true
                    addScanRecord(bicycle_sn)
                    getCarInfo(bicycle_sn)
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
        // Logs the scan with the bike number and the last stored coordinates.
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
        // Stops the unlock timer. If Bluetooth is unavailable, it asks to turn Bluetooth on and
        // shows the tip with retry enabled; otherwise it only enables retry.
        RxTimerUtil.cancel()
        if (!CommonUtil.checkBluetoothValid()) {
            CommonUtil.openBlueTooth()
            retry()
        } else {
            lockDialog?.setEnable(true)
        }
    }

    private fun retry() {
        if (!isFinishing) {
            lockDialog?.setEnable(true)
            lockDialog?.showBlueToothTip()
        }
    }

    fun changeOrderStatus(is_effect: String) {
        // is_effect "1" confirms the order after a successful unlock and "2" cancels it. The
        // Bluetooth link is dropped first, and the reply arrives in effectOrderResult.
        TbitBle.disConnect()
        val map = HashMap<String, String>()
        map["order_sn"] = orderSn ?: ""
        map["is_effect"] = is_effect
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
        // Showing fills the panel from carInfoBean and slides it up over 300 ms. Status 1 or 7
        // becomes 0, and the book button reflects isBooking.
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
            if (isBooking) {
                binding.mainBookInfo.tvBookCar.setText(getString(R.string.cancel_book))
                binding.llBookRemainTime.visibility = View.GONE
            } else {
                binding.mainBookInfo.tvBookCar.setText(getString(R.string.book_use_car))
            }
        } else {//隐藏
            // Hiding acts only when the panel is up. Status returns to 7 for a reservation, or
            // from 0 to 1. Visibility and isShowBookView change only when the 300 ms slide-down
            // ends.
            if (isShowBookView) {
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f
                )
                translateAnimation.setDuration(300)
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
        // Sends callOpenControl over the socket and then unlocks over Bluetooth, setting sendTime
        // for the report.
        isOrderFail = false
        webSocketOpenSecondStep()
        sendTime = System.currentTimeMillis();
        // A 15-character lock number uses ClientManager, with the helmet-wear variant when
        // helmet_type is 2 and the helmet is forced. Other locks use TbitBle with the stored key,
        // and nothing is sent when no key is stored.
        if (lockSn?.length!! == 15) {
            if (!isOrderFail) {
                if (helmet_type == 2 && is_force_helmet == 1) {
                    ClientManager.openLockHelmetWear(lockSn) { state: Int ->
                        val responseTime = System.currentTimeMillis()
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
        // Requests currentOrderInfo; with a closed socket it reconnects instead, and the onOpen
        // reply requests the order again.
        if (client != null && client!!.isOpen()) {
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            msgBean.event = "currentOrderInfo";
            msgBean.data = dataBean;
            if (jWebSClientService != null) {
                val sendMsgJson = Gson().toJson(msgBean);
                jWebSClientService?.sendMsg(sendMsgJson);
            }
        } else {
            jWebSClientService?.reconnectWs();
        }
    }

    private fun webSocketOpenSecondStep() {
        // Asks the server to open the lock for bicycleSn and orderSn; the reply arrives as
        // callOpenControl.
        if (client != null && client!!.isOpen()) {
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            dataBean.bicycle_sn = bicycleSn;
            dataBean.order_sn = orderSn;
            msgBean.event = "callOpenControl";
            msgBean.data = dataBean;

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
        // Creates the order with preAddOrder, sending coordinates, the "android" origin and the
        // app version code. The loading view stays until the preAddOrder reply hides it.
        if (client != null && client!!.isOpen()) {
            showLoading()
            val msgBean = MsgBean()
            val dataBean = MsgBean.DataBean()
            dataBean.bicycle_sn = bicycleSn;
            dataBean.lng = kv.decodeString("lng");
            dataBean.lat = kv.decodeString("lat");
            dataBean.fromApi = "android";
            msgBean.event = "preAddOrder";
            msgBean.data = dataBean;
            msgBean.version = CommonUtil.getVersionCode().toString()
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
        // Clears both failure flags, then ticks through RxTimerUtil. On tick 2 it marks the
        // controller failed and turns Bluetooth on. On ticks 3 to 5 a Bluetooth failure cancels
        // the order after a retry, or offers a retry the first time.
        isControllLockOpenFail = false
        isBlueLockOpenFail = false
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
        // A dialog that cannot be dismissed by tapping outside, offering the system location
        // settings or cancel.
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
        // Glide loads each banner image into its item view.
        Glide.with(itemView!!.context).load(model!!.image).into(itemView)
    }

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
        // page_type 1 opens recharge, membership or ride cards by url_obj after a login check; 4
        // and 5 open coupons and the service center without one.
        when (advBean!!.page_type) {
            1 -> {//链接
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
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
                    // An unverified rider sent to login from an activity banner gets toActive set,
                    // so onNewIntent opens the activity center after login.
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
                // Inviting friends needs verification as well as login.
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
        /**
         * Every broadcast is first parsed as WsBean to read event and errorCode; event-specific
         * beans are then re-parsed from the same JSON.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            val basBean = Gson().fromJson(message, WsBean::class.java)
            when (basBean.event) {
                "onOpen" -> {//连接建立后刷新token或获取当前订单
                    // errorCode 2 on connect refreshes the token; otherwise the current order is
                    // requested.
                    if (basBean.errorCode == 2) {
                        viewModel.refreshToken()
                    } else {
                        webSocketCurrentOrder()
                    }

                }
                "pushCtrlRes" -> {//车辆开锁成功后进入用车页面
                    // Acts only when both bicycle_state and order_state are 1, then opens the ride
                    // screen if a bike or order is known.
                    if (basBean.bicycle_state != 1 || basBean.order_state != 1) return
                    //区分是否从行程中点开锁到此页面
                    isLockOpen = true
                    lockDialog?.dismiss()
                    TbitBle.disConnect()
                    showCarInfo(false, binding.mainBookInfo.llBookInfo)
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
                    // errorCode 0 means the order was created. The reservation countdown stops,
                    // the lock dialog opens, and the lock and order numbers are saved.
                    hideLoading()
                    helmetLockIsOpen = false
                    when (basBean.errorCode) {
                        0 -> {
                            bookTimer?.cancel()
                            bookTimer = null
                            showOpenLockDialog()
                            val lockBean = Gson().fromJson(message, WsLockBean::class.java)
                            lockSn = lockBean.data.lock_sn
                            orderSn = lockBean.data.order_sn
                            // Usage statistics are sent only for orders not started from a
                            // reservation; isBooking is cleared afterwards.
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
                            // With need_deposit 0, an inner errorCode of 109 opens recharge. A
                            // bike with a helmet lock checks the helmet first; otherwise unlocking
                            // starts at once.
                            if (lockBean.data.need_deposit == 0) {
                                if (109 == lockBean.data.errorCode) {
                                    RechargeActivity.actionStart(this@MainActivity)
                                } else {
                                    if (lockBean.data.is_helmet == 1) {//车有安全帽锁，需要开安全帽锁
                                        viewModel.getHelmetState(mapOf("bicycle_sn" to lockBean.data.bicycle_sn))
                                    } else {
                                        openLockTwoStep()
                                    }

                                }
                            }
                        }
                        // 109 opens recharge, 128 shows the age dialog, and other codes show the
                        // server message.
                        109 -> RechargeActivity.actionStart(this@MainActivity)
                        128 -> DialogAgeOut.Builder(this@MainActivity).create().show()
                        else -> failToast(basBean.msg)
                    }
                }

                "callOpenControl" -> {//开锁/开座包信息回复
                    // Any failure marks the controller failed and shows the message; code 3 also
                    // stops the attempt, drops Bluetooth and refreshes the order.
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
                        // A successful reply can still carry control_result 0, which is also
                        // treated as a failed unlock.
                        if (data.data.control_result == 0) {//开锁失败
                            isControllLockOpenFail = true
                        }
                    }
                }

                "getBicycleInfo" -> {//扫码车后根据code获取车辆信息后弹窗显示是否开锁
                    // Codes 101 and 0 are handled the same way: store the bike, reset the helmet
                    // defaults, fetch a key for lock numbers shorter than 15 and clear the
                    // blacklist flag. A scan shows the open-car dialog, built once and updated
                    // later; other requests open the panel.
                    when (basBean.errorCode) {
                        101 -> {
                            val carBean = Gson().fromJson(message, WsCarBean::class.java)

                            carInfoBean = carBean.data
                            is_force_helmet = 0
                            helmet_type = 1
                            kv.encode("is_helmet", carInfoBean!!.is_helmet)//安全帽锁标志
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
                                        ChatMessageSureListener(this@MainActivity),
                                        ChatMessageGetListener(this@MainActivity)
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
                            kv.encode("is_helmet", carInfoBean!!.is_helmet)//安全帽锁标志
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
                                        ChatMessageSureListener(this@MainActivity),
                                        ChatMessageGetListener(this@MainActivity)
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
                        // 104 marks the rider as blacklisted in MMKV and shows status 5.
                        104 -> {//被加入黑名单
                            kv.encode("is_blacklist", 1)
                            blacklistDialog()
                            showStatus(5)
                        }
                        else -> failToast(basBean.msg)
                    }
                    // Any reply ends the scan context, so the next lookup opens the panel unless a
                    // scan sets the flag again.
                    isScanView = false
                }

                "currentOrderInfo" -> {//获取用户当前订单信息
                    if (basBean.errorCode == 0) {
                        val orderBean = Gson().fromJson(message, WsCurrentOrderBean::class.java)
                        currentOrderBean = orderBean.data
                        // isBooking is true only for a reservation order (type 2) whose end time
                        // is still ahead; for example, y_end_time 1300 against now_time 1000 gives
                        // true.
                        isBooking =
                            if (currentOrderBean!!.has_order) {//有订单时
                                if (currentOrderBean!!.type == 2) {//预定单未结束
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
                        // With the panel hidden only the top badge is updated. With it open, the
                        // countdown is stopped and the book button reset, and checkHasOrder then
                        // decides the dialog and status.
                        if (!isShowBookView) {
                            binding.llBookRemainTime.visibility =
                                if (isBooking) View.VISIBLE else View.GONE
                        } else {
                            bookTimer?.cancel()
                            bookTimer = null
                            binding.mainBookInfo.tvBookCar.text = getString(R.string.book_use_car)
                            binding.mainBookInfo.llRemainTime.visibility =
                                if (isBooking) View.VISIBLE else View.GONE
                        }
                        checkHasOrder(orderBean.data)
                    }
                }

            }
        }
    }
}
