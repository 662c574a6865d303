/*
 * Turns the main screen's view-model results into UI and device actions. initViewModel registers
 * one observer per result stream, and each observer unwraps the successful value and then updates
 * fields, shows dialogs or toasts, or starts the next request. Helmet-lock handling forms a chain:
 * a server open or state query that fails falls back to a Bluetooth path, picked by the length of
 * lockSn. Serials of 15 characters go through ClientManager, and any other length goes through the
 * view model with the stored TBTKEY. bicycleSn, lockSn, helmet_type and is_force_helmet are
 * written by some observers and read by others, and the car-list observer fills bicycleSn and
 * lockSn from carInfoData.
 */
package com.selletec.alvalix.ui.main

import android.os.Handler
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.BuildConfig
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen
import com.selletec.alvalix.widget.dialog.HelmetOpenFailDialog
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.alvalix.xiaoanble.ClientManager
import com.tencent.mmkv.MMKV
import pub.devrel.easypermissions.EasyPermissions

/**
 * Besides the map, route and location callbacks, the activity acts as the banner's adapter and
 * delegate, which the banner observer installs with setAdapter(this) and setDelegate(this).
 */
class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener,
    AMapLocationListener, AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView?, BannerResponse.BannerBean>, BGABanner.Delegate<ImageView, BannerResponse.BannerBean?> {
    lateinit var binding: ActivityMainBinding
    /**
     * Copied from each getHelmetState and getHelmetState2 result. The value 1 decides whether a
     * successful open triggers a fresh state query and whether the view-model open path shows the
     * failure dialog.
     */
    private var helmet_type = 0
    /**
     * Only getHelmetStateResult sets this. The device-status branches then pass it to helmetIn.
     */
    private var is_force_helmet = 0
    /**
     * Starts empty and is overwritten from carInfoData whenever a car-list result with errorCode 0
     * arrives. It is sent as "bicycle_sn" in helmet, fault and close requests.
     */
    var bicycleSn: String? = ""
    /**
     * Its length chooses the Bluetooth route. Exactly 15 characters uses ClientManager, and any
     * other length uses the view model with the stored TBTKEY.
     */
    var lockSn: String? = ""
    /**
     * Each successful open path sets this to true, and nothing in this code sets it back to false.
     */
    var helmetLockIsOpen = false//头盔锁是否已经打开
    /**
     * Shared key-value store. This code reads and writes "TBTKEY", "lat", "lng" and TokenKey in
     * it.
     */
    val kv = MMKV.defaultMMKV()
    /**
     * Built only when the car list reports State.BOOK. It is dismissed when an in-use order comes
     * back with order_state -7.
     */
    private var lockDialog: LockingDialog? = null
    /**
     * Replaced by each successful nearby-parking result, right after the old polygons and markers
     * are cleared.
     */
    private var nearParkList: List<Park>? = null
    /**
     * Stamped just before the delayed Bluetooth fallback is scheduled after a failed server helmet
     * open.
     */
    private var sendTime: Long = 0

    /**
     * Compares dotted versions numerically, part by part. A missing part counts as 0, so "2.0" and
     * "2.0.0" are equal and the result is false. A part that is not a number also becomes 0, so
     * "1.x" compares like "1.0".
     */
    private fun isNewerVersion(server: String, local: String): Boolean {
        val a = server.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = local.split(".").map { it.trim().toIntOrNull() ?: 0 }
        // Walks to the length of the longer list so that trailing parts still count, for example
        // "1.0.1" against "1.0".
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            // The first differing part decides the result. Later parts are never looked at.
            if (x != y) return x > y
        }
        // Equal versions give false, so the update dialog only appears when the server version is
        // strictly newer.
        return false
    }


    private fun initViewModel() {
        // Registered with observe(this), so this observer is tied to the activity lifecycle
        // and is removed when the activity is destroyed. It refers to the activity
        // explicitly through this@MainActivity.
        viewModel.blueOpenHelmetResult.observe(this) { result ->
            result.getOrNull()?.let {
                // Taken when the result arrives and handed to the success or failure handler as
                // the receive time.
                val reciveTime = System.currentTimeMillis()
                if (it.code == 0) {//成功
                    openHelmetLockSuccess(reciveTime)
                    helmetLockIsOpen = true
                    if (helmet_type == 1) {
                        // A successful open with helmet_type 1 asks the server for the helmet
                        // state again. That answer comes back through getHelmetStateResult.
                        viewModel.getHelmetState(mapOf("bicycle_sn" to bicycleSn!!))
                    }
                } else if (it.code == -1001) {//无法连接设备
                    // Code -1001 from the view-model Bluetooth open shows the Bluetooth-not-open
                    // dialog. Its listener is tied to this call path.
                    openHelmetLockFail(reciveTime)
                    HelmetDialogBleNoOpen.Builder(this@MainActivity)
                        .setClickListener(BleNoOpenFromBlueOpen(this@MainActivity))
                        .create().show()
                } else {
                    // Any other code records the failure. The open-failed dialog appears only when
                    // helmet_type is 1.
                    openHelmetLockFail(reciveTime)
                    if (helmet_type == 1) {
                        HelmetOpenFailDialog.Builder(this@MainActivity)
                            .setClickListener(OpenFailFromBlueOpen(this@MainActivity))
                            .create().show()
                    }

                }
            }

        }

        // Answers the deviceStatus request made for non-15-character locks. Codes 0 and 16 both
        // lead to helmetNoIn. Code 8 calls helmetIn with 0, while 12 and 44 call it with 1. Code
        // -1001 and any unlisted code show dialogs.
        viewModel.blueToothDeviceStatusResult.observe(this) { result ->
            result.getOrNull()?.let {
                when (it.code) {
                    -1001 -> {
                        HelmetDialogBleNoOpen.Builder(this)
                            .setClickListener(BleNoOpenFromStatus(this))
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
                            .setClickListener(OpenFailFromStatus(this))
                            .create().show()
                    }
                }
            }

        }
        // A successful receive refreshes the car info for the current bicycleSn. Any failure only
        // shows the message.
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

        // Handled the same way as receiveResult: on success it shows the image toast and reloads
        // the car info.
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

        // When order_state is -7, the lock dialog is dismissed and the RxTimerUtil timer is
        // cancelled. Any other state leads to another helmet-state query.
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

        // Result of the fault report sent from the errorCode 103 branch of getHelmetStateResult.
        viewModel.reportHelmetFaultResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    App.showLong("报告成功")
                } else {
                    App.showLong("报告失败")
                }
            }
        }

        // Server helmet open. If it fails, a Bluetooth open is retried 500 ms later, using the
        // route chosen by the length of lockSn.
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
                        // The same 15-character test appears in getHelmetStateResult, so both
                        // fallbacks pick their Bluetooth route the same way.
                        if (lockSn!!.length == 15) {
                            ClientManager.openHelmetLock(lockSn) { code ->
                                val reciveTime = System.currentTimeMillis()
                                // The ClientManager callback reports -2 where the view-model path
                                // reports -1001, and both show the Bluetooth-not-open dialog.
                                // Unlike that path, this branch shows the open-failed dialog for
                                // every other code, whatever helmet_type is.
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
                                            .setClickListener(BleNoOpenFromLock(this@MainActivity))
                                            .create().show()
                                    }

                                    else -> {
                                        openHelmetLockFail(reciveTime)
                                        HelmetOpenFailDialog.Builder(this@MainActivity)
                                            .setClickListener(OpenFailFromLock(this@MainActivity))
                                            .create().show()
                                    }
                                }
                            }
                        } else {
                            // Reads the key that the tbtKeyData observer stores under "TBTKEY".
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.blueOpenHelmet(TbtBlueTooth(lockSn!!, tbtKey))
                        }

                    }, 500)

                }
            }

        }

        // helmet_type and is_force_helmet are copied before errorCode is checked, so they change
        // even when the query reports an error.
        viewModel.getHelmetStateResult.observe(this) { result ->
            result.getOrNull()?.let {
                helmet_type = it.data.helmet_type
                is_force_helmet = it.data.is_force_helmet
                if (it.errorCode == 0) {
                    // If helmet6React is 1, helmetIn receives the reported helmet6Lock value.
                    // Otherwise helmetNoIn runs.
                    if (it.data.helmet6React == 1) {
                        helmetIn(it.data.helmet6Lock, it.data.is_force_helmet)
                    } else {
                        helmetNoIn()
                    }
                } else {
                    // errorCode 102 switches to a local Bluetooth status query. On the
                    // 15-character route the callback handles the answer directly, and on the
                    // other route it arrives at blueToothDeviceStatusResult.
                    if (it.errorCode == 102) {
                        if (lockSn!!.length == 15) {
                            ClientManager.helmetLockStatus(lockSn) { bean ->
                                if (bean.code == 0) {
                                    // Follows the same rule as the server case: helmet6React equal
                                    // to 1 leads to helmetIn with the lock value from the
                                    // callback.
                                    if (bean.helmet6React == 1) {
                                        helmetIn(bean.helmet6Lock, it.data.is_force_helmet)
                                    } else {
                                        helmetNoIn()
                                    }
                                } else if (bean.code == -2) {
                                    HelmetDialogBleNoOpen.Builder(this@MainActivity)
                                        .setClickListener(BleNoOpenFromHelmetState(this@MainActivity))
                                        .create().show()
                                } else {
                                    HelmetOpenFailDialog.Builder(this@MainActivity)
                                        .setClickListener(OpenFailFromHelmetState(this@MainActivity))
                                        .create().show()
                                }
                            }
                        } else {
                            val tbtKey = kv.decodeString("TBTKEY")
                            viewModel.deviceStatus(TbtBlueTooth(lockSn!!, tbtKey))
                        }
                    } else if (it.errorCode == 101) {
                        // errorCode 101 passes control to openLockTwoStep.
                        openLockTwoStep()
                    } else if (it.errorCode == 103) {
                        // For errorCode 103, the stored lat/lng are sent with fault_type "1", the
                        // order status becomes "2", and the user is told the vehicle cannot be
                        // ridden.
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

        // Second state query. It sends a close request with type "2" only when helmet6React is 1
        // and helmet6Lock is 0. It does not touch is_force_helmet.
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
                    // Auto-play is switched on only when there is more than one banner. A single
                    // banner stays still.
                    binding.banner.setAutoPlayAble(it.data!!.size > 1)
                    binding.banner.setAdapter(this)
                    binding.banner.setDelegate(this)
                    binding.banner.setData(it.data, null)

                }
            }
        }
        // Reports only failures. A successful add-scan result changes nothing here.
        viewModel.addScanResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode != 0) {
                    App.showLong(it.msg)
                }
            }
        }
        viewModel.nearbyParkingPointResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    // The old polygons and markers are cleared before the new points are drawn, so
                    // repeated results don't pile up on the map.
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
                    App.showShort("退款已发起,24h到账")
                } else {
                    App.showShort("退款失败")
                }

            }
        }
        viewModel.refreshTokenResult.observe(this) { result ->
            result.getOrNull()?.let {
                // The refreshed token overwrites the one stored under TokenKey.
                kv.encode(TokenKey, it.token)
            }
        }
        viewModel.effectOrderResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) { //支付成功
                    // A successful effect-order result starts a Bluetooth lock scan through
                    // ClientManager.
                    ClientManager.scanLock()


                } else {
                    App.showShort(it.msg)
                }

            }
        }
        viewModel.blueToothOpenLockResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.code == 0) { //蓝牙扫码开车锁成功
                    // A successful Bluetooth open waits 500 ms before querying the order with
                    // State.ORDER_SUCCESS.
                    Handler().postDelayed({ clickScanLockQuery(com.selletec.alvalix.ui.main.State.ORDER_SUCCESS) }, 500)


                } else if (it.code == -1001) {
                    // Code -1001 starts the GPS listener first, so that gpsIsOpen can be checked
                    // when the user cancels the dialog.
                    openGpsListener()
                    BleToothFailDialog.Builder(this)
                        .setClickListener(object : DialogActionListener {
                            override fun regain(view: android.view.View) {
                                // Retry asks authBook again with carNo after a 500 ms delay.
                                Handler().postDelayed({ viewModel.authBook(mapOf("card_plat_number" to carNo)) },
                                    500)

                            }

                            override fun cancel(view: android.view.View) {
                                // Cancel goes on to sureOrder when GPS is on, and otherwise asks
                                // for GPS to be turned on.
                                if (gpsIsOpen) {
                                    sureOrder()
                                } else {
                                    openGps()
                                }
                            }

                            override fun sure(view: android.view.View) {

                            }
                        })
                        .create()
                        .show()

                } else {
                    App.showShort(it.msg)
                }

            }
        }
        viewModel.recordBluetoothData.observeForever { result ->
            result.getOrNull()?.let {
            }
        }
        //蓝牙连接开启车锁 需要tbtkey
        viewModel.tbtKeyData.observe(this) { result ->
            result.getOrNull()?.let {
                // errcode 0 stores the key that the Bluetooth helmet paths read. errcode 2 clears
                // the user data, opens the login screen and finishes this activity.
                if (it.errcode == 0) {
                    kv.encode("TBTKEY", it.data.tbtkey)
                } else if (it.errcode == 2) { //退出登录
                    UserUtil.deleteUserData()
                    startActivity<LoginActivity>()
                    finish()
                }

            }
        }

        viewModel.parkAreaData.observe(this) { result ->
            result.getOrNull()?.let {
                // Code 0 confirms parking with the card id and qs_time from carInfoData, then
                // places a marker at lat/lng tagged with the object 11.
                if (it.code == 0) { //停车
                    sureOrderPark(
                        it.data?.license_num, it.data?.park_name,
                        carInfoData!!.card_id, carInfoData!!.info.qs_time
                    )
                    //图标
                    amap?.addMarker(
                        MarkerOptions().position(LatLng(lat.toDouble(), lng.toDouble()))
                            .`object`(11)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.endunlockicon))
                    )
                } else if (it.code == 1) { //取车
                    // Code 1 reloads the car info. Every other code shows the message and runs
                    // reLocationOne.
                    getCarInfo(bicycleSn.toString())
                } else { //切换停车点
                    App.showShort(it.msg)
                    reLocationOne()
                }
            }
        }
        viewModel.carListResult.observe(this) { result ->
            result.getOrNull()?.let {
                // errorCode 0 means a car order exists. Its fields fill bicycleSn, lockSn and the
                // two VIP values before any branch on state runs.
                if (it.errorCode == 0) {//有骑行中的车辆

                    carInfoData = it.data as CarInfoData
                    bicycleSn = carInfoData!!.bicycle_sn
                    lockSn = carInfoData!!.lock_sn
                    officialVip = carInfoData!!.info.official_money_consume
                    weekVip = carInfoData!!.info.weeks_money_consume
                    if (carInfoData!!.state == State.USE) { //用车中
                        dealisOuterChainMessage()
                        // An ad is requested only when highly_change_count is 0 and the price
                        // params equal State.BOOK.
                        if (carInfoData?.info?.highly_change_count == 0 && carInfoData?.price_info?.params == State.BOOK) {
                            viewModel.adv()
                        }

                        //用车半小时后开启上报
                        RxTimerUtil.cancel()
                        RxTimerUtil.interval(30 * 60 * 1000, object : RxTimerUtil.IRxNext {
                            override fun doNext(number: Long) {
                                getType()
                            }
                        })
                        clickScanLockQuery(Constance.USE_STATUS)

                    } else if (carInfoData!!.state == State.BOOK) { //预约中
                        // A booked car shows the countdown, builds the lock dialog and sends the
                        // booking info to bookCountDownData.
                        binding.tvCountDown.visibility = View.VISIBLE
                        requestBack(false)
                        lockDialog = LockingDialog.Builder(this, carInfoData!!.bicycle_sn, carInfoData!!.state)
                            .setOnDismissListener { amap!!.setOnMarkerClickListener(this) }
                            .create()
                        binding.bike.setImageResource(R.drawable.shape_bicycle)
                        carInfoData?.info?.let {
                            viewModel.bookCountDownData.value = it
                        }
                    } else if (carInfoData!!.state == State.LOCK) { //锁车中
                        binding.bike.setImageResource(R.drawable.shape_bicycle)
                        // A locked car calls endLock with the current lat/lng and a flag saying
                        // whether every permission in BlueToothPermission is granted.
                        viewModel.endLock(
                            lat.toString(), lng.toString(),
                            EasyPermissions.hasPermissions(App.app, *BlueToothPermission)
                        )
                    }
                } else if (it.errorCode == 20004) { //用户未认证
                    // The error codes 20004, 20010, 20012, 20013 and 20007 each lead to their own
                    // screen or prompt.
                    toCertify()
                } else if (it.errorCode == 20010) { //用户未过押金
                    toMarginPay()
                } else if (it.errorCode == 20012) {
                    noRefundDeposit()
                } else if (it.errorCode == 20013) {
                    toChargeOrder()
                } else if (it.errorCode == 20007) {
                    toFarPay()
                } else if (it.errorCode == 20005) {
                    // For 20005, location permission is checked first, then phone permission, then
                    // the network, and the chip id is read only when all three pass. getType and
                    // reLocationTwo run in every case.
                    if (CompactUtil.hasLocationPermissions(App.app)) {
                        if (CompactUtil.hasReadPhonePermissions(App.app)) {
                            if (CompactUtil.checkNetwork(App.app)) {
                                //获取芯片号
                                ClientManager.getChipId()
                            } else {
                                App.showShort("请检查网络设置")
                            }
                        } else {
                            requestPhone()
                        }
                    } else {
                        requestLocation()
                    }
                    getType()
                    reLocationTwo()

                } else if (it.errorCode == 10017) {
                    // 10017 resets the back handling and the bike icon without showing a message.
                    requestBack(false)
                    binding.bike.setImageResource(R.drawable.shape_bicycle)
                } else {
                    App.showShort(it.msg)
                }
            }
        }
        viewModel.advResult.observe(this) { result ->
            result.getOrNull()?.let {
                dealAdvData(it)
            }
        }
        viewModel.findBicycleResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode != 0) {
                    App.showShort(it.msg)
                }
            }
        }

        //主UI 倒计时
        viewModel.counter.observe(this) {
            // Splits the remaining seconds into minutes and seconds, each padded to two digits.
            // 125 gives "02:05", and 3600 gives "60:00", because minutes are never folded into
            // hours.
            binding.tvCountDown.text = "剩余Pay${(it / 60).toString().padStart(2, '0')}:${(it % 60).toString().padStart(2, '0')}"
            if (it == 0) {
                // At zero, the car data is reloaded after 500 ms, so the booking's new state
                // reaches carListResult.
                Handler().postDelayed({ viewModel.getUserCarData() }, 500)
            }
        }

        viewModel.infoResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    // On success the name and phone are shown, and the user info is saved through
                    // UserUtil.
                    binding.tvUserName.text = it.data.real_name
                    binding.tvUserPhone.text = it.data.tel
                    UserUtil.saveUserInfo(it.data)
                } else {
                    App.showShort(it.msg)
                }
            }
        }
        viewModel.versionResult.observe(this) { result ->
            result.getOrNull()?.let {
                // Only version_b from the server is compared with the installed VERSION_NAME.
                if (it.errorCode == 0) {
                    // The versions are split on dots and compared numerically part by part. For
                    // example, "1.2.10" is older than "1.3.0".
                    if (isNewerVersion(it.data.version_b, BuildConfig.VERSION_NAME)) { // 如果小于服务器版本
                        CheckUpdateDialog.Builder(this)
                            .setVersionInfo(it)
                            .setClickListener(object : CheckUpdateDialog.ClickListener {
                                override fun onBtnOkClick(dialog: CheckUpdateDialog?, flag: Boolean, downUrl: String?) {

                                }

                            })
                            .create().show()
                    }

                }
            }
        }

        viewModel.cancelBookResult.observe(this) { result ->
            result.getOrNull()?.let {
                // The toast and the red-dot refresh run for any errorCode. chooseItem runs only on
                // success, using the park name from carInfoData.
                successToast(it.msg)
                getRedPot()
                if (it.errorCode == 0) {
                    chooseItem(0, carInfoData!!.park_name)
                }
            }
        }

        viewModel.bookCarResult.observe(this) { result ->
            result.getOrNull()?.let {
                // successToast is called before errorCode is checked, so it runs whatever the
                // result.
                successToast(it.msg)
                if (it.errorCode == 0) {
                    // A successful booking shows the countdown and hides the bottom navigation,
                    // the park-point view and the ticker.
                    binding.tvCountDown.visibility = View.VISIBLE
                    binding.bottomNavigationView.visibility = View.GONE
                    binding.bottomParkpointView.visibility = View.GONE
                    binding.parkTicker.visibility = View.GONE
                    isBook = true
                    // Starts the booking countdown, whose ticks drive the counter observer above.
                    viewModel.bookCountDown()
                } else {
                    failToast(it.msg)
                }
            }

        }

    }
}
