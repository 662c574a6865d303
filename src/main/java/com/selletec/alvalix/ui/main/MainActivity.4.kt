/*
 * Part of the main map activity: initViewModel registers one observer per view-model LiveData and
 * turns each server result into map, dialog and booking-panel updates. Each observer unwraps a
 * Result with getOrNull, so a failed call does nothing at all, and most then branch on errorCode,
 * where 0 is success. The observers share state through fields such as status, isBooking,
 * bicycleSn, orderSn and key, and write the lock key and token to the MMKV store. Since observe
 * adds a new observer on every call, initViewModel must run once per activity, or each result is
 * handled several times.
 */
package com.selletec.alvalix.ui.main

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Polygon
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.utils.RxTimerUtil
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.OutOperationAreaDialog
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener,
    RouteSearch.OnRouteSearchListener, AMapLocationListener, AMap.OnMapLoadedListener,
    BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    lateinit var binding: ActivityMainBinding
    val kv: MMKV = MMKV.defaultMMKV()
    /**
     * Mirrors the last state passed to showStatus; the detail, user-info and cancel-booking
     * observers read it to decide whether to go back to 1.
     */
    private var status = 1//1正常  2  停车区外 3违停  4账户冻结 5账户加入黑名单 6 余额不足 7有预约中订单  8使用中的订单  9请联系客服  10正在审核中   支持返回状态  11免费领取押金
    private var carBeanList = listOf<CarBean>()
    private var polygon: Polygon? = null
    private var warnPolygon: Polygon? = null
    /**
     * Together with isShowOverArea, decides whether errorCode 102 opens the out-of-area dialog or
     * only shows a toast.
     */
    private var canMove: Boolean = true
    /**
     * Becomes false after the out-of-area dialog is shown, so it opens only once while this
     * activity lives.
     */
    private var isShowOverArea = true
    private var isLockOpen = false
    var isBooking = false
    var bicycleSn: String? = null
    var orderSn: String? = null
    var lockSn: String? = null
    /**
     * Lock key from the key request, with spaces removed; also kept in MMKV under "TBTKEY".
     */
    private var key: String? = null
    private var downUrl: String? = null
    private var advDialog: AdvDialog? = null
    /**
     * Seconds left on the current booking, taken from the booking response.
     */
    private var bootTime = 0L //预约倒计时
    private var bookTimer : CountDownTimer? = null
    private var lockDialog          : LockingDialog?      = null

    private var currentOrderBean: CurrentOrderBean? = null

    fun initViewModel(){
        // A 503 from the open-lock request closes the screen with the error text, whatever the
        // other observers are doing.
        viewModel.openLockError.is503Error.observe(this){
            exit(getString(R.string.error_503))
        }
        viewModel.getBannerLiveData.observe(this) { result ->
            val banners = result.getOrNull()
            if (banners != null) {
                if (banners.errorCode == 0) {
                    initBanner(banners.data)
                } else {
                    failToast(banners.msg)
                }
            }
        }
        viewModel.outRegionLiveData.observe(this){
            hideLoading()
            val data = it.getOrNull()
            if(data!=null){
                if(data.errorCode==0){
                    showImageToast(data.msg)
                }
                else{
                    failToast(data.msg)
                }
            }
        }
        viewModel.getToken.observe(this){ result ->
            val token = result.getOrNull()
            if (token != null) {
                if (token.errorCode == 0) {
                    // The token is stored first, then the socket is stopped and started again, so
                    // anything that reads it from kv sees the new token.
                    kv.encode("token", token.data.access_token)
                    endService()
                    startWebSocket()
                } else {
                    exit(token.msg)
                }
            }
        }
        viewModel.openLockLiveData.observe(this){ result ->
            val open = result.getOrNull()
            if (open != null) {
                // Dismissed for every non-null response, errorCode 30 included, even though that
                // code gets no further handling.
                lockDialog?.dismiss()
                if (open.errorCode == 0) {
                    // result 1 means the lock opened: the timer stops, the Bluetooth link is
                    // dropped, the booking panel is hidden and UseCarActivity starts with mode 2.
                    // bicycleSn must already be set, or the !! throws.
                    if (open.data.result == 1) {
                        //开锁成功
                        isLockOpen = true
                        RxTimerUtil.cancel()
                        TbitBle.disConnect()
                        showCarInfo(false, binding.mainBookInfo.llBookInfo)
                        UseCarActivity.actionStart(this, bicycleSn!!,orderSn?:"",lockSn?:"", 2)
                    } else {//开锁失败
                        // On a failed open, the current order is fetched again over the socket and
                        // the helmet state is queried for the same bicycleSn.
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
        viewModel.tbtLiveData.observe(this){
            val data = it.getOrNull()
            if (data != null){
                // One timestamp is taken and passed to either branch. This result is checked with
                // code, not errorCode.
                val currentTime = System.currentTimeMillis()
                if (data.code ==0){ //开锁接口返回成功
                    openLockSuccess(currentTime)
                }else{ //开锁接口返回失败
                    openLockFail(currentTime)
                }

            }
        }
        viewModel.tbtKeyLiveData.observe(this){
            val data = it.getOrNull()
            if (data != null){
                if (data.errorCode == 0){
                    // Spaces are stripped before the key is kept in memory and in MMKV.
                    key = data.data.key.replace(" ", "")
                    kv.encode("TBTKEY",key)
                }
            }
        }
        viewModel.bicylceDetailLiveData.observe(this){ result ->
            val bicylceDetail = result.getOrNull()
            if (bicylceDetail != null) {
                if (bicylceDetail.errorCode == 0) {
                    // A valid detail means the bike is back in an allowed area, so status 2 or 3
                    // returns to normal. Old polygons are removed before addParkArea so outlines
                    // don't pile up.
                    if (status==2||status==3){
                        //用户进入非停车区 或被警告  推送消息用户进入 返回有效停车区内 恢复正常状态UI
                        showStatus(1)
                    }
                    polygon?.remove()
                    warnPolygon?.remove()
                    addParkArea(bicylceDetail.data)
                } else if(bicylceDetail.errorCode == 102){
                    showStatus(2)
                    if(isShowOverArea&&canMove){
                        OutOperationAreaDialog.Builder(this)
                            .create()
                            .show()
                        isShowOverArea=false
                    }else{
                        failToast(bicylceDetail.msg)
                    }

                } else if (bicylceDetail.errorCode == 103) {
                    // 103 sets status 3 without a message.
                    showStatus(3)
                } else {
                    failToast(bicylceDetail.msg)
                }
            }
        }
        viewModel.carListLiveData.observe(this){ result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Old markers are cleared and carBeanList is replaced, so the map shows only
                    // the newest list.
                    clearMarkers()
                    carBeanList = data.data
                    addCarMarker(data.data)
                }
            }
        }
        viewModel.advLiveData.observe(this){ result ->
            val adv = result.getOrNull()
            if (adv != null) {
                if (adv.errorCode == 0) {
                    if (adv.data.isNotEmpty()) {
                        // The dialog is built once with the first non-empty data; later results
                        // show that same instance again.
                        if (advDialog == null) {
                            advDialog = AdvDialog.Builder(this).setData(adv.data).create()
                        }
                        advDialog?.show()
                    }

                }
            }
        }
        viewModel.getNotOpenDataLiveData.observe(this){
            val data = it.getOrNull()
            if(data!=null){
                if(data.errorCode==0){
                    showImageToast(data.msg)
                }
                else{
                    failToast(data.msg)
                }
            }
        }
        viewModel.bookTimeLiveData.observe(this){
            // Shows the remaining seconds, e.g. "12s". At 0 the button is enabled again and shows
            // the ring text.
            binding.mainBookInfo.tvFindCar.text = "${it}s"
            if(it==0){
                binding.mainBookInfo.tvFindCar.isEnabled = true
                binding.mainBookInfo.tvFindCar.text = getString(R.string.ring)
            }
        }
        viewModel.userInfoLiveData.observe(this){ result ->
            val user = result.getOrNull()
            if (user != null) {
                if (user.errorCode == 0) {
                    viewModel.saveUserInfo(user.data)
                    binding.ivInvite.visibility = if(user.data.have_invitation==1)View.VISIBLE else View.GONE
                    binding.messageUnRead.visibility = if(user.data.new_message>0)View.VISIBLE else View.GONE
                    binding.ivRefund.visibility = if(user.data.is_open_refund==1)View.VISIBLE else View.GONE

                    // The first matching branch wins: freeze, then blacklist, then verify_state 0,
                    // then verify_state 2, then prizes. Only if none match and status is 4, 5, 9
                    // or 11 does it return to 1. For example, is_freeze 0 with is_blacklist 1
                    // gives status 5.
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
        viewModel.versionLiveData.observe(this) {
            val data = it.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // The update dialog appears only when the server version_code is higher than
                    // the installed one; downUrl is kept for the download.
                    if (data.data.version_code > com.selletec.alvalix.utils.CommonUtil.getVersionCode()) {
                        downUrl = data.data.url
                        createVersionDialog(data.data)
                    }
                }
            }
        }
        viewModel.cancelBookLiveData.observe(this){
            val data = it.getOrNull()
            if(data!=null){
                if(data.errorCode==0){
                    showImageToast(data.msg)
                    // Every booking flag and view is reset. status goes back to 1 only if it was
                    // 7, which is the booking state, so other states stay.
                    isBooking = false
                    binding.mainBookInfo.tvBookCar.text = getString(R.string.book_use_car)
                    bookTimer?.cancel()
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
        viewModel.bookCarLiveData.observe(this) { result ->
            val book = result.getOrNull()
            if (book != null) {
                if (book.errorCode == 0) {
                    binding.mainBookInfo.tvBookCar.isSelected = true
                    binding.mainBookInfo.tvBookCar.text = getString(R.string.cancel_book)
                    isBooking = true
                    binding.mainBookInfo.llRemainTime.visibility = View.VISIBLE
                    // Remaining time is the server end time minus the server's current time, e.g.
                    // 1900 − 1000 = 900. It is kept in bootTime and passed to the countdown.
                    val time = book.data.y_end_time - book.data.now_time
                    bootTime = time
                    // Drops the field's reference before bookCarCountDownTime runs.
                    bookTimer = null
                    bookCarCountDownTime(time)
                }
                else{
                    failToast(book.msg)
                    // After the toast, errorCode 109 opens the recharge screen.
                    if(book.errorCode==109){
                        RechargeActivity.actionStart(this)
                    }
                }
            }
        }

    }
}
