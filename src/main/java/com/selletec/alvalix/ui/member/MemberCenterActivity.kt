/*
 * Shows the user's member-card status, lists the card plans on sale and runs a card purchase
 * through WeChat Pay or Alipay. onCreate shows cached profile and day counts from MMKV and
 * requests the plan list, while each onResume requests the current card so that its observer can
 * redraw the member or non-member layout. A purchase runs as a chain: the pay-mode popup calls
 * onSureListener, depositCardBuy returns an order number, a WeChat or Alipay charge request
 * follows, and PayUtils hands the result to the payment SDK. The SDK outcome returns as a Bus
 * event handled in listenerPayMessage. memberBean, payType, position and id are shared across
 * these steps, so the order of the calls matters.
 */
package com.selletec.alvalix.ui.member

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMemberCenterBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.logic.model.MemberBean
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.selletec.alvalix.ui.payorder.PayModeBean
import com.selletec.alvalix.ui.payorder.SelectPayModePopupWindow
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.GlideUtils
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.RecycleViewDivider
import com.selletec.alvalix.widget.dialog.DialogMember
import com.tencent.mmkv.MMKV

/**
 * 会员中心
 */
class MemberCenterActivity : BaseActivity(), SelectPayModePopupWindow.SelectItemListener {
    companion object {
        /**
         * Without an id the plan-list observer simply selects the first plan.
         */
        fun actionStart(context: Context, from: Int) {
            val intent = Intent(context, MemberCenterActivity::class.java)
                .putExtra("from", from)
            context.startActivity(intent)
        }

        /**
         * With an id, the plan whose rule_id matches is preselected and the pay popup opens as
         * soon as the plans load. If the user is already a member, showInfo closes this screen and
         * opens renewal for that id instead.
         */
        fun actionStart(context: Context, from: Int, id: String) {
            val intent = Intent(context, MemberCenterActivity::class.java)
                .putExtra("from", from)
                .putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMemberCenterBinding

    /**
     * Every cached value read here (profile, location, day count, renewal flag) is written
     * elsewhere.
     */
    private val kv = MMKV.defaultMMKV()

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Index last picked in the pay-mode popup. It is handed back to the popup so it reopens on the
     * same choice, and it starts at 0.
     */
    private var position = 0
    /**
     * Null until the plan list loads or a plan is tapped. The open button does nothing while it is
     * null, and onSureListener dereferences it with !!.
     */
    private var memberBean: MemberBean? = null
    private lateinit var adapter: MemberAdapter

    /**
     * Set from PayModeBean.type in onSureListener and read by the buy observer; any value other
     * than 1 takes the Alipay branch.
     */
    private var payType = 1//1 微信  2 支付宝

    /**
     * Sent as page_entry with the purchase request.
     */
    private var from = 1

    /**
     * Cleared in onSureListener so that a later membership refresh does not redirect to renewal.
     */
    private var id: String? = null
    /**
     * initData must run before initListener, because initListener attaches a click listener to the
     * lateinit adapter that initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarColor(this, R.color.color_F7ECDD)
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    private fun initData() {
        from = intent.getIntExtra("from", 1)
        id = intent.getStringExtra("id")
        // MMKV returns 0 for a missing int key, so a user with no cached value is shown the
        // non-member layout until the server reply arrives.
        val days = kv.decodeInt("deposit_available_days")
        binding.tvName.text = kv.decodeString("nickname")
        val head = kv.decodeString("avatar")
        if (!TextUtils.isEmpty(head)) {
            GlideUtils.displayImage(head, binding.ivHead)
        }
        showInfo(days)
        binding.recyMember.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = MemberAdapter(R.layout.item_member)
        binding.recyMember.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 12.dp, ContextCompat.getColor(this, R.color.white)))
        binding.recyMember.adapter = adapter
        // The plan list is requested with rule_type "2" and the cached coordinates. The reply
        // reaches getDepositCardGoodsResult, and lat or lng may be null if they were never cached.
        viewModel.getDepositCardGoods(
            mapOf(
                "rule_type" to "2",
                "lat" to kv.decodeString("lat"),
                "lng" to kv.decodeString("lng"),
            )
        )
    }

    private fun initListener() {
        binding.apply {
            titleBar.setLeftImageOnClickListener {
                finish()
            }
            // The payment listeners are registered before the popup opens so the SDK result can
            // reach this screen. listenerPayMessage unregisters first, so repeated taps keep only
            // one pair of listeners.
            binding.tvOpen.click {
                listenerPayMessage()
                if (memberBean != null) {
                    val popupWindow = SelectPayModePopupWindow(this@MemberCenterActivity, false, null)
                    popupWindow.setListener(this@MemberCenterActivity)
                    popupWindow.setPosition(position)
                    popupWindow.showPopupWindow(binding.tvOpen)
                }
            }
            binding.tvRenewal.click {
                // Drops the payment listeners before leaving for renewal. They are registered
                // again on the next tap of the open button.
                Bus.unregister(this@MemberCenterActivity)
                MemberRenewalActivity.actionStart(this@MemberCenterActivity)
            }
            adapter.setOnItemClickListener { _, _, pos ->
                memberBean = adapter.getItem(pos)
                showCardInfo(memberBean!!)
                adapter.selectPosition = pos
            }
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            // Fired by each onResume. A failed Result or a non-zero errorCode leaves the screen
            // unchanged.
            getDepositCardResult.observe(this@MemberCenterActivity) {
                val data = it.getOrNull()
                data?.let { member ->
                    if (member.errorCode == 0) {
                        binding.tvExpirationTime.text = String.format(getString(R.string.end_date), member.data.expired_time)
                        binding.tvSaveMoney.text = String.format(getString(R.string.vip_parsed), member.data.savings)
                        binding.tvMemberDay.text = String.format(getString(R.string.vip_can_use_day), member.data.available_days)
                        binding.tvRechargeGift.text = member.data.recharge_gift
                        binding.tvRidingDiscount.text = member.data.riding_discount
                        binding.tvRechargeGift.visibility = if (member.data.recharge_gift.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.tvRidingDiscount.visibility = if (member.data.riding_discount.isNotEmpty()) View.VISIBLE else View.GONE
                        // With a non-zero day count and a pending id, this call finishes the
                        // activity.
                        showInfo(member.data.available_days)
                    }
                }
            }
            getDepositCardGoodsResult.observe(this@MemberCenterActivity) {
                val data = it.getOrNull()
                data?.let { list ->
                    if (list.errorCode == 0) {
                        if (list.data.isNotEmpty()) {
                            // The loop keeps the last match, and no match falls back to index 0.
                            // For example, rule_ids [a, b, a] with id a select index 2.
                            if (id != null) {
                                var index = 0
                                for (i in list.data.indices) {
                                    if (list.data[i].rule_id == id) {
                                        index = i
                                    }
                                }
                                listenerPayMessage()
                                memberBean = list.data[index]
                                adapter.selectPosition = index
                                val popupWindow = SelectPayModePopupWindow(this@MemberCenterActivity, false, null)
                                popupWindow.setListener(this@MemberCenterActivity)
                                // On first entry position is still 0, so the popup opens on its
                                // first pay mode.
                                popupWindow.setPosition(position)
                                popupWindow.showPopupWindow(binding.tvOpen)
                            } else {
                                memberBean = list.data[0]
                            }
                            // The non-empty check guarantees that memberBean has been set on both
                            // branches.
                            showCardInfo(memberBean!!)
                        }
                        // The adapter gets the list even when it is empty. A non-zero errorCode
                        // keeps the previous list.
                        adapter.setList(list.data)
                    }
                }
            }
            depositCardBuyResult.observe(this@MemberCenterActivity) {
                val data = it.getOrNull()
                data?.let { bean ->
                    if (bean.errorCode == 0) {
                        // The order number pdr_sn from the buy reply is passed to the charge
                        // request that matches the chosen pay mode.
                        if (payType == 1) {
                            //微信支付
                            viewModel.wxPayCharge(
                                mapOf(
                                    "pdr_sn" to bean.data.pdr_sn, "fromApi" to "android"
                                )
                            )

                        } else {
                            //支付宝
                            viewModel.aliPayChargeDeposit(
                                mapOf(
                                    "pdr_sn" to bean.data.pdr_sn, "fromApi" to "android"
                                )
                            )
                        }
                    } else {
                        // Only a buy failure shows a toast; charge failures are ignored silently.
                        bean.msg.failToast()
                    }
                }
            }
            wxPayChargeResult.observe(this@MemberCenterActivity) {
                val data = it.getOrNull()
                data?.let { res ->
                    if (res.errorCode == 0) {
                        //调用微信支付的方法
                        PayUtils.wxPay(res.data)
                    }
                }
            }
            aliPayChargeDepositResult.observe(this@MemberCenterActivity) {
                val data = it.getOrNull()
                data?.let { res ->
                    if (res.errorCode == 0) {
                        //调用支付宝支付的方法
                        PayUtils.zfbPay(this@MemberCenterActivity, res.data.statement)
                    }
                }
            }
        }
    }

    private fun showInfo(days: Int) {
        // A day count of 0 means no card. In that case the plans and open button are shown and the
        // body is pulled up 30dp; any other count shows the member layout with a zero margin.
        if (days == 0) {
            // 未开通
            binding.tvOpen.visibility = View.VISIBLE
            binding.llRenewal.visibility = View.GONE
            binding.llIsMember.visibility = View.GONE
            binding.llNoMember.visibility = View.VISIBLE
            binding.llPackages.visibility = View.VISIBLE
            (binding.llBody.layoutParams as LinearLayout.LayoutParams).setMargins(0, -30.dp, 0, 0)
        } else {
            (binding.llBody.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
            // 已经开通
            binding.llNoMember.visibility = View.GONE
            binding.llIsMember.visibility = View.VISIBLE
            binding.tvOpen.visibility = View.GONE
            binding.llRenewal.visibility = View.VISIBLE
            binding.llPackages.visibility = View.GONE

            // 是否显示续费按钮
            val open = kv.decodeInt("is_open_deposit_card")
            // The renewal row is active only when the cached flag equals 1.
            if (open == 1) {
                binding.llRenewal.isEnabled = true
                binding.tvRenewal.visibility = View.VISIBLE
            } else {
                binding.llRenewal.isEnabled = false
                binding.tvRenewal.visibility = View.GONE
            }
            // An id that arrives while the user is already a member is treated as a renewal, so
            // this screen closes and renewal opens with that id.
            if (id != null) {
                finish()
                MemberRenewalActivity.actionStart(this, id!!)
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun showCardInfo(memberBean: MemberBean) {
        binding.tvMemberPrice.text = memberBean.rule_sale_amount
        // rule_name is placed into the year_yuan string rather than a price.
        binding.tvMemberUnit.text = String.format(getString(R.string.year_yuan), memberBean.rule_name)
        binding.tvExpirationDate.text = String.format(getString(R.string.bug_card_enddate), memberBean.expiration_date)
        binding.tvRechargeGift.text = memberBean.recharge_gift
        binding.tvRechargeGift.visibility = if (memberBean.recharge_gift.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvRidingDiscount.visibility = if (memberBean.riding_discount.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvRidingDiscount.text = memberBean.riding_discount
    }

    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        // After a purchase, onResume refreshes membership. Clearing id here keeps that refresh
        // from closing this screen.
        id = null
        this.position = position
        payType = payModeBean.type
        viewModel.depositCardBuy(
            mapOf(
                "rule_id" to memberBean!!.rule_id, "page_entry" to "$from"
            )
        )
    }

    override fun onRechargeListener() {
        TODO("Not yet implemented")
    }

    /**
     * Runs on each return, for example from the payment app or the renewal screen, so the day
     * count and layout stay current.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getDepositCard(emptyMap())
    }


    private fun listenerPayMessage() {
        // Removing the old subscriptions first keeps repeated calls from stacking duplicate
        // handlers and duplicate dialogs.
        Bus.unregister(this)
        Bus.observe<WxPayResult>().subscribe { event ->
            when (event.error_code) {
                0 -> {
                    showBuySuccess()

                }
                -2 -> {
                    getString(R.string.cancel_pay).failToast()

                }
                else -> {
                    getString(R.string.pay_fail).failToast()
                }
            }
        }.registerInBus(this)
        Bus.observe<AliPayResult>().subscribe { event ->
            when (event.resultStatus) {
                "9000" -> {
                    showBuySuccess()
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

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Bus subscriptions tied to this activity.
        Bus.unregister(this)
    }

    private fun showBuySuccess() {
        // Confirming the dialog does nothing further; the card details refresh through onResume.
        DialogMember.Builder(this).setClickListener(object : DialogMember.MyListener {
            override fun onCommitListener() {
            }
        }).create().show()
    }
}
