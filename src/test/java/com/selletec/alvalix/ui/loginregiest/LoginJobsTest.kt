/*
 * Tests the login and real-name paths that start from the map: agreeing to the terms, SMS
 * registration and login, rotation of the SMS screen, the agreement pages, real-name checks, ID
 * photos sent for review, an ID held by another phone, and frozen or blacklisted accounts. openMap
 * prepares permissions and MMKV flags and keeps each map for the @After unregister. The helpers
 * toSmsScreen, takePhoto and idOfAnotherPhone chain screens through AppDriver.next. Assertions
 * read the server's user objects and the values the app stored in MMKV.
 */
package com.selletec.alvalix.ui.loginregiest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.ui.setting.ChangeBindPhoneActivity
import com.selletec.alvalix.widget.dialog.DialogCustomerService
import com.selletec.alvalix.widget.dialog.NoticeDialogBlacklist
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.provider.MediaStore

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val kv get() = MMKV.defaultMMKV()
    private val server get() = AppDriver.server
    private val opened = mutableListOf<MainActivity>()

    /** Screens of earlier tests stay alive; they must not answer this test's bus events. */
    @After
    fun forget() = opened.forEach { Bus.unregister(it) }

    /**
     * Grants location, marks the terms as agreed and the first location as done, and stores a
     * location before the map starts.
     */
    private fun openMap(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        kv.encode("isAgree", true)
        kv.encode("isFirstLocation", true)
        located()
        // Kept in opened so forget() can unregister it from the bus.
        return (AppDriver.start(Intent(app, MainActivity::class.java)) as MainActivity).also { opened += it }
    }

    /** The map's location listener stores the location before any of these screens is reached. */
    private fun located() { kv.encode("lat", "22.5431"); kv.encode("lng", "114.0579") }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id)!!.setText(text)


    /** From the map's "我的" to the SMS screen: the terms read to the end and agreed, the number typed. */
    private fun toSmsScreen(mobile: String): PhoneLoginActivity {
        val main = openMap()
        // The map's person-center button leads to the login screen when signed out.
        main.binding.llPersonCenter.performClick()
        val login = AppDriver.next(main) as LoginActivity
        // Clicks tv_agree on every poll until the terms popup is showing.
        AppDriver.waitFor { login.findViewById<View>(R.id.tv_agree)!!.performClick(); shadowOf(app).latestPopupWindow?.isShowing == true }
        val terms = shadowOf(app).latestPopupWindow.contentView
        // The confirm button in the terms stays disabled until the text has been scrolled to its
        // end.
        assertFalse(terms.findViewById<View>(R.id.tv_know)!!.isEnabled)
        // Scrolls 100000 px down, past any end, on each poll until the button turns enabled.
        AppDriver.waitFor { terms.findViewById<NestedScrollView>(R.id.scrollView)!!.scrollTo(0, 100000); terms.findViewById<View>(R.id.tv_know)!!.isEnabled }
        terms.findViewById<View>(R.id.tv_know)!!.performClick()
        type(login, R.id.edt_phone, mobile)
        AppDriver.click("下一步")
        return AppDriver.next(login) as PhoneLoginActivity
    }

    private fun enterCode(sms: PhoneLoginActivity, code: String) {
        type(sms, R.id.edt_verificationCode, code)
        AppDriver.click("登录")
    }

    /** The app's buttons drop taps within 500 ms of the last one (by the wall clock). */

    @Test
    fun aNewNumberRegistersWithItsSmsCodeAndGoesOnToRealName() {
        val sms = toSmsScreen("13800091101")
        // Waits for both the issued code and the toast about it before typing the code.
        AppDriver.waitFor { server.lastSmsCode("13800091101") != null && AppDriver.toast() != null }
        enterCode(sms, server.lastSmsCode("13800091101"))
        AppDriver.waitFor { sms.isFinishing }
        AppDriver.next(sms) as RealNameActivity
        assertTrue(kv.decodeBool("isLogin"))
        // The token saved in MMKV must be the server's token for the new user.
        assertEquals(server.state.users["13800091101"]!!.token, kv.decodeString("token"))
    }

    @Test
    fun aRotatedSmsScreenSendsNoSecondCodeAndTakesTheFirst() {
        val sms = toSmsScreen("13800091104")
        AppDriver.waitFor { server.lastSmsCode("13800091104") != null && AppDriver.toast() != null }
        val code = server.lastSmsCode("13800091104")
        // After recreation the code already sent is reused: the server's last code for this number
        // stays the same, and tv_getCode stays disabled.
        val rotated = AppDriver.recreate(sms) as PhoneLoginActivity
        AppDriver.pastDebounce()
        assertEquals(code, server.lastSmsCode("13800091104"))
        assertFalse(rotated.findViewById<View>(R.id.tv_getCode)!!.isEnabled)
        enterCode(rotated, code)
        AppDriver.waitFor { rotated.isFinishing }
    }

    @Test
    fun loginChecksItsFieldsAndAWrongCodeShowsTheServersAnswer() {
        val main = openMap()
        main.binding.llPersonCenter.performClick()
        val login = AppDriver.next(main) as LoginActivity
        type(login, R.id.edt_phone, "13800091102")
        AppDriver.click("下一步")
        // Without agreeing to the terms, 下一步 is refused with please_agree_to_login.
        assertEquals(app.getString(R.string.please_agree_to_login), AppDriver.toast())
        // Registers the number on the server, then clears isLogin so the app goes through login
        // for an existing user.
        AppDriver.signIn("13800091103")
        kv.encode("isLogin", false)
        val sms = toSmsScreen("13800091103")
        AppDriver.waitFor { server.lastSmsCode("13800091103") != null && AppDriver.toast()?.contains("验证码已发送") == true }
        enterCode(sms, "0000")
        AppDriver.waitFor { AppDriver.toast()?.contains("验证码错误") == true }
        AppDriver.pastDebounce()
        enterCode(sms, server.lastSmsCode("13800091103"))
        AppDriver.waitFor { sms.isFinishing }
        // An existing user goes back to MainActivity with from=login instead of to the real-name
        // screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("login", next.getStringExtra("from"))
        assertTrue(kv.decodeBool("isLogin"))
    }

    @Test
    fun weChatLoginWithNoWeChatHereSaysSo() {
        val main = openMap()
        main.binding.llPersonCenter.performClick()
        AppDriver.next(main) as LoginActivity
        AppDriver.current.findViewById<View>(R.id.ll_wx_login)!!.performClick()
        assertEquals("您的设备未安装微信客户端", AppDriver.toast())
    }

    @Test
    fun theLoginScreenOpensTheUserAgreementAndThePrivacyPolicy() {
        // Started directly, with no map beneath it.
        val login = AppDriver.start(Intent(app, LoginActivity::class.java))
        for ((link, title) in listOf("《用户协议》" to "用户协议", "《隐私政策》" to "隐私政策")) {
            // Sets the current screen back to login on each pass, so the link is clicked there and
            // not on the page opened by the previous pass.
            AppDriver.current = login
            AppDriver.click(link)
            val web = AppDriver.next(login) as MyWebViewActivity
            val view = web.findViewById<WebView>(R.id.webView)!!
            AppDriver.waitFor { shadowOf(view).lastLoadDataWithBaseURL?.data?.contains("本页为${title}的内容") == true }
            assertTrue(AppDriver.screen().contains(title))
        }
    }

    @Test
    fun realNameFromTheMapsStatusBarVerifiesTheUserAndReturnsToTheMap() {
        val user = AppDriver.signIn("13800091104", realName = false)
        val main = openMap()
        AppDriver.waitFor { main.binding.tvUseStatus.text.toString() == app.getString(R.string.current_amount_un_authentication) }
        main.binding.llStatus.performClick()
        val realName = AppDriver.next(main) as RealNameActivity
        type(realName, R.id.edt_real_name, "张三")
        // The screen itself refuses this 16-digit number with please_input_correct_id_card.
        type(realName, R.id.edt_id_card, "1101011990030712")
        AppDriver.click("立即认证")
        assertEquals(app.getString(R.string.please_input_correct_id_card), AppDriver.toast())
        AppDriver.pastDebounce()
        type(realName, R.id.edt_id_card, "110101199003071233")
        AppDriver.click("立即认证")
        AppDriver.waitFor { realName.isFinishing }
        val finish = AppDriver.next(realName) as RegiestFinishActivity
        AppDriver.waitFor { finish.isFinishing }
        // After verification the finish screen closes and starts the map with from=login; the
        // server user and MMKV both hold verify_state 1.
        assertEquals("login", shadowOf(app).nextStartedActivity.getStringExtra("from"))
        assertEquals(1, user.verifyState)
        assertEquals(1, kv.decodeInt("verify_state"))
    }

    /** The camera (a device) is stood in for by the test: it writes the photo where the app asked and answers OK. */
    private fun takePhoto(submit: SubmitInfoActivity, side: Int, jpeg: ByteArray) {
        submit.findViewById<View>(side)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_camera)!!.performClick()
        val asked = shadowOf(submit).nextStartedActivityForResult
        val uri = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(submit.externalCacheDir, "temp.jpg").writeBytes(jpeg)
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg))
        shadowOf(submit).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun anIdThatCannotBeCheckedNeedsPhotosWhichGoToReview() {
        val user = AppDriver.signIn("13800091105", realName = false)
        located()
        val realName = AppDriver.start(Intent(app, RealNameActivity::class.java))
        type(realName, R.id.edt_real_name, "李四")
        type(realName, R.id.edt_id_card, "440304198511204560")
        AppDriver.click("立即认证")
        AppDriver.waitFor { realName.isFinishing }
        val submit = AppDriver.next(realName) as SubmitInfoActivity
        assertFalse(submit.findViewById<View>(R.id.tv_next)!!.isEnabled)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A 40×30 bitmap encoded as JPEG at quality 90, used for both sides of the card.
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        takePhoto(submit, R.id.iv_idcard_positive, photo)
        // Waits past the debounce so the second side's tap is not dropped.
        AppDriver.pastDebounce()
        takePhoto(submit, R.id.iv_idcard_reverse, photo)
        // 下一步 becomes enabled only after both sides have a photo.
        assertTrue(submit.findViewById<View>(R.id.tv_next)!!.isEnabled)
        AppDriver.click("下一步")
        AppDriver.waitFor { user.isVerifing == 1 }
        // peekNextStartedActivity leaves the intent in the queue while the wait checks it for
        // ReviewActivity.
        AppDriver.waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == ReviewActivity::class.java.name }
        assertEquals("440304198511204560", user.identity)
    }

    /** A verified holder of the ID, and a new unverified user who types that ID on the real-name screen. */
    private fun idOfAnotherPhone(holder: String, mobile: String, id: String): RealNameFailActivity {
        AppDriver.signIn(holder).apply { realName = "王五"; identity = id }
        AppDriver.signIn(mobile, realName = false)
        located()
        val realName = AppDriver.start(Intent(app, RealNameActivity::class.java))
        type(realName, R.id.edt_real_name, "王五")
        type(realName, R.id.edt_id_card, id)
        AppDriver.click("立即认证")
        AppDriver.waitFor { realName.isFinishing }
        val fail = AppDriver.next(realName) as RealNameFailActivity
        assertTrue(AppDriver.screen().contains(holder.replace(holder.substring(3, 7), "****")))
        return fail
    }

    @Test
    fun anIdBoundToAnotherPhoneCanBeRebound() {
        val fail = idOfAnotherPhone("13800091106", "13800091107", "320106199208157891")
        fail.findViewById<View>(R.id.rl_change_phone)!!.performClick()
        val change = AppDriver.next(fail) as ChangeBindPhoneActivity
        type(change, R.id.edt_id_name, "王五")
        type(change, R.id.edt_id_card, "320106199208157891")
        type(change, R.id.edt_old_phone, "13800091106")
        AppDriver.click("下一步")
        AppDriver.waitFor { change.isFinishing }
        // Rebinding ends on the map with the verification moved: the new number has verifyState 1,
        // the holder's drops to 0, and the new user's token is the one stored.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val me = server.state.users["13800091107"]!!
        assertEquals(1, me.verifyState)
        assertEquals(0, server.state.users["13800091106"]!!.verifyState)
        assertEquals(me.token, kv.decodeString("token"))
    }

    @Test
    fun anIdBoundToAnotherPhoneCanLogInWithThatPhone() {
        // A map is opened first, so the login started from the fail screen lies above it.
        openMap()
        val fail = idOfAnotherPhone("13800091108", "13800091109", "510107198801010011")
        fail.findViewById<View>(R.id.rl_login)!!.performClick()
        // The login button on the fail screen clears isLogin before the login screen opens.
        AppDriver.waitFor { !kv.decodeBool("isLogin") }
        val login = AppDriver.next(fail) as LoginActivity
        // The login screen is prefilled with the holder's number.
        assertEquals("13800091108", login.findViewById<EditText>(R.id.edt_phone)!!.text.toString())
    }

    @Test
    fun aFrozenAccountCallsSupportAndABlacklistedOneIsStopped() {
        // The server user is marked frozen; the map's status bar then offers customer service,
        // whose 客服电话 starts an ACTION_DIAL to the service phone.
        AppDriver.signIn("13800091110").isFreeze = 1
        val frozen = openMap()
        AppDriver.waitFor { frozen.binding.tvUseStatus.text.toString() == app.getString(R.string.current_amount_no_use_connect_service_unbind) }
        frozen.binding.llStatus.performClick()
        assertTrue(AppDriver.shown(DialogCustomerService::class.java))
        AppDriver.click("客服电话")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + server.state.servicePhone, dial.dataString)
        // A blacklisted user's scan button must show NoticeDialogBlacklist.
        AppDriver.signIn("13800091111").isBlacklist = 1
        val black = openMap()
        AppDriver.waitFor { black.binding.tvUseStatus.text.toString() == app.getString(R.string.current_account_in_black_connect_service_unbind) }
        black.binding.llScan.performClick()
        assertTrue(AppDriver.shown(NoticeDialogBlacklist::class.java))
    }
}
