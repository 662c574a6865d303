/*
 * Builds the customer-service screen: a list of help questions, phone and online-contact entries,
 * and a card describing one order. onCreate inflates the binding and then runs initData,
 * initListener and initViewModel in that order. initData must run before initListener because it
 * creates the adapter that gets the item listener. initData also requests the service-center data
 * for the stored user id. A successful response fills the card through showOrderInfo with type 0
 * and loads the questions. An order picked in SelectRelatedOrderActivity comes back as a parcel
 * and is shown with type 1.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityServiceCenterBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.logic.model.QuestionBean
import com.selletec.alvalix.ui.feedback.SelectRelatedOrderActivity
import com.selletec.alvalix.ui.setting.QuestionDetailActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

class ServiceCenterActivity : BaseActivity() {
    private lateinit var binding: ActivityServiceCenterBinding
    /**
     * Default MMKV store, read here for "user_id" and "config_phone".
     */
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    private var orderSn: String? = null
    private var orderBean: OrderListResponse.OrderBean? = null

    /**
     * Registered as a field initializer so it exists before the activity starts. It is handed to
     * SelectRelatedOrderActivity, and only a RESULT_OK result replaces the card with the returned
     * "bean" extra.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                orderBean = result.data?.getParcelableExtra("bean")
                showOrderInfo(1, orderBean!!)
            }
        }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, ServiceCenterActivity::class.java))
        }
    }

    private lateinit var adapter: ServiceQuestionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        binding.recyQuestion.layoutManager = LinearLayoutManager(this)
        adapter = ServiceQuestionAdapter(R.layout.item_service_question)
        binding.recyQuestion.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                0.5f.getDp().toInt(),
                ContextCompat.getColor(this, R.color.color_DDDDDD)
            )
        )
        binding.recyQuestion.adapter = adapter
        // decodeString returns null for a missing key, so the request map can carry a null user
        // id.
        viewModel.getServiceCenter(mapOf("user_id" to kv.decodeString("user_id")))
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // Each question row opens its detail screen with the bean at the tapped position.
        adapter.setOnItemClickListener { _, view, position ->
            val questionBean: QuestionBean = adapter.getItem(position)
            QuestionDetailActivity.actionStart(this, questionBean)
        }
        binding.llPhone.click {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            val phone = kv.decodeString("config_phone")
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:${phone}")
                )
            )
        }
        binding.llOnline.click {
            CommonUtil.wxOnlineService(this)
        }
        binding.tvChangeQuestionOrder.click {
            SelectRelatedOrderActivity.actionStart(this, activityLauncher)
        }
    }

    private fun initViewModel() {
        // Failures (null from getOrNull) and non-zero errorCode responses are ignored, so the card
        // stays hidden and the list keeps its current contents.
        viewModel.getServiceCenterResult.observe(this) {
            val result = it.getOrNull()
            result?.apply {
                if (result.errorCode == 0) {
                    if (result.data.order != null) {
                        orderSn = result.data.order.order_sn
                        showOrderInfo(0, result.data.order)
                    }
                    adapter.setList(result.data.question)
                }
            }
        }
    }

    /**
     * type 0、服务中心的订单 1、重新选择的订单
     */
    private fun showOrderInfo(type: Int, orderBean: OrderListResponse.OrderBean) {
        // Both sources share one card but carry different fields: type 0 reads order_amount and
        // order_state, type 1 reads pay_amount and state.
        binding.tvOrderAmount.text = if (type == 0) orderBean.order_amount else orderBean.pay_amount
        binding.tvOrderTime.text = orderBean.open_clock_time

        // The card becomes visible only once an order has been shown.
        binding.rlOrder.visibility = View.VISIBLE

        val order_state = if (type == 0) orderBean.order_state else orderBean.state
        // The default icon covers state 1 and any unlisted state. For an unlisted state such as 3,
        // the icon resets to this default but the status text keeps whatever it showed before.
        var drawable = R.mipmap.icon_service_car
        when (order_state) {
            -4 -> {
                drawable = R.mipmap.icon_service_car_unpay // 未支付
                binding.tvOrderStatus.text = getString(R.string.unpay)
            }
            2 -> {
                drawable = R.mipmap.icon_service_car_finish // 已完成
                binding.tvOrderStatus.text = getString(R.string.finish)
            }
            1 -> { // 骑行中
                binding.tvOrderStatus.text = getString(R.string.riding)
            }
        }
        // The icon goes on top; passing 0 for the other sides leaves them without a drawable.
        binding.tvOrderStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)
    }
}
