/*
 * Shows a grid of recharge options loaded through the view model using the cached location, and
 * lets the user pick one and choose a pay mode in a popup. Confirming requests a charging order,
 * then asks for WeChat or Alipay payment data depending on payType and passes it to PayUtils.
 * Payment outcomes arrive as RxBus events, which clear isPayIng and, on success, set RESULT_OK and
 * finish. An order amount extra filters the options, and an id extra preselects one and opens the
 * popup once the list loads. A refund action is shown only when the cached flag equals 1.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRechargeBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.logic.model.RechargeListResponse
import com.selletec.alvalix.ui.eventbean.AliPayResult
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.selletec.alvalix.ui.payorder.PayModeBean
import com.selletec.alvalix.ui.payorder.SelectPayModePopupWindow
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.SpaceItemDecoration
import com.selletec.alvalix.widget.dialog.DialogRefund
import com.tencent.mmkv.MMKV

/**
 * 充值
 */
class RechargeActivity : BaseActivity(), SelectPayModePopupWindow.SelectItemListener {

    companion object {
        /**
         * Launches through an ActivityResultLauncher so the caller receives the RESULT_OK set
         * after a successful payment; order_amount drives the filtering in setRechargeData.
         */
        fun actionStart(
            context: Context,
            order_amount: String?,
            activityLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra("order_amount", order_amount)
            activityLauncher.launch(intent)
        }

        fun actionStart(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The id is compared with each item's prc_id after the list loads, which selects that item
         * and opens the pay popup without a tap.
         */
        fun actionStart(context: Context, id: String) {
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }


    /**
     * Set true in onSureListener when a charge starts; cleared in onResume and by every WeChat or
     * Alipay result event.
     */
    var isPayIng: Boolean = false
    private lateinit var binding: ActivityRechargeBinding
    private val kv = MMKV.defaultMMKV()
    /**
     * Stays null until an item is tapped or matched by id; onSureListener then falls back to the
     * first adapter item.
     */
    private var rechargeBean: RechargeListResponse.RechargeBean? = null
    private var available_deposit: String? = null
    /**
     * Pay-mode index last confirmed in the popup; it is passed back through setPosition so a
     * reopened popup highlights the same mode.
     */
    private var position = 0
    /**
     * A value of 1 routes chargingResult to the WeChat request; any other value routes it to
     * Alipay.
     */
    private var payType = 1
    private lateinit var adapter: RechargeListAdapter
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private var order_amount: String? = null
    private var id: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscriptions tied to this activity by registerInBus, so a destroyed screen no
        // longer reacts to payment events.
        Bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Returning from an external payment app passes through onResume, so the flag is reset
        // even if no result event arrives.
        isPayIng = false
    }

    private fun initData() {
        //设置状态栏沉浸
        window.statusBarColor = Color.TRANSPARENT
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The layout is drawn behind the transparent status bar, so the title bar's top margin is
        // set to the status bar inset; the cast requires a FrameLayout parent.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { v, insets ->
            val layoutParams = v.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            insets
        }
        order_amount = intent.getStringExtra("order_amount")
        id = intent.getStringExtra("id")
        // Balance and gift amount come from the MMKV cache rather than the server and may be null
        // if never stored.
        available_deposit = kv.decodeString("available_deposit")
        val back_recharge_amount = kv.decodeString("back_recharge_amount")
        binding.tvBalance.text = available_deposit
        binding.tvGivenMoney.text = String.format(getString(R.string.gift_amount), back_recharge_amount)
        binding.recyRecharge.layoutManager = GridLayoutManager(this, 2)
        binding.recyRecharge.addItemDecoration(
            SpaceItemDecoration(
                2,
                resources.getDimensionPixelSize(R.dimen.dp_16)
            )
        )
        adapter = RechargeListAdapter(R.layout.item_recharge)
        binding.recyRecharge.adapter = adapter
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        val is_open_refund = kv.decodeInt("is_open_refund")
        binding.tvRefund.visibility = if (is_open_refund == 1) View.VISIBLE else View.GONE
        // The response is handled by the getRechargeListResult observer in initViewModel.
        viewModel.getRechargeList(mapOf("lat" to lat, "lng" to lng))
        Bus.observe<WxPayResult>().subscribe {
            isPayIng = false
            // Follows the WeChat Pay codes: 0 is success, -2 is a user cancel, and anything else
            // is a failure.
            when (it.error_code) {
                0 -> {
                    // setResult must run before finish so the launcher caller sees RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                    getString(R.string.recharge_success).showImageToast()
                }
                -2 -> {
                    getString(R.string.cancel_pay).failToast()
                }
                else -> {
                    getString(R.string.pay_fail).failToast()
                }
            }
        }.registerInBus(this)

        // 监听支付宝回调结果
        Bus.observe<AliPayResult>().subscribe {
            isPayIng = false
            // 9000 is success and 4000 is failure; every other status is reported to the user as a
            // cancel.
            when (it.resultStatus) {
                "9000" -> {
                    setResult(RESULT_OK)
                    finish()
                    getString(R.string.recharge_success).showImageToast()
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
        // This lambda's position is the tapped list index, not the pay-mode field of the same
        // name.
        adapter.setOnItemClickListener { _, _, position ->
            rechargeBean = adapter.getItem(position)
            adapter.selectPosition = position
        }
        binding.tvRecharge.click {
            // The popup opens only when options exist, because onSureListener may fall back to
            // item 0.
            if (adapter.itemCount > 0) {
                val selectPayModePopupWindow = SelectPayModePopupWindow(this, false, null)
                selectPayModePopupWindow.setListener(this)
                selectPayModePopupWindow.setPosition(this.position)
                selectPayModePopupWindow.showPopupWindow(binding.tvRecharge)
            }
        }
        binding.tvRefund.click {
            DialogRefund.Builder(this)
                .setClickListener(object : DialogRefund.MyListener {
                    override fun onCommitListener() {
                        showLoading()
                        // Sends an empty parameter map; the loading shown here is hidden in the
                        // refundResult observer.
                        viewModel.refund(mapOf())
                    }
                }).create().show()
        }
    }


    private fun initViewModel() {
        // hideLoading runs before the null check, so the spinner is dismissed even when the
        // request fails.
        viewModel.refundResult.observe(this) { result ->
            val response = result.getOrNull()
            hideLoading()
            if (response != null) {
                if (response.errorCode == 0) {
                    response.msg.showImageToast()
                } else {
                    response.msg.failToast()
                }
            }
        }
        viewModel.getRechargeListResult.observe(this) { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    setRechargeData(response.data)
                    // The loop scans every item and keeps the last match; if nothing matches,
                    // index stays 0 while rechargeBean is left unchanged.
                    if (id != null) {
                        var index = 0
                        for (i in 0 until response.data.size) {
                            if (response.data[i].prc_id == id) {
                                rechargeBean = adapter.getItem(i)
                                index = i
                            }
                        }
                        adapter.selectPosition = index
                        val selectPayModePopupWindow = SelectPayModePopupWindow(this, false, null)
                        selectPayModePopupWindow.setListener(this)
                        selectPayModePopupWindow.setPosition(this.position)
                        selectPayModePopupWindow.showPopupWindow(binding.tvRecharge)
                    }
                }
            }
        }
        // The created order's pdr_sn is forwarded to the payment request chosen by payType.
        viewModel.chargingResult.observe(this) { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    if (payType == 1) {
                        viewModel.wxPayCharge(mapOf("pdr_sn" to response.data.pdr_sn, "fromApi" to "android"))
                    } else {
                        viewModel.aliPayChargeDeposit(mapOf("pdr_sn" to response.data.pdr_sn, "fromApi" to "android"))
                    }
                } else {
                    response.msg.failToast()
                }
            }
        }
        viewModel.wxPayChargeResult.observe(this) { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // Success or cancellation comes back later as a WxPayResult bus event.
                    PayUtils.wxPay(response.data)
                }
            }
        }
        viewModel.aliPayChargeDepositResult.observe(this) { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // The statement is handed to the Alipay call; its outcome arrives as an
                    // AliPayResult bus event.
                    PayUtils.zfbPay(this, response.data.statement)
                }
            }
        }
    }

    private fun setRechargeData(mutableList: MutableList<RechargeListResponse.RechargeBean>) {
        val list = mutableListOf<RechargeListResponse.RechargeBean>()
        //传入订单金额时只保留实付金额大于订单金额的充值项
        if (!TextUtils.isEmpty(order_amount)) {
            mutableList.forEach({
                val parseDouble = it.real_amount.toDouble()
                if (parseDouble> order_amount?.toDouble()!!){
                    list.add(it)
                }
            })
        }else{
            list.addAll(mutableList)
        }
        // If no option exceeds the order amount, the unfiltered list is shown instead of an empty
        // grid.
        if (list.size==0){
            list.addAll(mutableList)
        }
        adapter.setList(list)
        if (list.size > 0) {
            // Only the highlight moves to the first item; rechargeBean is not set here, so
            // onSureListener supplies item 0 when needed.
            adapter.selectPosition = 0
        }
    }


    /**
     * 确认充值
     */
    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        // Covers confirming without tapping any option, matching the default highlight at position
        // 0.
        if (rechargeBean == null) {
            rechargeBean = adapter.getItem(0)
        }
        this.position = position
        this.payType = payModeBean.type
        isPayIng = true
        // Starts the chain continued by chargingResult, then the WeChat or Alipay observers.
        viewModel.charging(mapOf("prc_id" to rechargeBean!!.prc_id))
    }

    /**
     * This popup callback has no behaviour on this screen.
     */
    override fun onRechargeListener() {

    }

}
