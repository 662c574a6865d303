/*
 * Click handler that animates the map camera to the coordinates stored in kv, at zoom level 18.
 */
package com.selletec.alvalix.ui.useCar

import android.view.View

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng

internal class LocateClickListener(private val activity: UseCarActivity) :
    (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
        activity.aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(activity.kv.decodeString("lat")!!.toDouble(), activity.kv.decodeString("lng")!!.toDouble()),
                18f
            )
        )
    }
}
