/*
 * Lists the user's ride cards and drives buying one. On each resume it asks the view model for
 * cards near the stored location. The observer puts status 1 cards in the list and a status 2 card
 * in a header. A click on either stores cardId and opens the detail screen. When a pay mode is
 * confirmed, onSureListener subscribes to pay results on the bus and then sends the buy request.
 * Type 0 ends on the buy answer; other types chain to a wx or ali charge whose data goes to
 * PayUtils, and the outcome returns as a WxPayResult or AliPayResult event.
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
import androidx.recyclerview.widget.RecyclerView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseFragment
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FragmentMyRideCardBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.getDp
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

class MyRideCardFragment() : BaseFragment(), SelectPayModePopupWindow.SelectItemListener {
    // Kept in the arguments, so the fragment that the system builds anew on a restore keeps it.
    constructor(pageEntry: Int) : this() { arguments = bundleOf("page_entry" to pageEntry) }
    /**
     * requireArguments throws when the fragment has no arguments, so code that builds this
     * fragment itself needs the one-argument constructor.
     */
    private val pageEntry get() = requireArguments().getInt("page_entry")

    private lateinit var binding: FragmentMyRideCardBinding
    private val kv = MMKV.defaultMMKV()
    /**
     * Card chosen by the last item or header click; onSureListener sends it as card_id and needs
     * it to be non-null by then.
     */
    private var cardId: String? = null
    /**
     * Pay mode of the last confirmed choice, read later by the buy observer: 0 ends on the buy
     * answer alone, 1 goes through wxPayCharge, any other value through aliPayChargeDeposit.
     */
    private var payType = 1
    private var position = 0
    private lateinit var adapter: MyRideCardAdapter
    /**
     * Last status 2 card in the response, cleared on each successful answer before the cards are
     * sorted.
     */
    private var usingData: RideCardBean? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyRideCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        adapter = MyRideCardAdapter(R.layout.item_my_ride_card)
        binding.rcvRideCard.layoutManager = LinearLayoutManager(context)
        adapter.onAttachedToRecyclerView(binding.rcvRideCard)
        binding.rcvRideCard.addItemDecoration(RecycleViewDivider(requireContext(), RecyclerView.VERTICAL, 12.getDp(), ContextCompat.getColor(requireContext(), R.color.color_FAFAFA)))
        binding.rcvRideCard.adapter = adapter

    }

    private fun initListener() {
        // The clicked card's id is kept so that a later pay confirmation buys that card.
        adapter.setOnItemClickListener { _, _, position ->
            cardId = adapter.getItem(position).card_id
            RideCardDetailActivity.actionStart(requireContext(), adapter.getItem(position), pageEntry, true)
        }
        binding.rlUsingRideCard.click {
            cardId = usingData?.card_id
            // The header shows only while a status 2 card in the response has set usingData.
            RideCardDetailActivity.actionStart(requireContext(), usingData!!, pageEntry, true)
        }
    }


    override fun onResume() {
        super.onResume()
        // Fetches again each time the fragment comes back to the foreground, for example after the
        // detail screen closes.
        request()
    }

    private fun initViewModel() {
        // These observers use the view as lifecycle owner, so they are removed when this
        // fragment's view goes away.
        viewModel.getRidingCardResult.observe(viewLifecycleOwner, { result ->
            val response = result.getOrNull()
            // A failed result gives null here and is dropped without a message.
            if (response != null) {
                if (response.errorCode == 0) {
                    // The header shows only while the answer holds a status 2 card.
                    usingData = null
                    binding.rlUsingRideCard.visibility = View.GONE
                    if (response.data.isNotEmpty()) {
                        val list = mutableListOf<RideCardBean>()

                        // Status 1 cards go into the list, the status 2 card is shown in the header
                        response.data.forEach {
                            // Statuses other than 1 and 2 are dropped, and if several cards have
                            // status 2 the last one fills the header.
                            when (it.status) {
                                1 -> list.add(it)
                                2 -> {
                                    usingData = it
                                    binding.rlUsingRideCard.visibility = View.VISIBLE
                                    binding.tvTitle.text = it.title
                                    // For example, a label "a,b,c" shows as "a·b·c".
                                    binding.tvDesc.text = it.label?.replace(",", "·")
                                    val dayOrHours = if (it.buy_card_type == 1) getString(R.string.day) else getString(R.string.time)
                                    // With remainder_days 5 and buy_card_type 1, the remain format
                                    // gets 5 followed by the day string; any other type uses the
                                    // time string.
                                    binding.tvDays.text = String.format(getString(R.string.remain), "${it.remainder_days}${dayOrHours}")
                                }
                            }
                        }
                        adapter.setList(list)
                        // The list can still be empty here when every card has status 2 or another
                        // status than 1.
                        adapter.setEmptyView(R.layout.empty_view)
                    } else {
                        adapter.setList(emptyList())
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                } else response.msg.failToast()
            }
        })

        viewModel.ridingCardBuyResult.observe(viewLifecycleOwner, { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // Type 0 is finished once the buy call succeeds, so the event and toast happen
                    // here; other types first need a charge order built from pdr_sn.
                    when (payType) {
                        0 -> {
                            Bus.send(RideCarBuyEvent())
                            response.msg.showImageToast()
                        }
                        1 -> viewModel.wxPayCharge(mapOf("pdr_sn" to response.data.pdr_sn, "fromApi" to "android"))
                        else -> viewModel.aliPayChargeDeposit(mapOf("pdr_sn" to response.data.pdr_sn, "fromApi" to "android"))
                    }
                } else response.msg.failToast()
            }
        })

        viewModel.wxPayChargeResult.observe(viewLifecycleOwner, { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // Success here only starts the payment, and the outcome comes later to the
                    // WxPayResult handler; non-zero codes are ignored without a message.
                    PayUtils.wxPay(response.data)
                }
            }
        })

        viewModel.aliPayChargeDepositResult.observe(viewLifecycleOwner, { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // As with wx, this only starts the payment, and the AliPayResult handler
                    // reports how it ended.
                    PayUtils.zfbPay(requireActivity(), response.data.statement)
                }
            }
        })
    }

    private fun request() {
        // Coordinates are read as stored strings and passed on as they are.
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        viewModel.getRidingCard(mapOf("lat" to lat, "lng" to lng))
    }

    private fun listenerPayMessage() {
        // Set when a pay mode is confirmed, each call replacing the earlier ones. Both
        // subscriptions are tied to this fragment and end in onDestroy. onRechargeListener also
        // drops them before it opens the recharge screen.
        Bus.unregister(this)
        Bus.observe<WxPayResult>().subscribe {
            // -2 is shown as a cancel, 0 as a success, and any other code as a failure.
            when (it.error_code) {
                -2 -> {
                    getString(R.string.cancel_pay).failToast()
                }
                0 -> {
                    // RideCarBuyEvent goes out on each success path: here, in the ali handler, and
                    // for type 0 in the buy observer.
                    Bus.send(RideCarBuyEvent())
                    getString(R.string.buy_success).showImageToast()
                }
                else -> {
                    getString(R.string.pay_fail).failToast()

                }
            }
        }.registerInBus(this)
        Bus.observe<AliPayResult>().subscribe {
            // Unlike the wx handler, the fallback here is cancel: only "9000" counts as success
            // and only "4000" as failure.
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
        Bus.unregister(this)
    }

    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        // Subscribing first means no pay result of this purchase is missed; payType is also set
        // before the request because the buy observer reads it.
        listenerPayMessage()
        this.position = position
        payType = payModeBean.type
        // Pay type 0 is sent as "1" and every other type as "2"; pageEntry goes as a string.
        viewModel.ridingCardBuy(mapOf("card_id" to cardId!!, "type" to if (payType == 0) "1" else "2", "page_entry" to pageEntry.toString()))
    }

    override fun onRechargeListener() {
        // Any pay result posted while the recharge screen is open is then not handled here as a
        // card purchase.
        Bus.unregister(this)
        RechargeActivity.actionStart(requireContext())

    }


}
