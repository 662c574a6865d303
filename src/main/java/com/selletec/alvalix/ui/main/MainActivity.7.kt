package com.selletec.alvalix.ui.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.view.MotionEvent
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.im.JWebSocketClient
import com.selletec.alvalix.im.JWebSocketClientService
import com.selletec.alvalix.im.MsgBean
import com.selletec.alvalix.im.bean.CurrentOrderBean
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkAreaBean
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.dialog.LockingDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogNaviPark
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class MainActivity: BaseActivity(),AMap.OnCameraChangeListener,AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener,AMap.OnMyLocationChangeListener,AMap.OnMapClickListener,
    RouteSearch.OnRouteSearchListener,
    AMapLocationListener,AMap.OnMapLoadedListener,
    BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {

    private lateinit var aMap: AMap
    private var canMove = false
    private var builder: NoticeDialogOrder.Builder? = null
    private var dialogOrder: NoticeDialogOrder? = null
    private var currentOrderBean: CurrentOrderBean? = null
    private var currentMarker: Marker? = null
    private var currentParkMarker: Marker? = null
    private var warnPolygon: Polygon? = null
    private var polygon: Polygon? = null
    private var isShowPark = false
    private var parkList: List<ParkLatLng>? = null
    private var polygonOptions: PolygonOptions? = null
    private var lockDialog: LockingDialog? = null
    var carInfoBean: CarBean? = null
    var bicycleSn: String? = null
    private var carMarkList : MutableList<Marker>? = null
    private val parkMarkList: MutableList<Marker> = mutableListOf()
    private val parkAreaList: MutableList<Polygon> = mutableListOf()
    private var status = 0
    var isBooking = false
    private var bootTime = 0L

    companion object{
        private var client: JWebSocketClient? = null
        private var jWebSClientService: JWebSocketClientService? = null
    }
    val kv by lazy { MMKV.defaultMMKV() }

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
            // The CarBean is attached to the marker so onMarkerClick can tell a bike marker from a
            // park marker by the type of its object.
            marker.`object` = it
            carMarkList?.add(marker)
        }
    }

    /**
     * This removes the markers from the map but leaves them in carMarkList, so addCarMarker's
     * clear is what empties the list.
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

    /**
     * Like clearMarkers, this leaves the removed markers in parkMarkList; later clicks still rely
     * on the markers that are freshly added.
     */
    private fun clearParkMarkers() {
        if (parkMarkList.size > 0){
            parkMarkList.forEach { marker->
                marker.remove()
            }
        }
    }

    private fun addParkArea(data: ParkAreaBean) {
        parkList = data.operate_area
        addPark(data.items)

        // Called after addPark, so the operating-area outline is added after the park polygons;
        // parkList is set just above, which keeps the !! safe.
        drawPolygons(parkList!!)
    }

    private fun addPark(items: List<Park>) {
        // An empty list skips drawing, and the result of map is unused; it only runs
        // drawPolygonsRegion for each park.
        items.takeIf { it.isNotEmpty() }?.map {
            drawPolygonsRegion(it.region_bounds,it)
        }
    }

    /**
     * 是否有订单
     */
    private fun checkHasOrder(data: CurrentOrderBean?) {
        data?.let {
            if (it.has_order) {
                // Order state 2 is not treated as an order in progress: it shows status 6 without
                // the order dialog, and onMarkerClick lets marker clicks through for it.
                if (it.order_state != 2) {
                    hasOrderDialog(it)
                }
                else {
                    showStatus(6)
                }
            }
            else {
                dialogOrder?.dismiss()
                // Statuses 6 and 7 are the order and booking states set in hasOrderDialog; with no
                // order, only those fall back to status 1, and other states are left unchanged.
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
        dialogOrder?.dismiss()
        builder = NoticeDialogOrder.Builder(this)
        var order = getString(R.string.current_has_under_way_order)
        // 保存车辆编号
        bicycleSn = data.bicycle_sn
        when (data.order_state) {
            -6 -> {
                order = getString(R.string.you_have_waiting_lock_order)
            }
            -5 -> {
                order = getString(R.string.you_have_waiting_unlock_order)
                // The Bluetooth key is fetched only for lock serials shorter than 15 characters.
                if (data.lock_sn.length < 15) {
                    viewModel.getBelKey(mapOf("lock_sn" to data.lock_sn))
                }
            }
            else -> {

            }
        }
        // A booking (type 2) overrides any order_state message chosen above and shows status 7
        // rather than 6.
        if (data.type == 2) {
            order = getString(R.string.you_have_booking_order)
            showStatus(7)
            // The countdown starts only while time remains, for example y_end_time 1000 and
            // now_time 940 give bootTime 60; a booking that has expired skips the countdown.
            if (data.y_end_time - data.now_time > 0) {
                bootTime = data.y_end_time - data.now_time
                bookCarCountDownTime(bootTime)
            }
        }
        else {
            showStatus(6)
        }
        dialogOrder = builder!!
            .setMessage(order, data.type, data.order_state)
            .setClickListener(HasOrderDialogListener(data, this)).create()
        // The order dialog is not stacked over a lock dialog that is already showing; it is built
        // anyway and kept in dialogOrder.
        if (dialogOrder != null && !dialogOrder!!.isShowing) {
            if (!(lockDialog != null && lockDialog!!.isShowing)) {
                dialogOrder?.show()
            }
        }
    }

    private fun drawPath(tolat: Double,tolng: Double){
        // If RouteSearch cannot be created, the safe calls below turn the search into a no-op, but
        // the stored lat and lng are still read and must be present.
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
        // A new PolygonOptions is made for every park, so vertices from one park never carry over
        // into the next.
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
                // Types 2 and 3 use the same red style, and their polygons are not kept; only type
                // 1 polygons go into parkAreaList.
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                aMap.addPolygon(polygonOptions)
            }
            2 -> {
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                aMap.addPolygon(polygonOptions)
            }
            1 -> {
                // A stroke width of 0 leaves type 1 parking areas drawn with fill only.
                polygonOptions!!.strokeWidth(getDp(0f))
                    .strokeColor(Color.argb(255, 41, 141, 255))
                    .fillColor(Color.argb(40, 41, 141, 255))
                val polygon = aMap.addPolygon(polygonOptions)
                parkAreaList.add(polygon)
            }
        }
    }

    // 绘制停车区域标记点
    private fun drawParkPoint(itemsBean: Park){
        val theAreaCenter = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
        val options = MarkerOptions()
        options.position(theAreaCenter)
        options.anchor(0.5f,
            1f)
        // A centre marker is added only for type 1 parks; for other types the center is computed
        // and then unused.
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
        // Without a login, every marker click opens login and is consumed.
        if (!kv.decodeBool("isLogin")) {
            startActivity(Intent(this, LoginActivity::class.java))
            return true
        }
        // An order in progress blocks normal marker handling and shows the order dialog again.
        if (currentOrderBean != null && currentOrderBean!!.has_order && currentOrderBean!!.order_state != 2) {
            checkHasOrder(currentOrderBean)
            return true
        }
        if (isBooking) {
            // While booking, a booking-type order is built locally from the cached car info;
            // carInfoBean's is_helmet and bicycleSn must already be set, or the !! throws.
            currentOrderBean = CurrentOrderBean(true,2,0,"","",
                carInfoBean?.is_helmet!!,bicycleSn!!,0,0)
            hasOrderDialog(currentOrderBean!!)
        }
        else{
            // A value of 1 for is_blacklist blocks renting and park navigation.
            if (kv.decodeInt("is_blacklist") == 1) {
                blacklistDialog()
                return true
            }
            val obk = marker.`object`
            if (obk is CarBean) {
                getCarInfo(obk.bicycle_sn)
                // The fromType value 1 marks that the flow started from a bike marker tap.
                kv.encode("fromType","1")
                showCarMarkerClick(marker)
            }
            else if (obk is Park) {
                val park = obk
                val theAreaCenter = CommonUtil.getTheAreaCenter(park.region_bounds)
                showParkMarkerClick(marker)
                var  park1 = NoticeDialogNaviPark.Builder(
                    this,
                    park
                ).setClickListener(NoticeDialogNaviPark.MyListener {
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
                }).create()
                // When the navigation dialog closes, the selected park icon goes back to normal.
                park1.setOnDismissListener {
                    showNormalParkMarker()
                }
                park1.show()
            }
        }
        // Returning true consumes the click, so the map's default marker behaviour, such as info
        // windows, never runs.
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
        // The previously selected bike is reset first, so only one bike shows the selected icon at
        // a time.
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

        // With no open socket this only asks for a reconnect, so the request is dropped, not
        // queued, and the user must tap again.
        if (client == null || !client!!.isOpen) {
            jWebSClientService?.reconnectWs()
        }else{
            val childBean=MsgBean()
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            val bean = MsgBean.DataBean()
            bean.bicycle_sn = bicycle_sn
            bean.lat = lat
            bean.lng = lng

            childBean.event="getBicycleInfo"
            childBean.data=bean

            jWebSClientService?.sendMsg(Gson().toJson(childBean))
        }
    }

    override fun onTouch(motionEvent: MotionEvent) {

        // Any touch on the map stops the camera from following location updates until canMove is
        // set again.
        if (canMove){
            canMove = false
        }
    }

    /**
     * 定位回调
     **/
    override fun onMyLocationChange(location: Location) {
        // The camera follows the user only while canMove is true.
        if (canMove) {
            val latLng = LatLng(location.latitude, location.longitude)
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

}
