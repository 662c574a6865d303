/*
 * Lets a member pick a deposit card from a horizontal list, choose a payment mode and pay for a
 * renewal through WeChat or Alipay. onCreate builds the list, requests the current card status and
 * the card goods, subscribes to payment results on the bus, then registers the view model
 * observers. Paying is a chain: depositCardBuy creates an order, the order's pdr_sn goes to the
 * WeChat or Alipay charge request, and that charge result goes to PayUtils. The outcome arrives as
 * a WxPayResult or AliPayResult event, which either shows success and closes the screen or shows a
 * failure toast. memberBean, payType and position are set by card clicks, the goods result and the
 * pay-mode popup, and are read when the pay button is pressed.
 */
package com.selletec.alvalix.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMemberRenewalBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.MemberBean
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.selletec.alvalix.ui.payorder.PayModeBean
import com.selletec.alvalix.ui.payorder.SelectPayModePopupWindow
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

class MemberRenewalActivity : BaseActivity(), SelectPayModePopupWindow.SelectItemListener {

    private lateinit var binding: ActivityMemberRenewalBinding

    /**
     * Supplies the stored "lat" and "lng" strings sent with the goods request; a key that was
     * never stored decodes to null.
     */
    private val kv = MMKV.defaultMMKV()

    private lateinit var adapter: MemberAdapter

    /**
     * Created lazily on first use in initData, after super.onCreate, and scoped to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    /**
     * The card that will be bought; null until the goods result or a card click sets it.
     */
    private var memberBean: MemberBean? = null

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarColor(this, R.color.color_F7ECDD)
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    /**
     * 0 means no pay mode has been chosen, and the pay button refuses to continue; 1 routes the
     * order to WeChat, and any other nonzero value routes it to Alipay.
     */
    private var payType = 0

    /**
     * Index of the last confirmed pay mode, handed to every new popup through setPosition.
     */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberRenewalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initListener, because initListener uses the lateinit adapter
        // that initData creates.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        binding.recyMember.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter = MemberAdapter(R.layout.item_member)
        binding.recyMember.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 12.dp, ContextCompat.getColor(this, R.color.white)
            )
        )
        binding.recyMember.adapter = adapter

        // The responses to both requests are handled by the observers added in initViewModel.
        viewModel.getDepositCard(mapOf())
        viewModel.getDepositCardGoods(mapOf("rule_type" to "2","lat" to kv.decodeString("lat"),"lng" to kv.decodeString("lng")))
        Bus.observe<WxPayResult>().subscribe {
            // WeChat codes: 0 is success, -2 is a cancel by the user, and any other code is a
            // failure.
            when (it.error_code) {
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
        Bus.observe<AliPayResult>().subscribe {
            // Alipay statuses: "9000" is success and "4000" is failure; every other status is
            // reported as a cancel.
            when (it.resultStatus) {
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

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        // A tapped card becomes the purchase target and updates the price and expiry text;
        // selectPosition moves the highlight to it.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            memberBean = item
            showCardInfo(item!!)
            adapter.selectPosition = position
        }
        binding.tvSelectPay.click {
            val selectPayModePopupWindow = SelectPayModePopupWindow(this@MemberRenewalActivity, false, null)
            selectPayModePopupWindow.setListener(this)
            // Reopens the popup with the previously confirmed pay mode selected.
            selectPayModePopupWindow.setPosition(position)
            selectPayModePopupWindow.showPopupWindow(binding.tvSelectPay)
        }
        binding.tvPay.click {
            if (payType == 0) {
                getString(R.string.please_select_pay_way).showToast()
                return@click
            }
            // memberBean is non-null once the goods list has loaded with at least one card; with
            // an empty list nothing is bought.
            val bean = memberBean ?: return@click
            viewModel.depositCardBuy(mapOf("rule_id" to (bean.rule_id)))
        }
    }

    private fun showCardInfo(memberBean: MemberBean) {
        binding.tvPay.text =
            String.format(getString(R.string.pay_expense), memberBean.rule_sale_amount)
        binding.tvExpirationDate.text = String.format(
            getString(R.string.bug_card_enddate), memberBean.expiration_date
        )
    }

    /**
     * Called when the popup is confirmed; the stored type picks the payment channel in the
     * buy-result observer.
     */
    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        this.position = position
        payType = payModeBean.type
        binding.tvSelectPay.text = payModeBean.name
    }

    private fun showBuySuccess() {
        getString(R.string.renewal_success).showImageToast()
        finish()
    }

    override fun onRechargeListener() {
        TODO("Not yet implemented")
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(
                    context, MemberRenewalActivity::class.java
                )
            )
        }
        /**
         * id is a card rule_id; when present, the goods result preselects that card and opens the
         * pay-mode popup automatically.
         */
        fun actionStart(context: Context,id:String) {
            context.startActivity(
                Intent(context, MemberRenewalActivity::class.java).putExtra("id",id)
            )
        }
    }

    private fun initViewModel() {
        viewModel.getDepositCardResult.observe(this) {
            val depositCardResponse = it.getOrNull()
            // A failed request or a nonzero errorCode leaves the expiry text unchanged, with no
            // message shown.
            if (depositCardResponse != null && depositCardResponse.errorCode == 0) {
                binding.tvExpirationTime.text = String.format(
                    getString(R.string.vip_date_end), depositCardResponse.data.expired_time
                )
            }
        }
        viewModel.getDepositCardGoodsResult.observe(this) {
            val depositCardGoodsResponse = it.getOrNull()
            if (depositCardGoodsResponse != null&& depositCardGoodsResponse.errorCode == 0) {
                if (depositCardGoodsResponse.data.isNotEmpty()) {
                    val id = intent.getStringExtra("id")
                    if(id != null){
                        // preselect the card whose rule id was passed in, then ask for the pay mode
                        var selectPosition = 0
                        // The last match wins; if nothing matches, the index stays 0. Example:
                        // with rule_ids [a, b, c] and id "b", selectPosition is 1.
                        for (i in depositCardGoodsResponse.data.indices) {
                            if(depositCardGoodsResponse.data[i].rule_id == id){
                                selectPosition = i
                            }
                        }
                        memberBean = depositCardGoodsResponse.data[selectPosition]
                        adapter.selectPosition = selectPosition
                        val selectPayModePopupWindow = SelectPayModePopupWindow(this@MemberRenewalActivity, false, null)
                        selectPayModePopupWindow.setListener(this)
                        selectPayModePopupWindow.setPosition(position)
                        selectPayModePopupWindow.showPopupWindow(binding.tvSelectPay)
                    }else{
                        memberBean = depositCardGoodsResponse.data[0]
                    }
                    // Both branches above assign memberBean, so it is non-null here.
                    showCardInfo(memberBean!!)
                }
                // The list is set even when it is empty; in that case memberBean keeps its earlier
                // value and no card info is shown.
                adapter.setList(depositCardGoodsResponse.data)

            }
        }
        // Only errorCode 0 goes on to a charge request; the order's pdr_sn is forwarded with
        // fromApi "android". Any other errorCode shows the server message.
        viewModel.depositCardBuyResult.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    // payType is nonzero here, because the pay button returns early while it is 0.
                    if (payType == 1) {
                        viewModel.wxPayCharge(
                            mapOf(
                                "pdr_sn" to result.data.pdr_sn, "fromApi" to "android"
                            )
                        )
                    } else {
                        viewModel.aliPayChargeDeposit(
                            mapOf(
                                "pdr_sn" to result.data.pdr_sn, "fromApi" to "android"
                            )
                        )
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }
        // result.data is passed to PayUtils.wxPay; the outcome comes back as a WxPayResult event
        // on the bus.
        viewModel.wxPayChargeResult.observe(this) {
            val result = it.getOrNull()
            if (result != null && result.errorCode == 0) {
                PayUtils.wxPay(result.data)
            }
        }
        viewModel.aliPayChargeDepositResult.observe(this) {
            val result = it.getOrNull()
            if (result != null && result.errorCode == 0) {
                // The statement string is given to PayUtils.zfbPay together with this activity;
                // the outcome comes back as an AliPayResult event.
                PayUtils.zfbPay(this, result.data.statement)
            }
        }
    }

    /**
     * Stops bus callbacks once the activity is destroyed, so the success handler cannot call
     * finish or show toasts afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}
