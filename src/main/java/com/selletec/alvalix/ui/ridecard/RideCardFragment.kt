/*
 * Shows riding cards in a list: with type 0 it lists cards on sale for purchase, and with any
 * other type it lists the user's own cards filtered by status. Each onResume sends a request built
 * from the stored lat/lng, and the LiveData observers in initViewModel fill the adapter. A
 * purchase goes through three steps: an item child click subscribes to payment results and opens
 * the pay-mode popup, then onSureListener calls ridingCardBuy, and the buy result either completes
 * at once or starts a WeChat or Alipay charge that PayUtils launches. SDK results return on the
 * Bus, and subscriptions tied to this fragment are dropped before each re-subscribe, before
 * leaving the screen and in onDestroy.
 */
package com.selletec.alvalix.ui.ridecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseFragment
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FragmentRideCardBinding
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.dp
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
 * @Title: 骑行卡
 * */
class RideCardFragment(private val type: Int, private val pageEntry: Int) : BaseFragment(),
    SelectPayModePopupWindow.SelectItemListener {
    private lateinit var binding: FragmentRideCardBinding
    private lateinit var adapter: RideCardAdapter

    private val kv = MMKV.defaultMMKV()
    /**
     * Set from the first entry of the goods list. onSureListener dereferences it with !!, so a
     * purchase confirmed before a non-empty goods list has loaded throws.
     */
    private var cardId: String? = null
    private var position = 0

    /**
     * Chooses the branch taken after a buy succeeds: 0 finishes at once, 1 starts a WeChat charge,
     * and any other value starts an Alipay charge.
     */
    private var payType = 1

    /**
     * Scoped to this fragment, so its LiveData results belong to this page's adapter only.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRideCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
        initViewModel()
    }


    private fun initData() {
        adapter = RideCardAdapter(type)
        binding.rcvRideCard.layoutManager = LinearLayoutManager(context)
        adapter.onAttachedToRecyclerView(binding.rcvRideCard)
        binding.rcvRideCard.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                12.dp,
                ContextCompat.getColor(requireContext(), R.color.color_F4F6F7)
            )
        )
        binding.rcvRideCard.adapter = adapter
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            if (type == 0) {
                // Drops the payment-result subscriptions before the detail screen opens, so pay
                // results raised there are not also handled here.
                Bus.unregister(this@RideCardFragment)
                val item = adapter.getItem(position)
                RideCardDetailActivity.actionStart(requireContext(), item, pageEntry)
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            listenerPayMessage()
            // Passing the clicked position lets the popup hand it back through onSureListener
            // along with the chosen pay mode.
            SelectPayModePopupWindow(requireContext(), true, adapter.getItem(position).amount).apply {
                setListener(this@RideCardFragment)
                setPosition(position)
            }.showPopupWindow(view)
        }
    }


    /**
     * Requesting here rather than once at creation reloads the list on every return, for example
     * from the detail or recharge screen.
     */
    override fun onResume() {
        super.onResume()
        request()
    }

    private fun initViewModel() {

        // Observing with the view as owner removes each observer when the view is destroyed, so
        // a recreated fragment view under the same activity does not add another observer.
        viewModel.getRidingCardGoodsResult.observe(viewLifecycleOwner) {
            // A failed Result gives null and is ignored without any message; only a server error
            // code shows a toast.
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    if (result.data.isNotEmpty()) {
                        cardId = result.data[0].card_id
                        val list = arrayListOf<RideCardBean>()
                        // Marks the first entry with type 1 and every other entry with 0, so three
                        // goods become types 1, 0, 0 for the adapter.
                        result.data.forEachIndexed { index, rideCardBean ->
                            rideCardBean.type = if (index == 0) {
                                1
                            } else {
                                0
                            }
                            list.add(rideCardBean)
                        }
                        adapter.setList(list)
                        // Set even when items exist, so the empty layout is ready if the list is
                        // later cleared.
                        adapter.setEmptyView(R.layout.empty_view)
                    } else {
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }

        viewModel.getRidingCardResult.observe(viewLifecycleOwner) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    if (result.data.isNotEmpty()) {
                        val list = arrayListOf<RideCardBean>()
                        // In owned mode (type 1), status 2 cards get type 2 and go to the front,
                        // status 1 cards get type 0 and go to the back, and other statuses are
                        // dropped. For statuses [1,2,1,3] this gives [2,1,1]. Each status-2 card
                        // is inserted at index 0, so several of them end up in reverse order. In
                        // the other mode only statuses 3, 4 and 5 are kept.
                        result.data.forEach { rideCard ->
                            if (type == 1) {
                                if (rideCard.status == 2) {
                                    rideCard.type = 2
                                    list.add(0, rideCard)
                                } else if (rideCard.status == 1) {
                                    rideCard.type = 0
                                    list.add(rideCard)
                                }
                            } else {
                                if (rideCard.status == 3 || rideCard.status == 4 || rideCard.status == 5) {
                                    list.add(rideCard)
                                }
                            }
                        }
                        adapter.setList(list)
                        adapter.setEmptyView(R.layout.empty_view)
                    } else {
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }

        viewModel.ridingCardBuyResult.observe(viewLifecycleOwner) { it ->
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    if (payType == 0) {
                        // No external payment is needed on this branch, so the purchase event is
                        // sent straight away.
                        Bus.send(RideCarBuyEvent())
                        result.msg.showImageToast()
                    } else if (payType == 1) {
                        //微信支付
                        viewModel.wxPayCharge(
                            mapOf("pdr_sn" to result.data.pdr_sn, "fromApi" to "android")
                        )
                    } else {
                        //支付宝支付
                        viewModel.aliPayChargeDeposit(
                            mapOf("pdr_sn" to result.data.pdr_sn, "fromApi" to "android")
                        )
                    }
                } else {
                    result.msg.failToast()
                }
            }
        }

        viewModel.wxPayChargeResult.observe(viewLifecycleOwner) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    // A non-zero code launches nothing and shows no message.
                    PayUtils.wxPay(result.data)
                }
            }
        }

        viewModel.aliPayChargeDepositResult.observe(viewLifecycleOwner) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    PayUtils.zfbPay(requireActivity(), result.data.statement)
                }
            }
        }
    }

    private fun request() {
        // Either value is null if it was never stored, and it is passed on as it is.
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        if (type == 0) {
            viewModel.getRidingCardGoods(
                mapOf("lat" to lat, "lng" to lng)
            )
        } else {
            viewModel.getRidingCard(
                mapOf("lat" to lat, "lng" to lng)
            )
        }
    }

    //购买成功回调
    private fun listenerPayMessage() {
        // Clearing earlier subscriptions first keeps repeated item clicks from stacking listeners,
        // which would toast and send the purchase event more than once.
        Bus.unregister(this)
        Bus.observe<WxPayResult>().subscribe { result ->
            when (result.error_code) {
                0 -> {
                    //支付成功
                    Bus.send(RideCarBuyEvent())
                    "购买成功".showImageToast()

                }
                -2 -> {
                    //支付取消
                    "取消支付".failToast()
                }
                else -> {
                    "支付失败".failToast()
                }
            }
        }.registerInBus(this@RideCardFragment)

        Bus.observe<AliPayResult>().subscribe { pay ->
            when (pay.resultStatus) {
                "9000" -> {
                    Bus.send(RideCarBuyEvent())
                    "购买成功".showImageToast()
                }
                "4000" -> {
                    "支付失败".failToast()
                }
                else -> {
                    "取消支付".failToast()
                }
            }
        }.registerInBus(this@RideCardFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes whatever payment subscriptions are still registered, so none outlive the
        // fragment.
        Bus.unregister(this)
    }

    //去支付
    override fun onSureListener(payModeBean: PayModeBean, position: Int) {
        // The request's "type" is "1" when payType is 0 and "2" for both external pay modes. The
        // external mode itself is applied later, when ridingCardBuyResult arrives.
        this.position = position
        payType = payModeBean.type
        viewModel.ridingCardBuy(
            mapOf(
                "card_id" to cardId!!,
                "type" to if (payType == 0) {
                    "1"
                } else {
                    "2"
                },
                "page_entry" to pageEntry.toString()
            ),
        )
    }

    //去充值
    override fun onRechargeListener() {
        // Like the detail navigation, this stops payment results raised on the recharge screen
        // from reaching these handlers.
        Bus.unregister(this)
        RechargeActivity.actionStart(requireContext())
    }
}
