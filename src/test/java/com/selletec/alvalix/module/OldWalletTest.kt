/*
 * Tests the old wallet screens against the test server: balance and detail, the deposit refund
 * form, a lost login, top-ups and deposit payments that end unpaid, and the credit score. Each
 * test prepares the server's user, orders or deposit map under its own number, then opens the
 * screen and waits for the text or toast that the server's reply produces. Payment checks read the
 * server's payment records as lists of [mobile, kind, amount].
 */
package com.selletec.alvalix.module

import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.module.activity.*
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OldWalletTest {

    @Test
    fun theWalletShowsTheBalanceAndItsDetailAndOpensTheTopUp() {
        // Balance and a paid order of 4.0 are set on the server; the detail screen must show that
        // order as -4.00 骑行消费.
        val user = Old.signIn("13800015201").apply { balance = 12.5 }
        Old.order(user.mobile, "OLD15201", 2, 4.0)
        val wallet = Old.open("MyWalletActivity")
        AppDriver.waitFor { AppDriver.screen().contains("12.5") }
        Old.tap("充值")
        assertTrue(AppDriver.next(wallet) is RechargeActivity)
        Old.open("WalletDetailActivity")
        AppDriver.waitFor { AppDriver.screen().contains("-4.00") && AppDriver.screen().contains("骑行消费") }
    }

    @Test
    fun aPaidDepositIsRefundedThroughTheBankForm() {
        val user = Old.signIn("13800015206")
        // A deposit of 99.0 is recorded for this user id under the state lock.
        synchronized(AppDriver.server.state) { Old.routes.deposits[user.id] = 99.0 }
        val wallet = Old.open("MyWalletActivity")
        AppDriver.waitFor { AppDriver.screen().contains("99.00元，退押金") }
        Old.tap("押金")
        // The dialog's button text contains a space, 确 定, and the tap matches it exactly.
        Old.tap("确 定")
        AppDriver.waitFor { AppDriver.screen().contains("押金退还申请") }
        Old.fill("开户银行", "招商银行")
        Old.fill("银行卡号", "6225880000000000")
        Old.fill("开户人姓名", "张三")
        Old.tap("提交")
        AppDriver.waitFor { AppDriver.toast() == "押金退还申请已提交" }
        assertTrue(AppDriver.screen().contains("未交押金"))
        // After the refund the screen shows 未交押金, and the user id is gone from the deposit map.
        assertFalse(Old.routes.deposits.containsKey(user.id))
        Old.tap("充值")
        AppDriver.next(wallet)
        // With no deposit left, the top-up screen shows no 退款.
        assertFalse(Old.shows("退款"))
    }

    @Test
    fun aLostLoginLogsOutInsteadOfShowingTheWallet() {
        val user = Old.signIn("13800015202")
        // A new token makes the one stored in the app stale, so opening the wallet must produce a
        // LogoutEvent with status 1.
        synchronized(AppDriver.server.state) { AppDriver.server.state.issueToken(user) }
        var out: LogoutEvent? = null
        val sub = Bus.observe<LogoutEvent>().subscribe { out = it }
        Old.open("MyWalletActivity")
        AppDriver.waitFor { out != null }
        sub.unsubscribe()
        assertEquals(1, out!!.status)
    }

    @Test
    fun aTopUpThroughAlipayStaysUnpaid() {
        val user = Old.signIn("13800015203").apply { balance = 1.0 }
        Old.open("RechargeActivity")
        // Waits until the recharge list holds its 4 options before choosing a way to pay.
        AppDriver.waitFor { AppDriver.current.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.selletec.alvalix.R.id.recy_recharge).adapter!!.itemCount == 4 }
        Old.tap(com.selletec.alvalix.R.id.rl_ali)
        Old.tap("充值")
        AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        assertTrue(Old.routes.payments.values.any { it[0] == user.mobile && it[1] == "recharge" && it[2] == "10.00" })
        // The top-up was recorded as a 10.00 recharge, but the balance stays 1.0 exactly, since
        // nothing was paid.
        assertEquals(1.0, user.balance, 0.0)
    }

    @Test
    fun aDepositOrADepositCardPaidThroughAlipayStaysUnpaid() {
        val user = Old.signIn("13800015204")
        for (name in listOf("DepositRechargeActivity", "DepositRechargeActivity2")) {
            // Resets the toasts so the 取消支付 from the first pass cannot satisfy the second pass's
            // wait.
            org.robolectric.shadows.ShadowToast.reset()
            Old.open(name, "deposit" to "99")
            AppDriver.waitFor { AppDriver.screen().contains("月卡") }
            Old.tap("支付宝")
            Old.tap("立即支付")
            AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        }
        val mine = Old.routes.payments.values.filter { it[0] == user.mobile }.map { it[1] + " " + it[2] }
        // Both payments are recorded in order: the deposit from the first screen, then a card of
        // kind 1 for 30.00 from the second.
        assertEquals(listOf("deposit 99.00", "card 1 30.00"), mine)
    }

    @Test
    fun theCreditScoreShowsItsTier() {
        val user = Old.signIn("13800015205")
        // A state -4 order exists before the credit screen loads.
        Old.order(user.mobile, "OLD15205", -4, 5.0)
        Old.open("CreditScoreActivity")
        AppDriver.waitFor { AppDriver.screen().contains("请保持良好的用车行为！") }
    }
}
