/*
 * Shows the summary of a finished ride order, on a map and in a fare breakdown. initData reads the
 * order_sn and type extras and requests the order detail, a banner list and, unless type is 1, an
 * ad dialog. The LiveData observers in initViewModel react to those results. The order-detail
 * observer fills the fare fields and calls drawTrack, which requests the operating area and nearby
 * parking points around the track's last point. Their observers draw polygons and markers, kept in
 * parkMarkList, parkAreaList and polygon so that later results can remove earlier shapes. The type
 * extra also decides whether Back closes only this screen or every activity through
 * ActivityCollector.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityEndRideBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.OrderDetailResponse
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkAreaBean
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.feedback.FeedBackActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.DialogFinishOrder
import com.tencent.mmkv.MMKV

/**
 * The activity is its own map touch listener, used to share gestures with the scroll view, and its
 * own banner adapter and delegate, so it both fills and handles banner items.
 */
class EndRideActivity : BaseActivity(), AMap.OnMapTouchListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean?>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean?> {
    private lateinit var binding: ActivityEndRideBinding
    /**
     * Whether the fare detail panel llFold is expanded; it flips on each tap of tvDetail.
     */
    private var isShowDetail = false
    /**
     * Built on the first successful ad result and reused, so later results show the same dialog
     * instance.
     */
    private var advDialog: AdvDialog? = null

    private lateinit var aMap: AMap

    /**
     * Default MMKV store; its "lat" and "lng" strings feed the banner and ad requests, and
     * decodeString yields null when a key is absent.
     */
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private lateinit var adapter: TaskFinishAdapter

    /**
     * Null until the first order-detail response, so the report-fault tap does nothing before
     * then.
     */
    private var bicycle_sn: String? = null
    /**
     * Starts as the intent extra and is overwritten with the server's value on each order-detail
     * response.
     */
    private var order_sn: String? = null

    /**
     * Intent extra. At 1 there is no ad request and Back finishes only this activity. At 0 the
     * questionnaire can appear. Any other value gets the ad but not the questionnaire.
     */
    private var type = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEndRideBinding.inflate(layoutInflater)
        aMap = binding.map.map
        // The MapView must get onCreate with the saved state before its map is used; the other
        // lifecycle overrides below forward the remaining callbacks.
        binding.map.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initListener, because it creates the lateinit adapter that
        // initListener registers a click listener on.
        initData()
        initListener()
        initViewModel()
        mapSetting()
    }

    private fun mapSetting() {
        // Locates with a 2000 ms interval and a custom dot; the transparent fill and stroke hide
        // the accuracy circle.
        val myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE).interval(2000)
            .myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingweidian))
            .radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
            .strokeColor(ContextCompat.getColor(this, R.color.transparent))
        aMap.myLocationStyle = myLocationStyle
        aMap.isMyLocationEnabled = true
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.setOnMapTouchListener(this)
        // A negative bottom margin moves the map logo downwards, below the visible edge.
        aMap.uiSettings.setLogoBottomMargin(-100)
    }

    private fun initViewModel() {

        viewModel.advResult.observe(this, { result ->
            val body = result.getOrNull()
            body?.let {
                // The dialog appears only when errorCode is 0 and the ad list is non-empty; an
                // empty list or a failed Result shows nothing.
                if (it.errorCode == 0 && it.data.isNotEmpty()) {
                    if (advDialog == null) advDialog = AdvDialog.Builder(this)
                        .setData(body.data.toMutableList())
                        .create()
                    advDialog?.show()
                }
            }

        })

        //附近的停车点
        viewModel.nearbyParkingPointResult.observe(this, { result ->
            val body = result.getOrNull()
            body?.let {
                if (it.errorCode == 0) {
                    // Both clear calls run before redrawing. Parks drawn from the park-area
                    // response share these lists, so their shapes are removed here too.
                    clearParkPolygon()
                    clearParkMarkers()
                    addPark(body.data)
                }
            }
        })

        //运营区域
        viewModel.parkAreaData.observe(this, { result ->
            val data = result.getOrElse { null }
            data?.let {
                if (it.errorCode == 0) {
                    // Removes the previous operating-area boundary before drawing the new one, so
                    // only one stays on the map.
                    polygon?.remove()
                    addParkArea(it.data)
                } else it.msg.failToast()
            }
        })

        viewModel.getBannerResult.observe(this, { result ->
            val body = result.getOrNull()
            body?.let {
                if (it.errorCode == 0) {
                    // The banner is hidden when the list is empty and autoplays only with two or
                    // more items, so a single banner stays still.
                    binding.banner.visibility = if (body.data.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.banner.setAutoPlayAble(body.data.size > 1)
                    binding.banner.setAdapter(this)
                    binding.banner.setDelegate(this)
                    binding.banner.setData(body.data, null)
                }
            }
        })

        viewModel.receiveResult.observe(this) {
            val body = it.getOrNull()
            body?.let { response ->
                if (response.errorCode == 0) {
                    // A successful claim re-requests the order detail so the task list refreshes;
                    // that reruns the whole order-detail observer below.
                    viewModel.orderDetail(mapOf("order_sn" to order_sn!!))
                    response.msg.showImageToast()
                } else response.msg.failToast()
            }
        }

        viewModel.orderDetailResult.observe(this) {
            val body = it.getOrNull()
            body?.let {
                if (body.errorCode == 0) {

                    // order_sn and bicycle_sn are replaced with the server's values; the
                    // report-fault button does nothing if pressed before this first response
                    // arrives.
                    val data = body.data.order_info
                    bicycle_sn = data.bicycle_sn
                    order_sn = data.order_sn
                    binding.tvCarNumber.text = data.bicycle_sn
                    binding.tvOrderSn.text = data.order_sn
                    binding.tvCost.text = data.pay_amount
                    // Numbers are concatenated with unit strings, e.g. distance "3.2" plus the
                    // kilometre resource and device_time "15" plus the minute resource.
                    binding.tvDistance.text = "${data.distance}${getString(R.string.kilometre)}"
                    binding.tvTime.text = "${data.device_time}${getString(R.string.minute)}"
                    binding.tvTimeFee.text = "￥${data.riding_amount}"
                    binding.tvSchFee.text = "￥${data.move_amount}"
                    binding.tvCouponsFee.text = "-￥${data.coupon_amount}"
                    binding.tvOpenCarTime.text = data.start_time
                    binding.tvCloseCarTime.text = data.end_time
                    binding.tvPayTime.text = data.pay_time

                    drawTrack(body.data.order_info.position)

                    // The questionnaire shows only when type is 0 and the server sets
                    // is_questionnaire to 1.
                    if (type == 0 && data.is_questionnaire == 1) {  //显示调查问卷
                        DialogFinishOrder.Builder(this)
                            .create(data.bicycle_sn)
                            .show()
                    }

                    //会员抵扣
                    binding.tvMemberDeduction.text="-￥${data.free_deposit_amount}"
                    // Each deduction row is hidden unless its amount is positive; e.g.
                    // free_deposit_amount 0 hides rlMemberDeduction, but the text is still set.
                    binding.rlMemberDeduction.visibility = if (data.free_deposit_amount>0) View.VISIBLE else View.GONE
                    //免费车抵扣
                    binding.tvFreeDeduction.text="-￥${data.free_amount}"
                    binding.rlFreeDeduction.visibility = if (data.free_amount>0) View.VISIBLE else View.GONE
                    //骑行卡抵扣
                    binding.tvRideCarDeduction.text="-￥${data.free_riding_amount}"
                    binding.rlRideCardDeduction.visibility = if (data.free_riding_amount>0) View.VISIBLE else View.GONE

                    adapter.setList(body.data.activity_receive)
                    // The finished-task section is hidden when activity_receive is empty.
                    binding.llFinishTask.visibility=if (body.data.activity_receive.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView needs its lifecycle forwarded to create, pause, resume and release its
        // rendering.
        binding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    private fun initData() {
        binding.recyTask.layoutManager = LinearLayoutManager(this)
        adapter = TaskFinishAdapter(R.layout.item_task_endride)
        binding.recyTask.adapter = adapter
        adapter.onAttachedToRecyclerView(binding.recyTask)
        type = intent.getIntExtra("type", 0)
        order_sn = intent.getStringExtra("order_sn")
        LogUtil.d("zy", "order_sn$order_sn")
        // The first order-detail request is made here with the intent's order_sn; everything the
        // map draws follows from its response.
        viewModel.orderDetail(mapOf("order_sn" to order_sn!!))
        val lng = kv.decodeString("lng")
        val lat = kv.decodeString("lat")
        // lat and lng may be null if never stored in MMKV and are passed on as they are.
        viewModel.getBanner(mapOf("lat" to lat, "lng" to lng, "position" to "2"))   //广告跳转
        // The end-of-ride ad is requested only when type is not 1.
        if (type != 1)   //结束骑行弹窗
            viewModel.getAd(mapOf("lat" to lat, "lng" to lng, "adv_type" to "1"))
    }

    private fun parkPoint(lat: String?, lng: String?) {
        // Called only from drawTrack, with strings built from doubles, so the non-null assertions
        // hold there.
        viewModel.getParkAreaData(mapOf("lat" to lat!!, "lng" to lng!!))
    }

    private fun initListener() {
        binding.tvDetail.click {
            isShowDetail = !isShowDetail
            binding.llFold.visibility = if (isShowDetail) View.VISIBLE else View.GONE
            binding.tvDetail.isSelected = isShowDetail
            binding.tvDetail.text = if (isShowDetail) "收起明细" else "查看明细"
        }
        // The title-bar back arrow follows the same type rule as onBackPressed.
        binding.titleBar.setLeftImageOnClickListener {
            if (type == 1) finish()
            else ActivityCollector.finishAll()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!CommonUtil.throttleFirst()) return@setOnItemChildClickListener
            val item = adapter.getItem(position)
            // Claims the tapped task by its activity_id; the receiveResult observer handles the
            // response.
            viewModel.receive(mapOf("activity_id" to item.activity_id))
        }
        binding.tvBackMap.click {
            // Returning to the map closes every activity, whatever the type.
            ActivityCollector.finishAll()
        }
        binding.llReportFault.click {
            bicycle_sn?.let { ReportFaultActivity.actionStart(this, it, 2) }
        }
        binding.llComplaint.click {
            FeedBackActivity.actionStart(this, 2, order_sn!!)
        }
        binding.tvAccountRules.click {
            MyWebViewActivity.actionStart(this, "9")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (type == 1) finish()
        else ActivityCollector.finishAll()
    }

    /**
     * While a finger is down or moving on the map, the scroll view is told not to intercept, so
     * the map pans instead of the page scrolling. ACTION_UP hands control back.
     */
    override fun onTouch(motionEvent: MotionEvent) {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            binding.scrollView.requestDisallowInterceptTouchEvent(false)
        } else {
            binding.scrollView.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: BannerResponse.BannerBean?, position: Int) {
        // Glide loads the banner bean's image URL into the item view supplied by BGABanner.
        Glide.with(itemView!!.context).load(model!!.image).into(itemView)
    }

    override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, advBean: BannerResponse.BannerBean?, position: Int) {
        // page_type picks the destination; values outside 1 to 5, and url_obj values other than
        // "1" to "3", do nothing.
        when (advBean!!.page_type) {
            1 -> {
                when (advBean.url_obj) {
                    "1" -> RechargeActivity.actionStart(this)
                    "2" -> MemberCenterActivity.actionStart(this,5)
                    "3" -> RideCardActivity.actionStart(this,5)
                }
            }
            2 -> {
                // A logged-out user goes to login, and if verify_state is 0 the toActive flag is
                // stored first. A logged-in user opens ActiveCenterActivity directly.
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                        MMKV.defaultMMKV().encode("toActive", true)
                    }
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    ActiveCenterActivity.actionStart(this)
                }
            }
            3 -> {
                // Users with verify_state 0 get a toast instead of the invite screen.
                if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                    getString(R.string.need_authentication_pass_invite_friend).showToast()
                } else {
                    InviteFriendActivity.actionStart(this)
                }
            }
            4 -> {
                CouponslListActivity.actionStart(this)
            }
            5 -> {
                ServiceCenterActivity.actionStart(this)
            }
        }
    }
    /**
     * Markers for type-1 parks, removed by clearParkMarkers.
     */
    private val parkMarkList = mutableListOf<Marker>()
    /**
     * Park polygons of types 1 to 3, removed by clearParkPolygon; removal takes them off the map
     * but leaves them in the list.
     */
    private val parkAreaList = mutableListOf<Polygon>()
    /**
     * Vertices of the operating-area boundary from the last park-area response.
     */
    private var parkList: List<ParkLatLng>? = null
    /**
     * The single operating-area polygon, kept so the park-area observer can remove it before
     * redrawing.
     */
    private var polygon: Polygon? = null
    private fun clearParkPolygon() {
        for (item in parkAreaList) {
            item.remove()
        }
    }

    private fun clearParkMarkers() {
        if (parkMarkList.size > 0) {
            for (item in parkMarkList) {
                item.remove()
            }
        }
    }

    private fun addParkArea(data: ParkAreaBean) {
        // Parks inside the response are drawn before the operating-area boundary built from
        // operate_area.
        parkList = data.operate_area
        addPark(data.items)
        drawPolygons(parkList!!)
    }

    private fun addPark(items: List<Park>) {
        // An empty list draws nothing and adds nothing to the tracking lists.
        if (items.isEmpty()) return
        for (itemsBean in items) {
            drawPolygonsRegion(itemsBean.region_bounds, itemsBean)
        }
    }

    /**
     * 绘制运营区域
     */
    private fun drawPolygons(data: List<ParkLatLng>) {
        // Vertices are added in list order, so the server's ordering defines the polygon outline.
        val polygonOptions = PolygonOptions()
        for (item in data) {
            val latLng = LatLng(item.latitude, item.longitude)
            polygonOptions.add(latLng)
        }

        // The boundary gets a 2 dp opaque blue stroke and an almost transparent blue fill (alpha
        // 10 of 255).
        polygonOptions
            .strokeWidth(getDp(2f))
            .strokeColor(Color.argb(255, 41, 141, 255))
            .fillColor(Color.argb(10, 41, 141, 255))

        polygon = aMap.addPolygon(polygonOptions)
    }

    /**
     * 绘制停车区域
     */
    private fun drawPolygonsRegion(data: List<ParkLatLng>, itemsBean: Park) {
        val polygonOptions = PolygonOptions()
        // The marker call comes first, for every park; drawParkPoint itself adds a marker only for
        // type 1.
        drawParkPoint(itemsBean)
        for (i in data.indices) {
            val latLng = LatLng(data[i].latitude, data[i].longitude)
            polygonOptions.add(latLng)
        }
        // Type 1, 2 and 3 polygons are tracked in parkAreaList and so removed by
        // clearParkPolygon. Other types get a marker call but no polygon.
        when (itemsBean.type) {
            1 -> {
                polygonOptions
                    .strokeWidth(getDp(0f))
                    .strokeColor(Color.argb(255, 41, 141, 255))
                    .fillColor(Color.argb(40, 41, 141, 255))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
            2 -> {
                polygonOptions
                    .strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))

                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
            3 -> {
                polygonOptions
                    .strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))

                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
        }
    }

    private fun drawParkPoint(itemsBean: Park) {
        // The marker sits at the centre that CommonUtil.getTheAreaCenter computes from the park's
        // region_bounds.
        val theAreaCenter: LatLng = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
        val markerOptions = MarkerOptions()
        markerOptions.position(theAreaCenter)

        // Only type 1 gets a marker. The Park is attached with setObject so it can be read back
        // from the marker.
        when (itemsBean.type) {
            1 -> {
                markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.park_mark
                        )
                    )
                )
                val marker = aMap.addMarker(markerOptions)
                marker.setObject(itemsBean)
                parkMarkList.add(marker)
            }
        }

    }



    private fun drawTrack(data: List<OrderDetailResponse.PositionBean>) {
        // An empty track draws nothing and also skips the park-area and nearby-parking requests,
        // which are made only at the end of this method.
        if (data.isEmpty()) return
        val latLngs = mutableListOf<LatLng>()
        for (bean in data) {
            // The first point gets the start marker and the last gets the end marker; a one-point
            // track puts both at the same spot.
            latLngs.add(LatLng(bean.lat, bean.lng))
        }
        //增加起点marker
        val startMark: Marker = aMap.addMarker(
            MarkerOptions()
                .position(latLngs[0])
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_start))
        )
        //增加终点marker
        val endMark: Marker = aMap.addMarker(
            MarkerOptions()
                .position(latLngs[latLngs.size - 1])
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker_end))
        )
        //显示信息
        startMark.showInfoWindow()
        // Each marker's info window is opened as soon as the marker is added.
        endMark.showInfoWindow()
        //绘制轨迹线
        aMap.addPolyline(
            PolylineOptions()
                .addAll(latLngs)
                .width(20f)
                .color(Color.argb(255, 25, 62, 85))
        )

        //获取轨迹边界
        val boundsBuilder = LatLngBounds.Builder()
        // The bounds cover every track point, so the camera fits the whole ride with 20 dp of
        // padding.
        for (latLng in latLngs) {
            boundsBuilder.include(latLng)
        }
        //调整缩放比例
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), getDp(20)))
        //地图话停车区域Marker
        parkPoint(
            latLngs[latLngs.size - 1].latitude.toString(),
            latLngs[latLngs.size - 1].longitude.toString()
        )
        viewModel.nearbyParkingPoint(
            mapOf(
                "lat" to latLngs[latLngs.size - 1].latitude.toString(),
                "lng" to latLngs[latLngs.size - 1].longitude.toString(),
            )
        )
    }

    companion object {
        /**
         * Puts the type and order_sn extras that initData reads; order_sn must be present, since
         * initData asserts it is non-null.
         */
        fun actionStart(context: Context, type: Int, order_sn: String) {
            context.startActivity(
                Intent(
                    context,
                    EndRideActivity::class.java
                ).putExtra("type", type).putExtra("order_sn", order_sn)
            )
        }
    }


}
