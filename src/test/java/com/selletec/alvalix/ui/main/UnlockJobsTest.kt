/*
 * Drives the map screen through the unlock path the way a user does. Each test signs a user in
 * with the server, starts MainActivity, hands it a scan result and then watches both the bike
 * dialog and the server's state for the outcome. The companion's helpers build on one another:
 * main signs in, grants permissions and waits for location and the socket, and scanned adds a scan
 * and waits for the bike dialog. Tests change bikes and users only inside synchronized blocks on
 * the shared state, because the server answers on its own threads.
 */
package com.selletec.alvalix.ui.main

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.scan.QRCodeActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.widget.dialog.DialogAgeOut
import com.selletec.alvalix.widget.dialog.HelmetDialog
import com.selletec.alvalix.widget.dialog.HelmetDialogBleNoOpen
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInState
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UnlockJobsTest {

    /**
     * The stuck-unlock tests install a TestScheduler as the Rx computation scheduler, and the JVM
     * is shared between tests, so resetting the plugins stops a frozen clock from carrying into
     * the next test.
     */
    @After
    fun resetClocks() = RxJavaPlugins.reset()

    @Test
    fun scanningABikesQrCodeShowsItsNumberBatteryAndFare() {
        val main = main("13800011001")
        main.binding.llScan.performClick()
        val qr = AppDriver.next(main) as QRCodeActivity
        // The app's analyzer is read from a private CameraController field of the PreviewView's
        // controller, so a frame can be fed to it without a camera; this breaks if that field is
        // renamed.
        val analyzer = CameraController::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
            .get(qr.findViewById<androidx.camera.view.PreviewView>(R.id.previewView)!!.controller) as ImageAnalysis.Analyzer
        // frame encodes the text as a 240×240 QR luminance image, and the analyzer is expected to
        // decode it and finish the scanner with RESULT_OK.
        analyzer.analyze(frame("https://bike.example/scan?sn=80010001"))
        assertEquals(Activity.RESULT_OK, shadowOf(qr).resultCode)
        // Robolectric does not route a finished activity's result back, so the intent MainActivity
        // sent for a result is paired with the scanner's result intent and delivered by hand.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(qr).resultIntent)
        AppDriver.waitFor { AppDriver.screen().contains("80010001") }
        // The screen text doubles as the failure message, so a miss shows what was visible.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("电量80") && AppDriver.screen().contains("2.00元"))
    }

    @Test
    fun claimingTheRewardOnTheBikeDialogGivesACoupon() {
        val main = scanned("13800011002", "80010003")
        AppDriver.click("领取")
        AppDriver.waitFor { AppDriver.screen().contains("您共有1张优惠券") }
        // The coupon is checked on the server, not only in the dialog's count.
        assertEquals(1, state.users["13800011002"]!!.coupons.size)
        // Without this wait the app's click guard would drop the second tap on 领取, which comes
        // within 500 ms of the first.
        AppDriver.pastDebounce()
        // Scrolling binds the second task row, so its text and its own 领取 button join the view
        // tree that click searches. The first row now reads 已领取, so the next match is the second
        // row.
        AppDriver.dialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyTask)!!.scrollToPosition(1)
        AppDriver.waitFor { AppDriver.screen().contains("完成实名认证，送2元优惠券") }
        AppDriver.click("领取")
        AppDriver.waitFor { AppDriver.screen().contains("您共有2张优惠券") }
        assertEquals("实名认证奖励", state.users["13800011002"]!!.coupons.last().description)
        // a row the list reuses for an unfinished reward shows that, not the claimed one it showed before
        val tasks = AppDriver.dialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyTask)!!
        // The rebind check below binds row 0 twice into one holder, first as claimed and then with
        // action = 0, and the text must change each time. This shows that binding sets the button
        // text in both cases and never keeps a reused row's old state.
        val adapter = tasks.adapter as com.selletec.alvalix.ui.personnalCenter.TaskCarInfoAdapter
        val row = adapter.createViewHolder(tasks, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        assertEquals("已领取", row.getView<android.widget.TextView>(R.id.tvButton1).text.toString())
        adapter.data[0] = adapter.data[0].copy(action = 0)
        adapter.bindViewHolder(row, 0)
        assertEquals("未完成", row.getView<android.widget.TextView>(R.id.tvButton1).text.toString())
    }

    @Test
    fun theFareButtonOnTheBikeDialogShowsTheBikesTariff() {
        val main = scanned("13800016001", "80010008")
        AppDriver.dialog()!!.findViewById<View>(R.id.ivPrice)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup must contain the same charging text the server itself builds for this bike, so
        // the test follows the server's output rather than a copy of it.
        assertTrue(AppDriver.texts(popup.contentView).contains(AppDriver.server.carBean(state.bikes["80010008"]!!, 0.0, 0.0)["charging"]))
        AppDriver.pastDebounce()
        AppDriver.dialog()!!.findViewById<View>(R.id.ivPrice)!!.performClick()
        AppDriver.click("返回首页")
        // firstAmount lives in state shared by the whole JVM, so it is changed under the lock and
        // put back in finally.
        val fee = state.firstAmount
        synchronized(state) { state.firstAmount = 3.0 }
        try {
            // The scanner is not started here; its result intent is delivered straight to
            // MainActivity.
            main.binding.llScan.performClick()
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("content", "https://bike.example/scan?sn=80010006"))
            AppDriver.waitFor { AppDriver.screen().contains("80010006") }
            AppDriver.pastDebounce()
            AppDriver.dialog()!!.findViewById<View>(R.id.ivPrice)!!.performClick()
            val next = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            // With firstAmount at 3.0 the popup for the second bike must start with 起步价3.00元,
            // which shows that the fare is read again for each scanned bike and not reused from
            // the first popup.
            assertTrue(next.isShowing && AppDriver.texts(next.contentView).any { it.startsWith("起步价3.00元") })
        } finally { synchronized(state) { state.firstAmount = fee } }
    }

    @Test
    fun unlockingFromTheBikeDialogStartsTheRide() {
        val main = scanned("13800011003", "80010005")
        AppDriver.click("确定")
        // waitForScreen returns the intent that started the ride screen, and its order_sn extra
        // leads to the server's order.
        val ride = waitForScreen(main, UseCarActivity::class.java)
        val order = state.orders[ride.getStringExtra("order_sn")]!!
        assertEquals(1, order.state)
        assertEquals("80010005", order.bikeSn)
    }

    @Test
    fun aStuckUnlockShowsRetryWhichOpensTheBikeOnceItIsBackOnline() {
        // The app's unlock timer then runs only when the test calls advanceTimeBy.
        val clock = TestScheduler().also { t -> RxJavaPlugins.setComputationSchedulerHandler { t } }
        // An offline bike is never opened by the server, so the unlock stays pending.
        val bike = bike("80010002") { offline = true }
        val main = scanned("13800011004", bike.sn)
        AppDriver.click("确定")
        AppDriver.waitFor { state.users["13800011004"]!!.orderSn != null && AppDriver.screen().contains("开锁中…") }
        // Each waitFor pass moves the virtual clock on by one second and runs the looper, so the
        // pass count follows the app's own timeout until the retry text shows.
        AppDriver.waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); AppDriver.screen().contains(main.getString(R.string.re_unlock)) }
        // The bike comes back online before the retry is tapped, so the second attempt can open
        // it.
        synchronized(state) { bike.offline = false }
        AppDriver.click("重新开锁")
        waitForScreen(main, UseCarActivity::class.java)
        assertEquals(1, state.orders[state.users["13800011004"]!!.orderSn]!!.state)
    }

    @Test
    fun closingAStuckUnlockCancelsTheOrder() {
        val clock = TestScheduler().also { t -> RxJavaPlugins.setComputationSchedulerHandler { t } }
        val bike = bike("80010004") { offline = true }
        val main = scanned("13800011005", bike.sn)
        AppDriver.click("确定")
        AppDriver.waitFor { state.users["13800011005"]!!.orderSn != null }
        AppDriver.waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); AppDriver.screen().contains(main.getString(R.string.re_unlock)) }
        AppDriver.dialog()!!.findViewById<View>(R.id.iv_close)!!.performClick()
        // Closing the dialog must clear the order on the server from both sides, the user's
        // orderSn and the bike's.
        AppDriver.waitFor { state.users["13800011005"]!!.orderSn == null }
        assertNull(bike.orderSn)
    }

    @Test
    fun aHelmetBikeTheServerCannotReadAsksForBluetoothAndCancellingEndsTheOrder() {
        val bike = bike("80010010") { offline = true }
        scanned("13800011006", bike.sn)
        AppDriver.click("确定")
        // This offline bike, taken from the server's data, is expected to bring up the
        // Bluetooth-off helmet dialog; 取消 on that dialog must end the order.
        AppDriver.waitFor { AppDriver.shown(HelmetDialogBleNoOpen::class.java) }
        AppDriver.click("取消")
        AppDriver.waitFor { state.users["13800011006"]!!.orderSn == null }
    }

    @Test
    fun aForcedHelmetLockOpensAndTheRideStartsOnceTheHelmetIsTaken() {
        val bike = bike("80010009") { forceHelmet = 1 }
        val main = scanned("13800011509", bike.sn)
        AppDriver.click("确定")
        // The last showing HelmetDialog is searched for, not the latest dialog, because another
        // dialog may have come up over it.
        fun helmet() = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it is HelmetDialog && it.isShowing }
        AppDriver.waitFor { helmet() != null }
        // helmetOut is set before tv_ok is tapped, so the server reports the helmet as taken when
        // the app checks.
        synchronized(state) { bike.helmetOut = 1 }
        helmet()!!.findViewById<View>(R.id.tv_ok)!!.performClick()
        waitForScreen(main, UseCarActivity::class.java)
        assertEquals(1, state.orders[state.users["13800011509"]!!.orderSn]!!.state)
    }

    @Test
    fun unlockRefusalsLeadToTopUpOrToTheAgeDialog() {
        // With scenicMin raised for this bike the test expects the unlock to be refused and the
        // top-up screen to open.
        val main = scanned("13800011007", bike("80010007") { scenicMin = 5.0 }.sn)
        AppDriver.click("确定")
        waitForScreen(main, RechargeActivity::class.java)
        // The identity given to the user is one the test expects the server to refuse with the age
        // dialog.
        synchronized(state) { state.users["13800011007"]!!.identity = "110101195001011234" }
        // Setting isScanView and calling getCarInfo opens the dialog for 80010001 without going
        // through the scanner again.
        main.isScanView = true
        main.getCarInfo("80010001")
        AppDriver.waitFor { AppDriver.screen().contains("80010001") }
        AppDriver.pastDebounce()
        AppDriver.click("确定")
        AppDriver.waitFor { AppDriver.shown(DialogAgeOut::class.java) }
        // A refusal must leave no order behind.
        assertNull(state.users["13800011007"]!!.orderSn)
    }

    @Test
    fun aTypedNumberShowsTheBikeDialogAndAScannedCodeWithoutADigitNumberIsRefused() {
        val main = main("13800011008")
        val intent = Intent(main, MainActivity::class.java).putExtra("bicycle_sn", "80010006")
        // onNewIntent is protected on Activity, so it is called by reflection with a bicycle_sn
        // extra, as when MainActivity is brought forward with a typed number.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, intent)
        AppDriver.waitFor { AppDriver.screen().contains("80010006") }
        AppDriver.click("返回首页")
        main.binding.llScan.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("content", "https://bike.example/scan?sn=F008001"))
        // The code F008001 is not made of digits only, and the app must refuse it with this toast.
        AppDriver.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "车辆不存在，或车辆设备不存在" }
    }

    companion object {
        /**
         * state is read through AppDriver.server on each access, so the first touch starts the
         * server.
         */
        val state: StandInState get() = AppDriver.server.state

        /**
         * Fails on an unknown sn, applies change under the state lock and returns the same bike,
         * so a test can change it again later.
         */
        fun bike(sn: String, change: StandInState.Bike.() -> Unit): StandInState.Bike =
            state.bikes[sn]!!.also { synchronized(state) { it.change() } }

        /** A signed-in user on the map: location on, MainActivity started as after a login, its socket open. */
        fun main(mobile: String, before: StandInState.User.() -> Unit = {}): MainActivity {
            // before runs under the lock after the user exists on the server.
            AppDriver.signIn(mobile).also { synchronized(state) { it.before() } }
            val app = RuntimeEnvironment.getApplication()
            // Granting these permissions up front lets the map's location and the scanner's camera
            // go ahead without a prompt.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
            MMKV.defaultMMKV().encode("isFirstLocation", true)
            val main = AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity
            // Tests start only once the location is stored, the socket client is open and the
            // service is bound; otherwise later steps would race start-up.
            AppDriver.waitFor { MMKV.defaultMMKV().decodeString("lat") != null && MainActivity.client?.isOpen == true && MainActivity.jWebSClientService != null }
            return main
        }

        /** [main] with the bike dialog of [sn] open, as after a scan. */
        fun scanned(mobile: String, sn: String): MainActivity {
            val main = main(mobile)
            main.binding.llScan.performClick()
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("content", "https://bike.example/scan?sn=$sn"))
            AppDriver.waitFor { AppDriver.screen().contains(sn) }
            return main
        }

        /** The app's buttons drop taps within 500 ms of the last one (by the wall clock). */

        fun waitForScreen(from: Activity, type: Class<out Activity>): Intent {
            // If the next started screen is another one, it is consumed and the pass returns
            // false, so screens started earlier do not block the wait. Once the wanted one is at
            // the front of the queue it is only peeked, and the next line takes it.
            AppDriver.waitFor { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name || run { shadowOf(from).nextStartedActivity; false } }
            return shadowOf(from).nextStartedActivity
        }

        /** A camera frame (its luminance plane) showing [text] as a QR code. */
        fun frame(text: String): ImageProxy {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            // Dark modules become 0 and light ones 255 (−1 as a byte), row by row. For example,
            // index 245 with width 240 reads module x = 5, y = 1.
            val y = ByteArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0 else 255.toByte() }
            return object : ImageProxy {
                override fun close() {}
                override fun getWidth() = m.width
                override fun getHeight() = m.height
                /**
                 * The row stride equals the width because the buffer has no padding between rows.
                 */
                override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy { override fun getBuffer() = ByteBuffer.wrap(y); override fun getRowStride() = m.width })
            }
        }
    }
}
