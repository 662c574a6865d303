package com.selletec.alvalix.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import cn.bingoogolapple.bgabanner.BGABanner
import cn.jiguang.api.utils.JCollectionAuth
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.route.RouteSearch
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.extension.isNumeric
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.ArticleBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.ui.eventbean.LocationEvent
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.WalkRouteOverlay
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.HelmetDialog
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.selletec.alvalix.widget.dialog.VersionDialog
import com.selletec.alvalix.widget.popwindow.ChargeNoticeWindow
import com.inuker.bluetooth.library.BluetoothClient
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener,
    AMap.OnMarkerClickListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener,
    AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener, AMapLocationListener,
    AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    /**
     * This is the default MMKV instance, shared with every other user of defaultMMKV. The keys
     * "isLogin" and "isFirstLocation" are read from it.
     */
    val kv = MMKV.defaultMMKV()
    private var mContext: Context? = null
    internal lateinit var binding: ActivityMainBinding
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var aMap: AMap? = null
    private var key: String? = null
    private var serviceIntent: Intent? = null
    private var versionDialog: VersionDialog? = null
    private var downUrl: String? = null
    private var walkRouteOverlay: WalkRouteOverlay? = null
    private var builder: NoticeDialogOrder.Builder? = null
    private var dialogOrder: NoticeDialogOrder? = null
    private var chargeNoticeWindow: ChargeNoticeWindow? = null
    private var chatMessageReceiver: ChatMessageReceiver? = null
    private var lockDialog: LockingDialog? = null
    private var openCarDialog: NoticeDialogOpenCar? = null
    private var bookTimer: CountDownTimer? = null
    private var helmetDialog: HelmetDialog? = null
    private var advDialog: AdvDialog? = null

    private var polygon: Polygon? = null
    private var polygonOptions: PolygonOptions? = null
    private var warnPolygon: Polygon? = null
    private var currentMarker: Marker? = null
    private var currentParkMarker: Marker? = null
    private var carMarkList: List<Marker>? = null
    private var currentOrderBean: CurrentOrderBean? = null
    internal var orderSn: String? = null
    internal var isBooking = false
    internal var isShowBookView = false
    internal var isScanView = false
    private var carBeanList: List<CarBean>? = null
    private var nearParkList: List<Park>? = null
    private var isShowBike = true
    internal var lockSn: String? = null
    internal var carInfoBean: CarBean? = null
    private var isFirst = true
    /**
     * This records whether the lock opened successfully.
     */
    private var isLockOpen = false  //是否开锁成功
    private var canMove = true
    private var status = 1
    private var parkList: List<ParkLatLng>? = null
    private var articleBean: ArticleBean? = null
    private val parkMarkList = ArrayList<Marker>()
    private val parkAreaList = ArrayList<Polygon>()
    private var isShowPark = false
    private var isShowOverArea = true
    private val mapStyleOptions = CustomMapStyleOptions()
    private var bootTime: Long = 0
    internal var helmetLockIsOpen = false
    private var is_force_helmet = 0
    private var helmet_type = 1
    private var sendTime: Long = 0
    private var isRetryOpenLock = false
    internal var bicycleSn: String? = null
    private var isOrderFail = false
    private var isControllLockOpenFail = false
    private var isLogin = false
    private var isBind = false
    internal val viewModel by viewModels<MainViewModel>()
    private var isBlueLockOpenFail = false

    companion object {
        lateinit var api: IWXAPI
        /**
         * These live in the companion, so they are shared by every MainActivity instance and
         * outlive recreation of the activity.
         */
        private var jWebSClientService: JWebSocketClientService? = null
        private var client: JWebSocketClient? = null
        lateinit var bluetoothClient: BluetoothClient
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e("MainActivity", "服务与活动成功绑定")
            // The cast assumes the binder comes from JWebSocketClientService. Any other binder
            // throws here.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = Color.TRANSPARENT
        // With this flag the content draws behind the transparent status bar. The listeners below
        // push the top views back down.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        ViewCompat.setOnApplyWindowInsetsListener(binding.llStatus) { view, windowInsetsCompat ->
            val layoutParams1: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            // The top margin is the status bar inset plus 12dp. For example, a 24px inset on a 2x
            // screen gives 24 + 24 = 48px.
            layoutParams1.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.banner) { view, windowInsetsCompat ->
            val layoutParams1: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            layoutParams1.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivDefaultBanner) { view, windowInsetsCompat ->
            val layoutParams1: RelativeLayout.LayoutParams =
                view.layoutParams as RelativeLayout.LayoutParams
            layoutParams1.topMargin = windowInsetsCompat.systemWindowInsetTop + 12.dp
            windowInsetsCompat
        }

        // initData must run before aMap is read, because it sets the map privacy flags. mapSetting
        // runs here and runs again once location permission is confirmed.
        initData()
        aMap = binding.mapView.map
        setMapCustomStyleFile(this)
        // The MapView has to receive this activity's lifecycle calls, starting with onCreate and
        // the saved state.
        binding.mapView.onCreate(savedInstanceState)
        mapSetting()
        initListener()
        initViewModel()
        // The flag is stored before the dialog appears, so the explanation shows once per install.
        // On later launches without permission, location simply never starts.
        if (!kv.decodeBool("isFirstLocation")) {
            kv.encode("isFirstLocation", true)
            NoticeDialogPermission.Builder(this).create(
                msg = getString(R.string.location_permission_desc),
                0
            ) { type ->
                showPermissionsDesc(getString(R.string.location_permission_desc))
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request { allGranted, grantedList, deniedList ->
                        getPermissionDescPopupWindow().dismiss()
                        // Both permissions must be granted. A partial grant skips map setup and
                        // location for this launch.
                        if (allGranted) {
                            mapSetting()
                            statLocation()
                        }
                    }
            }.show()
        } else {
            // On later launches either fine or coarse location is enough to start locating.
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

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 处理返回的数据
            if (result.resultCode == RESULT_OK) {
                // Loads nothing if no vehicle number was kept in bicycleSn before the launched
                // screen returned.
                getCarInfo(bicycleSn ?: return@registerForActivityResult)
            }
        }

    // 扫码返回后，取内容中最后一个"="之后的车辆编号
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val content = result.data?.getStringExtra("content")
                LogUtil.e("zy", "扫描结果为:$content")
                // A missing "content" extra throws here. A result without any "=" is dropped with
                // no message.
                if ("=" in content!!) {
                    val machineNO =
                        content.substring(content.lastIndexOf("=") + 1, content.length)
                    // The vehicle number is whatever follows the last "=". For "...?sn==12345" it
                    // is "12345". A trailing "=" leaves an empty string, and whether that counts
                    // as numeric depends on isNumeric.
                    if (machineNO.isNumeric()) {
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
        // AMap needs the privacy show and agree flags set before any map or location client is
        // created. This runs from initData, ahead of reading binding.mapView.map. Moving it after
        // map creation would break that order.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The push SDK's collection consent is granted here, before initSdk runs.
        JCollectionAuth.setAuth(this, true)
        initSdk()
        mContext = this
        // The list starts empty, so code that uses the markers never sees null.
        carMarkList = ArrayList()

        isFirst = true
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
        isLogin = kv.decodeBool("isLogin")
        // The socket is started only when the stored login flag is set. A user who logs in later
        // does not get a socket from this call.
        if (isLogin) startWebSocket()
        doRegisterReceiver()
        Bus.observe<LogoutEvent>()
            .subscribe {
                // Status 1 exits with the given message. Any other status attempts a token refresh
                // instead.
                if (it.status == 1) exit(it.msg)
                else viewModel.refreshToken()
            }.registerInBus(this)

        Bus.observe<LocationEvent>()
            .subscribe {
                // Only the first LocationEvent after initData sets isFirst loads the park areas,
                // cars, ad, banner and nearby parking points. Later position changes do not
                // refresh them here.
                if (isFirst) {
                    val lat = it.latitude.toString()
                    val lng = it.longitude.toString()
                    val params = mapOf(
                        "lat" to lat,
                        "lng" to lng
                    )
                    viewModel.getParkAreaData(params)
                    // The car list always asks for zoom 18.0, whatever the camera's zoom is.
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
                    // This is cleared only after all five requests are sent, so a repeated event
                    // cannot issue them twice.
                    isFirst = false

                }
            }.registerInBus(this)

    }

}
