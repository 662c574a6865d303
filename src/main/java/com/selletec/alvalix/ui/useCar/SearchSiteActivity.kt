/*
 * Shows a map of parking regions and nearby parking points, lists those points, and lets the user
 * pick one, search an address, or start ride navigation to the picked region. In onCreate,
 * initData reads the stored "lat"/"lng" strings and asks the view model for the area data and the
 * nearby points. The two observers in initViewModel clear the tracked polygons and markers and
 * redraw them from each result. Every finished camera move asks for nearby points around the new
 * map center, so list clicks, marker clicks, address picks and location fixes all end up
 * refreshing the list. The selection lives in park and adapter.selectPosition, and
 * showSelectPositionView keeps them in step after each refresh.
 */
package com.selletec.alvalix.ui.useCar

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Fade
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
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
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivitySearchSiteBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.logic.model.ParkAreaBean
import com.selletec.alvalix.logic.model.ParkLatLng
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.io.InputStream

/**
 * The activity is itself the camera, location, marker, touch and input-tip listener: mapSetting
 * registers the first four, and each text change registers it on a new Inputtips request.
 */
class SearchSiteActivity : BaseActivity(), AMap.OnCameraChangeListener,
    AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener,
    AMap.OnMapTouchListener, Inputtips.InputtipsListener {

    private val kv = MMKV.defaultMMKV()
    private lateinit var binding: ActivitySearchSiteBinding
    private lateinit var aMap: AMap
    /**
     * The one highlighted marker for the selected site; showPark removes the old one before
     * adding, and showSelectPositionView removes it when the selection is lost.
     */
    private var currentMarker: Marker? = null
    /**
     * Filled with style bytes by setMapCustomStyleFile in onCreate before mapSetting applies it
     * with setCustomMapStyle, so that order must hold.
     */
    private val mapStyleOptions = CustomMapStyleOptions()
    /**
     * Outline of the operating area from drawPolygons; the area-data observer removes it before
     * drawing a new one.
     */
    private var polygon: Polygon? = null
    private var warnpolygon: Polygon? = null
    private var parkAreaBean: ParkAreaBean? = null
    /**
     * Replaced with fresh options on each drawPolygonsRegion call, so vertices never carry over
     * from one region to the next.
     */
    private var polygonOptions: PolygonOptions? = null
    /**
     * Type-1 park markers added by drawParkPoint, removed as a group by clearParkMarkers.
     */
    private val parkMarkList = ArrayList<Marker>()
    private val parkAreaList = ArrayList<Polygon>()
    /**
     * Created lazily on first use in initData, which runs after setContentView.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UseCarViewModel::class.java) }
    private lateinit var adapter: SearchSiteAdapter
    private lateinit var addressadapter: AddressAdapter
    private lateinit var order_sn:String

    companion object {
        /**
         * The Bundle is passed as startActivity options, for example a shared-element transition
         * that matches the "search" transition name set on llSearch in onCreate.
         */
        fun actionStart(context: Context,order_sn:String ,shareImage: Bundle) {
            val intent = Intent(context, SearchSiteActivity::class.java).apply {
                putExtra("order_sn", order_sn)
            }
            context.startActivity(intent, shareImage)
        }

        fun actionStart(context: Context, order_sn:String) {
            val intent = Intent(context, SearchSiteActivity::class.java).apply {
                putExtra("order_sn", order_sn)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this and the enter
        // transition come before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        window.setEnterTransition(Fade().setDuration(1000))
        window.setAllowEnterTransitionOverlap(true);
        super.onCreate(savedInstanceState)
        binding = ActivitySearchSiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setTransitionName(binding.llSearch, "search")
        initData()
        aMap = binding.mapView.map
        setMapCustomStyleFile(this)
        // The MapView needs the lifecycle forwarded to it: onCreate here, and onResume, onPause
        // and onDestroy further down.
        binding.mapView.onCreate(savedInstanceState)
        mapSetting()
        initListener()
        // The requests go out in initData before these observers attach; LiveData hands the latest
        // value to an observer when it becomes active, so an early result is still delivered.
        initViewModel()
    }

    private fun initData() {
        // A missing extra gives an empty string, so the lateinit field is always set.
        order_sn = intent.getStringExtra("order_sn") ?: ""
        binding.recyNearSite.layoutManager = LinearLayoutManager(this)
        adapter = SearchSiteAdapter(R.layout.item_search_site)
        adapter.onAttachedToRecyclerView(binding.recyNearSite)
        adapter.setEmptyView(R.layout.near_site_empty_view)
        binding.recyNearSite.addItemDecoration(
            RecycleViewDivider(
                this,
                DividerItemDecoration.VERTICAL,
                getDp(0.5f).toInt(),
                ContextCompat.getColor(this, R.color.color_DDDDDD)
            )
        )
        binding.recyNearSite.adapter = adapter
        // The stored position feeds both first requests; city_name is sent empty for the area
        // request.
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")

        viewModel.getParkAreaData(
            mapOf(
                Pair("lat", lat),
                Pair("lng", lng),
                Pair("city_name", "")
            )
        )
        viewModel.nearbyParkingPoint(mapOf(Pair("lat", lat), Pair("lng", lng)))
        //搜索框搜索联想数据
        binding.recyAddress.layoutManager = LinearLayoutManager(this)
        addressadapter = AddressAdapter(R.layout.item_search_address)
        addressadapter.onAttachedToRecyclerView(binding.recyAddress)
        addressadapter.setEmptyView(R.layout.search_site_empty_view)
        binding.recyAddress.addItemDecoration(
            RecycleViewDivider(
                this,
                DividerItemDecoration.VERTICAL,
                getDp(0.5f).toInt(),
                ContextCompat.getColor(this, R.color.color_DDDDDD)
            )
        )
        binding.recyAddress.adapter = addressadapter


    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            onBackPressed()
        }
        /**
         * 附近网点点击，选中并定位到该网点
         */
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.selectPosition = position
            park = this.adapter.getItem(position)
            binding.llTargetSite.visibility = View.VISIBLE
            binding.tvName.text = park!!.region_name
            showParkAndMapMove(park!!)
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty key hides the cancel button but still sends a tip query.
                val key = s.toString().trim()
                binding.tvCancel.visibility = if (TextUtils.isEmpty(key)) View.GONE else View.VISIBLE
                city = kv.decodeString("city")
                val inputquery = InputtipsQuery(key, city)
                // cityLimit restricts the tips to the city read from the store just above.
                inputquery.cityLimit = true
                val inputTips = Inputtips(this@SearchSiteActivity, inputquery)
                inputTips.setInputtipsListener(this@SearchSiteActivity)
                // Runs asynchronously; results come back through onGetInputtips on this activity.
                inputTips.requestInputtipsAsyn()
            }

        })
        binding.tvCancel.click {
            // Clearing the text fires afterTextChanged with an empty key, which hides this cancel
            // button again.
            binding.edtSearch.setText(null)
            binding.recyAddress.visibility = View.GONE
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            // Reloads points at the stored position and moves the camera back there; the finished
            // move triggers one more query through onCameraChangeFinish.
            viewModel.nearbyParkingPoint(mapOf(Pair("lat", lat), Pair("lng", lng)))
            aMap.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        lat.toDouble(),
                        lng.toDouble()
                    )
                )
            )

        }
        //搜索联想点击事件
        addressadapter.setOnItemClickListener { adapter, view, position ->
            val addressbean = addressadapter.getItem(position)
            // Hides the tip list; when the camera move finishes, onCameraChangeFinish loads the
            // sites near the chosen address.
            binding.recyAddress.visibility = View.GONE
            aMap.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        addressbean.lat,
                        addressbean.lng
                    )
                )
            )
        }
        binding.tvNavi.click {
            // Navigation only starts when the list has items.
            if (adapter.data.size > 0) {
                // selectPosition is used directly; showSelectPositionView sets it to -1 only
                // while it hides the target, and this button with it.
                park = adapter.data[adapter.selectPosition]
                val lat = kv.decodeString("lat")
                val lng = kv.decodeString("lng")
                //起点对象
                val startPoi = Poi("", LatLng(lat.toDouble(), lng.toDouble()), "")
                //终点对象
                val endPoi =
                    Poi("", CommonUtil.getTheAreaCenter(park!!.region_bounds), "")
                AmapNaviPage.getInstance().showRouteActivity(
                    this@SearchSiteActivity,
                    AmapNaviParams(startPoi, null, endPoi, AmapNaviType.RIDE, AmapPageType.NAVI),
                    null
                )
            }
        }
    }

    private fun initViewModel() {
        //停车区域接口返回
        viewModel.parkAreaData.observe(this, Observer { result ->
            val data = result.getOrNull()
            if (data != null) {
                val response = data
                if (response.errorCode == 0) {
                    //移除坐标区域
                    polygon?.remove()
                    warnpolygon?.remove()
                    clearParkPolygon()
                    clearParkMarkers()
                    parkAreaBean = response.data
                    addParkArea(response.data)
                }
            }
        })
        //停车网点
        viewModel.nearbyParkingPointResult.observe(this@SearchSiteActivity) { result ->
            val data = result.getOrNull()
            if (data != null) {
                val nearParkResponse = data
                if (nearParkResponse.errorCode == 0) {
                    // Region polygons of every drawn type are tracked in parkAreaList and type-1
                    // markers in parkMarkList, so these calls remove them before redrawing.
                    clearParkPolygon()
                    clearParkMarkers()
                    // Each point gets its region polygon and, for type 1, a marker holding the
                    // Park.
                    for (item in nearParkResponse.data) {
                        drawPolygonsRegion(item.region_bounds, item)
                    }
                    // setList replaces the rows, so selectPosition may now point at another region
                    // until showSelectPositionView runs.
                    adapter.setList(nearParkResponse.data)
                    // The selection is checked again only if one exists; with no park, nothing is
                    // highlighted.
                    park?.let {
                        showSelectPositionView()
                    }
                    CommonUtil.hideSoftInput(this@SearchSiteActivity)
                    // The selected state of the background is true only when the list is empty,
                    // and is left to the layout's styling.
                    binding.llNearSiteBg.isSelected = nearParkResponse.data.isEmpty()
                }
            }
        }
    }

    //设置定位样式
    private fun mapSetting() {
        // Location style: locate mode, a 5000 ms interval, a custom dot icon, and the same color
        // for the accuracy circle's fill and border.
        val myLocationStyle = MyLocationStyle()
        //定位模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        //定位的时间间隔
        myLocationStyle.interval(5000)
        //设置定位蓝点的 Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_point))
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(
            ContextCompat.getColor(
                this@SearchSiteActivity,
                R.color.amp_circle_color
            )
        )
        //设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.strokeColor(
            ContextCompat.getColor(
                this@SearchSiteActivity,
                R.color.amp_circle_color
            )
        )
        //将自定义的 myLocationStyle 对象添加到地图上
        aMap.myLocationStyle = myLocationStyle
        // The negative bottom margin moves the logo out of the visible map area.
        aMap.uiSettings.logoBottomMargin = -100    //隐藏logo
        aMap.isMyLocationEnabled = true
        // Starts at zoom level 18; later camera moves only change the center, so this zoom is
        // kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        //是否显示缩放按钮
        aMap.uiSettings.isZoomControlsEnabled = false
        //禁止旋转
        aMap.uiSettings.isRotateGesturesEnabled = false
        //禁止倾斜
        aMap.uiSettings.isTiltGesturesEnabled = false
        //地图监听
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.setOnMapTouchListener(this)
        aMap.setOnMarkerClickListener(this)
        // The style bytes must already be loaded by this point, which onCreate ensures by calling
        // setMapCustomStyleFile first.
        aMap.setCustomMapStyle(mapStyleOptions)
    }

    /**
     * 位置切换地图标注位置，同时移动到当前位置
     */
    private fun showParkAndMapMove(entity: Park) {
        showPark(entity)
        // The camera moves to the region's computed center, the same point where showPark places
        // the highlight marker.
        val parkLatLng = CommonUtil.getTheAreaCenter(entity.region_bounds)
        aMap.animateCamera(CameraUpdateFactory.newLatLng(parkLatLng))
    }

    /**
     * 显示选中的网点
     */
    private fun showPark(entity: Park) {
        binding.llTargetSite.visibility = View.VISIBLE
        binding.tvName.text = entity.region_name
        if (currentMarker != null) {
            currentMarker!!.remove()
        }
        val markerOptions = MarkerOptions()
        markerOptions.position(CommonUtil.getTheAreaCenter(entity.region_bounds))
        // Anchor (0.5, 1) puts the bottom middle of the icon on the region center; zIndex 100 and
        // setToTop keep it above the park markers.
        markerOptions.anchor(0.5f, 1f)
        markerOptions.zIndex(100f)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_park_selected
                )
            )
        )
        currentMarker = aMap.addMarker(markerOptions)
        currentMarker?.setToTop()
    }

    //地图移动结束后调用此接口
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // Fires after every finished move, programmatic or by gesture, sending the new center as
        // decimal strings; e.g. a target of 30.5, 114.3 is sent as "30.5" and "114.3".
        viewModel.nearbyParkingPoint(
            mapOf(
                Pair("lat", cameraPosition.target.latitude.toString()),
                Pair("lng", cameraPosition.target.longitude.toString())
            )
        )
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
    }

    override fun onTouch(motionEvent: MotionEvent) {
    }

    /**
     * 定位成功后回调函数
     */
    override fun onMyLocationChange(location: Location) {
        //定位回调监听
        aMap.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
        )
    }


    //当前选中的网点
    private var park: Park? = null
    /**
     * Vertices of the operating area from the last area response.
     */
    private var parklist: List<ParkLatLng>? = null
    private var city: String? = null

    //停车区域
    private fun addParkArea(data: ParkAreaBean) {
        // operate_area must be non-null, because drawPolygons is called with parklist!! below.
        parklist = data.operate_area
        val items = data.items
        // When items is null or empty, no regions are drawn, and the operating area outline is
        // still drawn.
        if (items != null && items.isNotEmpty()) {
            for (itemsBean in items) {
                drawPolygonsRegion(itemsBean.region_bounds, itemsBean)
            }
        }
        //画运营区域的区域边框线
        drawPolygons(parklist!!)
    }

    //画警告区域
    private fun drawWarnPolygons(data: List<ParkLatLng>) {
        val warnPolygonOptions = PolygonOptions()
        for (park_latlng in data) {
            warnPolygonOptions.add(LatLng(park_latlng.latitude, park_latlng.longitude))
        }
        warnPolygonOptions
            .strokeWidth(getDp(2f))
            .strokeColor(Color.argb(255, 255, 86, 86))
            .fillColor(Color.argb(0, 255, 86, 86))
        warnpolygon = aMap.addPolygon(warnPolygonOptions)
    }

    //画运营区域
    private fun drawPolygons(data: List<ParkLatLng>) {
        // Blue 2dp outline with a fill of alpha 10 out of 255, so the area is barely tinted.
        val polygonOptions = PolygonOptions()
        for (park_latlng in data) {
            polygonOptions.add(LatLng(park_latlng.latitude, park_latlng.longitude))
        }
        polygonOptions
            .strokeWidth(getDp(2f))
            .strokeColor(Color.argb(255, 41, 141, 255))
            .fillColor(Color.argb(10, 41, 141, 255))
        polygon = aMap.addPolygon(polygonOptions)
    }

    /**
     * drawParkPoint runs first, so the type-1 marker is added before its polygon. Type 1 is filled
     * blue at alpha 40 with a 0dp stroke, types 2 and 3 share the same red 2dp outline, and other
     * types add no polygon.
     */
    private fun drawPolygonsRegion(data: List<ParkLatLng>, itemsBean: Park) {
        polygonOptions = PolygonOptions()
        drawParkPoint(itemsBean)
        for (park_latlng in data) {
            val lat = park_latlng.latitude
            val lng = park_latlng.longitude
            val latLng = LatLng(lat, lng)
            polygonOptions!!.add(latLng)
        }
        when (itemsBean.type) {
            1 -> {
                polygonOptions!!.strokeWidth(getDp(0f))
                    .strokeColor(Color.argb(255, 41, 141, 255))
                    .fillColor(Color.argb(40, 41, 141, 255))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }

            2 -> {
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }

            3 -> {
                polygonOptions!!.strokeWidth(getDp(2f))
                    .strokeColor(Color.argb(255, 239, 88, 83))
                    .fillColor(Color.argb(10, 239, 88, 83))
                parkAreaList.add(aMap.addPolygon(polygonOptions))
            }
        }
    }

    /**
     * Only type 1 gets a marker. The Park stored in marker.object is what onMarkerClick reads
     * back.
     */
    private fun drawParkPoint(itemsBean: Park) {
        val areaCenter = CommonUtil.getTheAreaCenter(itemsBean.region_bounds)
        val screenMarkerOptions = MarkerOptions()
        screenMarkerOptions.position(areaCenter)
        screenMarkerOptions.anchor(0.5f, 1f)
        if (itemsBean.type == 1) {
            screenMarkerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.park_mark
                    )
                )
            )
            val marker = aMap.addMarker(screenMarkerOptions)
            marker.`object` = itemsBean
            parkMarkList.add(marker)
        }
    }

    private fun clearParkPolygon() {
        for (polygon in parkAreaList) {
            polygon.remove()
        }
    }

    private fun clearParkMarkers() {
        // The size check only skips the loop; an empty list removes nothing either way.
        if (parkMarkList.size > 0) {
            for (marker in parkMarkList) {
                marker.remove()
            }
        }
    }

    /**
     * Returning true marks the click as handled, so the map's default marker behavior does not
     * run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers from drawParkPoint always carry a Park as the object; the selected marker added
        // by showPark has no object, so its click is consumed without changing the selection.
        park = marker.`object` as? Park ?: return true
        showParkAndMapMove(park!!)
        // Re-checks the clicked region against the current list so that selectPosition and the
        // target view match it.
        showSelectPositionView()
        return true
    }

    /**
     * Searches the list for park's region_id; for example, if region 7 is at index 2, it redraws
     * the highlight and sets selectPosition to 2. If it is not found or the list is empty, it
     * hides the target, sets -1 and removes the highlight, while park keeps its value.
     */
    private fun showSelectPositionView() {
        val size = adapter.data.size
        if (size > 0) {
            for (i in 0 until size) {
                if (adapter.data[i].region_id == park!!.region_id) {
                    showPark(park!!)
                    adapter.selectPosition = i
                    return
                }
            }
        }
        binding.llTargetSite.visibility = View.GONE
        adapter.selectPosition = -1
        currentMarker?.remove()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    //设置地图样式
    private fun setMapCustomStyleFile(context: Context) {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("style.data")
            // available() is used as the full size and one read fills the buffer; if an
            // IOException occurs, the trace is printed and no style data is set.
            val styleData = ByteArray(inputStream.available())
            inputStream.read(styleData)
            mapStyleOptions.styleData = styleData
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closed in finally, so the stream is released even when the read fails.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        // Only a success code updates the list; any other code leaves the tips and visibility as
        // they were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val addressbeans = ArrayList<SearchAddressBean>()
            if (tipList != null) {
                val size = tipList.size
                if (size > 0) { // 正常解析
                    for (i in 0 until size) {
                        // Tip entries are skipped if null or if they have no point.
                        if (tipList[i] != null && tipList[i].point != null) {
                            val searchAddressBean = SearchAddressBean()
                            searchAddressBean.name = tipList[i].name
                            searchAddressBean.address = tipList[i].district
                            searchAddressBean.lat = tipList[i].point.latitude
                            searchAddressBean.lng = tipList[i].point.longitude
                            addressbeans.add(searchAddressBean)
                        }
                    }
                }
                // A non-null list, even an empty one, replaces the rows so the empty view can
                // show; the district is stored as the address, and the target panel is hidden
                // while the tips are shown.
                addressadapter.setList(addressbeans)
                binding.llTargetSite.visibility = View.GONE
                binding.recyAddress.visibility = View.VISIBLE
            }

        }
    }
}
