/*
 * Lists ride cards fetched for the stored location, puts one card in a top slot with its own buy
 * button, and runs the purchase through a pay-mode popup. Each onResume requests the goods list.
 * Its observer picks the top card, fills the header, gives the remaining cards to the adapter, and
 * opens the popup by itself while id is set. Choosing a mode calls onSureListener, which sends the
 * buy request. That result either finishes at once or chains to a WeChat or Alipay charge whose
 * result goes to PayUtils. External payment outcomes return on the Rx bus through the
 * subscriptions made by listenerPayMessage.
 */
package com.selletec.alvalix.ui.ridecard

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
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
import com.selletec.alvalix.databinding.FragmentRideCardMallBinding
import com.selletec.alvalix.extension.click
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
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.PayUtils
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

/**
 * Registered with every SelectPayModePopupWindow it opens, so the popup calls back into
 * onSureListener and onRechargeListener.
 */
class RideCardMallFragment() : BaseFragment(),
    SelectPayModePopupWindow.SelectItemListener {
    // Kept in the arguments, so the fragment that the system builds anew on a restore keeps them
    // (and id stays cleared once onSureListener has cleared it).
    constructor(pageEntry: Int, id: String?) : this() { arguments = bundleOf("page_entry" to pageEntry, "id" to id) }
    /**
     * Read from the arguments on every access; it is also sent, as a string, in the buy request.
     */
    private val pageEntry get() = requireArguments().getInt("page_entry")
    /**
     * Card to put in the top slot and open the popup for. The setter writes into the arguments
     * bundle, so reads after it see the new value.
     */
    private var id: String?
        get() = requireArguments().getString("id")
        set(value) = requireArguments().putString("id", value)

    private val viewModel: UserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private lateinit var binding: FragmentRideCardMallBinding
    private lateinit var adapter: RideCardMallAdapter
    /**
     * Set only by a non-empty goods response; the top-slot click and the header filling
     * dereference it with !!.
     */
    private var topGoodBean: RideCardBean? = null
    private val kv = MMKV.defaultMMKV()

    //0-直接支付 1-微信 其他-支付宝
    private var payType = 1
    /**
     * Copied from the top card on each goods response and sent as card_id by onSureListener.
     */
    private var cardId: String? = null
    /**
     * Echoed back by the popup through onSureListener and passed to the next popup with
     * setPosition.
     */
    private var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRideCardMallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initListener, because initListener reads the lateinit adapter
        // that initData creates.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        adapter = RideCardMallAdapter(R.layout.item_ride_card_mall)
        binding.rcvRideCard.layoutManager = LinearLayoutManager(context)
        adapter.onAttachedToRecyclerView(binding.rcvRideCard)
        binding.rcvRideCard.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                12.dp, ContextCompat.getColor(requireContext(), R.color.color_FFEAD8)
            )
        )
        binding.rcvRideCard.adapter = adapter
    }

    private fun initListener() {
        binding.rlTopGood.click {
            // Drops the payment subscriptions before leaving, so this fragment does not toast for
            // a payment made while the detail screen is open.
            Bus.unregister(this)
            RideCardDetailActivity.actionStart(requireContext(), topGoodBean!!, pageEntry)
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (!CommonUtil.throttleFirst()) return@setOnItemClickListener
            Bus.unregister(this)
            RideCardDetailActivity.actionStart(
                requireContext(),
                adapter.getItem(position),
                pageEntry
            )
        }
        binding.tvBuyNow.click {
            // Subscribes before the popup is shown, so a payment started from it has a listener
            // for its result.
            listenerPayMessage()
            val payModePop = SelectPayModePopupWindow(requireContext(), true, topGoodBean?.amount)
            payModePop.setListener(this)
            payModePop.setPosition(position)
            payModePop.showPopupWindow(view)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the detail or recharge screen reloads the list
        // and picks the top card again.
        request()
    }

    private fun initViewModel() {

        // Observers are bound to this fragment's view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.getRidingCardGoodsResult.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    if (data.data.isNotEmpty()) {
                        binding.rlTopGood.visibility = View.VISIBLE
                        var topIndex = 0
                        // The loop keeps the last match and leaves topIndex at 0 when nothing
                        // matches. For example, id "B" with cards [A, B, C] gives topIndex 1, the
                        // top card B and the list [A, C].
                        if (id != null) {
                            for (i in data.data.indices) {
                                if (data.data[i].card_id == id) {
                                    topIndex = i
                                }
                            }
                            // Subscribes to the payment results before the popup can start a
                            // payment, so the result event is not missed. Each call replaces the
                            // earlier subscriptions.
                            listenerPayMessage()
                            // id is cleared only in onSureListener. If the user closes this popup
                            // without confirming, the next response opens it again.
                            val payModePop =
                                SelectPayModePopupWindow(requireContext(), true, data.data[topIndex].amount)
                            payModePop.setListener(this)
                            payModePop.setPosition(this.position)
                            payModePop.showPopupWindow(view)
                        }
                        topGoodBean = data.data[topIndex]
                        cardId = topGoodBean!!.card_id
                        binding.tvTitle.text = topGoodBean!!.title
                        binding.tvPrice.text = topGoodBean!!.amount
                        binding.tvOriginalPrice.text =
                            String.format(getString(R.string.yuan), topGoodBean!!.original_price)
                        binding.tvOriginalPrice.paint.isAntiAlias = true
                        binding.tvOriginalPrice.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG
                        if (!TextUtils.isEmpty(topGoodBean!!.label)) {
                            // Commas become middle dots, so "a,b" shows as "a·b".
                            binding.tvLabel.text = topGoodBean!!.label?.replace(",", "·")
                            binding.tvLabel.visibility =
                                if (topGoodBean!!.label!!.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                        binding.ivHot.visibility =
                            if (topGoodBean!!.is_hot == 1) View.VISIBLE else View.GONE
                        val list = ArrayList<RideCardBean>()
                        // Skips data[topIndex], the top card shown above the list. A one-item
                        // response gives an empty list and shows the empty view.
                        for (i in data.data.indices) {
                            if (i != topIndex) list.add(data.data[i])
                        }
                        adapter.setList(list)
                        adapter.setEmptyView(R.layout.empty_view)
                    } else {
                        // An empty response hides the top slot and leaves only the empty view.
                        binding.rlTopGood.visibility = View.GONE
                        adapter.setEmptyView(R.layout.empty_view)
                    }

                } else {
                    // A non-zero errorCode shows the server message. A failed result (getOrNull
                    // null) is dropped with no feedback.
                    data.msg.failToast()
                }
            }
        }
        viewModel.ridingCardBuyResult.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Type 0 finishes without an external payment. It broadcasts RideCarBuyEvent
                    // and shows the server message as a success toast.
                    if (payType == 0) {
                        Bus.send(RideCarBuyEvent())
                        data.msg.showImageToast()
                    } else if (payType == 1) {
                        // The order's pdr_sn from the buy response is what the charge request is
                        // made for.
                        viewModel.wxPayCharge(
                            mapOf(
                                "pdr_sn" to data.data.pdr_sn,
                                "fromApi" to "android"
                            )
                        )
                    } else {
                        viewModel.aliPayChargeDeposit(
                            mapOf(
                                "pdr_sn" to data.data.pdr_sn,
                                "fromApi" to "android"
                            )
                        )
                    }

                } else {
                    data.msg.failToast()
                }
            }
        }
        viewModel.wxPayChargeResult.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Only starts WeChat; the outcome arrives later as a WxPayResult on the bus.
                    PayUtils.wxPay(data.data)
                }
            }
        }
        viewModel.aliPayChargeDepositResult.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            if (data != null) {
                if (data.errorCode == 0) {
                    // Hands the signed statement to the Alipay client; the outcome arrives later
                    // as an AliPayResult on the bus.
                    PayUtils.zfbPay(requireActivity(), data.data.statement)
                }
            }
        }

    }

    private fun request() {
        // Coordinates come from MMKV storage. If none were stored, decodeString gives null, and
        // null values go into the request map.
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        viewModel.getRidingCardGoods(mapOf("lat" to lat, "lng" to lng))
    }

    private fun listenerPayMessage() {
        Bus.unregister(this)
        Bus.bus.ofType(WxPayResult::class.java).subscribe {
            // 0 is success and -2 is the user cancelling; any other code is shown as a failure.
            when (it.error_code) {
                0 -> {
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
                }
                -2 -> {
                    getString(R.string.cancel_pay).failToast()
                }
                else -> {
                    getString(R.string.pay_fail).failToast()
                }
            }
        }.registerInBus(this)
        Bus.bus.ofType(AliPayResult::class.java).subscribe {
            // "9000" is success and "4000" is a failure. Every other status, such as a pending
            // one, is shown as a cancel.
            when (it.resultStatus) {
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
        // Unregisters in onDestroy rather than when the view goes, so the subscriptions outlive a
        // destroyed view until the fragment itself ends.
        Bus.unregister(this)
    }

    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        // Clearing id stops later goods responses from opening the popup again and from moving the
        // requested card to the top.
        id = null
        this.position = position
        payType = payModeBean.type
        // "type" is "1" for direct payment (payType 0) and "2" for any other mode; the real
        // channel is chosen later from payType.
        viewModel.ridingCardBuy(
            mapOf(
                "card_id" to cardId!!,
                "type" to if (payType == 0) "1" else "2",
                "page_entry" to pageEntry.toString()
            )
        )
    }

    override fun onRechargeListener() {
        // Leaving for recharge drops the payment subscriptions; the next Buy Now tap subscribes
        // again.
        Bus.unregister(this)
        RechargeActivity.actionStart(requireContext())
    }

}
