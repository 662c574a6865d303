/*
 * Robolectric tests that drive the personal centre's wallet screens: a top-up, a refund, the
 * coupon tabs, buying or renewing a membership and buying ride cards. Each test opens the centre
 * for its own mobile number, sometimes editing that user first, then follows the screens the
 * centre starts and taps through them by their shown text. The checks read the server's state
 * through the user and payments helpers rather than the screen. So an Alipay or WeChat payment
 * that is left unfinished must leave a recorded payment but no change to the balance or the
 * membership.
 */
package com.selletec.alvalix.ui.ridecard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selletec.alvalix.ui.personnalCenter.Centre
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.StandInState

/**
 * Every test runs on a 411dp by 891dp screen, set by these qualifiers rather than Robolectric's
 * default size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WalletJobsTest {

    /**
     * The user record the server holds for this mobile; the !! fails the test at once if the
     * number is unknown.
     */
    private fun user(mobile: String): StandInState.User = AppDriver.server.state.users[mobile]!!

    /**
     * Payments the centre recorded for one mobile, narrowed to one kind ("recharge", "member" or
     * "card"); tests compare their item strings.
     */
    private fun payments(mobile: String, kind: String) = Centre.state.payments.values.filter { it.mobile == mobile && it.kind == kind }

    @Test
    fun aTopUpThroughAlipayStaysUnpaid() {
        // A starting balance of 5.0, so the last check can show the unpaid top-up left it
        // unchanged.
        val pc = Centre.open("13800013101") { it.balance = 5.0 }
        Centre.tap("充值")
        // The screen started next from the centre is kept, so its finishing state can be checked
        // at the end.
        val recharge = Centre.next(pc)
        Centre.waitText("充30送2")
        Centre.tap("充30送2")
        recharge.findViewById<View>(R.id.tv_recharge)!!.performClick()
        Centre.tap("支付宝支付")
        Centre.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        // Exactly one recharge payment, for item "2", is recorded, yet the balance stays 5.0 and
        // the recharge screen stays open after the cancelled payment.
        assertEquals(listOf("2"), payments("13800013101", "recharge").map { it.item })
        assertEquals(5.0, user("13800013101").balance, 0.0)
        assertTrue(!recharge.isFinishing)
    }

    @Test
    fun aRefundEmptiesTheBalance() {
        val pc = Centre.open("13800013102") { it.balance = 8.0 }
        Centre.tap("充值")
        Centre.next(pc)
        // The count the user info would bring (the stand-in always answers 0).
        MMKV.defaultMMKV().encode("donation_coupon_available_nums", 3)
        // The refund dialog reads the coupon count stored just above, so that value must be
        // written before this tap.
        Centre.waitText("退款")
        Centre.tap("退款")
        // The count of 3 written to MMKV shows up in the dialog's warning text.
        assertTrue(Centre.texts().contains("你有3张活动赠送优惠券"))
        Centre.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "退款已发起,24h到账" }
        // Once the refund is started the server holds a balance of 0 for this user, down from 8.0.
        assertEquals(0.0, user("13800013102").balance, 0.0)
    }

    @Test
    fun couponsAreListedUnderUnusedUsedAndExpired() {
        // One coupon in each state, 1, 2 and 3, each using its description as its id and worth
        // 2.0.
        val pc = Centre.open("13800013103") { u ->
            listOf("满5减2" to 1, "无门槛1元" to 2, "过期3元" to 3).forEach { (d, s) ->
                u.coupons.add(StandInState.Coupon().apply { id = d; description = d; number = 2.0; state = s })
            }
        }
        Centre.tap("优惠券")
        val coupons = Centre.next(pc) as androidx.fragment.app.FragmentActivity
        // Texts of the page fragment tagged "f" plus its position, as ViewPager2's
        // FragmentStateAdapter tags its pages; an empty list while the page has no view yet.
        fun tab(i: Int) = coupons.supportFragmentManager.findFragmentByTag("f$i")?.view?.let { AppDriver.texts(it) } ?: emptyList()
        // Tab 0 must show the state 1 coupon, tab 1 the state 2 coupon and tab 2 the state 3
        // coupon.
        AppDriver.waitFor { tab(0).contains("满5减2") && tab(1).contains("无门槛1元") && tab(2).contains("过期3元") }
        // The first tab must not also show the other two kinds.
        assertTrue(tab(0).none { it == "无门槛1元" || it == "过期3元" })
        // rotated, each tab keeps its own kind; a pull that gets no answer still ends the spinner
        val again = AppDriver.recreate(coupons) as androidx.fragment.app.FragmentActivity
        fun tabAgain(i: Int) = again.supportFragmentManager.findFragmentByTag("f$i")?.view?.let { AppDriver.texts(it) } ?: emptyList()
        AppDriver.waitFor { tabAgain(0).contains("满5减2") && tabAgain(1).contains("无门槛1元") && tabAgain(2).contains("过期3元") }
        AppDriver.pullWithoutAnswer(again.supportFragmentManager.findFragmentByTag("f0")!!, "orders/getCouponList")
    }

    @Test
    fun buyingAMembershipThroughAlipayStaysUnpaid() {
        val pc = Centre.open("13800013104")
        pc.findViewById<View>(R.id.ll_member)!!.performClick()
        val member = Centre.next(pc)
        // Waits until the member price has loaded, shown as 9.90, before tapping to open.
        AppDriver.waitFor { member.findViewById<TextView>(R.id.tv_member_price)!!.text.toString() == "9.90" }
        Centre.tap("立即开通")
        Centre.tap("支付宝支付")
        Centre.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        // One member payment, for item "1", is recorded, but the cancelled payment leaves 0 member
        // days.
        assertEquals(listOf("1"), payments("13800013104", "member").map { it.item })
        assertEquals(0, Centre.state.memberDays("13800013104"))
    }

    @Test
    fun aMemberRenewsThroughWeChatWhichStaysUnpaid() {
        // Membership ends 10 days from now, counted in seconds since the epoch; this makes the
        // screen offer 续费, and the final check expects the same 10 days.
        val pc = Centre.open("13800013105") { Centre.state.memberEnd[it.mobile] = System.currentTimeMillis() / 1000 + 10 * 86400 }
        pc.findViewById<View>(R.id.ll_member)!!.performClick()
        val member = Centre.next(pc)
        Centre.waitText("续费")
        Centre.tap("续费")
        val renewal = Centre.next(member)
        AppDriver.waitFor { renewal.findViewById<TextView>(R.id.tv_pay)!!.text.contains("9.90") }
        Centre.pause()
        // The first pay click comes before any method is chosen and is answered only by the
        // 请选择支付方式 toast.
        renewal.findViewById<View>(R.id.tv_pay)!!.performClick()
        AppDriver.waitFor { AppDriver.toast() == "请选择支付方式" }
        Centre.tap("选择支付方式")
        Centre.tap("微信支付")
        Centre.tap("确定")
        Centre.pause()
        // The second click, with WeChat chosen, records a member payment, while the membership
        // stays at 10 days and the renewal screen stays open.
        renewal.findViewById<View>(R.id.tv_pay)!!.performClick()
        AppDriver.waitFor { payments("13800013105", "member").isNotEmpty() }
        assertEquals(10, Centre.state.memberDays("13800013105"))
        assertTrue(!renewal.isFinishing)
    }

    @Test
    fun aRideCardBoughtFromTheWalletShowsUnderMyCardsAndOpensItsDetail() {
        val pc = Centre.open("13800013106") { it.balance = 20.0 }
        pc.findViewById<View>(R.id.ll_ride_card)!!.performClick()
        val cards = Centre.next(pc)
        Centre.waitText("7天畅骑卡")
        Centre.tap("立即购买")
        Centre.tap("余额支付")
        Centre.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "购买成功" }
        // 20.0 less the card's price leaves 13.1, so the 7-day card costs 6.9; the 1e-9 tolerance
        // absorbs floating-point subtraction.
        assertEquals(13.1, user("13800013106").balance, 1e-9)
        AppDriver.waitFor { cards.findViewById<TextView>(R.id.tvDays)!!.text.toString() == "剩余7天" }
        cards.findViewById<View>(R.id.rlUsingRideCard)!!.performClick()
        // The detail screen's start is read from Robolectric's record of activities started by the
        // cards screen.
        val detail = shadowOf(cards).nextStartedActivity
        assertEquals(RideCardDetailActivity::class.java.name, detail.component!!.className)
        // a second card waits in the list; rotated, the pages come back; once both cards end, the next visit shows neither
        synchronized(AppDriver.server.state) { Centre.state.card(user("13800013106"), standin.server.CentreRoutes.CARDS[0]) }
        val again = AppDriver.recreate(cards) as FragmentActivity
        // Shows the first page, the user's own cards, whose fragment is tagged f0.
        again.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)!!.currentItem = 0
        val mine = { again.supportFragmentManager.findFragmentByTag("f0")!!.requireView() }
        fun listed() = (mine().findViewById<RecyclerView>(R.id.rcv_ride_card)!!.adapter as BaseQuickAdapter<*, *>).data.size
        fun header() = mine().findViewById<View>(R.id.rlUsingRideCard)!!.visibility
        // With one card in use in the header, the other card is the single item in the list.
        AppDriver.waitFor { listed() == 1 && header() == View.VISIBLE }
        // Removing the mobile from the cards map ends both cards at once.
        synchronized(AppDriver.server.state) { Centre.state.cards.remove("13800013106") }
        AppDriver.back(again)
        // The list empties and the in-use header is hidden (GONE), not merely emptied.
        AppDriver.waitFor { listed() == 0 && header() == View.GONE }
    }

    @Test
    fun aCardNamedOnEntryTopsTheMallItsDetailTellsItsTermsAndAPurchaseAfterTheTopUpDetourIsAnswered() {
        Centre.open("13800013107")
        // Opens the cards screen directly with page_entry 3 and id "3", the card expected to top
        // the mall.
        val cards = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), RideCardActivity::class.java)
            .putExtra("page_entry", 3).putExtra("id", "3")) as FragmentActivity
        // The mall is the page fragment tagged f1, read as a ViewGroup; null while it has no view.
        fun mall() = cards.supportFragmentManager.findFragmentByTag("f1")?.view as android.view.ViewGroup?
        fun top() = mall()?.let { m -> (0 until m.childCount).map { m.getChildAt(it) }.single { it.id == R.id.tv_title } as TextView }
        AppDriver.waitFor { top()?.text.toString() == "10次骑行卡" }
        val listed = (mall()!!.findViewById<RecyclerView>(R.id.rcv_ride_card)!!.adapter as BaseQuickAdapter<*, *>).data
        // The list below holds only the 7 and 30 day cards, so the card named on entry is not
        // repeated in it.
        assertEquals(listOf("7天畅骑卡", "30天畅骑卡"), listed.map { (it as com.selletec.alvalix.logic.model.RideCardBean).title })
        // Closes the popup window the application showed last before clicking in the mall.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        mall()!!.findViewById<View>(R.id.rlTopGood)!!.performClick()
        val detail = Centre.next(cards)
        assertEquals("有效期30天，每天可免费骑行1次，每次免费30分钟，超出30分钟按计费规则收费", detail.findViewById<TextView>(R.id.tv_tip)!!.text.toString())
        Centre.tap("立即购买")
        Centre.tap("去充值")
        // 去充值 starts RechargeActivity from the detail screen, read from Robolectric's record of
        // started activities.
        assertEquals(RechargeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        Centre.pause()
        Centre.tap("立即购买")
        Centre.tap("支付宝支付")
        Centre.tap("确定")
        AppDriver.waitFor { AppDriver.toast() == "取消支付" }
        // Back on the detail screen, the Alipay purchase records one card payment for item "3" and
        // leaves the detail screen open.
        assertEquals(listOf("3"), payments("13800013107", "card").map { it.item })
        assertTrue(!detail.isFinishing)
    }
}
