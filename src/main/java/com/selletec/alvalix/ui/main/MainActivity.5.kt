package com.selletec.alvalix.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.BaseApplication
import com.selletec.alvalix.R
import com.selletec.alvalix.SecretProtocolAdapter
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.downLoad.DownLoadJobService
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.VersionBean
import com.selletec.alvalix.push.JpushConfig
import com.selletec.alvalix.ui.scan.QRCodeActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.widget.dialog.HelmetDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.selletec.alvalix.widget.dialog.VersionDialog
import com.alvalix.xiaoanble.ClientManager
import com.permissionx.guolindev.PermissionX
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener,
    RouteSearch.OnRouteSearchListener, AMapLocationListener, AMap.OnMapLoadedListener,
    BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    lateinit var binding: ActivityMainBinding
    private var isBlueLockOpenFail : Boolean = false
    /**
     * 车辆信息
     */
    var carInfoBean: CarBean? = null
    /**
     * 标记是否正常开锁
     */
    private var isLockOpen = false
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { it ->
        LogUtil.e("zy", it.resultCode.toString()+"===="+it?.data?.getStringExtra("result").toString())
        // Only result code 100 carries a scanned code; any other result, including a cancelled
        // scan, is ignored.
        if (it.resultCode == 100) {
            // The scanned value becomes the bicycle number before the unlock step runs, since that
            // step and the later records read bicycleSn.
            bicycleSn = it.data!!.getStringExtra("result")
            openLockTwoStep()
        }
    }
    /**
     * 用来检测所扫车辆是否是用户预约车辆
     */
    var isBooking : Boolean = false
    //websocket相关

    /**
     * 消息接收器
     */
    private var chatMessageReceiver: ChatMessageReceiver? = null

    /**
     * 绑定服务连接对象
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {}
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * 是否绑定成功
     */
    private var isBind = false

    /**
     * websocket服务Intent
     */
    private var serviceIntent: Intent? = null
    /**
     * 锁编号
     */
    var lockSn : String? = null
    var bicycleSn : String? = null

    var currentOrderBean : CurrentOrderBean? = null
    /**
     * mmkv对象
     */
    val kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, BaseApplication.MMKV_PASSWORD)!!

    private var builder: NoticeDialogOrder.Builder? = null
    private var helmetDialog: HelmetDialog? = null
    var helmetLockIsOpen = false
    private var mContext: Context? = null
    var orderSn: String? = null
    private var sendTime: Long = 0
    private var versionDialog: VersionDialog? = null
    private var helmet_type = 0

    private var bookTimer : CountDownTimer? = null
    /**
     * 预约用车时开启倒计时
     */
    private fun bookCarCountDownTime(coundownMin : Long) {
        // A timer already running is kept, so a second call neither restarts the countdown nor
        // applies the new duration.
        if(bookTimer != null) return
        // Duration is given in seconds and ticks every second; for example 900 gives a 900000 ms
        // countdown that updates the text 900 times.
        bookTimer = object : CountDownTimer(coundownMin * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mainBookInfo.tvRemainTime.text = String.format(this@MainActivity?.getString(R.string.remain_time)!!, CommonUtil.formatTime(millisUntilFinished))
                binding.tvMainRemainTime.text = CommonUtil.formatTime(millisUntilFinished)
                LogUtil.d("book", CommonUtil.formatTime(millisUntilFinished))
            }
            override fun onFinish() {
                binding.mainBookInfo.tvRemainTime.text = String.format(this@MainActivity.getString(R.string.remain_time), "00:00")
                binding.tvMainRemainTime.text = "00:00"
                // When the countdown ends the booking is cancelled for the current bicycleSn,
                // which must still be set at that point or this throws.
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

        JpushConfig.getInstance().initJpush()
        TbitBle.initialize(this, SecretProtocolAdapter())
        bluetoothClient = ClientManager.getClient(this)!!
    }
    /**
     * 版本更新弹窗，确认后启动下载服务
     */
    private fun createVersionDialog(versionBean: VersionBean) {
        // The dialog is built once with the first VersionBean; later calls reuse it, so a newer
        // version passed later does not change the download URL.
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
        // If the client cannot be created the error is only printed and mLocationClient stays
        // uninitialised, so the next use of it throws.
        try {
            mLocationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //获取定位参数
        mLocationOption = AMapLocationClientOption()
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
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api.registerApp("YOUR_WX_APP_ID")
        //注册可信广播
        val intent = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }, intent)
    }
    private fun scan(){
        // An order already in progress takes priority over booking and scanning; the user is shown
        // that order instead of the camera.
        if (currentOrderBean != null && currentOrderBean?.has_order == true) {
            hasOrderDialog(currentOrderBean!!)
        } else if (isBooking) {
            // A booked car is treated as a pending ride for the booked bicycle, so carInfoBean and
            // bicycleSn must both be set while isBooking is true.
            val rideBean =
                CurrentOrderBean(true,2,0, "","", carInfoBean?.is_helmet!!
                    ,bicycleSn!!, 0,0)
            currentOrderBean = rideBean
            hasOrderDialog(currentOrderBean!!)
        } else {
            //获取相机权限
            val context = this
            if(PermissionX.isGranted(context, Manifest.permission.CAMERA)){
                QRCodeActivity.actionStart(context!!,0,startActivityLauncher)
            }else{
                // Remembers an earlier camera refusal so the dialog can show the wording for a
                // permission that was already rejected.
                val isRejectPermission = kv.decodeBool("hasRejectCameraPermission")
                NoticeDialogPermission.Builder(context)
                    .create(getString(
                    if (isRejectPermission) R.string.reject_camera_permission_desc
                    else R.string.camera_permission_desc),isRejectPermission){
                    val tips = this.getString(R.string.camera_permission_desc)
                    showPermissionsDesc(tips)
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .request { allGranted, grantedList, deniedList ->// 开启相机
                            getPermissionDescPopupWindow().dismiss()
                            if (allGranted) {
                                QRCodeActivity.actionStart(context!!,0,startActivityLauncher)
                            } else {
                                // Stored only on refusal and never cleared here, so later prompts
                                // keep the rejected wording even after the permission is granted
                                // elsewhere.
                                kv.encode("hasRejectCameraPermission",true)
                            }
                        }
                }.show()
            }
        }
        // Runs on every path, hiding the booking panel whether the scanner opened or a dialog was
        // shown.
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
    }
    /**
     * 开始wesocket服务
     * 1.先启动服务
     * 2.绑定服务
     */
    private fun startWebSocket() {
        // The service is started before binding so it keeps running after the activity unbinds; on
        // Android O and later it must be a foreground service.
        startJWebSClientService()
        bindService()
    }

    /**
     * 绑定服务
     */
    private fun bindService() {
        val bindIntent = Intent(mContext, JWebSocketClientService::class.java)
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE)
        // Set as soon as the bind is requested, without waiting for a connection callback.
        isBind = true
    }

    /**
     * 开启服务
     */
    private fun startJWebSClientService() {
        serviceIntent = Intent(mContext, JWebSocketClientService::class.java)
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
        registerReceiver(chatMessageReceiver, filter)
    }

    /**
     * 开锁失败
     */
    private fun openLockFail(responseTime: Long) {
        // Recorded so later steps can tell that the Bluetooth unlock failed.
        isBlueLockOpenFail = true
        // The bicycle number falls back to an empty string on failure, while lockSn must be
        // present or this throws.
        viewModel.recordBluetooth(mapOf("bicycle_sn" to (bicycleSn ?: ""),
            "lock_sn" to lockSn!!,"operation_type" to "1","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "0"))
    }
    /**
     * 开锁成功
     */
    private fun openLockSuccess(responseTime: Long) {
        // The order is moved to status 1 only once; a repeated success report after the lock is
        // marked open just records the result again.
        if(!isLockOpen){
            changeOrderStatus("1")
        }
        LogUtil.e("zy","开锁")
        // Operation type 1 is the main lock; result 1 marks success and 0 marks failure, with send
        // and response times given in milliseconds.
        viewModel.recordBluetooth(mapOf("bicycle_sn" to bicycleSn!!,
            "lock_sn" to lockSn!!,"operation_type" to "1","send_time" to sendTime.toString(),
            "response_time" to  responseTime.toString(),"result" to "1"))
    }
    /**
     * 开启头盔锁成功
     */
    private fun openHelmetLockSuccess(responseTime: Long) {
        // Operation type 43 is the helmet lock, recorded in the same shape as the main lock
        // entries.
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
        // With the helmet lock already open, a missing helmet does not block riding and unlocking
        // goes on.
        if(helmetLockIsOpen){
            openLockTwoStep()
        }else{
            // The last stored coordinates go with the fault report; they may be null if no
            // location has been saved yet.
            var lat = kv.decodeString("lat")
            var lng = kv.decodeString("lng")
            viewModel.reportHelmetFault(mapOf("lat" to lat, "lng" to lng,"bicycle_sn" to bicycleSn!!, "fault_type" to "1"))
            // Status 2 together with the fault report refuses the ride for this car.
            changeOrderStatus("2")
            showToast("该车辆不可骑行")
        }
    }
    /**
     * 头盔在车筐内
     */
    private fun helmetIn(helmet6Lock: Int, is_force_helmet: Int) {
        if(helmetLockIsOpen){
            //头盔锁打开
            if( helmet6Lock == 1){
                viewModel.openHelmet(mapOf("bicycle_sn" to bicycleSn!!, "type" to "1"))
            }
            // In dialog mode, confirming the dialog fetches the ride order, which needs orderSn to
            // be set by then.
            if(helmet_type == 1){ //弹窗模式
                // The dialog is created once and reused, so its listener reads bicycleSn and
                // orderSn when it is clicked, not when it was built.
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
            // A car that needs the helmet lock opened sends the open command first; only
            // helmet_type 2 then unlocks the car straight away, and other types wait.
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

}
