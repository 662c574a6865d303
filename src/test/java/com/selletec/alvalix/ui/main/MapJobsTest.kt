package com.selletec.alvalix.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.ui.charge.ChargeStandardActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogNaviPark
import com.selletec.alvalix.widget.dialog.NoticeDialogPrivate
import com.selletec.alvalix.widget.dialog.OutOperationAreaDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.eightbitlab.rxbus.Bus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * Getters, so each use reads the current application and default MMKV instead of values fixed
     * when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val kv get() = MMKV.defaultMMKV()
    /**
     * The device location the tests expect; the first fix and the re-centring are compared against
     * it.
     */
    private val here = LatLng(22.5431, 114.0579)
    private val opened = mutableListOf<MainActivity>()

    /** Screens of earlier tests stay alive; they must not answer this test's bus events. */
    @After
    fun forget() = opened.forEach { Bus.unregister(it) }

    /** A returning user (terms agreed, location allowed) opens the app: the splash starts the map. */
    private fun openMap(mobile: String? = null): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Read only so the server exists before the screen starts calling it.
        AppDriver.server
        // Stored as a returning user has them, so the map opens without the first-launch terms.
        kv.encode("isAgree", true)
        kv.encode("isFirstLocation", true)
        if (mobile != null) AppDriver.signIn(mobile)
        // Each opened map is recorded so forget can unregister it after the test.
        return (AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity).also { opened += it }
    }

    private fun statusText(main: MainActivity) =
        main.binding.llStatus.takeIf { it.visibility == View.VISIBLE }?.let { main.binding.tvUseStatus.text.toString() }

    /**
     * Depth-first search, starting at v itself, for the first ImageView with a click listener;
     * null when there is none.
     */
    private fun clickable(v: View): View? = when {
        v is ImageView && v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it)) }
        else -> null
    }

    /** The app's buttons drop taps within 500 ms of the last one (by the wall clock). */

    @Test
    fun decliningThePrivacyTermsClosesTheAppAndAgreeingIsRemembered() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val first = AppDriver.launch()
        AppDriver.waitFor { AppDriver.shown(NoticeDialogPrivate::class.java) }
        AppDriver.click("不同意")
        // Declining finishes the splash without starting any screen.
        assertTrue(first.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        val second = AppDriver.launch()
        AppDriver.waitFor { AppDriver.shown(NoticeDialogPrivate::class.java) }
        AppDriver.click("确定")
        // Once the terms dialog has closed, another dialog must be up before the second confirm.
        AppDriver.waitFor { !AppDriver.shown(NoticeDialogPrivate::class.java) && AppDriver.dialog() != null }
        AppDriver.click("确定")
        AppDriver.waitFor { second.isFinishing }
        // Agreeing and then confirming start the map.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val third = AppDriver.launch()
        // The third launch goes straight to the map with no terms dialog, because the agreement
        // was remembered.
        AppDriver.waitFor { third.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(AppDriver.shown(NoticeDialogPrivate::class.java))
    }

    @Test
    fun theFirstFixStoresTheLocationAndDrawsTheOperatingAreaAndParkingAreas() {
        val main = openMap()
        val map = main.binding.mapView.map
        // More than one polygon means the operating area plus at least one parking area.
        AppDriver.waitFor { map.polygons.size > 1 }
        // No status text means the fix lies inside the area and within hours.
        assertNull(statusText(main))
        // Reads the private mapStyleOptions by reflection to check that custom style data was
        // loaded.
        assertNotNull((MainActivity::class.java.getDeclaredField("mapStyleOptions").apply { isAccessible = true }.get(main) as CustomMapStyleOptions).styleData)
        // The fix is stored in MMKV as strings, which are parsed back here.
        assertEquals(here.latitude, kv.decodeString("lat").toDouble(), 1e-6)
        assertEquals(here.longitude, kv.decodeString("lng").toDouble(), 1e-6)
    }

    @Test
    fun outsideTheOperatingAreaOrHoursTheStatusBarSaysSo() {
        // The property moves the reported latitude from 22.5431 to 22.70, outside the operating
        // area; it is cleared in finally so later maps get the normal location.
        System.setProperty("alvalix.location.lat", "22.70")
        val outside = try {
            openMap().also { m -> AppDriver.waitFor { !statusText(m).isNullOrEmpty() } }
        } finally { System.clearProperty("alvalix.location.lat") }
        assertEquals(app.getString(R.string.current_out_area_out_no_use_car), statusText(outside))
        // Being out of the area also brings up the out-of-area dialog.
        assertTrue(ShadowDialog.getShownDialogs().any { it is OutOperationAreaDialog && it.isShowing })
        val state = AppDriver.server.state
        val hours = state.hours
        // Hours of 00:00-00:00 make a map inside the area report that it is outside operating
        // time; the old hours come back in finally.
        synchronized(state) { state.hours = "00:00-00:00" }
        try {
            val closed = openMap()
            AppDriver.waitFor { !statusText(closed).isNullOrEmpty() }
            assertEquals(app.getString(R.string.current_out_operation_time_no_use_car), statusText(closed))
        } finally { synchronized(state) { state.hours = hours } }
    }

    @Test
    fun theStartUpAdShowsAndATapOpensItsArticle() {
        openMap("13800091001")
        // until the banner's page is laid out, the first image that listens is the close button
        AppDriver.waitFor { AppDriver.shown(AdvDialog::class.java) && clickable(AppDriver.dialog()!!.window!!.decorView)?.id != R.id.iv_close }
        clickable(AppDriver.dialog()!!.window!!.decorView)!!.performClick()
        // The ad's article opens in the web screen with type "7".
        val web = AppDriver.next(AppDriver.current) as MyWebViewActivity
        assertEquals("7", web.intent.getStringExtra("type"))
        AppDriver.waitFor { AppDriver.screen().contains("用车指南") }
    }

    @Test
    fun theHomeBannerLeadsToItsPagesAndAsksForALoginFirst() {
        val main = openMap()
        // Waits until the banner has a clickable image; while signed out, a tap leads to login.
        AppDriver.waitFor { clickable(main.binding.banner) != null }
        clickable(main.binding.banner)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The same banner, tapped by a signed-in user, opens the recharge screen.
        val signedIn = openMap("13800091002")
        AppDriver.waitFor { clickable(signedIn.binding.banner) != null }
        clickable(signedIn.binding.banner)!!.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchingToParkingPointsAndWalkingToOne() {
        val main = openMap("13800091003")
        val map = main.binding.mapView.map
        // Waits for bikes, nearby parking points and parking areas to load, so the switch has data
        // to show.
        AppDriver.waitFor { map.mapScreenMarkers.any { it.`object` is CarBean } && main.viewModel.nearbyParkingPointResult.value != null && main.viewModel.parkAreaData.value != null }
        // The switch starts with the bike-mode image.
        assertEquals(R.mipmap.home_switch_bike, shadowOf(main.binding.ivSwitch.drawable).createdFromResId)
        main.binding.ivSwitch.performClick()
        // The polygon count is taken in parking mode, to compare with the count after the last
        // switch.
        val areas = map.polygons.size
        val parks = map.mapScreenMarkers.filter { it.`object` is Park }
        assertTrue(parks.isNotEmpty())
        assertFalse(map.mapScreenMarkers.any { it.`object` is CarBean })
        val park = parks.first().`object` as Park
        // Tapping a parking marker opens the navigation dialog with the park's region name and
        // address.
        AppDriver.tap(main.binding.mapView, parks.first())
        AppDriver.waitFor { AppDriver.shown(NoticeDialogNaviPark::class.java) }
        assertTrue(AppDriver.screen().contains(park.region_name) && AppDriver.screen().contains(park.address))
        AppDriver.click("确定")
        AppDriver.waitFor { !AppDriver.shown(NoticeDialogNaviPark::class.java) }
        // pastDebounce comes before each switch tap, since a tap within 500 ms of the last one is
        // dropped.
        AppDriver.pastDebounce()
        main.binding.ivSwitch.performClick()
        // Switching back shows the bikes and hides the parking markers.
        assertTrue(map.mapScreenMarkers.any { it.`object` is CarBean })
        assertFalse(map.mapScreenMarkers.any { it.`object` is Park })
        AppDriver.pastDebounce()
        main.binding.ivSwitch.performClick()
        assertEquals(areas, map.polygons.size) // the parking areas are drawn again, not once more
    }

    @Test
    fun reCentreOnMyLocationAndOpenTheLocationSettingsWhenLocationIsOff() {
        val main = openMap()
        val map = main.binding.mapView.map
        AppDriver.waitFor { kv.decodeString("lat") != null }
        // Moves the camera away, at zoom 12, so the re-centring has something to undo.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(22.60, 114.10), 12f))
        // A zero width would mean the button was never laid out, and the click would prove
        // nothing.
        assertTrue(main.binding.ivRefresh.width > 0)
        main.binding.ivRefresh.performClick()
        assertEquals(here.latitude, map.cameraPosition.target.latitude, 1e-6)
        // Re-centring returns to here at zoom 18.
        assertEquals(18f, map.cameraPosition.zoom)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers and location itself turned off, the next map reports that location
        // is off.
        shadowOf(lm).setLocationEnabled(false)
        val off = openMap()
        assertEquals(app.getString(R.string.open_location_to_normal_use_car), statusText(off))
        // Tapping the status bar then opens the system location settings.
        off.binding.llStatus.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theBikePanelShowsTheBikesTariff() {
        val main = openMap("13800091004")
        val map = main.binding.mapView.map
        AppDriver.waitFor { map.mapScreenMarkers.any { it.`object` is CarBean } }
        // The northernmost bike is tapped first and the southernmost later, so the two taps pick
        // different markers when bikes sit at different latitudes.
        val bike = map.mapScreenMarkers.filter { it.`object` is CarBean }.maxBy { it.position.latitude }
        // Waits for MainActivity.client to report open before tapping the bike.
        AppDriver.waitFor { MainActivity.client?.isOpen == true }
        AppDriver.tap(main.binding.mapView, bike)
        AppDriver.waitFor { main.carInfoBean != null && main.isShowBookView }
        main.binding.mainBookInfo.tvStartingFare.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup must show the bike's charging text.
        assertTrue(AppDriver.texts(popup.contentView).contains((bike.`object` as CarBean).charging))
        AppDriver.pastDebounce()
        // Tapped again after the debounce window, before the next bike is chosen.
        main.binding.mainBookInfo.tvStartingFare.performClick()
        val state = AppDriver.server.state
        val fee = state.firstAmount
        // A server starting fare of 3.0 must appear with two decimals, as 3.00 at the start of a
        // popup line; the old fare comes back in finally.
        synchronized(state) { state.firstAmount = 3.0 }
        try {
            val other = map.mapScreenMarkers.filter { it.`object` is CarBean }.minBy { it.position.latitude }
            AppDriver.tap(main.binding.mapView, other)
            // Waits until the panel holds the second bike, so the popup shows its fare.
            AppDriver.waitFor { main.carInfoBean?.bicycle_sn == (other.`object` as CarBean).bicycle_sn }
            AppDriver.pastDebounce()
            main.binding.mainBookInfo.tvStartingFare.performClick()
            assertTrue(AppDriver.texts(shadowOf(app).latestPopupWindow.contentView).any { it.startsWith("起步价3.00元") })
        } finally { synchronized(state) { state.firstAmount = fee } }
    }

    @Test
    fun theChargingStandardShowsTheServersPrices() {
        val main = openMap()
        main.binding.llUseGuide.performClick()
        AppDriver.next(main) as ChargeStandardActivity
        AppDriver.waitFor { AppDriver.screen().contains("2.00元/30分钟") }
        assertTrue(AppDriver.screen().contains("超出30分钟后，1.00元/30分钟"))
        assertTrue(AppDriver.screen().contains("20.00元") && AppDriver.screen().contains("5.00元"))
    }

    @Test
    fun aRejectedTokenThatCannotBeRefreshedLeadsToTheLoginScreen() {
        val user = AppDriver.signIn("13800091005")
        // With the token removed from the server, it is rejected and cannot be refreshed, so the
        // app signs out and opens login.
        synchronized(AppDriver.server.state) { AppDriver.server.state.tokens.remove(user.token) }
        openMap()
        AppDriver.waitFor { !kv.decodeBool("isLogin") }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheUserStaysSignedIn() {
        val user = AppDriver.signIn("13800091006")
        val old = user.token
        // A token time of 0 makes the server treat the token as expired, so the app must refresh
        // it.
        synchronized(AppDriver.server.state) { AppDriver.server.state.tokenTimes[old] = 0L }
        val main = openMap()
        // The stored token must change to the server's current one, which is read under the lock
        // because the server replaces it during the refresh.
        AppDriver.waitFor { kv.decodeString("token").let { it != old && it == synchronized(AppDriver.server.state) { user.token } } }
        assertTrue(kv.decodeBool("isLogin"))
        assertFalse(main.isFinishing)
    }
}
