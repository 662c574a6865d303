/*
 * Lists the user's ride card records and drives buying a card. Each resume reloads the cards for
 * the location stored in MMKV, and cards with status 1 or 2 are filtered out. A buy starts when
 * the pay-mode popup calls onSureListener, which stores payType. When the buy response arrives,
 * payType picks between finishing at once from the balance and asking for a WeChat or Alipay
 * charge, whose result is handed to PayUtils. LiveData observers follow the view lifecycle, while
 * subscriptions registered on the Bus with this fragment are dropped in onDestroy and
 * onRechargeListener.
 */
package com.selletec.alvalix.ui.ridecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseFragment
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FragmentRideCardRecordBinding
import com.selletec.alvalix.extension.dp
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
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

/**
 * Implements the popup's listener, so the pay-mode popup calls back onSureListener and
 * onRechargeListener.
 */
class RideCardRecordFragment() : BaseFragment(), SelectPayModePopupWindow.SelectItemListener {
    // Kept in the arguments, so the fragment that the system builds anew on a restore keeps it.
    constructor(pageEntry: Int) : this() { arguments = bundleOf("page_entry" to pageEntry) }
    /**
     * Read from the arguments on every access, and requireArguments throws if none were ever set.
     */
    private val pageEntry get() = requireArguments().getInt("page_entry")

    private lateinit var binding: FragmentRideCardRecordBinding
    /**
     * Holds the "lat" and "lng" strings that request sends.
     */
    private val kv = MMKV.defaultMMKV()
    private lateinit var adapter: RideCardRecordAdapter
    private var cardId: String? = null
    private var position: Int = 0
    /**
     * Payment channel from the chosen PayModeBean: 0 means balance, 1 means WeChat, and anything
     * else means Alipay. It is set in onSureListener and read later when the buy response arrives.
     */
    private var payType = 1
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRideCardRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData builds the adapter that the observers set up in initViewModel fill.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        adapter = RideCardRecordAdapter(R.layout.item_ride_card_record)
        binding.rcvRideCard.layoutManager = LinearLayoutManager(context)
        adapter.onAttachedToRecyclerView(binding.rcvRideCard)
        binding.rcvRideCard.addItemDecoration(
            RecycleViewDivider(
                requireContext(), LinearLayoutManager.VERTICAL, 12.dp,
                ContextCompat.getColor(requireContext(), R.color.color_FAFAFA)
            )
        )
        binding.rcvRideCard.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from recharge or from a payment app refreshes the
        // list.
        request()
    }

    private fun initViewModel() {
        // Observers are bound to the view's lifecycle, so they are removed when the view is destroyed.
        viewModel.getRidingCardResult.observe(viewLifecycleOwner) {
            // A failed result gives null here and is ignored without a toast.
            it.getOrNull()?.let { result ->
                if (result.errorCode == 0) {
                    if (result.data.isNotEmpty()) {
                        // Cards with status 1 or 2 are not shown in the record list
                        val resultData = ArrayList<RideCardBean>()
                        // For example, cards with statuses 0, 1, 2 and 3 leave only the 0 and 3
                        // cards in the list.
                        result.data.forEach { it ->
                            if (it.status != 1 && it.status != 2) {
                                resultData.add(it)
                            }
                        }
                        adapter.setList(resultData)
                        // The empty view is set after the list, so there is still an empty layout
                        // when every card was filtered out.
                        adapter.setEmptyView(R.layout.empty_view)
                    } else {
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }
        viewModel.ridingCardBuyResult.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { response ->
                if (response.errorCode == 0) {
                    // 0: paid from account balance, 1: WeChat Pay, otherwise Alipay
                    when (payType) {
                        0 -> {
                            // A balance purchase needs no outside payment step, so success is
                            // broadcast straight away with RideCarBuyEvent and a toast.
                            Bus.send(RideCarBuyEvent())
                            response.msg.showImageToast()
                        }
                        1 -> {
                            // The pdr_sn from the buy response identifies the order to charge, and
                            // wxPayChargeResult receives the response.
                            viewModel.wxPayCharge(data= mapOf("pdr_sn" to response.data.pdr_sn,"fromApi" to "android"))
                        }
                        else -> {
                            viewModel.aliPayChargeDeposit(data= mapOf("pdr_sn" to response.data.pdr_sn,"fromApi" to "android"))
                        }
                    }
                } else {
                    response.msg.failToast()
                }
            }
        }
        viewModel.wxPayChargeResult.observe(viewLifecycleOwner){
            it.getOrNull()?.let {
                if(it.errorCode==0){
                    // Only a successful charge response reaches the WeChat SDK call, and an error
                    // code is dropped silently.
                    PayUtils.wxPay(it.data)
                }
            }
        }
        viewModel.aliPayChargeDepositResult.observe(viewLifecycleOwner){
            it.getOrNull()?.let {
                if(it.errorCode==0){
                    // Passes the server's statement string to the Alipay call, which needs the
                    // hosting activity.
                    PayUtils.zfbPay(requireActivity(),it.data.statement)
                }
            }
        }
    }

    private fun request() {
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        // MMKV returns null for a key that was never stored, so lat or lng may be sent as null.
        viewModel.getRidingCard(data = mapOf("lat" to lat, "lng" to lng))
    }

    private fun initListener() {

    }

    private fun listenerPayMessage() {
        Bus.observe<WxPayResult>().subscribe { result ->
            when (result.error_code) {
                0 -> {
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
                }
                -2 -> getString(R.string.cancel_pay).failToast()
                else -> getString(R.string.pay_fail).failToast()
            }
        }.registerInBus(this)
        Bus.observe<AliPayResult>().subscribe { result ->
            when(result.resultStatus){
                "9000" -> {
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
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
        // Drops every subscription registered with registerInBus(this).
        Bus.unregister(this)
    }

    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        this.position = position
        payType = payModeBean.type
        // The server type is "1" only for balance and "2" for both outside channels, so payType 1
        // or 2 both send "2". The exact channel is chosen later from payType in the buy observer.
        viewModel.ridingCardBuy(mapOf("card_id" to cardId!!, "type" to if (payType == 0) "1" else "2", "page_entry" to pageEntry.toString()))
    }

    override fun onRechargeListener() {
        // Bus subscriptions are dropped before the recharge screen opens, the same as in
        // onDestroy.
        Bus.unregister(this)
        requireContext().let {
            RechargeActivity.actionStart(it)
        }
    }
}
