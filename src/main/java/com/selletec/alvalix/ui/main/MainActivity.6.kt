package com.selletec.alvalix.ui.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.services.route.RouteSearch
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.push.JpushConfig
import com.selletec.alvalix.ui.eventbean.LocationEvent
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.loginregiest.ReviewActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.message.MessageActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.widget.dialog.DialogBuyMember
import com.selletec.alvalix.widget.dialog.DialogUseCarNotice
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogBlacklist
import com.selletec.alvalix.widget.dialog.NoticeDialogOpenCar
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogScenic
import com.selletec.alvalix.widget.dialog.RealNameDialog
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener,
    RouteSearch.OnRouteSearchListener, AMapLocationListener,
    AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {

    lateinit var binding: ActivityMainBinding
    private lateinit var aMap: AMap
    private lateinit var mLocationClient: AMapLocationClient

    private var canMove = false
    private var openCarDialog: NoticeDialogOpenCar? = null
    private var bookTimer: CountDownTimer? = null

    private var lockDialog: LockingDialog? = null

    var isScanView = false
    var isShowBookView = false
    val kv: MMKV = MMKV.defaultMMKV()

    private var builder: NoticeDialogOrder.Builder? = null

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private var isLogin = false

    private var isRetryOpenLock = false
    private var isLockOpen = false
    private var chatMessageReceiver: ChatMessageReceiver? = null

    var bicycleSn: String? = null
    var carInfoBean: CarBean? = null

    private val parkAreaList: MutableList<Polygon> = mutableListOf()
    private var polygon: Polygon? = null
    private var isShowPark = false

    private var isBind: Boolean = false;
    private val mapStyleOptions = CustomMapStyleOptions()
    private var serviceIntent: Intent? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            isBind = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBind = false
        }
    }

    private var status = 1


    /**
     * errorCode 0 means success. Coordinates are stored as strings in MMKV so later requests can
     * send them unchanged, and subscribers get the update through Bus.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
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
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        // The blue-dot position refreshes every 5000 ms; this style does not re-center the camera.
        myLocationStyle.interval(5000)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_point))
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.amp_circle_color))
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.amp_circle_color))
        aMap.setMyLocationStyle(myLocationStyle)
        // The negative bottom margin pushes the map logo off screen.
        aMap.uiSettings.setLogoBottomMargin(-100); // 隐藏logo

        aMap.isMyLocationEnabled = true
        // Zoom 18 matches the "zoom" value sent with car list requests.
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
        mLocationClient.startLocation() // 启动定位
    }

    /**
     * Runs when the activity is re-delivered. A non-empty bicycle_sn opens the scan view for that
     * bike. Type 2 comes from a push notification and opens messages; type 4 means the login
     * expired.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val type = intent.getIntExtra("type", 0)
        val from = intent.getStringExtra("from")
        val bicycle_sn = intent.getStringExtra("bicycle_sn")
        if (!TextUtils.isEmpty(bicycle_sn)) {
            isScanView = true
            addScanRecord(bicycle_sn!!)
            getCarInfo(bicycle_sn)
        }
        when (type) {
            2 -> {//推送接收到的通知
                val intentTemp = Intent(this, MessageActivity::class.java)
                startActivity(intentTemp)
            }
            4 -> {//登录失效
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        isLogin = kv.decodeBool("isLogin")
        // Only a non-empty "from" extra on a logged-in user reloads the banner, status and
        // websocket. The banner is skipped until a latitude has been stored.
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
                // The flag is cleared before navigating, so the activity center opens only once
                // per request.
                kv.encode("toActive", false)
                ActiveCenterActivity.actionStart(this)
            }
        }
        // A logged-out user must not keep the background chat service alive.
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

    /**
     * Back first closes the booking panel. Otherwise it sends the task to the home screen instead
     * of finishing, which keeps the map and connections alive.
     */
    override fun onBackPressed() {
        if (isShowBookView) {
            showCarInfo(false, binding.mainBookInfo.llBookInfo)
        } else {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
    }


    /**
     * The websocket and receiver are torn down only if isLogin was true at the last onNewIntent.
     * The timers and location client are always released.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        Bus.unregister(this)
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


    /**
     * Location services off forces status 8. Status 8 returns to 1 only once they are back on, so
     * other statuses are left alone.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        val isLogin = kv.decodeBool("isLogin")
        if (!CommonUtil.isLocServiceEnable(this)) {
            showStatus(8)
        } else if (status == 8) {
            showStatus(1)
        }
        if (isLogin) {
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            // 获取用户信息
            viewModel.info(mapOf("lat" to lat, "lng" to lng))
            webSocketCurrentOrder()
            // 设置极光推送别名
            val alias = kv.decodeString("alias")
            val mobile = kv.decodeString("mobile")
            // The push alias is set from the mobile number only while no alias has been stored.
            if (TextUtils.isEmpty(alias) && !TextUtils.isEmpty(mobile)) {
                JpushConfig.getInstance().setAlias(mobile)
            }
            // 更新弹窗
            viewModel.version()

            // 重新获取单车
            if (null != openCarDialog && openCarDialog!!.isShow) {
                isScanView = true
                getCarInfo(bicycleSn!!)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A null serviceIntent means the websocket was never started in this instance.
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
        // Removes the polygons from the map, but the list keeps its entries, so it must be cleared
        // before reuse to avoid removing stale objects.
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
            // With verify_state 0, is_verifing 1 means review is pending, so the review screen
            // opens instead of the real-name dialog.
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
        // A free-riding card skips the deposit check entirely, even when is_need_deposit_card is
        // 1.
        if (1 == isFreeRidingCard) { //是否是免押卡
            return false
        }

        val isHasDepositCard = kv.decodeInt("has_deposit_card")
        // The member dialog appears only when a deposit card is required (1) and none is held (0);
        // any other combination passes.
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
        isRetryOpenLock = false
        isLockOpen = false
        if (lockDialog == null) {
            lockDialog = LockingDialog()
            // Retry disables the button, marks the attempt as a retry and restarts the lock
            // countdown; cancel sends order status "2".
            lockDialog!!.createDialog(this, { view -> //重试
                lockDialog?.setEnable(false)
                isRetryOpenLock = true
                openLockTwoStep()
                counterTimeLock()
            }) { view -> // 取消
                changeOrderStatus("2")
            }
        }

        // The button stays disabled until counterTimeLock re-enables it, which blocks repeated
        // taps during an attempt.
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
        // is_recharge 1 requires topping up at least min_usage_amount before riding in the scenic
        // area.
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
        // Car and parking lookups run only while canMove is false; with it set, a finished camera
        // move triggers no request.
        if (!canMove) {
            // While parking areas are shown the car list is not refreshed, so car markers do not
            // mix with the parking overlay. Parking points are still fetched for logged-in users.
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


    companion object {
        private var client: JWebSocketClient? = null
        private var jWebSClientService: JWebSocketClientService? = null
    }

}
