/*
 * Holds the Old helpers that the old-screen tests share, and the tests for car info, fault
 * reports, appeals, the trip list, web pages, spot detail, about, the ad and the bluetooth page.
 * Old opens a screen by its class name with string extras, finds fields by hint and rows by text
 * across showing dialogs and the front screen, and spaces taps past the screens' throttle. It also
 * writes server-side data directly (orders, posted calls, a photo at a URI) when a test needs what
 * another screen would have made. Tests then open the screen and wait on the text the server's
 * reply puts there.
 */
package com.selletec.alvalix.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selletec.alvalix.AppDriver
import com.tencent.mmkv.MMKV
import com.selletec.alvalix.R
import com.selletec.alvalix.module.activity.*
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.main.UnlockJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.OldRoutes
import standin.server.StandInState
import java.io.ByteArrayOutputStream

/** Starts the old screens by their intents and acts on them as a user does. */
internal object Old {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * The server's record of old-route data, which tests read and set: payments, faults, nicknames
     * and deposits.
     */
    val routes: OldRoutes get() = OldRoutes.of(AppDriver.server)

    /**
     * Builds the intent from a class name under module.activity, so screens are named by string,
     * and every extra is a String.
     */
    fun open(name: String, vararg extras: Pair<String, String>): Activity =
        AppDriver.start(Intent().setClassName(app, "com.selletec.alvalix.module.activity.$name").apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * Sets the text directly, without key events.
     */
    fun type(id: Int, text: String) = AppDriver.current.requireViewById<EditText>(id).setText(text)
    fun text(id: Int) = AppDriver.current.requireViewById<TextView>(id).text.toString()

    /** Types into the shown field (of the screen or a dialog over it) that has [hint], as a user finds it. */
    fun fill(hint: String, text: String) {
        // Depth-first search that returns the first visible EditText whose hint equals the given
        // hint, or null.
        fun find(v: View): EditText? = if (v is EditText && v.hint?.toString() == hint && v.isShown) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Showing dialogs come before the screen, so a dialog's field wins over a screen field
        // with the same hint.
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + AppDriver.current.window.decorView
        // If no root has the field, fails with the whole screen's text for diagnosis.
        checkNotNull(roots.firstNotNullOfOrNull { find(it) }) { "no field \"$hint\" on the screen:\n" + AppDriver.screen() }.setText(text)
    }

    /** Whether the front screen shows [text] (exactly, in a visible view). */
    fun shows(text: String) = text in AppDriver.texts(AppDriver.current.window.decorView)

    /** The old screens drop a tap within 500 ms of the last one (CommonUtil.throttleFirst), so taps are spaced as a user's are. */
    fun tap(text: String) = tap { AppDriver.click(text) }
    fun tap(view: View) = tap { view.performClick() }
    /**
     * Waits until more than 600 ms have passed since the call, beyond the 500 ms throttle, before
     * clicking, then goes once more through AppDriver.waitFor.
     */
    private fun tap(click: () -> Unit) { val t = System.currentTimeMillis(); AppDriver.waitFor { System.currentTimeMillis() - t > 600 }; click(); AppDriver.waitFor { true } }
    fun tap(id: Int) = tap(AppDriver.current.requireViewById<View>(id))

    /** Taps the list row that shows [text] (the lists listen on their rows). */
    fun tapItem(text: String) {
        // Finds the first visible TextView whose text matches exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = checkNotNull(find(AppDriver.current.window.decorView)) { "no \"$text\" on the screen:\n" + AppDriver.screen() }
        // Climbs to the view whose parent is the RecyclerView, which is the row that holds the
        // listener. With no RecyclerView above it, the cast fails once the climb passes the top
        // view.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        tap(v)
    }

    /** AppDriver.signIn stores the login through LoginDao, whose MMKV belongs to the first test's application: the token and number go in again here. */
    fun signIn(mobile: String, realName: Boolean = true): StandInState.User = AppDriver.signIn(mobile, realName).also {
        // Writes the token and number into the current application's default MMKV.
        MMKV.defaultMMKV().encode("token", it.token); MMKV.defaultMMKV().encode("mobile", it.mobile)
    }

    /** Sends an old call as the app does (user_id and sign in the form), to set up what another screen made. */
    fun post(user: StandInState.User, route: String, vararg form: Pair<String, String>) {
        // Adds user_id and sign (the user's token) first, then the given pairs in order.
        val body = okhttp3.FormBody.Builder().add("user_id", user.id.toString()).add("sign", user.token).apply { form.forEach { add(it.first, it.second) } }.build()
        // Runs on the calling thread, so the server holds the data before the test opens the next
        // screen.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(AppDriver.server.baseUrl() + "index.php?route=" + route).post(body).build()).execute().close()
    }

    /** A photo the content resolver hands out for [uri], as a camera or the album would. */
    fun photo(uri: Uri) = shadowOf(app.contentResolver).registerInputStreamSupplier(uri) {
        // A new 40×30 PNG is encoded each time the resolver opens the URI.
        ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray().inputStream()
    }

    /**
     * Puts an order straight into the server state under its sn, with bike F008001, type 1, and
     * riding equal to payAmount. Start is one hour before now and end is 20 minutes after start:
     * with now at 10000 s, start is 6400 and end is 7600. paidAt is set to end only for state 2.
     */
    fun order(mobile: String, sn: String, state: Int, amount: Double) = StandInState.Order().apply {
        this.sn = sn; this.mobile = mobile; bikeSn = "F008001"; type = 1; this.state = state; riding = amount; payAmount = amount
        start = System.currentTimeMillis() / 1000 - 3600; end = start + 1200; if (state == 2) paidAt = end
        synchronized(AppDriver.server.state) { AppDriver.server.state.orders[sn] = this }
    }
}

@RunWith(RobolectricTestRunner::class)
class OldScreensTest {

    @Test
    fun carInfoShowsTheBikeAndGoesOnToUnlockIt() {
        // A signed-in map screen for this number, used below to receive CarInfoActivity's intent.
        val main = UnlockJobsTest.main("13800015101")
        val bike = AppDriver.server.state.bikes["F008003"]!!
        val screen = Old.open("CarInfoActivity", "bicycle_sn" to "F008003")
        AppDriver.waitFor { AppDriver.screen().contains("F008003") }
        // The screen's text is the failure message, so a miss shows what was shown instead.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains(bike.electric.toString()))
        Old.tap("确定")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // the map, a single task under this screen, gets the intent anew
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, next)
        // Waits for a showing dialog that has a text containing F008003 and a 确定 text.
        AppDriver.waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && AppDriver.texts(d.window!!.decorView).let { it.any { t -> "F008003" in t } && "确定" in it } } }
        // For an unknown bike the screen finishes itself, and the 车辆不存在 toast is the only
        // feedback.
        Old.open("CarInfoActivity", "bicycle_sn" to "X000000").also { AppDriver.waitFor { it.isFinishing } }
        AppDriver.waitFor { AppDriver.toast() == "车辆不存在" }
    }

    @Test
    fun aReportedFaultComesBackAsAMessageWithItsDetail() {
        Old.signIn("13800015102")
        // The location is stored before the screen opens, because the report sends it; the
        // assertion after the upload checks lng.
        MMKV.defaultMMKV().encode("lat", "22.5501")
        MMKV.defaultMMKV().encode("lng", "114.0612")
        val report = Old.open("ReportFaultActivity")
        AppDriver.waitFor { AppDriver.screen().contains("刹车失灵") }
        assertFalse(listOf("首页", "订单", "选择").any { Old.shows(it) })
        Old.tap("提交")
        // The first submit is refused for the empty bike number, and the second for having no
        // fault type.
        AppDriver.waitFor { AppDriver.toast() == "故障车编号不能为空" }
        Old.fill("请输入车辆编号", "F008005")
        Old.fill("请输入内容", "刹车没反应")
        // Waits past the debounce so the next tap is not dropped.
        AppDriver.pastDebounce()
        Old.tap("提交")
        AppDriver.waitFor { AppDriver.toast() == "请选择至少一个故障类型" }
        Old.tapItem("刹车失灵")
        shadowOf(Old.app).grantPermissions(Manifest.permission.CAMERA)
        Old.tap(R.id.iv_carame)
        // The camera icon opens a popup, and its tv_camera item asks for the camera.
        Old.tap(shadowOf(Old.app).latestPopupWindow.contentView.requireViewById<View>(R.id.tv_camera))
        val camera = shadowOf(report).nextStartedActivityForResult.intent
        Old.photo(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, null)
        Old.tap("提交")
        AppDriver.waitFor { AppDriver.toast() == "上报成功" }
        assertEquals(listOf("F008005", "刹车没反应"), listOf("bicycle_sn", "fault_content").map { Old.routes.faults.last()[it] })
        // lng arrives as a Double and is compared within 1e-9.
        assertEquals(114.0612, Old.routes.faults.last()["lng"] as Double, 1e-9)
        Old.open("MessageActivity")
        AppDriver.waitFor { AppDriver.screen().contains("您上报的车辆F008005故障已受理") }
        // The detail screen is opened with the fault_id the server recorded.
        Old.open("MessageDetailActivity", "fault_id" to Old.routes.faults.last()["fault_id"].toString())
        AppDriver.waitFor { AppDriver.screen().contains("F008005") && AppDriver.screen().contains("刹车失灵") }
    }

    @Test
    fun anAppealShowsInTheMessagesAndItsDetail() {
        val user = Old.signIn("13800015103")
        Old.order(user.mobile, "OLD15103", -4, 6.0)
        // The appeal is posted straight to the old route, as its own screen would post it.
        Old.post(user, "account/order/submitAppeal", "order_sn" to "OLD15103", "appeal_content" to "锁已关仍在计费", "appeal_image" to "", "lat" to "", "lng" to "")
        Old.open("MessageActivity")
        AppDriver.waitFor { AppDriver.screen().contains("您对订单OLD15103的申诉已提交") }
        Old.open("AppealDetailActivity", "appeal_id" to "1")
        AppDriver.waitFor { AppDriver.screen().contains("OLD15103") && AppDriver.screen().contains("锁已关仍在计费") }
        assertFalse(listOf("查看订单", "申诉时间", "处理结果").any { Old.shows(it) })
    }

    @Test
    fun theTripListShowsTheOrders() {
        val user = Old.signIn("13800015104")
        Old.order(user.mobile, "OLD15104", 2, 3.0)
        Old.open("ScheduleActivity")
        // The paid order of 3.0 shows as ￥3.00 next to its sn.
        AppDriver.waitFor { AppDriver.screen().contains("￥3.00") && AppDriver.screen().contains("OLD15104") }
    }

    @Test
    fun articlePagesLoadTheirTextAndLinksOpenTheirAddress() {
        Old.signIn("13800015105")
        val article = Old.open("MyWebViewActivity", "type" to "9")
        // The article page loads its HTML with loadDataWithBaseURL; the wait is for 计费规则 in that
        // data.
        AppDriver.waitFor { shadowOf(article.requireViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("计费规则") == true }
        val link = Old.open("DetailWebViewActivity", "url" to "example.org/notice", "title" to "消息详情")
        assertEquals("http://example.org/notice", shadowOf(link.requireViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(AppDriver.screen().contains("消息详情"))
    }

    @Test
    fun spotDetailShowsTheSpotAndAboutShowsTheContacts() {
        Old.signIn("13800015106")
        val park = AppDriver.server.state.parks[0]
        Old.open("SpotDetailActivity", "id" to park.id.toString())
        AppDriver.waitFor { AppDriver.screen().contains(park.address) }
        Old.open("AboutActivity")
        AppDriver.waitFor { AppDriver.screen().contains(AppDriver.server.state.servicePhone) }
        Old.tap(R.id.ll_phone)
        AppDriver.waitFor { AppDriver.dialog() != null }
        Old.tap("呼叫")
        // The phone row opens a dialog whose 呼叫 button starts a tel: intent for the server's
        // service phone.
        assertEquals("tel:" + AppDriver.server.state.servicePhone, shadowOf(AppDriver.current).nextStartedActivity.data.toString())
    }

    @Test
    fun theAdClosesByItselfAndTheBluetoothPageOpens() {
        val ad = Old.open("AdvActivity")
        // The ad screen finishes without any tap.
        AppDriver.waitFor { ad.isFinishing }
        Old.open("OpenBlueToothActivity")
        assertTrue(AppDriver.screen().contains("打开蓝牙"))
    }
}
