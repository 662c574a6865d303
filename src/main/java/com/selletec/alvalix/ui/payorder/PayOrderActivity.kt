/*
 * Shows the cost breakdown of one order identified by order_sn, lets the user apply a coupon and
 * choose balance, WeChat or Alipay payment, and submits the payment. onResume requests getNeedPay;
 * its observer stores the amounts, fills the fee rows and then requests the coupon list, whose
 * observer re-applies or clears the chosen coupon. Tapping the total calls payMoney; its observer
 * either finishes a balance payment at once or starts a WeChat or Alipay charge, whose outcome
 * arrives as a Bus event handled in listenerPayMessage. The fields money, couponId, selectPosition
 * and payType are shared by all these handlers, and the balance is cached in MMKV between them.
 */
package com.selletec.alvalix.ui.payorder

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityPayOrderBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.keepDecimal
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.extension.startNumberDanceAnimation
import com.selletec.alvalix.logic.model.CouponResponse
import com.selletec.alvalix.logic.model.ReChargePay
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.selletec.alvalix.ui.feedback.FeedBackActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.EndRideActivity
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.utils.DoubleUtils
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.widget.dialog.CosSuccessDialog
import com.selletec.alvalix.widget.dialog.CostFailDialog
import com.selletec.alvalix.widget.dialog.PayOrderCouponsDialog
import com.selletec.alvalix.widget.dialog.PayOrderCouponsDialog2
import com.tencent.mmkv.MMKV

/**
 * Implements both popup listener interfaces so the pay-mode popup and the coupon popup report
 * their choices straight back into this screen's shared fields.
 */
class PayOrderActivity : BaseActivity(), SelectPayModePopupWindow.SelectItemListener,
    PaySelectCouponPopupWindow.SelectItemListener {

    /**
     * Read from the "type" extra; 1 makes back navigation close only this screen, any other value
     * (0 when started without it) calls ActivityCollector.finishAll().
     */
    private var type: Int = 0
    /**
     * Required by every server call here; it is force-unwrapped on each reload, so the activity
     * must be started through one of the actionStart methods.
     */
    private var order_sn: String? = null
    private var pay_amount: String? = null
    private var order_amount: String? = null //费用
    /**
     * Set only by onSureListener from the pay-mode popup.
     */
    private var position: Int = 0 //口袋费支付确定返回的position
    private var bicycle_sn: String? = null
    /**
     * Compared with 1 in onSelectCouponsListener; below 1, picking a coupon is refused with a
     * toast and nothing is applied.
     */
    private var coupon_num: Int = 0
    /**
     * When this is 1 or more, the coupon row claims coupons (batchReceive) instead of opening the
     * picker, and the row text shows the claimable count.
     */
    private var claim_coupons_nums: Int = 0//是否需要领取优惠券
    private var regionId: Int = 0
    private var discount: Double = 0.0//优惠金额
    /**
     * "0" means no coupon; it is sent as coupon_id in the payment request and checked by the
     * unused-coupon reminder.
     */
    private var couponId: String = "0"//选中优惠券的id

    //不使用优惠券提示的逻辑
    private var isUnusedCouponDialogShown: Boolean = false
    /**
     * Set nowhere in the shown code.
     */
    private var isShowDialog2: Boolean = false
    private var has_claim_coupons: Int = 0
    private var coupon_value: String? = null
    /**
     * Value 1 from the order response enables the one-time reminder dialog when paying without a
     * coupon.
     */
    private var is_coupon_reminder: Int = 0
    /**
     * The amount actually due after any coupon; it drives the balance-sufficiency check, the
     * recharge amount and the zero-amount rule in the pay tap. It can differ from the rounded
     * total on screen.
     */
    private var money: String? = null

    //优惠卷弹窗的点击的position
    private lateinit var popupWindow: PaySelectCouponPopupWindow
    /**
     * Index into couponsList.items of the applied coupon, or -1 when none is applied.
     */
    private var selectPosition: Int = -1
    private var couponsList: CouponResponse.CouponListBean? = null

    /**
     * Starts at 1 to match the WeChat row being preselected in initData.
     */
    private var payType: Int = 1 // 支付方式 : 0 口袋分 1微信 2支付宝
    private lateinit var binding: ActivityPayOrderBinding
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    /**
     * Holds the last fetched available_deposit so handlers that run without a fresh order response
     * can still read the balance.
     */
    private val kv = MMKV.defaultMMKV()


    //去充值页面
    private val rechargeActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful recharge continues; after a 300 ms delay rechargePayMoney is
            // requested, and its result is shown by the rechargePayMoneyResult observer as a
            // success or failure dialog.
            if (it.resultCode == RESULT_OK) {
                Handler().postDelayed({ viewModel.rechargePayMoney(mapOf()) }, 300)
            }
        }

    //车卡页面
    private val buyRideCardActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // After a ride card is bought the order is fetched again so the new card deduction and
            // total are shown.
            if (it.resultCode == RESULT_OK) {
                Handler().postDelayed(
                    { viewModel.getNeedPay(mapOf("order_sn" to order_sn!!)) },
                    300
                )
            }
        }

    companion object {
        /**
         * Used when the caller needs back navigation to close just this screen (type 1).
         */
        fun actionStart(context: Context, order_sn: String, type: Int) {
            context.startActivity(
                Intent(context, PayOrderActivity::class.java)
                    .putExtra("order_sn", order_sn)
                    .putExtra("type", type)
            );
        }

        /**
         * Leaves "type" absent, so type reads as 0 and back navigation calls
         * ActivityCollector.finishAll().
         */
        fun actionStart(context: Context, order_sn: String) {
            context.startActivity(
                Intent(context, PayOrderActivity::class.java).putExtra(
                    "order_sn", order_sn
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be set before initData, which selects the WeChat row; observers are
        // registered here, before onResume issues the first getNeedPay.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        order_sn = intent.getStringExtra("order_sn")
        type = intent.getIntExtra("type", 0)
        // Preselects WeChat visually, matching payType = 1.
        binding.rlWxPay.isSelected = true

    }

    /**
     * Each observer below ignores a failed Result (getOrNull is null); most also act only on
     * errorCode 0.
     */
    private fun initViewModel() {
        viewModel.batchReceiveResult.observe(this) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {

                    // A successful claim reloads the order after 500 ms; the loading indicator is
                    // hidden again by the getNeedPayResult observer, and that reload also
                    // refreshes the coupon list and claimable count.
                    showLoading()
                    Handler().postDelayed({
                        viewModel.getNeedPay(mapOf("order_sn" to order_sn!!))
                    }, 500)

                } else {
                    data.msg.failToast()
                }
            }
        }
        //口袋分支付结果
        viewModel.rechargePayMoneyResult.observe(this) { result ->

            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // flag 1 in the response data means the balance payment went through; any
                    // other flag or error code shows the failure dialog, whose retry reloads the
                    // order.
                    if (data.data.flag == 1) {
                        showCosSuccessDialog(data.data)
                    } else {
                        showCostFailDialog()
                    }
                } else {
                    showCostFailDialog()
                }

            }
        }

        //优惠券列表
        viewModel.getCouponListResult.observe(this) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Stored so the coupon row click, the reminder dialog and the popup callbacks
                    // read the same list.
                    couponsList = data.data


                    // selectPosition survives a list reload. If a coupon was picked before, it is
                    // looked up again by its id in the new list and dropped if it is gone.
                    if (selectPosition != -1) {
                        selectPosition = data.data.items.indexOfFirst { it.coupon_id == couponId }
                    }
                    // With no coupon applied, the row text is chosen in order: the claimable count
                    // if claim_coupons_nums is 1 or more, else "no coupons" for an empty list,
                    // else the number of usable coupons. The totals go back to the undiscounted
                    // pay_amount.
                    if (selectPosition == -1) {

                        binding.tvCouponsNum.visibility = View.VISIBLE
                        if (claim_coupons_nums >= 1) {
                            binding.tvCouponsNum.text =
                                String.format(
                                    getString(R.string.no_have_coupons_use),
                                    claim_coupons_nums
                                )
                        } else if (data.data.items.isEmpty()) {
                            binding.tvCouponsNum.text = getString(R.string.no_coupons_use)
                        } else {
                            binding.tvCouponsNum.text =
                                String.format(
                                    getString(R.string.have_coupons_use),
                                    data.data.items.size
                                )
                        }

                        binding.tvCoupon.text = ""
                        binding.tvTotalMount.text = String.format(
                            getString(R.string.pay_expense),
                            pay_amount
                        )
                        couponId = "0"
                        money = pay_amount
                        binding.tvRideFee.text = pay_amount!!

                    } else {
                        // A coupon is still applied after the reload, so its deduction is shown
                        // again against the new pay_amount.
                        binding.tvCouponsNum.visibility = View.GONE
                        couponId = couponsList!!.items[selectPosition].coupon_id
                        binding.tvCoupon.text = "-￥${couponsList!!.items[selectPosition].number}"
                        val number =
                            pay_amount!!.toDouble() - couponsList!!.items[selectPosition].number
                        // Negative results show as 0; e.g. pay_amount "10" with a coupon of 3
                        // shows keepDecimal(7.0, 2), while pay_amount "5" with a coupon of 8 shows
                        // 0. The local money shadows the field, which is left unchanged here.
                        val money: Any = if (number > 0) keepDecimal(number, 2) else 0
                        binding.tvTotalMount.text = String.format(
                            getString(R.string.pay_expense),
                            money
                        )
                        animaShowAmount(money.toString())


                    }

                }
            }
        }


        //获取订单支付
        viewModel.getNeedPayResult.observe(this) { result ->
            val data = result.getOrNull()
            if (data != null) {
                hideLoading()
                if (data.errorCode == 0) {

                    // All order values are refreshed on every getNeedPay response, so later
                    // handlers always work from the latest server amounts.
                    is_coupon_reminder = data.data.is_coupon_reminder
                    has_claim_coupons = data.data.has_claim_coupons
                    regionId = data.data.region_id
                    bicycle_sn = data.data.bicycle_sn
                    pay_amount = data.data.pay_amount
                    order_amount = data.data.order_amount
                    coupon_num = data.data.coupon_num
                    claim_coupons_nums = data.data.claim_coupons_nums
                    coupon_value = data.data.coupon_value
                    // Written here and read back further down and in both coupon-apply paths, so
                    // they all see the balance from the latest order response.
                    kv.encode("available_deposit", data.data.available_deposit)

                    val preferential = String.format(
                        getString(R.string.pay_title1),
                        data.data.days_registered,
                        data.data.order_nums
                    )
                    // SpannableString lets parts of the formatted title be coloured, resized and
                    // bolded in place.
                    var mAccountBuilder = SpannableString(preferential)
                    val preferential2 = String.format(
                        getString(R.string.pay_title2),
                        data.data.all_free_amount
                    )
                    var mAccountBuilder2 = SpannableString(preferential2)
                    val foregroundColorSpan = ForegroundColorSpan(getColor(R.color.color_FF6E40))
                    val foregroundColorSpan2 = ForegroundColorSpan(getColor(R.color.color_FF6E40))
                    val absoluteSizeSpan = AbsoluteSizeSpan(16.dp)
                    val absoluteSizeSpan2 = AbsoluteSizeSpan(16.dp)
                    val absoluteSizeSpan3 = AbsoluteSizeSpan(18.dp)
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    val styleSpan2 = StyleSpan(Typeface.BOLD)

                    // The first highlight runs from index 4 up to the first "天" in the formatted
                    // text; this needs the string resource to keep that character after the
                    // number, since indexOf gives -1 otherwise.
                    mAccountBuilder.setSpan(foregroundColorSpan, 4, mAccountBuilder.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder.setSpan(absoluteSizeSpan, 4, mAccountBuilder.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder.setSpan(styleSpan, 4, mAccountBuilder.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The second highlight starts three characters after the first "已" and ends at
                    // the first "单", so both characters must appear in that order in the formatted
                    // title.
                    mAccountBuilder.setSpan(foregroundColorSpan2, mAccountBuilder.indexOf("已") + 3, mAccountBuilder.indexOf("单"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder.setSpan(absoluteSizeSpan2, mAccountBuilder.indexOf("已") + 3, mAccountBuilder.indexOf("单"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder.setSpan(styleSpan2, mAccountBuilder.indexOf("已") + 3, mAccountBuilder.indexOf("单"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Highlights the text between the first "了" and the first "元". The colour and
                    // bold span objects from the first title are reused here on a second string.
                    mAccountBuilder2.setSpan(foregroundColorSpan, mAccountBuilder2.indexOf("了") + 1, mAccountBuilder2.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder2.setSpan(absoluteSizeSpan3, mAccountBuilder2.indexOf("了") + 1, mAccountBuilder2.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mAccountBuilder2.setSpan(styleSpan, mAccountBuilder2.indexOf("了") + 1, mAccountBuilder2.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvCouponsTitle.text = mAccountBuilder
                    binding.tvCouponsTitle2.text = mAccountBuilder2
                    // The second title is shown only when all_free_amount parses above zero.
                    binding.tvCouponsTitle2.visibility =
                        if (DoubleUtils.String2Double(data.data.all_free_amount) > 0) View.VISIBLE else View.GONE

                    //优惠卷列表
                    viewModel.getCouponList(
                        mapOf(
                            "type" to "1",
                            "excess_amount" to pay_amount.toString()
                        )
                    )


                    // Difference between the full order amount and the amount due; e.g.
                    // order_amount "12.5" and pay_amount "10" give 2.5.
                    discount =
                        data.data.order_amount.toDouble() - data.data.pay_amount.toDouble()

                    binding.tvMile.text = data.data.distance
                    binding.tvUseTime.text = data.data.riding_time
                    binding.tvTimeFee.text = "￥${data.data.riding_amount}"
                    binding.tvMoveFee.text = "￥${data.data.move_amount}"
                    // When a coupon is applied these fields are left alone, because the coupon
                    // observer re-applies the deduction once the reloaded list arrives.
                    if (selectPosition == -1) {
                        money = pay_amount
                        binding.tvTotalMount.text = String.format(
                            getString(R.string.pay_expense), data.data.pay_amount
                        )

                        binding.tvRideFee.text = data.data.pay_amount
                    }
                    // Each deduction row and its divider line are shown only for a positive
                    // amount.
                    binding.tvMemberDeduction.text = "-￥${data.data.free_deposit_amount}"
                    binding.rlMemberDeduction.visibility =
                        if (data.data.free_deposit_amount > 0) View.VISIBLE else View.GONE
                    binding.memberLine.visibility =
                        if (data.data.free_deposit_amount > 0) View.VISIBLE else View.GONE
                    binding.tvFreeRideDeduction.text = "-￥${data.data.free_amount}"
                    binding.rlFreeDeduction.visibility =
                        if (data.data.free_amount > 0) View.VISIBLE else View.GONE
                    binding.freeLine.visibility =
                        if (data.data.free_amount > 0) View.VISIBLE else View.GONE
                    // A positive predicted ride-card saving shows the tappable row that opens
                    // RideCardActivity. Otherwise an already applied ride-card amount is shown as
                    // a plain deduction, and with neither both rows are hidden.
                    if (data.data.predict_free_riding_amount > 0) {
                        binding.rlRideCardDeduction.visibility = View.VISIBLE
                        binding.rlRideCardDeductionBuy.visibility = View.GONE
                        binding.tvRideText.text = String.format(
                            getString(R.string.min_relief),
                            data.data.predict_free_riding_amount
                        )
                        binding.rlRideCardDeduction.isEnabled = true
                    } else {
                        if (data.data.free_riding_amount > 0) {
                            binding.rlRideCardDeduction.visibility = View.GONE
                            binding.rlRideCardDeductionBuy.visibility = View.VISIBLE
                            binding.tvRideCarDeduction.text =
                                "-￥${data.data.free_riding_amount}"
                        } else {
                            binding.rlRideCardDeduction.visibility = View.GONE
                            binding.rlRideCardDeductionBuy.visibility = View.GONE
                        }
                    }

                    //口袋分金额显示
                    val available_deposit = kv.decodeString("available_deposit") ?: "0"
                    binding.tvWalletAmount.text = "￥${available_deposit}"

                    val pay = money ?: "0"
                    // Balance payment is enabled only when the balance covers money; e.g. a
                    // balance of "3" against money "5.00" disables it and shows the recharge link.
                    // A null money counts as "0".
                    binding.rlSingleWalletPay.isEnabled =
                        available_deposit.toFloat() >= pay.toFloat()
                    binding.tvToRecharge.visibility =
                        if (available_deposit.toFloat() < pay.toFloat()) View.VISIBLE else View.GONE
                    // When direct payment is not allowed, both external rows are hidden and
                    // payType is forced to the balance (0).
                    binding.rlWxPay.visibility =
                        if (data.data.can_pay_direct == 1) View.VISIBLE else View.GONE
                    binding.rlAliPay.visibility =
                        if (data.data.can_pay_direct == 1) View.VISIBLE else View.GONE

                    if (data.data.can_pay_direct != 1) {
                        payType = 0;
                    }
                }
            }
        }

        // The payment order was created on the server; payType, as it stood at the pay tap,
        // decides whether an external charge follows.
        viewModel.payMoneyResult.observe(this) { result ->
            val data = result.getOrNull()
            if (data != null) {
                hideLoading()
                if (data.errorCode == 0) {
                    // The returned pdr_sn identifies the charge passed to the WeChat or Alipay
                    // request; for the balance (payType 0) the order is already settled, so the
                    // screen moves on directly.
                    when (payType) {
                        1 -> {
                            //调用微信支付
                            viewModel.wxPayCharge(
                                mapOf(
                                    "pdr_sn" to data.data.pdr_sn,
                                    "fromApi" to "android"
                                )
                            )
                        }
                        2 -> {
                            //支付宝支付
                            viewModel.aliPayChargeDeposit(
                                mapOf(
                                    "pdr_sn" to data.data.pdr_sn,
                                    "fromApi" to "android"
                                )
                            )
                        }
                        else -> {
                            paySuccess()
                        }
                    }
                } else {
                    data.msg.failToast()
                }
            }
        }

        //微信充值
        viewModel.wxPayChargeResult.observe(this) { result ->

            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // The returned data is handed to PayUtils.wxPay; the outcome is handled by the
                    // WxPayResult subscription set up in listenerPayMessage.
                    PayUtils.wxPay(data.data)
                }
            }
        }
        //aliPayChargeDepositResult
        viewModel.aliPayChargeDepositResult.observe(this) { result ->

            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // The statement is passed to PayUtils.zfbPay, and the outcome is handled by
                    // the AliPayResult subscription in listenerPayMessage.
                    PayUtils.zfbPay(this, data.data.statement)
                }
            }
        }
    }

    /**
     * Reloads the order every time the screen returns to the foreground, including after the
     * recharge, ride-card, feedback or web pages.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getNeedPay(mapOf("order_sn" to order_sn!!))
    }

    private fun initListener() {
        // Each of the three pay rows sets payType and makes its own row and tick the only selected
        // ones.
        binding.rlWxPay.click {

            payType = 1;
            binding.rlWxPay.isSelected = true
            binding.rlSingleWalletPay.isSelected = false
            binding.rlAliPay.isSelected = false
            binding.ivWxSelect.visibility = View.VISIBLE
            binding.ivAliSelect.visibility = View.GONE
            binding.ivWalletSelect.visibility = View.GONE
        }

        binding.rlAliPay.click {

            payType = 2;
            binding.rlWxPay.isSelected = false
            binding.rlSingleWalletPay.isSelected = false
            binding.rlAliPay.isSelected = true
            binding.ivWxSelect.visibility = View.GONE
            binding.ivAliSelect.visibility = View.VISIBLE
            binding.ivWalletSelect.visibility = View.GONE
        }

        binding.rlSingleWalletPay.click {
            payType = 0;
            binding.rlWxPay.isSelected = false
            binding.rlSingleWalletPay.isSelected = true
            binding.rlAliPay.isSelected = false
            binding.ivWxSelect.visibility = View.GONE
            binding.ivAliSelect.visibility = View.GONE
            binding.ivWalletSelect.visibility = View.VISIBLE
            // Picking the balance row also hides the recharge link, even when the balance does not
            // cover the amount.
            binding.tvToRecharge.visibility = View.GONE
        }



        // Bus subscriptions are dropped before leaving for the recharge page, and recharging only
        // starts once money is known.
        binding.tvToRecharge.click {
            money?.let { money ->
                Bus.unregister(this)
                RechargeActivity.actionStart(
                    this, money,
                    rechargeActivityLauncher
                )
            }

        }

        // The result comes back through buyRideCardActivityLauncher, which reloads the order after
        // a purchase.
        binding.rlRideCardDeduction.click {
            RideCardActivity.actionStart(this, buyRideCardActivityLauncher)
        }


        // Same navigation rule as onBackPressed.
        binding.titleBar.setLeftImageOnClickListener {
            if (type == 1) {
                finish()
            } else {
                ActivityCollector.finishAll()
            }
        }

        // When coupons can be claimed, the tap claims them for regionId and the batchReceiveResult
        // observer reloads the order. Otherwise the picker opens only for a non-empty list,
        // preselecting the current selectPosition.
        binding.llCoupon.click {
            //领取/查看优惠券
            if (claim_coupons_nums >= 1) {
                viewModel.batchReceive(mapOf("region_id" to regionId.toString()))
            } else {
                if (couponsList != null && couponsList!!.items != null && couponsList!!.items.isNotEmpty()) {
                    popupWindow = PaySelectCouponPopupWindow(this)
                    popupWindow.setData(couponsList?.items)
                    popupWindow.setPosition(selectPosition)
                    popupWindow.setListener(this)
                    popupWindow.showPopupWindow(binding.tvCoupon)
                }
            }

        }

        binding.tvAccountRules.click {
            startActivity(
                Intent(this, MyWebViewActivity::class.java).putExtra(
                    "type",
                    "9"
                )
            )
        }

        binding.tvComplaint.click {
            FeedBackActivity.actionStart(this, 2, order_sn!!)
        }

        binding.tvTotalMount.click {
            // Blocks paying until a getNeedPay response has supplied bicycle_sn.
            if (TextUtils.isEmpty(order_sn) || TextUtils.isEmpty(bicycle_sn)) {
                return@click
            }


            // A zero or negative amount due is always submitted as a balance payment, so no
            // external charge is started; e.g. money "-3.0" after an oversized coupon.
            if (money!!.toFloat() <= 0f) payType = 0

            if (payType == -1) {
                getString(R.string.please_select_pay_way).showToast()
                return@click
            }

            // The reminder applies only when something is owed, the server asked for it, no coupon
            // is chosen and the list is non-empty.
            if (pay_amount!!.toDouble() > 0 && is_coupon_reminder == 1 && couponId == "0") {


                if (couponsList != null && couponsList!!.items != null && couponsList!!.items.isNotEmpty()) {


                    // Shown at most once per activity instance; the next tap goes on to pay
                    // without a coupon. The dialog offers the first coupon's value.
                    if (!isUnusedCouponDialogShown) {
                        isUnusedCouponDialogShown = true
                        showUnUseCouponDialog(couponsList!!.items[0].number.toString())
                        return@click
                    }
                }
            }

            showLoading()


            // coupon_id is "0" when no coupon is applied.
            val map = mutableMapOf(

                "order_sn" to order_sn!!,
                "bicycle_sn" to bicycle_sn!!,
                "coupon_id" to couponId,
            )

            // Maps payType to pay_method: 1 (WeChat) to "3", 2 (Alipay) to "2", anything else
            // (balance) to "1".
            if (payType == 1) {
                map["pay_method"] = "3"

            } else if (payType == 2) {
                map["pay_method"] = "2"
            } else {
                map["pay_method"] = "1"
            }


            viewModel.payMoney(map)

            // Subscriptions are replaced on each pay tap and are all removed in onDestroy or before
            // recharging, so only one listener per result type is active.
            listenerPayMessage()
        }

    }

    /**
     * Subscribes to the payment result events that complete the external payments started from
     * payMoneyResult.
     */
    private fun listenerPayMessage() {
        // Clears earlier subscriptions first, so repeated pay taps do not stack handlers and call
        // paySuccess more than once.
        Bus.unregister(this)

        Bus.observe<WxPayResult>()
            .subscribe { t: WxPayResult? ->
                when (t!!.error_code) {
                    // error_code 0 finishes the payment, -2 shows the cancel toast and any other
                    // value shows the failure toast.
                    0 -> {
                        paySuccess()
                    }
                    -2 -> {
                        getString(R.string.cancel_pay).failToast()
                    }
                    else -> {
                        getString(R.string.pay_fail).failToast()
                    }
                }
            }.registerInBus(this)

        // resultStatus "9000" finishes the payment, "4000" shows the failure toast and every other
        // status shows the cancel toast.
        Bus.observe<AliPayResult>()
            .subscribe { t: AliPayResult? ->

                when (t!!.resultStatus) {
                    "9000" -> {
                        paySuccess()
                    }
                    "4000" -> {
                        getString(R.string.pay_fail).failToast()
                    }
                    else -> {
                        getString(R.string.cancel_pay).failToast()
                    }
                }
            }.registerInBus(this)
    }

    /**
     * finish() only schedules the close, so this activity can still start EndRideActivity for the
     * same order.
     */
    private fun paySuccess(){
        finish()
        EndRideActivity.actionStart(this, 0, order_sn!!)
    }

    /**
     * Drops the pay-result subscriptions so events arriving after the screen closes reach no
     * handler here.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)

    }

    /**
     * 监听返回键
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(); type 1 closes only this screen, otherwise
        // ActivityCollector.finishAll() is called.
        if (type == 1) {
            finish()
        } else {
            ActivityCollector.finishAll()
        }
    }

    /**
     * Stores the popup's choice without changing the row selection shown in the layout.
     */
    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        //确定
        this.position = position;
        this.payType = payModeBean.type
    }

    /**
     * Bus subscriptions are dropped before leaving; money may still be null if no order response
     * has arrived yet.
     */
    override fun onRechargeListener() {
        //充值
        Bus.unregister(this)
        RechargeActivity.actionStart(this, money, rechargeActivityLauncher)
    }

    override fun onSelectCouponsListener(position: Int) {
        //优惠券点击事件
        // selectPosition is stored only when the coupon is taken (or cleared), so a refused one is
        // not applied on the next reload.
        if (position != -1) {
            // When coupon_num is below 1 the selection is refused and none of the state below
            // changes.
            if (coupon_num < 1) {
                "达到当前优惠券最大使用次数".failToast()
            } else {
                selectPosition = position
                couponId = couponsList!!.items[position].coupon_id
                binding.tvCouponsNum.visibility = View.GONE
                binding.tvCoupon.text = "-￥${couponsList!!.items[position].number}"
                // The field money keeps the raw difference, while the screen shows a rounded,
                // non-negative amount; e.g. pay_amount "5" minus a coupon of 8 leaves money
                // negative and the total at 0.
                val number =
                    pay_amount!!.toFloat() - couponsList!!.items[position].number
                money = number.toString()
                val money: Any = if (number > 0) keepDecimal(number, 2) else 0
                binding.tvTotalMount.text = String.format(
                    getString(R.string.pay_expense),
                    money
                )
                animaShowAmount(money.toString())
                val available_deposit = kv.decodeString("available_deposit") ?: "0"
                binding.tvWalletAmount.text = "￥${available_deposit}"
                // The balance check is redone against the discounted amount, so a coupon can make
                // the balance row usable.
                binding.rlSingleWalletPay.isEnabled = available_deposit.toFloat() >= number.toFloat()
                binding.tvToRecharge.visibility =
                    if (available_deposit.toFloat() < number.toFloat()) View.VISIBLE else View.GONE
            }
        } else {
            // Position -1 means the coupon was removed; everything returns to the undiscounted
            // pay_amount and couponId "0".
            selectPosition = position
            money = pay_amount
            couponId = "0"
            binding.tvCouponsNum.visibility = View.VISIBLE
            if (couponsList!!.items.isEmpty()) {
                binding.tvCouponsNum.text = getString(R.string.no_coupons_use)
            } else {
                binding.tvCouponsNum.text =
                    String.format(getString(R.string.have_coupons_use), couponsList!!.items.size)
            }
            binding.tvCoupon.text = ""

            binding.tvTotalMount.text = String.format(
                getString(R.string.pay_expense),
                pay_amount
            )
            animaShowAmount(pay_amount!!)
        }
    }

    /**
     * Animates tvRideFee from the undiscounted pay_amount to the new amount, then sets the final
     * text; money must parse as a number.
     */
    private fun animaShowAmount(money: String) {
        //动画
        binding.tvRideFee.startNumberDanceAnimation(pay_amount!!.toFloat(), money.toDouble())
        binding.tvRideFee.text = money
    }

    //未使用优惠卷支付弹窗 点击支付 未选优惠卷
    private fun showUnUseCouponDialog(couponsAmount: String) {
        // The message shows how many coupons are available and the first coupon's value.
        PayOrderCouponsDialog.Builder(this)
            .setMessage(couponsList!!.items.size, couponsAmount)
            .setClickListener(object : PayOrderCouponsDialog.MyListener {
                // Applies the first coupon in the same way as the accept branch of
                // onSelectCouponsListener, without the coupon_num check.
                override fun onUseListener() {
                    //使用优惠卷
                    selectPosition = 0
                    couponId = couponsList!!.items[selectPosition].coupon_id
                    binding.tvCouponsNum.visibility = View.GONE
                    binding.tvCoupon.text = "-￥${couponsList!!.items[selectPosition].number}"
                    val number =
                        pay_amount!!.toFloat() - couponsList!!.items[selectPosition].number
                    money = number.toString()
                    val money: Any = if (number > 0) keepDecimal(number, 2) else 0
                    binding.tvTotalMount.text = String.format(
                        getString(R.string.pay_expense),
                        money
                    )
                    animaShowAmount(money.toString())
                    val available_deposit = kv.decodeString("available_deposit") ?: "0"
                    binding.tvWalletAmount.text = "￥${available_deposit}"
                    binding.rlSingleWalletPay.isEnabled = available_deposit.toFloat() >= number.toFloat()
                    binding.tvToRecharge.visibility =
                        if (available_deposit.toFloat() < number.toFloat()) View.VISIBLE else View.GONE
                }

            })
            .create().show()
    }

    //领取优惠券弹窗
    private fun showGetCouponDialog() {
        // Shows coupon_value and, on use, opens ActiveCenterActivity; it does not reload the order
        // by itself.
        PayOrderCouponsDialog2.Builder(this)
            .setMessage(coupon_value)
            .setClickListener(object : PayOrderCouponsDialog2.MyListener {
                override fun onUseListener() {
                    //领取优惠券
                    ActiveCenterActivity.actionStart(this@PayOrderActivity)
                }

            })
            .create().show()
    }

    //口袋分支付失败
    private fun showCostFailDialog() {
        // The retry reloads the order, which refreshes the balance and the enabled state of the
        // pay rows.
        CostFailDialog.Builder(this)
            .setClickListener(object : CostFailDialog.MyListener{
                override fun onCommitListener() {
                    viewModel.getNeedPay(mapOf("order_sn" to order_sn!!))
                }

            }).create().show()
    }

    /**
     * Shows the paid amount and the remaining balance from the response; both buttons close this
     * screen, and "look order" first opens EndRideActivity for data.order_sn.
     */
    private fun showCosSuccessDialog(data: ReChargePay) {
        CosSuccessDialog.Builder(this).setMessage(data.pay_amount, data.available_deposit)
            .setClickListener(object : CosSuccessDialog.MyListener{
                override fun onLookOrderListener() {
                    EndRideActivity.actionStart(this@PayOrderActivity, 0, data.order_sn)
                    finish()
                }

                override fun onSureListener() {
                    finish()
                }

            }).create().show()
    }


}
