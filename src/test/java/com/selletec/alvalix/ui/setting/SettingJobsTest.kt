/*
 * Tests the account jobs reached from the settings screen: changing the phone number, closing the
 * account, exchanging gift cards, unbinding WeChat, logging out, switching language and showing
 * the version. settings() signs a user in, opens the map, accepts its permission notice, waits
 * until a location is stored, then opens SettingActivity from the map. Each map is kept in mains
 * so tidy() can unregister it from the Bus afterwards. Robolectric records started intents without
 * launching them, so tests read them through shadows (started()) and launch the ones they need
 * with AppDriver.start. Each check covers both the server's state and the values the app keeps in
 * MMKV.
 */
package com.selletec.alvalix.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.dialog.DialogExit
import com.selletec.alvalix.widget.dialog.DialogLogOff
import com.selletec.alvalix.widget.dialog.DialogUnBindWx
import com.selletec.alvalix.widget.dialog.ExchangeGiftCardDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.CentreRoutes
import standin.server.StandInState

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val kv get() = MMKV.defaultMMKV()
    private val state get() = AppDriver.server.state
    private val name = "张三"
    private val idCard = "11010119900307001X"

    /** Signed in on the map (location on), then the settings screen as the personal centre opens it. */
    private fun settings(mobile: String, setup: (StandInState.User) -> Unit = {}): Pair<MainActivity, Activity> {
        val user = AppDriver.signIn(mobile)
        // The setup runs under the state's lock, as every other write to the state in these tests
        // does.
        synchronized(state) { setup(user) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val main = AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity
        mains += main
        // The map shows NoticeDialogPermission first; confirming it lets the map go on to store a
        // location.
        AppDriver.waitFor { ShadowDialog.getShownDialogs().any { it is NoticeDialogPermission && it.isShowing } }
        AppDriver.click("确定")
        // Settings are opened only after the map has stored "lat" in MMKV.
        AppDriver.waitFor { kv.decodeString("lat") != null }
        SettingActivity.actionStart(main)
        return main to AppDriver.next(main)
    }

    private val mains = mutableListOf<Activity>()

    /** The map's screens end with the test, as they would when destroyed. */
    @After
    fun tidy() {
        mains.forEach { Bus.unregister(it) }
    }

    /**
     * Acts on AppDriver.current, so after a tap that opens a screen the test must first move on
     * with AppDriver.next or start.
     */
    private fun tap(id: Int) = AppDriver.current.requireViewById<View>(id).performClick()

    private fun type(id: Int, text: String) = AppDriver.current.requireViewById<EditText>(id).setText(text)


    /**
     * Drains the intents started from an activity, in start order. generateSequence stops at the
     * first null, so the queue is left empty and a later call sees only newer starts.
     */
    private fun started(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    @Test
    fun changingThePhoneNumberMovesTheAccountToTheNewNumber() {
        lateinit var user: StandInState.User
        // The user object is captured so assertSame can show that the same record is moved under
        // the new number.
        val (_, settings) = settings("13800014001") { user = it; it.realName = name; it.identity = idCard }
        tap(R.id.ll_bind_phone)
        val phone = AppDriver.next(settings)
        // The bound number is shown masked: first three and last four digits, 138****4001.
        assertTrue(AppDriver.screen().contains("138****4001"))
        tap(R.id.tv_change_phone)
        val change = AppDriver.next(phone)
        type(R.id.edt_real_name, name)
        type(R.id.edt_id_card, idCard)
        type(R.id.edt_new_phone, "13800014901")
        tap(R.id.tv_get_code)
        // The code button is disabled once the code request has gone out; only then is the
        // server's last code for the new number read.
        AppDriver.waitFor { !change.requireViewById<View>(R.id.tv_get_code).isEnabled }
        type(R.id.edt_code, AppDriver.server.lastSmsCode("13800014901"))
        tap(R.id.tv_change_phone)
        AppDriver.waitFor { change.isFinishing }
        assertEquals("13800014901", kv.decodeString("mobile"))
        // Same object under the new key, and the old key removed below: the account is moved, not
        // copied.
        assertSame(user, state.users["13800014901"])
        assertFalse(state.users.containsKey("13800014001"))
    }

    @Test
    fun aPhoneChangeIsRefusedForAMalformedIdCardOrAnotherPersonsName() {
        AppDriver.signIn("13800014002").apply { realName = name; identity = idCard }
        val change = AppDriver.start(Intent(app, ChangePhoneActivity::class.java))
        type(R.id.edt_real_name, name)
        // A ten-character ID is refused by a local check before any request, so the toast is
        // asserted right away without waiting.
        type(R.id.edt_id_card, "1101011990")
        type(R.id.edt_new_phone, "13800014902")
        type(R.id.edt_code, "1234")
        tap(R.id.tv_change_phone)
        assertEquals(change.getString(R.string.please_input_correct_id_card), AppDriver.toast())
        // A fresh screen is started for the second case, the one with a well-formed ID but a
        // different name.
        val again = AppDriver.start(Intent(app, ChangePhoneActivity::class.java))
        type(R.id.edt_real_name, "李四")
        type(R.id.edt_id_card, idCard)
        type(R.id.edt_new_phone, "13800014902")
        type(R.id.edt_code, "1234")
        tap(R.id.tv_change_phone)
        // The server rejects the mismatched name; the screen stays open and the stored mobile
        // keeps the old number.
        AppDriver.waitFor { AppDriver.toast() == "姓名或身份证号与实名信息不一致" }
        assertFalse(again.isFinishing)
        assertEquals("13800014002", kv.decodeString("mobile"))
    }

    @Test
    fun closingTheAccountLogsOutAndLeadsBackToLogin() {
        val (main, settings) = settings("13800014010")
        tap(R.id.ll_account_cancellation)
        AppDriver.next(settings)
        assertTrue(AppDriver.screen().contains("138****4010"))
        tap(R.id.ll_off)
        AppDriver.waitFor { AppDriver.shown(DialogLogOff::class.java) }
        AppDriver.click("确定")
        AppDriver.waitFor { !kv.decodeBool("isLogin") }
        assertFalse(state.users.containsKey("13800014010"))
        // Keys the intents started from the map by class name; both the login screen and the
        // closing-success screen are among them.
        val screens = started(main).associateBy { it.component?.className }
        assertTrue(LoginActivity::class.java.name in screens)
        val success = AppDriver.start(screens[LogOffSuccessActivity::class.java.name]!!)
        // The screen's text is passed as the failure message.
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("未通过"))
        tap(R.id.tv_back)
        val back = shadowOf(success).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // Returning from the success screen starts the map with type 4.
        assertEquals(4, back.getIntExtra("type", 0))
    }

    @Test
    fun anAccountWithARideUnderWayCannotBeClosed() {
        val user = AppDriver.signIn("13800014011")
        synchronized(state) {
            // Type 1, state 1: the same values ride() uses for a ride under way.
            state.orders["J14-RIDE"] = StandInState.Order().apply { sn = "J14-RIDE"; mobile = user.mobile; type = 1; state = 1 }
            user.orderSn = "J14-RIDE"
        }
        val logOff = AppDriver.start(Intent(app, LogOffActivity::class.java))
        tap(R.id.ll_off)
        AppDriver.click("确定")
        // The server's answer is asynchronous, so the test waits for the started screen before
        // reading it.
        AppDriver.waitFor { shadowOf(logOff).peekNextStartedActivity() != null }
        assertEquals(LogOffFailActivity::class.java.name, shadowOf(logOff).nextStartedActivity.component?.className)
        assertEquals("您有未完成的订单，暂不能注销", AppDriver.toast())
        // A refused closing leaves the user logged in.
        assertTrue(kv.decodeBool("isLogin"))
    }

    @Test
    fun aTypedGiftCardShowsItsGiftsAndIsRedeemedOnAccepting() {
        val (_, settings) = settings("13800014020")
        assertEquals(listOf("兑换"), AppDriver.texts(settings.requireViewById(R.id.ll_cash_gift)))
        tap(R.id.ll_cash_gift)
        AppDriver.next(settings)
        // The spaces around the code still find GC20240001, which the test relies on as trimming
        // of the typed code.
        type(R.id.edtCardSn, " GC20240001 ")
        tap(R.id.tv_exchange)
        AppDriver.waitFor { AppDriver.shown(ExchangeGiftCardDialog::class.java) && AppDriver.screen().contains("7天骑行卡") }
        // "x2" matches the two coupons credited below.
        assertTrue(AppDriver.screen().contains("x2"))
        AppDriver.click("领取")
        AppDriver.waitFor { AppDriver.toast() == "兑换成功" }
        assertEquals(listOf("2元优惠券", "2元优惠券"), state.users["13800014020"]!!.coupons.map { it.description })
        // Ride cards are kept per mobile in CentreRoutes, each with its goods title.
        assertEquals(listOf("7天骑行卡"), CentreRoutes.of(AppDriver.server).cards["13800014020"]!!.map { it.goods["title"] })
    }

    @Test
    fun aScannedGiftCardIsLookedUpAndItsOneTimeLimitShown() {
        val (_, settings) = settings("13800014021")
        tap(R.id.ll_cash_gift)
        val exchange = AppDriver.next(settings)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        exchange.requireViewById<View>(R.id.ivScan).performClick()
        // Only the scan request's intent is read; the scan screen itself is never run.
        val scan = shadowOf(exchange).nextStartedActivityForResult.intent
        assertEquals(2, scan.getIntExtra("from", -1))
        // Answers the scan as if it read GC20240011, passed in the "content" extra.
        shadowOf(exchange).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("content", "GC20240011"))
        AppDriver.waitFor { AppDriver.shown(ExchangeGiftCardDialog::class.java) }
        assertTrue(AppDriver.screen().contains("30天会员卡"))
        // only_exchange_time is formatted with 1, the card's one-time limit.
        assertTrue(AppDriver.screen().contains(String.format(exchange.getString(R.string.only_exchange_time), 1)))
        AppDriver.click("领取")
        AppDriver.waitFor { AppDriver.toast() == "兑换成功" }
        // The redeemed 30-day member card gives 30 member days.
        assertEquals(30, CentreRoutes.of(AppDriver.server).memberDays("13800014021"))
    }

    @Test
    fun anEmptyOrUnknownGiftCodeIsRefusedWithoutTheGiftDialog() {
        AppDriver.signIn("13800014022")
        val exchange = AppDriver.start(Intent(app, ExchangeActivity::class.java))
        // A code of only spaces counts as empty and gets an immediate toast, with no request made.
        type(R.id.edtCardSn, "   ")
        tap(R.id.tv_exchange)
        assertEquals(exchange.getString(R.string.input_redeem_code_attention_upper_lower), AppDriver.toast())
        AppDriver.start(Intent(app, ExchangeActivity::class.java))
        type(R.id.edtCardSn, "GC99999999")
        tap(R.id.tv_exchange)
        AppDriver.waitFor { AppDriver.toast() == "兑换码不存在" }
        assertNull(AppDriver.dialog())
    }

    @Test
    fun unbindingWeChatClearsItAndBindingFindsNoWeChatHere() {
        lateinit var user: StandInState.User
        // bound on an earlier login, which stored the flag
        val (_, settings) = settings("13800014030") { user = it; it.wxUnionId = "union-14030"; kv.encode("is_binding_wx", 1) }
        // With the stored flag set to 1, the status reads remove_binding.
        val status = settings.requireViewById<TextView>(R.id.tvBindStatus)
        assertEquals(settings.getString(R.string.remove_binding), status.text.toString())
        tap(R.id.rlBindWx)
        AppDriver.waitFor { AppDriver.shown(DialogUnBindWx::class.java) }
        AppDriver.click("确定")
        AppDriver.waitFor { status.text.toString() == settings.getString(R.string.unbind) }
        // Unbinding clears the server's union id to "".
        assertEquals("", user.wxUnionId)
        // The tap is repeated inside waitFor until the toast appears. Robolectric's package
        // manager has no WeChat app, so binding stops at no_install_wx_app.
        AppDriver.waitFor { tap(R.id.rlBindWx); AppDriver.toast() == settings.getString(R.string.no_install_wx_app) }
        // The stored binding flag is reset to 0 by the unbinding.
        assertEquals(0, kv.decodeInt("is_binding_wx"))
    }

    @Test
    fun loggingOutEndsTheSessionAndOpensTheLoginScreen() {
        lateinit var user: StandInState.User
        val (main, _) = settings("13800014040") { user = it }
        tap(R.id.tv_exit)
        AppDriver.waitFor { AppDriver.shown(DialogExit::class.java) }
        AppDriver.click("确定")
        AppDriver.waitFor { !kv.decodeBool("isLogin") }
        // Logging out also clears the user's token on the server.
        assertEquals("", user.token)
        assertTrue(started(main).any { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun choosingAnotherLanguageRestartsTheAppOnTheMapInThatLocale() {
        val (_, settings) = settings("13800014050")
        tap(R.id.llChangeLanguage)
        val popup = shadowOf(app).latestPopupWindow.contentView
        // This local tap(text) hides the class's tap(id) and searches only the popup's views.
        fun tap(text: String) = find(popup, text)!!.performClick()
        tap("ئۇيغۇرچە")
        tap("确定")
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // NEW_TASK plus CLEAR_TASK restarts the map as the only screen of a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val main = AppDriver.start(restart).also { mains += it }
        // The restarted map runs in the "ug" locale, and its texts come from those resources.
        assertEquals("ug", main.resources.configuration.locales[0].language)
        assertTrue(AppDriver.screen().contains("كود سىكانىرلاپ مىنىش"))
        SettingActivity.actionStart(main)
        AppDriver.next(main).requireViewById<View>(R.id.llChangeLanguage).performClick()
        val back = shadowOf(app).latestPopupWindow.contentView
        // Switching back to Chinese goes through the same popup; its confirm button is tapped by
        // the label it has in the current locale.
        find(back, "中文")!!.performClick()
        find(back, "جەزملەش")!!.performClick()
        // AppDriver.current is the settings screen opened above, and that screen started the
        // restart.
        AppDriver.start(shadowOf(AppDriver.current).nextStartedActivity).also { mains += it }
        assertTrue(AppDriver.screen().contains("扫码用车"))
    }

    @Test
    fun theVersionScreenShowsTheVersionAndOpensTheAgreements() {
        val (_, settings) = settings("13800014060")
        tap(R.id.ll_current_version)
        val version = AppDriver.next(settings)
        // The version line reads "version " followed by CommonUtil.getVersionName().
        assertTrue(AppDriver.screen().contains("version " + CommonUtil.getVersionName()))
        tap(R.id.rl_private)
        val web = AppDriver.next(version)
        // The agreement is loaded with loadDataWithBaseURL, so the check reads the shadow's last
        // loaded data.
        AppDriver.waitFor { shadowOf(web.requireViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("隐私政策") == true }
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals text, or null if
     * there is none.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
