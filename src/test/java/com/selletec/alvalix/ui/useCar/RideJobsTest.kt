/*
 * Robolectric tests of a ride in progress: temporary parking, riding on, the helmet lock,
 * returning the bike, finding a parking point and reporting a fault. The ride helper builds an
 * order in the server state, places the phone beside the bike, starts MainActivity and follows its
 * prompts to the ride screen. Each test then taps through the screens and checks what the server's
 * orders, bikes and reports hold afterwards. standAt sets the phone's position through system
 * properties and MMKV, and the @After hook clears the properties. tap waits 1.1 s first, because
 * the app's click guards drop taps that come too soon after the last.
 */
package com.selletec.alvalix.ui.useCar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.selletec.alvalix.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.logic.model.Park
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.IllegalParkDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogInPark
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogOutPark
import com.selletec.alvalix.widget.dialog.OpenHelmetDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RideJobsTest {

    /**
     * Only the location properties are cleared after each test; the lat and lng stored in MMKV
     * stay until the next standAt.
     */
    @After
    fun standAnywhere() = Companion.standAnywhere()

    @Test
    fun theRideScreenShowsTimeCostBatteryAndTheParkingAreas() {
        // A ride started 40 minutes ago, online, in the riding state 1.
        val use = ride("13800012501", "F008001", minutes = 40)
        val info = use.binding.useCarInfo
        // Waits for the bike number and for at least one map marker that carries a Park.
        AppDriver.waitFor { info.tvCarNumber.text.contains("F008001") && use.aMap.mapScreenMarkers.any { it.`object` is Park } }
        val bike = AppDriver.server.state.bikes["F008001"]!!
        assertEquals("3.00元", info.tvCostAmount.text.toString())
        assertEquals("电量${bike.electric}", info.tvBattery.text.toString())
        // The timer may read 00:39 as well as 00:40 for a ride started 40 minutes before; the text
        // itself is the failure message.
        assertTrue(info.tvUseTime.text.toString(), info.tvUseTime.text.startsWith("00:40") || info.tvUseTime.text.startsWith("00:39"))
        assertTrue(AppDriver.screen().contains(use.getString(R.string.car_in_park_can_back_car)))
        // an hour on, ridden out of the parking point: the server's pushes bring the cost and the status
        synchronized(AppDriver.server.state) { order("13800012501").start -= 3600 }
        // The state's own point counts as outside any parking point; the return-dialog test relies
        // on the same point.
        standAt(AppDriver.server.state.lat, AppDriver.server.state.lng)
        AppDriver.waitFor { info.tvCostAmount.text.toString() == "5.00元" && info.tvStatus.text == use.getString(R.string.current_in_out_park_please_pak_in) }
    }

    @Test
    fun parkingForAWhileOverBluetoothShowsTheParkedTimer() {
        // Offline, so the server cannot reach the lock and parking goes over Bluetooth.
        val use = ride("13800012502", "F008002", offline = true)
        val info = use.binding.useCarInfo
        tap(info.tvTemporaryPark)
        tap("确定")
        AppDriver.waitFor { info.llTemporaryParkTime.visibility == View.VISIBLE && info.tvTemporaryParkTime.text.startsWith("已停车") }
        // State 4 is temporary parking on the server.
        assertEquals(4, order("13800012502").state)
        assertEquals("继续用车", info.tvTemporaryPark.text.toString())
        val shown = info.tvTemporaryParkTime.text.toString()
        // The parked timer keeps counting: the text must change from the one first read.
        AppDriver.waitFor { info.tvTemporaryParkTime.text.toString() != shown }
    }

    @Test
    fun ridingOnAfterParkingUnlocksOverBluetoothAndShowsTheRide() {
        // Starts already parked (state 4) and offline, so continuing must go over Bluetooth.
        val use = ride("13800012503", "F008006", offline = true, state = 4)
        val info = use.binding.useCarInfo
        AppDriver.waitFor { info.tvTemporaryPark.text == "继续用车" }
        tap(info.tvTemporaryPark)
        AppDriver.waitFor { info.tvTemporaryPark.text == "临时停车" && info.llTemporaryParkTime.visibility == View.GONE }
        // State 1 is riding again.
        assertEquals(1, order("13800012503").state)
        // The map beneath answers the push that follows by starting the ride screen again: it must land on this one.
        AppDriver.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val again = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!
        assertEquals(use.componentName, again)
        // Single top makes the second start reuse this ride screen instead of stacking a new one
        // on top of it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, use.packageManager.getActivityInfo(again, 0).launchMode)
    }

    @Test
    fun openingTheHelmetLockFallsBackToBluetoothWhenTheServerCannot() {
        ride("13800012504", "F008004", offline = true)
        // Waits for the helmet dialog and closes it before tapping 打开头盔锁 on the screen beneath.
        AppDriver.waitFor { AppDriver.shown(OpenHelmetDialog::class.java) }
        AppDriver.dialog()!!.dismiss()
        tap("打开头盔锁")
        // Success is read from the toast's icon resource, icon_open_helemet_success, rather than
        // from any text.
        AppDriver.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<ImageView>(R.id.ivIcon)
            ?.let { shadowOf(it.drawable).createdFromResId } == R.mipmap.icon_open_helemet_success }
        // The bike is brought online first: while it is offline the server's helmet-state reply
        // also carries helmet6Lock 0, so the check below would pass whatever the lock did.
        synchronized(AppDriver.server.state) { AppDriver.server.state.bikes["F008004"]!!.offline = false }
        AppDriver.waitFor { helmetLock("F008004") == 0 }
    }

    @Test
    fun returningTheBikeInAParkingPointEndsInThePayScreen() {
        val use = ride("13800012505", "F008003")
        tap("还车")
        // Standing beside this bike, the in-park notice is expected.
        AppDriver.waitFor { AppDriver.shown(NoticeDialogInPark::class.java) }
        tap("确定")
        AppDriver.waitFor { use.isFinishing }
        val pay = AppDriver.next(use)
        assertTrue(pay is PayOrderActivity)
        // The pay screen gets the order number, R plus the mobile.
        assertEquals("R13800012505", pay.intent.getStringExtra("order_sn"))
        // State -4 is an ended ride with money still due.
        assertEquals(-4, order("13800012505").state)
    }

    @Test
    fun returnDialogsFollowWhereTheBikeStandsAndAnOfflineLockReturnsOverBluetooth() {
        val use = ride("13800012506", "F008010", offline = true)
        val state = AppDriver.server.state
        // A park of type 2, which the server's zone gives as a no-parking area.
        val noPark = state.parks.first { it.type == 2 }
        // Three spots in turn: the state's own point and a point 0.1 degree north of it, each
        // expecting the out-of-park notice, and the no-parking area, which expects
        // IllegalParkDialog.
        for ((where, dialog) in listOf(doubleArrayOf(state.lat, state.lng) to NoticeDialogOutPark::class.java,
                doubleArrayOf(noPark.lat, noPark.lng) to IllegalParkDialog::class.java,
                doubleArrayOf(state.lat + 0.1, state.lng) to NoticeDialogOutPark::class.java)) {
            standAt(where[0], where[1])
            tap("还车")
            AppDriver.waitFor { dialog.isInstance(AppDriver.dialog()) }
            // Only the two out-of-park spots must show a 元调度费 fee line; the no-parking spot is not
            // checked for one.
            if (where[0] != noPark.lat) assertTrue(AppDriver.screen(), AppDriver.screen().contains("元调度费"))
            // Each dialog is closed so the next 还车 tap opens a fresh one.
            AppDriver.dialog()!!.dismiss()
        }
        standAt(state.lat, state.lng)
        tap("还车")
        AppDriver.waitFor { AppDriver.shown(NoticeDialogOutPark::class.java) }
        // At the state's point the return goes ahead through 确定还车, which the offline lock must
        // carry out over Bluetooth.
        tap("确定还车")
        AppDriver.waitFor { use.isFinishing }
        assertTrue(AppDriver.next(use) is PayOrderActivity)
        // The 10-minute ride costs only the first charge, and zone adds moveWarnCost at the
        // state's point; no ride card or coupon is taken off.
        assertEquals(state.firstAmount + state.moveWarnCost, order("13800012506").payAmount, 0.001)
    }

    @Test
    fun aLockThatBluetoothCannotFindIsReportedAsAFailedParkAndReturn() {
        val use = ride("13800012509", "F008007", offline = true)
        val reports = AppDriver.server.state.bluetoothReports
        // Clears earlier reports under the state's lock, so only this test's reports count.
        synchronized(AppDriver.server.state) { reports.clear() }
        // A failed report is one for this bike with the given operation type and result "0".
        fun failed(operation: String) = synchronized(AppDriver.server.state) {
            reports.any { it["bicycle_sn"] == "F008007" && it["operation_type"] == operation && it["result"] == "0" }
        }
        // Bluetooth is switched on in the shadow adapter so the app searches for the lock, which
        // it never finds.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Parking for a while: the server can't reach the bike and the Bluetooth search finds no lock.
        tap(use.binding.useCarInfo.tvTemporaryPark)
        tap("确定")
        // The failed parking report carries operation type 6; the longer wait of 30 leaves time
        // for the search to give up.
        AppDriver.waitFor(30) { failed("6") }
        // Waits for the loading dialog to close before the next tap.
        AppDriver.waitFor(30) { AppDriver.dialog() !is com.selletec.alvalix.widget.loading.CustomLoadDialog }
        // Returning it: the same.
        tap("还车")
        AppDriver.waitFor { AppDriver.shown(NoticeDialogInPark::class.java) }
        tap("确定")
        // The failed return report carries operation type 2.
        AppDriver.waitFor(30) { failed("2") }
    }

    @Test
    fun aParkingPointIsFoundByListOrBySearchAndNavigatedTo() {
        val use = ride("13800012508", "F008008")
        tap(use.binding.llSearch)
        val search = AppDriver.next(use) as SearchSiteActivity
        // The search screen's binding field, read by reflection.
        val b = binding<com.selletec.alvalix.databinding.ActivitySearchSiteBinding>(search)
        AppDriver.waitFor { b.recyNearSite.childCount > 0 && AppDriver.screen().contains("停车点") }
        // The navigate button stays hidden until a point is chosen.
        assertFalse(b.tvNavi.isShown)
        tap(b.recyNearSite.getChildAt(0))
        AppDriver.waitFor { b.llTargetSite.visibility == View.VISIBLE && b.tvName.text.startsWith("停车点") }
        val name = b.tvName.text
        // The chosen point's pin is the only marker at z-index 100; single fails the test
        // otherwise.
        AppDriver.tap(b.mapView, b.mapView.map.mapScreenMarkers.single { it.zIndex == 100f })
        assertEquals(name, b.tvName.text) // a tap on the chosen point's own pin keeps it chosen
        tap("导航")
        b.edtSearch.setText("南门")
        AppDriver.waitFor { b.recyAddress.visibility == View.VISIBLE && b.recyAddress.childCount > 0 }
        tap(b.recyAddress.getChildAt(0))
        AppDriver.waitFor { b.recyAddress.visibility == View.GONE }
        // After the first address is picked, the camera centres 0.001 degree north of the bike,
        // within 1e-6.
        assertEquals(AppDriver.server.state.bikes["F008008"]!!.lat + 0.001, b.mapView.map.cameraPosition.target.latitude, 1e-6)
    }

    /** On a phone's height: the fault types take the space left under the form, none on Robolectric's default 470dp. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aFaultIsReportedFromTheRideWithAPhoto() {
        val use = ride("13800012507", "F008005")
        tap("故障上报")
        val report = AppDriver.next(use) as ReportFaultActivity
        val b = binding<com.selletec.alvalix.databinding.ActivityReportBinding>(report)
        AppDriver.waitFor { AppDriver.screen().contains("刹车") }
        // Picks the second fault type in the list.
        tap(b.recyFault.getChildAt(1))
        b.edtContent.setText("刹车失灵")
        // Before a photo is taken, the camera box holds only the text 拍照.
        assertEquals(listOf("拍照"), AppDriver.texts(b.ivCamera.parent as View))
        photo(report, b.ivCamera)
        tap("提交")
        // The screen finishing shows the report was accepted; the server's addFault rejects a
        // report with no fault type or no image.
        AppDriver.waitFor { report.isFinishing }
    }

    companion object {
        /**
         * A test's order is keyed R plus its mobile; the !! fails at once if none exists.
         */
        fun order(mobile: String): StandInState.Order = AppDriver.server.state.orders["R$mobile"]!!

        /** A signed-in user with an ended ride of 2.00 in [state] (-4 unpaid, 2 paid) along a short track. */
        fun signInWithOrder(mobile: String, state: Int): StandInState.User {
            val user = signIn(mobile)
            val st = AppDriver.server.state
            // The ended order always uses bike F008007, whichever mobile signs in.
            val bike = st.bikes["F008007"]!!
            synchronized(st) {
                val o = StandInState.Order()
                o.sn = "R$mobile"; o.mobile = mobile; o.bikeSn = bike.sn; o.type = 1; o.state = state
                // The ride ended now after 600 s, 10 minutes; paidAt is set only for a paid order,
                // state 2.
                o.end = System.currentTimeMillis() / 1000; o.start = o.end - 600; o.paidAt = if (state == 2) o.end else 0
                o.riding = 2.0; o.payAmount = 2.0
                o.track.add(doubleArrayOf(st.lat, st.lng)); o.track.add(doubleArrayOf(bike.lat, bike.lng))
                st.orders[o.sn] = o
                // Only an unpaid order is left as the user's current order.
                if (state == -4) user.orderSn = o.sn
            }
            standAt(bike.lat, bike.lng)
            return user
        }

        /** Taps as a user does, a moment after the last tap: the app's click guards drop taps within 500 ms (click) or 1 s (click2). */
        fun tap(text: String) { pause(); AppDriver.click(text) }

        /**
         * Same 1.1 s wait as tap(text), then a direct click on the view.
         */
        fun tap(view: View) { pause(); view.performClick() }

        /**
         * 1100 ms clears the longer 1 s guard with 100 ms to spare.
         */
        private fun pause() { val until = System.currentTimeMillis() + 1100; AppDriver.waitFor { System.currentTimeMillis() >= until } }

        fun signIn(mobile: String): StandInState.User = AppDriver.signIn(mobile)

        /** The showing dialog of [type], whichever dialog came last (the map's and the summary's ads come when they come). */

        /** The phone's location (the location setting, and the last fix the app stored). */
        fun standAt(lat: Double, lng: Double) {
            // The properties are cleared after each test, but the MMKV values stay until
            // overwritten.
            System.setProperty("alvalix.location.lat", lat.toString())
            System.setProperty("alvalix.location.lng", lng.toString())
            MMKV.defaultMMKV().encode("lat", lat.toString())
            MMKV.defaultMMKV().encode("lng", lng.toString())
        }

        fun standAnywhere() = listOf("alvalix.location.lat", "alvalix.location.lng").forEach { System.clearProperty(it) }

        /**
         * A signed-in user riding [bikeSn] (in [state], as the unlock or parking job leaves it) beside the bike, who opens the
         * app: the map asks about the ride in progress and its button leads to the ride screen (a parked ride's screen is
         * started as the parking job leaves it).
         */
        fun ride(mobile: String, bikeSn: String, minutes: Long = 10, offline: Boolean = false, state: Int = 1): UseCarActivity {
            val user = signIn(mobile)
            val st = AppDriver.server.state
            val bike = st.bikes[bikeSn]!!
            synchronized(st) {
                val o = StandInState.Order()
                o.sn = "R$mobile"; o.mobile = mobile; o.bikeSn = bikeSn; o.type = 1; o.state = state
                // The start is in seconds, the given minutes before now.
                o.start = System.currentTimeMillis() / 1000 - minutes * 60
                // A parked ride's parking is dated from the ride's start; any other state has none
                // (0).
                o.parkStart = if (state == 4) o.start else 0
                st.orders[o.sn] = o
                // The user and the bike both point at the order, and the bike's offline flag is
                // set here while the lock is held.
                user.orderSn = o.sn
                bike.orderSn = o.sn
                bike.offline = offline
            }
            standAt(bike.lat, bike.lng)
            // These values go into MMKV before MainActivity is started.
            MMKV.defaultMMKV().encode("is_helmet", bike.isHelmet)
            MMKV.defaultMMKV().encode("TBTKEY", "K" + bike.lockSn)
            val app = RuntimeEnvironment.getApplication()
            // Location permissions are granted up front, so the app is never left waiting on a
            // permission request.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            MMKV.defaultMMKV().encode("isFirstLocation", true)
            val main = AppDriver.start(Intent(app, MainActivity::class.java))
            // Both the order notice and the ad dialog must be up; the ad is closed first so the
            // notice can be answered.
            AppDriver.waitFor { AppDriver.shown(NoticeDialogOrder::class.java) && AppDriver.shown(AdvDialog::class.java) }
            AppDriver.showing(AdvDialog::class.java)!!.dismiss()
            // A riding order (state 1) is followed through the notice's 确定 to the next started
            // screen; for any other state the notice is closed and the ride screen is started
            // directly, with type 2.
            val use = if (state == 1) { AppDriver.click("确定"); AppDriver.next(main) } else {
                AppDriver.showing(NoticeDialogOrder::class.java)!!.dismiss()
                AppDriver.start(Intent(app, UseCarActivity::class.java).putExtra("bicycle_sn", bikeSn)
                    .putExtra("order_sn", "R$mobile").putExtra("lock_sn", bike.lockSn).putExtra("type", 2))
            } as UseCarActivity
            // Returns only once the ride screen shows the bike number.
            AppDriver.waitFor { use.binding.useCarInfo.tvCarNumber.text.contains(bikeSn) }
            return use
        }

        /** Takes a photo with the screen's camera button: the camera app writes the picture and answers OK. */
        @Suppress("UNCHECKED_CAST")
        fun <B> binding(screen: Activity): B = screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as B

        /**
         * Grants the camera, taps the button, writes an 8×8 JPEG to temp.jpg in the screen's
         * external cache, then answers the recorded request with RESULT_OK and no data, so the
         * picture reaches the app only through that file.
         */
        fun photo(screen: Activity, button: View) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            tap(button)
            val asked = shadowOf(screen).nextStartedActivityForResult
            File(screen.externalCacheDir, "temp.jpg").outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null)
        }

        /** The helmet lock as the server knows it: 0 open, 1 locked. */
        fun helmetLock(bikeSn: String): Int {
            val body = okhttp3.FormBody.Builder().add("bicycle_sn", bikeSn).build()
            val req = okhttp3.Request.Builder().url(AppDriver.server.baseUrl() + "bicycle/getHelmetState").post(body)
                .header("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("token")).build()
            // Asks the server directly, with the token the app stored in MMKV; execute blocks
            // until the answer comes.
            val answer = okhttp3.OkHttpClient().newCall(req).execute().body!!.string()
            // Reads data.helmet6Lock; a reply with no data object fails the test.
            return com.google.gson.JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data").get("helmet6Lock").asInt
        }
    }
}
