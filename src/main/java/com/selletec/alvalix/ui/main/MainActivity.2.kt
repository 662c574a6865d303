package com.selletec.alvalix.ui.main

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.ui.charge.ChargeStandardActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.loginregiest.RealNameActivity
import com.selletec.alvalix.ui.loginregiest.RealNameFailActivity
import com.selletec.alvalix.ui.loginregiest.ReviewActivity
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.PersonCenterActivity
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.NotificationUtil
import com.selletec.alvalix.widget.WalkRouteOverlay
import com.selletec.alvalix.widget.dialog.DialogCancelBook
import com.selletec.alvalix.widget.dialog.DialogCustomerService
import com.selletec.alvalix.widget.dialog.DialogRefund
import com.selletec.alvalix.widget.dialog.NoticeDialogBookCar
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.selletec.alvalix.widget.popwindow.ChargeNoticeWindow
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV

/**
 * Screen host for the map, banner, booking panel and bottom actions; it is also every AMap,
 * route-search and location callback that it registers.
 */
class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener,
    AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener,
    AMapLocationListener, AMap.OnMapLoadedListener,
    BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {

    lateinit var binding: ActivityMainBinding
    private lateinit var aMap: AMap
    val kv: MMKV = MMKV.defaultMMKV()
    private lateinit var builder: NoticeDialogOrder.Builder
    private var walkRouteOverlay: WalkRouteOverlay? = null
    private var chargeNoticeWindow: ChargeNoticeWindow? = null
    var isShowBookView = false
    private var isShowPark = false
    private var isShowBike = true
    private var nearParkList: List<Park>? = null
    private var carBeanList: List<CarBean>? = null
    var carInfoBean: CarBean? = null
    var isBooking = false
    var bicycleSn: String? = null
    var orderSn: String? = null
    var lockSn: String? = null
    private var status = 0
    private var currentOrderBean: CurrentOrderBean? = null

    private fun initListener() {
        binding.ivInvite.click {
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
            // The popup is built once and keeps the charging value carInfoBean held at that
            // moment; a later change to carInfoBean does not reach it.
            if (chargeNoticeWindow == null) {
                val tvStartingFare = binding.mainBookInfo.tvStartingFare
                chargeNoticeWindow = ChargeNoticeWindow(
                    this@MainActivity,
                    tvStartingFare,
                    carInfoBean?.charging
                )
            }
            chargeNoticeWindow?.showPopupWindow()
        }

        binding.llStatus.click {
            when (status) {
                6 -> {
                    // Nothing happens unless a current order is present and has_order is true, so
                    // later !! reads on currentOrderBean rely on this check in the same click.
                    if (currentOrderBean == null || currentOrderBean?.has_order != true) return@click
                    val orderState = currentOrderBean?.order_state
                    when {
                        orderState == 1 -> {
                            // Order state 1 reuses lockSn from this screen, falling back to an
                            // empty string when none is set, and passes mode 2; state -6 passes
                            // the order's own lock_sn and mode 3.
                            UseCarActivity.actionStart(
                                this@MainActivity,
                                currentOrderBean!!.bicycle_sn,
                                currentOrderBean!!.order_sn,
                                lockSn ?: "",
                                2
                            )
                        }
                        // The lock, bicycle and order numbers are copied into fields before the
                        // dialog and the unlock steps run, because those steps read the fields and
                        // not currentOrderBean.
                        orderState == -5 -> {
                            lockSn = currentOrderBean!!.lock_sn
                            bicycleSn = currentOrderBean!!.bicycle_sn
                            orderSn = currentOrderBean!!.order_sn
                            showOpenLockDialog()
                            // 开锁步骤
                            openLockTwoStep()
                        }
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
                // Status 4 and 5 open the customer-service dialog; no other path here leads to it.
                4, 5 -> {
                    val builder = DialogCustomerService.Builder(this@MainActivity)
                    val dialog =
                        builder.setClickListener(CustomerServiceListener(this@MainActivity))
                            .create()
                    dialog.show()
                }
                9, 10 -> {
                    // A verify_state of 0 with is_verifing equal to 1 opens the review screen, and
                    // 0 otherwise opens real-name entry; any nonzero verify_state opens the
                    // failure screen with the stored name, ID and old mobile number.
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
                // Status 7 opens the booking panel only when it is closed, so a repeated tap does
                // not reopen it.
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

        binding.llBookRemainTime.click {
            if (carInfoBean != null) {
                val view = binding.mainBookInfo.llBookInfo
                showCarInfo(true, view)
            } else {
                // Without car info this path dereferences bicycleSn with !!, so it depends on
                // bicycleSn having been set before the remaining-time view can be tapped.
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
            if (!CommonUtil.isLocServiceEnable(this@MainActivity)) {
                checkSystemLocationOpen()
                return@click
            }
            if (checkLoginDepositVerify()) return@click
            // An order in state 2 blocks both using and booking a car and shows that order
            // instead; the same checks run in the same order for the book button.
            if (currentOrderBean != null && currentOrderBean?.has_order == true && currentOrderBean?.order_state == 2) {
                hasOrderDialog(currentOrderBean!!)
                return@click
            }
            if (showScenicDialog()) return@click
            scan()
        }
        binding.mainBookInfo.tvFindCar.click {
            if (carInfoBean != null) {
                getViewModel().findBicycle(mapOf("bicycle_sn" to carInfoBean!!.bicycle_sn))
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
            // Both fine and coarse location must be granted; if either is missing only the
            // explanation dialog is shown and the camera is not moved.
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
            // A stored position is used only when both lat and lng are non-empty; otherwise a
            // fresh location is requested, and the camera is not moved in that case.
            val lat = kv.decodeString("lat")
            val lon = kv.decodeString("lng")
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                statLocation()
            } else {
                // Zoom 18 is a close street-level view of the stored position.
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat.toDouble(), lon.toDouble()),
                        18F
                    )
                )
            }
        }

        // isShowBike and isShowPark act as one toggle, and the early returns keep a tap from
        // drawing the park layer twice or removing it twice.
        binding.ivSwitch.click {
            if (isShowBike) {
                if (isShowPark) return@click // 避免重复绘制停车点
                isShowPark = true
                // Old park polygons are removed before the park list is added, so polygons do not
                // pile up when the toggle is used again.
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
                    // Car markers are redrawn only when the cached list is not empty; with no cars
                    // the map is left without markers.
                    if (it.isNotEmpty()) {
                        addCarMarker(it)
                    }
                }
                clearParkMarkers()
                // The walking route belongs to the park view and is removed when switching back to
                // bikes.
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
            // With a booking already active the same button offers cancellation instead of a new
            // booking.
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
            // Fault reports opened from here pass an empty bike number and mode 1.
            ReportFaultActivity.actionStart(this@MainActivity, "", 1)
        }
        // 使用说明
        binding.llUseGuide.click {
            ChargeStandardActivity.actionStart(this@MainActivity)
        }
    }

}
