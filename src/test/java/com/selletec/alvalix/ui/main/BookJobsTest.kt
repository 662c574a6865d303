package com.selletec.alvalix.ui.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.selletec.alvalix.AppDriver
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.ui.main.UnlockJobsTest.Companion.bike
import com.selletec.alvalix.ui.main.UnlockJobsTest.Companion.main
import com.selletec.alvalix.ui.main.UnlockJobsTest.Companion.state
import com.selletec.alvalix.ui.main.UnlockJobsTest.Companion.waitForScreen
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.widget.dialog.DialogCancelBook
import com.selletec.alvalix.widget.dialog.NoticeDialogBookCar
import com.selletec.alvalix.widget.dialog.NoticeDialogOrder
import com.selletec.alvalix.widget.dialog.NoticeDialogScenic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookJobsTest {

    /** Taps the bike's marker on the map, which opens its panel. */
    private fun panel(main: MainActivity, sn: String) {
        val map = main.binding.mapView.map
        // A local function rather than a value, so each check inside waitFor searches the markers
        // now on the map, not a list read before they were drawn.
        fun marker() = map.mapScreenMarkers.firstOrNull { (it.`object` as? CarBean)?.bicycle_sn == sn }
        AppDriver.waitFor { marker() != null }
        main.onMarkerClick(marker()!!)
        // The panel counts as open only when the book view shows and holds this bike, so a panel
        // left open for another bike does not end the wait.
        AppDriver.waitFor { main.isShowBookView && main.carInfoBean?.bicycle_sn == sn }
    }

    private fun press(type: Class<out Dialog>, id: Int) {
        // Waits for a dialog of exactly this class, since it appears only after the triggering
        // tap; a missing dialog or view throws through !! instead of passing silently.
        AppDriver.waitFor { AppDriver.shown(type) }
        AppDriver.showing(type)!!.findViewById<View>(id)!!.performClick()
    }

    private fun book(main: MainActivity) {
        main.binding.mainBookInfo.tvBookCar.performClick()
        press(NoticeDialogBookCar::class.java, R.id.tv_ok)
    }

    private fun bookText(main: MainActivity) = main.binding.mainBookInfo.tvBookCar.text.toString()

    /** Gives [user] an unfinished order of [sn] in [orderState] (type 2: a booking), in place of any other. */
    private fun order(user: StandInState.User, sn: String, orderState: Int, type: Int = 1) = synchronized(state) {
        // Drops the user's current order, if any, and clears the link from its bike, so no bike
        // stays tied to an order that no longer exists.
        state.orders.remove(user.orderSn)?.let { state.bikes[it.bikeSn]!!.orderSn = null }
        val o = StandInState.Order().apply {
            // The order number joins the mobile and the state; for example, mobile 13800011507
            // with state -4 gives B13800011507-4, which the pay-screen check expects.
            this.sn = "B${user.mobile}$orderState"; mobile = user.mobile; bikeSn = sn; this.type = type; this.state = orderState
            // Times are in seconds: a booking (type 2) ends 600 seconds, ten minutes, after start,
            // and other types get bookEnd 0.
            start = System.currentTimeMillis() / 1000; bookEnd = if (type == 2) start + 600 else 0
        }
        // User, bike and order are linked together, so the cleanup at the top of the next call can
        // find the bike through the order.
        state.orders[o.sn] = o
        user.orderSn = o.sn
        state.bikes[sn]!!.orderSn = o.sn
        o
    }

    @Test
    fun bookingABikeFromItsPanelCountsDownAndTheBookingEndsWithTheCountdown() {
        val main = main("13800011501")
        val user = state.users["13800011501"]!!
        panel(main, "80020001")
        book(main)
        // The button switching to the cancel-booking text marks a booking the server accepted;
        // only then are the order's type and bike checked.
        AppDriver.waitFor { bookText(main) == main.getString(R.string.cancel_book) }
        assertEquals(2, state.orders[user.orderSn]!!.type)
        assertEquals("80020001", state.orders[user.orderSn]!!.bikeSn)
        // Advances the main looper five minutes; the regex accepts 09:50 to 10:00, so the label
        // must still show close to the full ten-minute booking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        val left = main.binding.mainBookInfo.tvRemainTime.text.toString()
        assertTrue(left, left.matches(Regex("剩余(09:5\\d|10:00)")))
        // Ten more minutes of looper time run the booking out: the user has no order, the bike is
        // free and the button offers booking again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        AppDriver.waitFor { user.orderSn == null && bookText(main) == main.getString(R.string.book_use_car) }
        assertNull(state.bikes["80020001"]!!.orderSn)
    }

    @Test
    fun cancellingABookingFreesTheBike() {
        val main = main("13800011502")
        val user = state.users["13800011502"]!!
        panel(main, "80020002")
        book(main)
        AppDriver.waitFor { user.orderSn != null && bookText(main) == main.getString(R.string.cancel_book) }
        // Buttons drop taps within 500 ms of the previous one, so without this wait the second tap
        // on the same button would be ignored.
        AppDriver.pastDebounce()
        main.binding.mainBookInfo.tvBookCar.performClick()
        press(DialogCancelBook::class.java, R.id.tv_cancel)
        AppDriver.waitFor { user.orderSn == null && bookText(main) == main.getString(R.string.book_use_car) }
        assertNull(state.bikes["80020002"]!!.orderSn)
    }

    @Test
    fun bookingWithTooLittleBalanceLeadsToTopUp() {
        val main = main("13800011503")
        panel(main, "80020003")
        // Raising the bike's scenic minimum after the panel opens makes the booking fail on
        // balance, which leads to the recharge screen and a toast instead of an order.
        bike("80020003") { scenicMin = 5.0 }
        book(main)
        waitForScreen(main, RechargeActivity::class.java)
        assertTrue(AppDriver.texts(ShadowToast.getLatestToast().view!!).contains("余额不足，请先充值"))
        assertNull(state.users["13800011503"]!!.orderSn)
    }

    @Test
    fun ringingTheBikeAndTheRefusalWhenItIsOffline() {
        val main = main("13800011504")
        panel(main, "80020004")
        assertEquals("该车辆当前无人骑行", main.binding.tvUseStatus.text.toString())
        main.binding.mainBookInfo.tvFindCar.performClick()
        // errorCode 0 in the find-bicycle result marks a ring the server accepted; the button is
        // then disabled and counts down from 15s.
        AppDriver.waitFor { main.viewModel.findBicycleResult.value?.getOrNull()?.errorCode == 0 }
        val ring = main.binding.mainBookInfo.tvFindCar
        assertFalse(ring.isEnabled)
        AppDriver.waitFor { ring.text.toString() == "15s" }
        // Sixteen seconds of looper time outlast the 15-second countdown, after which the button
        // is enabled and shows its label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        AppDriver.waitFor { ring.isEnabled && ring.text.toString() == main.getString(R.string.ring) }
        // With the bike offline, the next ring is refused with a toast; pastDebounce keeps that
        // tap from being dropped.
        bike("80020004") { offline = true }
        AppDriver.pastDebounce()
        ring.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == "车辆离线，无法响铃" }
    }

    @Test
    fun aScenicBikeAsksForATopUpAboveItsMinimumFirst() {
        // Set before the map opens, so the bike already carries its minimum when the panel loads.
        bike("80020005") { scenicMin = 30.0 }
        val main = main("13800011505")
        panel(main, "80020005")
        main.binding.mainBookInfo.tvUseCar.performClick()
        AppDriver.waitFor { AppDriver.shown(NoticeDialogScenic::class.java) }
        // The dialog shows the minimum with two decimals, so 30.0 appears as 30.00.
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("最低消费30.00元"))
        press(NoticeDialogScenic::class.java, R.id.tv_ok)
        AppDriver.start(waitForScreen(main, RechargeActivity::class.java))
        AppDriver.waitFor { AppDriver.screen().contains("55.00") && AppDriver.screen().contains("115.00") }
        assertFalse(AppDriver.screen(), AppDriver.screen().contains("32.00"))
    }

    @Test
    fun anUnfinishedRideIsOfferedOnOpeningTheMapAndResumesOnTheRideScreen() {
        var sn = ""
        // The order is made in the block given to main, where this is the user, and its number is
        // kept for the check on the ride screen.
        val main = main("13800011506") { sn = order(this, "80020006", 1).sn }
        AppDriver.waitFor { AppDriver.shown(NoticeDialogOrder::class.java) }
        assertTrue(AppDriver.screen().contains(main.getString(R.string.current_has_under_way_order)))
        press(NoticeDialogOrder::class.java, R.id.tv_ok)
        val ride = waitForScreen(main, UseCarActivity::class.java)
        assertEquals(sn, ride.getStringExtra("order_sn"))
        // For this state 1 order, the ride screen is started with the order's number and type 2.
        assertEquals(2, ride.getIntExtra("type", 0))
    }

    @Test
    fun eachUnfinishedOrderStateResumesOnItsOwnScreen() {
        val main = main("13800011507")
        val user = state.users["13800011507"]!!
        val ins = InstrumentationRegistry.getInstrumentation()
        // Replaces the user's order, then pauses and resumes the map so it checks for unfinished
        // orders again, and confirms the prompt whose text matches that order state.
        fun resume(sn: String, orderState: Int, type: Int = 1, text: Int) {
            order(user, sn, orderState, type)
            AppDriver.pastDebounce()
            ins.callActivityOnPause(main)
            ins.callActivityOnResume(main)
            AppDriver.waitFor { AppDriver.shown(NoticeDialogOrder::class.java) && AppDriver.screen().contains(main.getString(text)) }
            press(NoticeDialogOrder::class.java, R.id.tv_ok)
        }
        resume("80020007", -6, text = R.string.you_have_waiting_lock_order)
        // Each state leads to a different place: -6 to the ride screen with type 3, -4 to payment
        // with the order's number, 0 to a booking kept on the map, and -5 to the ride screen.
        assertEquals(3, waitForScreen(main, UseCarActivity::class.java).getIntExtra("type", 0))
        resume("80020007", -4, text = R.string.you_have_order_unpay)
        assertEquals("B13800011507-4", waitForScreen(main, PayOrderActivity::class.java).getStringExtra("order_sn"))
        resume("80020008", 0, type = 2, text = R.string.you_have_booking_order)
        // A booking stays on the map, whose screen then shows the bike number and the return text.
        AppDriver.waitFor { AppDriver.screen().contains("80020008") && AppDriver.screen().contains("返回首页") }
        resume("80020008", -5, text = R.string.you_have_waiting_unlock_order)
        waitForScreen(main, UseCarActivity::class.java)
        // After the -5 prompt is confirmed, the server holds the order in state 1.
        assertEquals(1, state.orders[user.orderSn]!!.state)
    }
}
