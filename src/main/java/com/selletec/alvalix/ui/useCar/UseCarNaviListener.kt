/*
 * Opens AMap ride navigation to a parking point. The start Poi comes from the lat and lng stored
 * in kv, and the end Poi comes from the constructor's latLng.
 */
package com.selletec.alvalix.ui.useCar

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.selletec.alvalix.widget.dialog.NoticeDialogNaviPark

/**
 * 从当前位置骑行导航到停车点弹窗的Listener
 */
internal class UseCarNaviListener(
    private val activity: UseCarActivity,
    private val latLng: LatLng
) : NoticeDialogNaviPark.MyListener {
    override fun onNaviListener() {
        val start = Poi("", LatLng(activity.kv.decodeString("lat").toDouble(),activity.kv.decodeString("lng").toDouble()), "")
        val end = Poi("", latLng, "")
        // The null between start and end means no waypoint is added.
        AmapNaviPage.getInstance().showRouteActivity(
            activity,
            AmapNaviParams(start, null, end, AmapNaviType.RIDE, AmapPageType.NAVI),
            null
        )
    }
}
