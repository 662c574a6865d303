/*
 * Shows the details of a ride card passed in the intent and runs its purchase. A buy tap first
 * subscribes to WeChat and Alipay results on the bus, then opens a pay-mode popup. The chosen mode
 * comes back through onSureListener, which asks UserViewModel to create the order. The order
 * observer either finishes a balance purchase at once or requests a WeChat or Alipay charge, and
 * that charge observer passes the returned data to PayUtils; the SDK outcome then arrives on the
 * bus. Bus subscriptions are bound to this activity and dropped on destroy, before recharge and
 * before each new registration.
 */
package com.selletec.alvalix.ui.ridecard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRideCardDetailBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.logic.model.RideCarBuyEvent
import com.selletec.alvalix.logic.model.RideCardBean
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.selletec.alvalix.ui.payorder.PayModeBean
import com.selletec.alvalix.ui.payorder.SelectPayModePopupWindow
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.utils.StatusBarUtil

class RideCardDetailActivity : BaseActivity(), SelectPayModePopupWindow.SelectItemListener {

    private lateinit var binding: ActivityRideCardDetailBinding

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the
     * observers in initViewModel and the requests from onSureListener share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    /**
     * Sent as page_entry with the buy request; 1 when the extra is absent.
     */
    private var pageEntry = 1

    private var rideCardBean: RideCardBean? = null

    /**
     * Pay-mode type chosen in the popup; initViewModel treats 0 as balance, 1 as WeChat and any
     * other value as Alipay.
     */
    private var payType = 0
    /**
     * Last row picked in the pay-mode popup, passed to setPosition of the next popup.
     */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideCardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
        initViewModel()
    }

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    private fun initData() {

        window.statusBarColor = Color.TRANSPARENT
        //两个标识结合可以实现沉浸式效果
        binding.root.systemUiVisibility =
                //防止系统栏隐藏时内容区域大小发生变化
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        //Activity 全屏显示，但状态栏不会被隐藏覆盖，状态栏依然可见，Activity 顶端布局部分会被状态栏遮住。
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Because the layout draws under the status bar, the title bar's top margin is set to the
        // top system inset whenever insets are applied. The cast needs the title bar's parent to
        // be a RelativeLayout, and the insets are returned for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, windowInsets ->
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = windowInsets.systemWindowInsetTop
            windowInsets
        }

        pageEntry = intent.getIntExtra("pageEntry", 1)
        rideCardBean = intent.getParcelableExtra("rideCardBean")

        binding.tvOriginalPrice.paint.isAntiAlias = true
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // With no card in the intent, every view below keeps its layout default.
        rideCardBean?.apply {
            binding.tvTitle.text = title
            binding.tvPrice.text = amount
            binding.tvAmount.text = amount
            // This unit is appended to remainder_days: the day string when buy_card_type is 1 and
            // the time string otherwise. For example, 5 with type 1 shows 5 followed by the day
            // unit.
            val timeTypeString = if (buy_card_type == 1) {
                getString(R.string.day)
            } else {
                getString(R.string.time)
            }
            binding.tvRemainderDays.text =
                String.format(getString(R.string.current_ride_card_end_date), remainder_days + timeTypeString)
            binding.tvOriginalPrice.text = String.format(getString(R.string.yuan), original_price)
            // Comma-separated labels are joined with middle dots, so "a,b" becomes "a·b".
            binding.tvDesc.text = label!!.replace(",", "·")
            binding.tvDesc.visibility = if (!TextUtils.isEmpty(label!!)) View.VISIBLE else View.GONE

            // All three tips are formatted before one is chosen; each format string takes its
            // arguments in the order given, and tip1 passes card_day_free_time twice.
            val strTip1 = getString(R.string.ride_detail_tip1)
            val tip1 = String.format(strTip1, day, card_day_free_num, card_day_free_time, card_day_free_time)
            val strTip2 = getString(R.string.ride_detail_tip2)
            val tip2 = String.format(strTip2, day, coupon_amount, card_day_free_num)
            val strTip3 = getString(R.string.ride_detail_tip3)
            val tip3 = String.format(strTip3, day, total_nums, coupon_amount)
            // package_type 1 shows tip2 with package_free_type 2 and tip1 otherwise; every other
            // type falls back to tip3.
            val tip = when (package_type) {
                1 -> {
                    if (package_free_type == 2) {
                        tip2
                    } else {
                        tip1
                    }
                }
                3 -> {
                    tip3
                }
                else -> {
                    tip3
                }
            }
            binding.tvTip.text = tip

            //是否是续租
            val isRenewal = intent.getBooleanExtra("isRenewal", false)

            // The renewal row shows only for sales_status 1 and the not-on-sale notice only for 0;
            // any other status hides both.
            binding.llRe.visibility =
                if (sales_status == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.tvUnSale.visibility =
                if (sales_status == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // isRenewal switches between the renewal and buy rows, so exactly one of them is
            // visible.
            binding.llRenewal.visibility = if (isRenewal) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.llBuy.visibility = if (isRenewal) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }
    }

    /**
     * Each WeChat or Alipay result finishes the page on success after broadcasting
     * RideCarBuyEvent; otherwise it shows a toast and leaves the page open for another try.
     */
    private fun listenerPayMessage() {
        // Drops the pair of an earlier tap first, so a result is handled once.
        Bus.unregister(this)
        // Both subscriptions are registered under this activity, so a single Bus.unregister(this)
        // disposes them together.
        Bus.bus.ofType(WxPayResult::class.java).subscribe {
            // WeChat error_code 0 is success and -2 the cancel case; every other code counts as a
            // failure.
            when (it.error_code) {
                0 -> {
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
                    finish()
                }
                -2 -> {
                    getString(R.string.cancel_pay).failToast()
                }
                else -> {
                    getString(R.string.pay_fail).failToast()
                }
            }
        }.registerInBus(this@RideCardDetailActivity)

        Bus.bus.ofType(AliPayResult::class.java).subscribe {
            // Alipay status "9000" is success and "4000" failure; unlike the WeChat branch, any
            // other status is reported as a cancel.
            when (it.resultStatus) {
                "9000" -> {
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
                    finish()
                }
                "4000" -> {
                    getString(R.string.pay_fail).failToast()
                }
                else -> {
                    getString(R.string.cancel_pay).failToast()
                }
            }
        }.registerInBus(this@RideCardDetailActivity)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        // The bus listeners are set up before the popup opens, so they are already in place when
        // an SDK result is posted.
        binding.tvBuyNow.click {
            listenerPayMessage()
            val payModePopWindow = SelectPayModePopupWindow(this, true, rideCardBean?.amount)
            payModePopWindow.setListener(this)
            payModePopWindow.setPosition(position)
            payModePopWindow.showPopupWindow(binding.tvBuyNow)
        }
        // The renewal row runs the same purchase flow as the buy button, and its popup is anchored
        // to the buy button.
        binding.llRe.click {
            listenerPayMessage()
            val payModePopWindow = SelectPayModePopupWindow(this, true, rideCardBean?.amount)
            payModePopWindow.setListener(this)
            payModePopWindow.setPosition(position)
            payModePopWindow.showPopupWindow(binding.tvBuyNow)
        }
    }

    /**
     * The three observers form a chain: order result, then charge result, then the SDK call, whose
     * outcome returns through listenerPayMessage.
     */
    private fun initViewModel() {
        viewModel.ridingCardBuyResult.observe(this) {
            // A failed Result gives null and is ignored without a message, while a server error
            // code shows the server's message.
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    //乘车卡
                    when (payType) {
                        0 -> {
                            //余额购买
                            Bus.send(RideCarBuyEvent())
                            result.msg.showImageToast()
                            finish()
                        }
                        1 -> {
                            //微信支付
                            viewModel.wxPayCharge(mapOf("pdr_sn" to result.data.pdr_sn, "fromApi" to "android"))
                        }
                        else -> {
                            //支付宝支付
                            viewModel.aliPayChargeDeposit(mapOf("pdr_sn" to result.data.pdr_sn, "fromApi" to "android"))
                        }
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }

        viewModel.wxPayChargeResult.observe(this) {
            val data = it.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Non-zero codes from the charge calls are dropped without a message; only
                    // success starts the SDK.
                    PayUtils.wxPay(data.data)
                }
            }
        }

        viewModel.aliPayChargeDepositResult.observe(this) {
            //支付宝支付
            val data = it.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    PayUtils.zfbPay(this, data.data.statement)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every bus subscription registered under this activity, so no pay result reaches
        // a destroyed page.
        Bus.unregister(this)
    }

    companion object {
        /**
         * The two entry points differ only in isRenewal; without it initData reads false and shows
         * the buy row.
         */
        fun actionStart(context: Context, rideCardBean: RideCardBean, pageEntry: Int) {
            context.startActivity(
                Intent(context, RideCardDetailActivity::class.java)
                    .putExtra("rideCardBean", rideCardBean)
                    .putExtra("pageEntry", pageEntry)
            )
        }

        fun actionStart(context: Context, rideCardBean: RideCardBean, pageEntry: Int, isRenewal: Boolean) {
            context.startActivity(
                Intent(context, RideCardDetailActivity::class.java)
                    .putExtra("rideCardBean", rideCardBean)
                    .putExtra("pageEntry", pageEntry)
                    .putExtra("isRenewal", isRenewal)
            )
        }
    }

    /**
     * Stores the choice because the order observer reads payType when the result arrives. Balance
     * (type 0) is sent as "1" and every other mode as "2"; for example, WeChat type 1 becomes "2".
     */
    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        //选择支付方式，去支付
        this.position = position
        payType = payModeBean.type
        viewModel.ridingCardBuy(
            mapOf(
                "card_id" to rideCardBean?.card_id!!,
                "type" to if (payType == 0) "1" else "2",
                "page_entry" to pageEntry.toString()
            )
        )
    }

    override fun onRechargeListener() {
        // The pay-result subscriptions are dropped before leaving for recharge; the next buy tap
        // registers them again.
        Bus.unregister(this)
        RechargeActivity.actionStart(this)
    }
}
