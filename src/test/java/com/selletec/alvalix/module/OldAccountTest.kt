/*
 * Drives the old account screens through the Old helpers against the test server: SMS login, the
 * real-name check, ID photo upload, changing the phone number, editing the nickname and the
 * registration-finish screen. Each test uses its own phone number, so users in the server's shared
 * state never collide. Server replies arrive asynchronously, so each step waits on a toast, on
 * screen text or on the screen finishing before asserting.
 */
package com.selletec.alvalix.module

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.logic.dao.LoginDao
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.module.activity.*
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.widget.CustomTitleBar
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldAccountTest {

    @Test
    fun smsLoginRegistersANewNumberAndAsksForTheRealName() {
        val login = Old.open("LoginActivity")
        // The old login screen shows none of these texts.
        assertFalse(listOf("下一步", "同意", "微信登录", "《隐私政策》").any { Old.shows(it) })
        Old.type(R.id.edt_phone, "13800015001")
        Old.tap("获取验证码")
        // The toast masks the middle digits of the number: 13800015001 becomes 138****5001.
        AppDriver.waitFor { AppDriver.toast() == "验证码已发送至138****5001" }
        // "0000" is sent as a wrong code, to check that the server's rejection reaches a toast.
        Old.type(R.id.edt_verificationCode, "0000")
        Old.tap("登录")
        AppDriver.waitFor { AppDriver.toast() == "验证码错误" }
        // lastSmsCode reads the code the server issued to this number.
        Old.type(R.id.edt_verificationCode, AppDriver.server.lastSmsCode("13800015001"))
        Old.tap("登录")
        AppDriver.waitFor { login.isFinishing }
        assertTrue(AppDriver.next(login) is RealNameActivity)
        // The stored user id must be the server's id for the new number, so the login went through
        // a registration.
        assertEquals(AppDriver.server.state.users["13800015001"]!!.id.toString(), LoginDao.getUserId())
    }

    @Test
    fun realNameVerifiesTheUserOrShowsWhatCouldNotBeChecked() {
        // realName = false gives an unverified user.
        val user = Old.signIn("13800015002", realName = false)
        val screen = Old.open("RealNameActivity", "from" to "1")
        Old.type(R.id.edt_real_name, "张三")
        Old.type(R.id.edt_id_card, "440305199001011500")
        Old.tap("立即认证")
        // The server cannot check this first number automatically. Its dialog says so and echoes
        // the number, and the wait requires both.
        AppDriver.waitFor { AppDriver.screen().contains("身份信息无法自动核验") && AppDriver.screen().contains("440305199001011500") }
        // The dialog is dismissed so the next tap reaches the screen beneath it.
        AppDriver.dialog()!!.dismiss()
        Old.type(R.id.edt_id_card, "440305199001011504")
        Old.tap("立即认证")
        AppDriver.waitFor { screen.isFinishing }
        assertTrue(AppDriver.next(screen) is DepositRechargeActivity)
        // A successful check sets verifyState to 1 and stores the name and ID on the server's user
        // object.
        assertEquals(listOf(1, "张三", "440305199001011504"), listOf(user.verifyState, user.realName, user.identity))
        AppDriver.waitFor { AppDriver.screen().contains("月卡") }
        Old.tap("支付宝")
        Old.tap("立即支付")
        // The pay flow ends with the 取消支付 toast, by which time the server has recorded the
        // payment.
        AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        // Each payment record is a list of [mobile, kind, amount]; this user must have exactly
        // one, a deposit of 99.00.
        assertEquals(listOf("deposit 99.00"), Old.routes.payments.values.filter { it[0] == user.mobile }.map { it[1] + " " + it[2] })
    }

    @Test
    fun idPhotosAreUploadedAndSentForReview() {
        val user = Old.signIn("13800015003", realName = false)
        shadowOf(Old.app).grantPermissions(Manifest.permission.CAMERA)
        // The name and ID arrive as extras, as the real-name screen would send them.
        val screen = Old.open("SubmitInfoActivity", "name" to "王五", "idCard" to "440305199001011520")
        assertFalse(Old.shows("下一步"))
        // Pressing 确定 with no photos must be refused with a toast.
        Old.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "请上传身份证正面照片" }
        // rl_content is the front of the card, shown in iv_icon; rl_content_back is the back,
        // shown in iv_icon_back.
        for (side in listOf(R.id.rl_content, R.id.rl_content_back)) {
            Old.tap(side)
            val camera = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            // The photo is registered at the URI the app named as EXTRA_OUTPUT, where the app then
            // reads it after the OK result.
            Old.photo(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
            AppDriver.waitFor { screen.requireViewById<android.widget.ImageView>(if (side == R.id.rl_content) R.id.iv_icon else R.id.iv_icon_back).drawable != null }
        }
        Old.tap("确定")
        AppDriver.waitFor { screen.isFinishing }
        assertTrue(AppDriver.next(screen) is ReviewActivity)
        // The review screen hides its back button.
        assertFalse(AppDriver.current.requireViewById<android.view.View>(R.id.tv_back).isShown)
        assertEquals(listOf(1, "王五"), listOf(user.isVerifing, user.realName))
        Old.tap("联系客服")
        assertEquals("tel:4000000000", shadowOf(AppDriver.current).nextStartedActivity.data.toString())
    }

    @Test
    fun changingThePhoneNumberMovesTheAccount() {
        // Gives the server's user a name and ID, which the change form must match.
        val user = Old.signIn("13800015004").apply { realName = "李四"; identity = "440305199001011512" }
        val phone = Old.open("PhoneActivity")
        assertTrue(AppDriver.screen().contains("138****5004"))
        Old.tap("更换手机号")
        val change = AppDriver.next(phone)
        Old.fill("请输入真实姓名", "李四")
        // This ID differs from the stored one, so the first attempt must be refused as a mismatch.
        Old.fill("请输入身份证号", "440305199001011504")
        Old.fill("请输入新手机号", "13800015005")
        Old.tap("获取验证码")
        AppDriver.waitFor { AppDriver.toast() == "验证码已发送至138****5005" }
        Old.fill("请输入验证码", AppDriver.server.lastSmsCode("13800015005"))
        Old.tap("确认更换")
        AppDriver.waitFor { AppDriver.toast() == "姓名或身份证号与实名信息不一致" }
        Old.fill("请输入身份证号", "440305199001011512")
        Old.tap("确认更换")
        AppDriver.waitFor { change.isFinishing }
        // The same User object is now filed under the new number, so the account was moved, not
        // copied.
        assertTrue(AppDriver.server.state.users["13800015005"] === user)
    }

    @Test
    fun editNameSavesTheNicknameAndALostLoginLogsOut() {
        val user = Old.signIn("13800015006")
        val screen = Old.open("EditNameActivity")
        Old.type(R.id.edt_name, "骑手小王")
        // The save text in the title bar is no longer white once a name is typed.
        assertNotEquals(Color.WHITE, screen.requireViewById<CustomTitleBar>(R.id.titleBar).rightText.currentTextColor)
        Old.tap("保存")
        AppDriver.waitFor { screen.isFinishing }
        // The server recorded the nickname under the user id, and the screen returned it as the
        // "name" result extra.
        assertEquals("骑手小王", Old.routes.nicknames[user.id])
        assertEquals("骑手小王", shadowOf(screen).resultIntent.getStringExtra("name"))
        var out: LogoutEvent? = null
        val sub = Bus.observe<LogoutEvent>().subscribe { out = it }
        // Issuing a new token under the lock makes the token stored in the app stale, so the next
        // save must end in a LogoutEvent.
        synchronized(AppDriver.server.state) { AppDriver.server.state.issueToken(user) }
        Old.open("EditNameActivity")
        Old.type(R.id.edt_name, "骑手小李")
        Old.tap("保存")
        AppDriver.waitFor { out != null }
        // Unsubscribing keeps this test's listener from catching events posted later.
        sub.unsubscribe()
        assertEquals("登录已失效，请重新登录", out!!.msg)
    }

    @Test
    fun registrationDoneGoesOnToTheMap() {
        val screen = Old.open("RegiestFinishActivity")
        // The finish screen hides its back button, leaving 跳过 as the only way on.
        assertFalse(AppDriver.current.requireViewById<android.view.View>(R.id.tv_back).isShown)
        Old.tap("跳过")
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
