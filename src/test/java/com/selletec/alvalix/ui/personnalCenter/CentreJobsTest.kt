/*
 * Drives the personal centre and the screens reached from it, each test with its own mobile and
 * its own orders, cards, messages or invites seeded on the server. The Centre object holds the
 * shared steps. open signs in and starts PersonCenterActivity. tap looks for text in the popup,
 * then the dialogs, then the screen, and records the tap time that pause waits past. forResult
 * runs a child screen and hands its result back by hand. order writes an order straight into the
 * server state. All writes to the server state happen under its lock.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.ui.feedback.FeedBackActivity
import com.selletec.alvalix.ui.feedback.SelectRelatedOrderActivity
import com.selletec.alvalix.ui.message.AppealDetailActivity
import com.selletec.alvalix.ui.message.MessageActivity
import com.selletec.alvalix.ui.message.MessageDetailActivity
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.setting.QuestionDetailActivity
import com.selletec.alvalix.ui.setting.SettingActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.CentreRoutes
import standin.server.StandInState

/** Screens of the personal centre, driven as a user does; helpers shared with WalletJobsTest. */
internal object Centre {
    /**
     * Read anew on each access, this is the centre's store (cards, feedback, messages, votes) tied
     * to the running server.
     */
    val state get() = CentreRoutes.of(AppDriver.server)

    /** Signs in, stores the location as the map does, and opens the personal centre as MainActivity does. */
    fun open(mobile: String, setup: (StandInState.User) -> Unit = {}): Activity {
        val user = AppDriver.signIn(mobile)
        synchronized(AppDriver.server.state) { setup(user) }
        // These stored values come back in the feedback test, which expects 中心广场 as the location
        // and 22.5431 as the lat it sends.
        MMKV.defaultMMKV().encode("lat", "22.5431")
        MMKV.defaultMMKV().encode("lng", "114.0579")
        MMKV.defaultMMKV().encode("address", "中心广场")
        val pc = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity::class.java))
        // The balance is formatted with two decimals, for example 12.5 → 12.50, so this wait holds
        // only once the user's data has loaded and the trip log entry is showing.
        AppDriver.waitFor { pc.findViewById<TextView>(R.id.tv_balance)!!.text.toString() == String.format("%.2f", user.balance) && shows(AppDriver.screen(), "行程记录") }
        return pc
    }

    fun shows(screen: String, text: String) = screen.contains(text)

    /** The popup shown, laid out over the screen as the window manager of a device does. */
    fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.also {
        // Each call measures the popup content with EXACTLY specs of the screen size and lays it
        // out at 0,0, so its views get bounds before they are searched or tapped.
        val screen = AppDriver.current.window.decorView
        it.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, screen.width, screen.height)
    }

    /**
     * Popup texts go on their own line, so waitText also sees popups.
     */
    fun texts(): String = AppDriver.screen() + (popup()?.let { "\n[popup] " + AppDriver.texts(it).joinToString(" | ") } ?: "")

    /** Taps the view showing [text] (popup first, then dialogs, then the screen) where its click lands. */
    fun tap(text: String) {
        // Search order is the popup, then dialogs newest first, then the screen; the first root
        // with a match wins.
        val roots = listOfNotNull(popup()) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() +
            AppDriver.current.window.decorView
        var v = checkNotNull(roots.firstNotNullOfOrNull { find(it, text) }) { "no \"$text\":\n" + texts() }
        // The walk climbs from the matched text to the first ancestor with a listener, so text
        // inside a row triggers the row's click.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        // Recording the tap time lets pause wait from this tap.
        last = System.currentTimeMillis()
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * The object outlives a test, so this time carries across tests in the JVM.
     */
    private var last = 0L

    /** Lets the app's click throttles (500 ms of wall time) pass since the last tap. */
    fun pause() = AppDriver.waitFor { System.currentTimeMillis() - last > 600 }

    /**
     * This also matches popup text, through texts.
     */
    fun waitText(text: String) = AppDriver.waitFor { texts().contains(text) }

    /** The screen [from] asked for, started. */
    fun next(from: Activity): Activity = AppDriver.next(from)

    /** Starts the screen [from] launched for a result, lets [pick] act on it, and hands its result back. */
    fun forResult(from: Activity, pick: (Activity) -> Unit) {
        // Taking the request removes it from the shadow's queue; the child is started from its own
        // intent.
        val asked = shadowOf(from).nextStartedActivityForResult
        val screen = AppDriver.start(asked.intent)
        pick(screen)
        AppDriver.waitFor { screen.isFinishing }
        // Robolectric does not send results back by itself, so the child's code and intent are
        // handed to from, and current is reset because start made the child current and tap
        // searches current.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppDriver.current = from
    }

    fun order(user: StandInState.User, sn: String, state: Int, minutesAgo: Long, pay: Double): StandInState.Order =
        synchronized(AppDriver.server.state) {
            StandInState.Order().apply {
                this.sn = sn; mobile = user.mobile; bikeSn = "F008001"; type = 1; this.state = state
                // start is in seconds. With minutesAgo = 60 it is now − 3600, and end is always
                // 1200 s (20 minutes) later. riding and payAmount both take pay.
                start = System.currentTimeMillis() / 1000 - minutesAgo * 60; end = start + 1200; riding = pay; payAmount = pay
                // An order with the same sn replaces the earlier one.
                AppDriver.server.state.orders[sn] = this
            }
        }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CentreJobsTest {

    @Test
    fun thePersonalCentreShowsBalanceAndCardDaysAndEachToolLeadsToItsScreen() {
        val pc = Centre.open("13800013001") { u ->
            u.balance = 12.5
            // The days left shown are expected to come from the first card goods the server
            // offers.
            Centre.state.cards[u.mobile] = mutableListOf(CentreRoutes.Card().apply { goods = CentreRoutes.CARDS[0]; mobile = u.mobile })
        }
        AppDriver.waitFor { pc.findViewById<View>(R.id.tvRideDay)!!.visibility == View.VISIBLE }
        assertEquals("剩余7天", pc.findViewById<TextView>(R.id.tvRideDay)!!.text.toString())
        assertEquals(View.VISIBLE, pc.findViewById<View>(R.id.banner)!!.visibility)
        val tools = mapOf("行程记录" to OrderRecordActivity::class, "用车指南" to UseCarGuideActivity::class, "我的消息" to MessageActivity::class,
            "意见反馈" to FeedBackActivity::class, "客服中心" to ServiceCenterActivity::class, "设置" to SettingActivity::class)
        for ((name, screen) in tools) {
            Centre.pause()
            Centre.tap(name)
            // nextStartedActivity consumes each started screen, so every check sees only the
            // screen the latest tap started; the tool name serves as the failure message.
            assertEquals(name, screen.java.name, shadowOf(pc).nextStartedActivity?.component?.className)
        }
        pc.findViewById<View>(R.id.ll_ride_card)!!.performClick()
        assertEquals(RideCardActivity::class.java.name, shadowOf(pc).nextStartedActivity.component!!.className)
        Centre.tap("优惠券")
        assertEquals(CouponslListActivity::class.java.name, shadowOf(pc).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackAsksForAParkingSpotWithAnOrderPickedFromTheList() {
        val pc = Centre.open("13800013002") { u -> Centre.order(u, "T13002", 2, 60, 2.0) }
        Centre.pause()
        Centre.tap("意见反馈")
        val fb = Centre.next(pc)
        Centre.tap("选择订单")
        // The order list shows amounts, so the 2.00 row is tapped, and the feedback screen then
        // shows the chosen sn.
        Centre.forResult(fb) { Centre.waitText("2.00"); Centre.tap("2.00") }
        assertEquals("T13002", fb.findViewById<TextView>(R.id.tv_select_order)!!.text.toString())
        Centre.tap("服务投诉")
        Centre.tap("申请停车点")
        Centre.tap("确定")
        assertEquals("中心广场", fb.findViewById<TextView>(R.id.tv_location)!!.text.toString())
        fb.findViewById<EditText>(R.id.edt_content)!!.setText("这里需要一个停车点")
        Centre.tap("提交")
        AppDriver.waitFor { fb.isFinishing }
        val sent = Centre.state.feedback.last { it["mobile"] == "13800013002" }
        // type 3 is what the server receives for the parking-spot choice, and lat is the value
        // open stored.
        assertEquals(listOf("3", "这里需要一个停车点", "22.5431"), listOf(sent["type"], sent["content"], sent["lat"]))
    }

    @Test
    fun feedbackWithoutTextIsNotSent() {
        val pc = Centre.open("13800013012")
        Centre.pause()
        Centre.tap("意见反馈")
        val fb = Centre.next(pc)
        Centre.tap("提交")
        // done is true at the first check, so this runs one 100 ms looper step and returns; the
        // two seconds never elapse.
        AppDriver.waitFor(2) { true }
        assertTrue(AppDriver.toast().orEmpty(), !AppDriver.toast().isNullOrEmpty())
        // The screen stays open and nothing reaches the server.
        assertTrue(!fb.isFinishing && Centre.state.feedback.none { it["mobile"] == "13800013012" })
    }

    @Test
    fun theTripLogListsTripsAndATapLeadsByItsState() {
        // One order is finished (state 2, 2.00) and one is unpaid (state −4, 3.00).
        val pc = Centre.open("13800013003") { u -> Centre.order(u, "T13003A", 2, 90, 2.0); Centre.order(u, "T13003B", -4, 30, 3.0) }
        Centre.pause()
        Centre.tap("行程记录")
        val log = Centre.next(pc)
        Centre.waitText("3.00")
        // The total is expected to count only the finished trip, 2.00, not 5.00.
        assertEquals("2.00", log.findViewById<TextView>(R.id.tv_total_amount)!!.text.toString())
        Centre.tap("3.00")
        val pay = shadowOf(log).nextStartedActivity
        // The unpaid trip leads to payment for its own sn, and the finished one leads to the ride
        // summary.
        assertEquals(PayOrderActivity::class.java.name to "T13003B", pay.component!!.className to pay.getStringExtra("order_sn"))
        Centre.tap("2.00")
        assertEquals(EndRideActivity::class.java.name, shadowOf(log).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUseGuideOpensItsArticles() {
        val pc = Centre.open("13800013004")
        Centre.pause()
        Centre.tap("用车指南")
        val guide = Centre.next(pc)
        // The four rows must read 用车指南 1 to 4 in that order.
        assertEquals((1..4).map { "用车指南 $it" }, listOf(R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four).flatMap { AppDriver.texts(guide.requireViewById(it)) })
        guide.findViewById<View>(R.id.rl_one)!!.performClick()
        Centre.next(guide)
        Centre.waitText("如何开锁")
    }

    @Test
    fun messagesShowAnnouncementsAndAppealsAndOpeningOneMarksItRead() {
        val pc = Centre.open("13800013005") { u ->
            Centre.state.appeal(AppDriver.server, u, Centre.order(u, "T13005", 2, 60, 2.0), "多收费了")
            // Twelve messages are more than one page of 10, so a second load follows.
            repeat(12) { Centre.state.message(u.mobile, 0, "消息${it + 1}", "<p>第${it + 1}条消息</p>") }
        }
        Centre.pause()
        Centre.tap("我的消息")
        val messages = Centre.next(pc) as androidx.fragment.app.FragmentActivity
        Centre.waitText("平台公告")
        val pager = messages.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager)!!
        pager.currentItem = 1
        // ViewPager2's fragment adapter tags the fragment at position 1 as f1. The list is looked
        // up again on each call because going back or rebuilding can replace the view.
        val list = { messages.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recy_message)!! }
        fun rows() = (list().adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size
        AppDriver.waitFor { rows() == 10 }
        AppDriver.pastDebounce() // the list settles (it decides whether it fills the screen) before it is scrolled
        // Scrolling to the eleventh row triggers the next page.
        list().scrollToPosition(10)
        AppDriver.waitFor { rows() > 10 }
        val loaded = rows()
        Centre.tap("消息2")
        assertTrue(Centre.next(messages) is MessageDetailActivity)
        AppDriver.back(messages)
        // Coming back reloads the list, and it must return to the first page of 10 rather than
        // keep the 12 loaded.
        AppDriver.waitFor { rows() != loaded }
        assertEquals(10, rows())
        pager.currentItem = 2
        Centre.waitText("订单申诉已提交")
        Centre.tap("订单申诉已提交")
        val appeal = Centre.next(messages) as AppealDetailActivity
        AppDriver.waitFor { appeal.findViewById<TextView>(R.id.tv_order_sn)!!.text.toString() == "T13005" }
        assertEquals("多收费了", appeal.findViewById<TextView>(R.id.tv_appeal_content)!!.text.toString())
        // Opening the appeal must mark its message read on the server.
        AppDriver.waitFor { Centre.state.messages.single { it.mobile == "13800013005" && it.type == 2 }.read }
        // rotated, each page keeps its kind; a pull that gets no answer still ends the spinner
        AppDriver.back(messages)
        val again = AppDriver.recreate(messages) as androidx.fragment.app.FragmentActivity
        // After the rebuild, pages are found again by tag in the new instance, and a missing page
        // reads as empty.
        fun page(i: Int) = again.supportFragmentManager.findFragmentByTag("f$i")?.view?.let { AppDriver.texts(it) } ?: emptyList()
        AppDriver.waitFor { page(2).contains("订单申诉已提交") }
        // The refresh fails on the server, and waitFor throws unless the spinner still stops.
        AppDriver.pullWithoutAnswer(again.supportFragmentManager.findFragmentByTag("f1")!!, "user/getMessages")
    }

    @Test
    fun theServiceCentreShowsTheLastTripTakesAnotherAndVotesOnAQuestion() {
        val pc = Centre.open("13800013006") { u -> Centre.order(u, "T13006A", 2, 90, 2.0); Centre.order(u, "T13006B", -4, 30, 3.0) }
        Centre.pause()
        Centre.tap("客服中心")
        val centre = Centre.next(pc)
        // The newer, unpaid order is the one the service centre shows first.
        AppDriver.waitFor { centre.findViewById<TextView>(R.id.tv_order_status)!!.text.toString() == "待支付" }
        Centre.tap("更换订单")
        Centre.forResult(centre) { Centre.waitText("2.00"); Centre.tap("2.00") }
        assertEquals("已完成", centre.findViewById<TextView>(R.id.tv_order_status)!!.text.toString())
        Centre.tap("如何开锁？")
        val question = Centre.next(centre) as QuestionDetailActivity
        Centre.tap("有用")
        AppDriver.waitFor { question.findViewById<View>(R.id.ll_useful)!!.isSelected }
        // The server counts one vote under the key the question screen sends.
        assertEquals(1, Centre.state.votes["1:1"])
    }

    @Test
    fun theActivityCentreHandsOutATaskRewardOnce() {
        val pc = Centre.open("13800013007")
        pc.findViewById<View>(R.id.ivActive)!!.performClick()
        val active = Centre.next(pc)
        Centre.waitText("实名认证")
        Centre.pause()
        Centre.tap("领取")
        // The task row changes to 已领取, and the server holds exactly one coupon with this
        // description.
        Centre.waitText("已领取")
        val user = AppDriver.server.state.users["13800013007"]!!
        assertEquals(listOf("实名认证奖励"), user.coupons.map { it.description })
        Centre.pause()
        // Without the pause this tap could fall within the throttle after the claim.
        Centre.tap("去邀请")
        assertEquals(InviteFriendActivity::class.java.name, shadowOf(active).nextStartedActivity.component!!.className)
    }

    @Test
    fun inviteFriendsClaimsTheRewardOfAFriendWhoRode() {
        val pc = Centre.open("13800013008") { u ->
            Centre.state.invite(u.mobile, "13800013009")
            // The friend only needs an order on the server; the User object carries just the
            // mobile and is never signed in.
            Centre.order(StandInState.User().apply { mobile = "13800013009" }, "T13009", 2, 60, 2.0)
        }
        pc.findViewById<View>(R.id.ivActive)!!.performClick()
        val active = Centre.next(pc)
        Centre.waitText("去邀请")
        Centre.pause()
        Centre.tap("去邀请")
        val invite = Centre.next(active)
        // The friend's number is expected to appear masked.
        Centre.waitText("138****3009")
        assertEquals("6", invite.findViewById<TextView>(R.id.tvCoupons)!!.text.toString()) // 2 coupons of 3.00
        Centre.tap("领券")
        Centre.waitText("已领取")
        // Claiming moves both of the friend's coupons to the inviting user.
        assertEquals(2, AppDriver.server.state.users["13800013008"]!!.coupons.size)
        Centre.tap("面对面邀请")
        // The face-to-face screen receives the invite link as its qrCode extra.
        assertTrue(shadowOf(invite).nextStartedActivity.getStringExtra("qrCode")!!.contains("invite?code="))
    }
}
