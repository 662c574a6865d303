package com.selletec.alvalix.ui.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMainBinding
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.push.JpushConfig
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.widget.WalkRouteOverlay
import com.tencent.mmkv.MMKV

class MainActivity : BaseActivity(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, RouteSearch.OnRouteSearchListener, AMapLocationListener, AMap.OnMapLoadedListener, BGABanner.Adapter<ImageView, BannerResponse.BannerBean>, BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {
    private lateinit var aMap: AMap
    val kv: MMKV = MMKV.defaultMMKV()//键值存储
    lateinit var binding: ActivityMainBinding

    private var walkRouteOverlay: WalkRouteOverlay? = null // 步行路线规划图层

    private var status = 1   //使用状态

    //点击地图，收起车辆信息，显示普通车点
    override fun onMapClick(latLng: LatLng) {
        // Tapping empty map collapses the car card and clears any walking route, then brings back
        // the normal car markers.
        showCarInfo(false, binding.mainBookInfo.llBookInfo)
        walkRouteOverlay?.removeFromMap()
        showNormalMarker()
    }

    private fun exit(msg: String) {
        binding.ivRefund.visibility = View.GONE
        binding.messageUnRead.visibility = View.GONE
        // Reset the screen to the banner state, so no status from the logged-out account stays
        // visible.
        showStatus(type = 1) // 退出后设置为默认状态

        // Clear the login flag before any screens are closed, so anything that restarts sees the
        // user as logged out.
        kv.encode("isLogin", false)//记录用户未登录
        // An empty or blank message only skips the toast; logout still runs.
        if (!TextUtils.isEmpty(msg))
            showToast(msg)
        //jpush退出后删除别名
        JpushConfig.getInstance().deleteAlias()
        // This also finishes the current activity. The login screen is started afterwards, so it
        // is not closed by this call.
        ActivityCollector.finishAll()
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        endService()
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, i: Int) {
        // 1000 is the AMap success code; any other code leaves the current route on the map. Only
        // the first path is drawn, and an empty path list would throw here.
        if (i == 1000) {
            val path = walkRouteResult.paths[0]
            // Remove the previous overlay before replacing the reference; otherwise the old route
            // could no longer be removed and routes would stack up.
            walkRouteOverlay?.removeFromMap()
            walkRouteOverlay = WalkRouteOverlay(this, aMap, path, walkRouteResult.startPos, walkRouteResult.targetPos)
            walkRouteOverlay?.addToMap()
            walkRouteOverlay?.zoomToSpan()
        }
    }


    /**
     * The projection is only meaningful once the map has its size, so the centre marker is added
     * here and not earlier.
     */
    override fun onMapLoaded() {  // 地图加载成功，地图中心点
        addMarkerInScreenCenter()
    }

    private fun addMarkerInScreenCenter() { //定义屏幕中心的标记
        // 初始化屏幕中心
        val latLng = aMap.cameraPosition.target
        val screenPosition = aMap.projection.toScreenLocation(latLng)
        val screenMarker = aMap.addMarker(MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, R.mipmap.home_map_position))))
        // Pinning the marker by pixels keeps it fixed at the screen centre while the camera moves.
        // With the anchor at (0.5, 1.0), the icon's bottom tip sits exactly on the centre point.
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y)
        // Drawn above markers left at a lower zIndex, so car markers under the centre never cover
        // it.
        screenMarker.zIndex = 1f
    }

    /**
     * 显示状态，更改界面显示
     */
    fun showStatus(type: Int) {
        // Visibility depends only on type. Banner shows only for 1 and the default banner only for
        // 11. The status bar is hidden for 1 and 11 and shown for every other value. A value
        // outside 0..11 shows the status bar with whatever text and icon it last had.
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

}
