/*
 * Runs a first launch from the splash screen. With phone and location permissions granted, the
 * user accepts the privacy terms and both permission notices. The map must then draw bike markers
 * close to the device's location.
 */
package com.selletec.alvalix.ui.main

import android.Manifest
import com.amap.api.maps.model.LatLng
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.logic.model.CarBean
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun agreeingToThePrivacyTermsLeadsToTheMapWithTheBikesNearby() {
        // Granted up front so the system never has to ask; the app's own permission notices still
        // appear and are confirmed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = AppDriver.launch()
        AppDriver.waitFor { AppDriver.shown(com.selletec.alvalix.widget.dialog.NoticeDialogPrivate::class.java) }
        AppDriver.click("确定")
        AppDriver.waitFor { AppDriver.shown(com.selletec.alvalix.widget.dialog.NoticeDialogPermission::class.java) }
        AppDriver.click("确定")
        // next returns the screen that the splash started, which must be the map.
        val main = AppDriver.next(splash) as MainActivity
        AppDriver.waitFor { AppDriver.shown(com.selletec.alvalix.widget.dialog.NoticeDialogPermission::class.java) }
        AppDriver.click("确定")
        val map = main.binding.mapView.map
        AppDriver.waitFor { map.mapScreenMarkers.any { it.`object` is CarBean } }
        val here = LatLng(22.5431, 114.0579)
        val bikes = map.mapScreenMarkers.mapNotNull { it.`object` as? CarBean }
        // Every bike marker must lie within 0.05 degrees of here in both latitude and longitude.
        assertTrue(bikes.all { Math.abs(it.lat - here.latitude) < 0.05 && Math.abs(it.lng - here.longitude) < 0.05 })
    }
}
