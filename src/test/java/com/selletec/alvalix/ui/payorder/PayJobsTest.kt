package com.selletec.alvalix.ui.payorder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.feedback.FeedBackActivity
import com.selletec.alvalix.ui.personnalCenter.Centre
import com.selletec.alvalix.ui.personnalCenter.EndRideActivity
import com.selletec.alvalix.ui.reportfault.ReportFaultActivity
import com.selletec.alvalix.ui.useCar.RideJobsTest
import com.selletec.alvalix.widget.dialog.AdvDialog
import com.selletec.alvalix.widget.dialog.DialogFinishOrder
import com.selletec.alvalix.widget.dialog.PayOrderCouponsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInState

@RunWith(RobolectricTestRunner::class)
class PayJobsTest {

    @After
    fun standAnywhere() = RideJobsTest.standAnywhere()

    @Test
    fun aRideIsPaidFromTheBalanceAndEndsInTheSummary() {
        val (pay, user) = payScreen("13800012601", balance = 10.0)
        // Chooses the wallet, which a balance of 10.0 covers for the 2.00 ride.
        RideJobsTest.tap(b(pay).rlSingleWalletPay)
        RideJobsTest.tap("支付2.00元")
        AppDriver.waitFor { pay.isFinishing }
        assertTrue(AppDriver.next(pay) is EndRideActivity)
        // 10.0 minus the 2.00 fare leaves 8.0.
        assertEquals(8.0, user.balance, 0.001)
        // A paid order moves from state -4 to state 2.
        assertEquals(2, RideJobsTest.order("13800012601").state)
    }

    @Test
    fun claimedCouponsAreOfferedAndTheCouponIsTakenOffThePayment() {
        val (pay, user) = payScreen("13800012602", balance = 10.0)
        val count = b(pay).tvCouponsNum
        // Before claiming, the row counts coupons waiting to be claimed; tapping it claims them,
        // and the row then counts usable ones.
        assertEquals("2张优惠券待领取", count.text.toString())
        RideJobsTest.tap(b(pay).llCoupon)
        AppDriver.waitFor { count.text == "1张优惠券可用" }
        RideJobsTest.tap(b(pay).rlSingleWalletPay)
        RideJobsTest.tap("支付2.00元")
        AppDriver.waitFor { AppDriver.shown(PayOrderCouponsDialog::class.java) }
        RideJobsTest.tap("确定")
        // The coupon takes 1.0 off the 2.00 fare, and the button then shows the amount in this
        // shorter format.
        AppDriver.waitFor { AppDriver.screen().contains("支付1.0元") }
        RideJobsTest.tap("支付1.0元")
        AppDriver.waitFor { pay.isFinishing }
        // 10.0 minus the discounted 1.0 leaves 9.0.
        assertEquals(9.0, user.balance, 0.001)
        // The coupons' states must be 2 and 1 in list order, so only one of the two was spent.
        assertEquals(listOf(2, 1), user.coupons.map { it.state })
    }

    @Test
    fun aCouponRefusedForTheUseCountStaysOffAfterAReload() {
        val st = AppDriver.server.state
        val uses = st.couponUses
        // couponUses is server-wide; at 0 the server refuses any coupon, and the saved value is
        // restored in `finally`.
        synchronized(st) { st.couponUses = 0 }
        try {
            val (pay, _) = payScreen("13800012607", balance = 10.0)
            RideJobsTest.tap(b(pay).llCoupon)
            AppDriver.waitFor { b(pay).tvCouponsNum.text == "1张优惠券可用" }
            RideJobsTest.tap(b(pay).llCoupon)
            // Centre.tap is used here because it also searches the coupon dialog that is showing.
            Centre.tap("无门槛券")
            Centre.tap("确定")
            assertEquals("达到当前优惠券最大使用次数", AppDriver.toast())
            // Clearing the row lets the wait below pass only after the reload has written it.
            b(pay).tvCouponsNum.text = "" // the reload writes the coupon row again
            // Opening the rules screen and coming back makes the pay screen reload its order and
            // coupons.
            RideJobsTest.tap(b(pay).tvAccountRules)
            AppDriver.next(pay)
            AppDriver.back(pay)
            AppDriver.waitFor { b(pay).tvCouponsNum.text.isNotEmpty() || b(pay).tvCoupon.text.isNotEmpty() }
            // After the reload no coupon is applied (tvCoupon stays empty), and the count is back
            // to one usable coupon.
            assertEquals("" to "1张优惠券可用", b(pay).tvCoupon.text.toString() to b(pay).tvCouponsNum.text.toString())
        } finally { synchronized(st) { st.couponUses = uses } }
    }

    @Test
    fun aRideCardCoversTheRideAndNothingIsLeftToPayButTheBalanceStep() {
        // A ride card covering the whole ride: freeRiding equals riding and nothing is left to
        // pay, so even a zero balance is enough.
        val (pay, user) = payScreen("13800012603", balance = 0.0) { it.freeRiding = it.riding; it.payAmount = 0.0 }
        // The deduction shows the full 2.00 fare in this shorter format.
        assertEquals("-￥2.0", b(pay).tvRideCarDeduction.text.toString())
        RideJobsTest.tap("支付0.00元")
        AppDriver.waitFor { pay.isFinishing }
        assertEquals(0.0, user.balance, 0.001)
        assertEquals(2, RideJobsTest.order("13800012603").state)
    }

    @Test
    fun throughWeChatOrAlipayTheOrderStaysUnpaidAndAShortBalanceAsksForATopUp() {
        val (pay, _) = payScreen("13800012604", balance = 1.0)
        // A balance of 1.0 is below the 2.00 fare, so wallet pay is disabled and the top-up link
        // is shown.
        assertTrue(!b(pay).rlSingleWalletPay.isEnabled)
        assertEquals(View.VISIBLE, b(pay).tvToRecharge.visibility)
        RideJobsTest.tap("支付2.00元")
        RideJobsTest.tap(b(pay).rlAliPay)
        RideJobsTest.tap("支付2.00元")
        // The latest toast uses a custom view, so its texts are read from that view; either text
        // counts as the payment app having answered.
        fun answered() = ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it) }.orEmpty().any { it == "取消支付" || it == "支付失败" }
        AppDriver.waitFor { answered() }
        assertTrue(!pay.isFinishing)
        // A cancelled or failed payment leaves the order unpaid, in state -4.
        assertEquals(-4, RideJobsTest.order("13800012604").state)
        // Clears the toasts so the next wait sees only the answer to the second try.
        ShadowToast.reset()
        RideJobsTest.tap("支付2.00元") // a second try, which the payment app then completes
        AppDriver.waitFor { answered() }
        // Posts an AliPayResult on the bus as the payment app's answer would, after which the
        // summary must be started.
        Bus.send(AliPayResult("9000", "", ""))
        val app = RuntimeEnvironment.getApplication()
        // Takes every started activity off the queue and counts the summaries for this order; a
        // duplicate start would make the count 2.
        val summaries = generateSequence { shadowOf(app).nextStartedActivity }.count { it.getStringExtra("order_sn") == "R13800012604" }
        assertEquals(1, summaries)
    }

    @Test
    fun theSummaryShowsFeesTrackRewardAndTheFirstRideQuestionnaire() {
        // A finished order (state 2) whose summary is opened with type 0.
        RideJobsTest.signInWithOrder("13800012605", 2)
        val end = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), EndRideActivity::class.java)
            .putExtra("type", 0).putExtra("order_sn", "R13800012605")) as EndRideActivity
        // Both the finish dialog and the ad dialog must appear; the ad is then dismissed so taps
        // reach the screen beneath.
        AppDriver.waitFor { AppDriver.shown(DialogFinishOrder::class.java) && AppDriver.shown(AdvDialog::class.java) }
        AppDriver.showing(AdvDialog::class.java)!!.dismiss()
        assertTrue(RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityEndRideBinding>(end).tvTimeFee.text == "￥2.00")
        // At least two markers show the ride's track on the map.
        assertTrue(RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityEndRideBinding>(end).map.map.mapScreenMarkers.size >= 2)
        RideJobsTest.tap("故障上报")
        val report = org.robolectric.Shadows.shadowOf(end).nextStartedActivity
        // The report screen gets the order's bike number, which RideJobsTest set on the order.
        assertEquals(ReportFaultActivity::class.java.name to "F008007", report.component!!.className to report.getStringExtra("bicycle_sn"))
        RideJobsTest.tap("确定")
        // Confirming the first-ride questionnaire makes the server give the user one coupon.
        AppDriver.waitFor { AppDriver.server.state.users["13800012605"]!!.coupons.size == 1 }
    }

    @Test
    fun anOrderIsAppealedFromThePayScreenWithAPhoto() {
        val (pay, _) = payScreen("13800012606", balance = 0.0)
        RideJobsTest.tap("申诉")
        val appeal = AppDriver.next(pay) as FeedBackActivity
        // The feedback screen opens with the appeal type already chosen.
        assertEquals("订单申诉", RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityFeedbackBinding>(appeal).tvSelectFeedbackType.text.toString())
        RideJobsTest.photo(appeal, RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityFeedbackBinding>(appeal).rlSelect)
        RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityFeedbackBinding>(appeal).edtContent.setText("我已在停车点内还车")
        RideJobsTest.tap("提交")
        AppDriver.waitFor { appeal.isFinishing }
    }

    /**
     * Reads the pay screen's view binding through RideJobsTest.
     */
    private fun b(pay: PayOrderActivity) = RideJobsTest.binding<com.selletec.alvalix.databinding.ActivityPayOrderBinding>(pay)

    /** An ended, unpaid ride of 2.00 (the unlock and return jobs leave it so) and its pay screen, started as the return starts it. */
    private fun payScreen(mobile: String, balance: Double, edit: (StandInState.Order) -> Unit = {}): Pair<PayOrderActivity, StandInState.User> {
        // State -4 is the ended, unpaid order the pay screen expects.
        val user = RideJobsTest.signInWithOrder(mobile, -4)
        synchronized(AppDriver.server.state) { user.balance = balance; edit(RideJobsTest.order(mobile)) }
        val pay = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), PayOrderActivity::class.java).putExtra("order_sn", "R$mobile")) as PayOrderActivity
        // The coupon row is filled last, so a non-empty row means the screen has loaded.
        AppDriver.waitFor { b(pay).tvCouponsNum.text.isNotEmpty() }
        return pay to user
    }
}
