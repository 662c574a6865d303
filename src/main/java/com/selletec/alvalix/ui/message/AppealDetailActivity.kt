/*
 * Shows the detail of one appeal and marks its message as read. initData builds a fixed three-step
 * horizontal progress list and sends both requests through UserViewModel. The getAppealInfoResult
 * observer fills the views only when errorCode is 0, stores now_order_state and orderSn for the
 * order-detail tap, and starts an async reverse-geocode of the appeal's lat/lng.
 * onRegeocodeSearched then writes the resulting address into the car location field.
 */
package com.selletec.alvalix.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityAppealDetailBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.personnalCenter.EndRideActivity
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.GlideUtils

class AppealDetailActivity : BaseActivity(), GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Starts at 2 and is overwritten by now_order_state from each successful appeal-info result.
     */
    private var now_order_state = 2
    private lateinit var binding: ActivityAppealDetailBinding
    private lateinit var adapter: AppealAdapter
    /**
     * Nullable because the constructor can throw AMapException; every later geocode call goes
     * through ?. and is skipped if construction failed.
     */
    private var geocoderSearch: GeocodeSearch? = null

    /**
     * Created on first access, which is the getAppealInfo call in initData.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    private var orderSn: String? = null

    companion object {

        /**
         * initData reads both extras with !!, so a caller must pass both; starting the screen
         * without them throws there.
         */
        fun actionStart(context: Context, msg_id: String, appeal_id: String) {
            val intent = Intent(context, AppealDetailActivity::class.java).apply {
                putExtra("msg_id", msg_id)
                putExtra("appeal_id", appeal_id)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppealDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must come first because it creates adapter and geocoderSearch, which the
        // observers in initViewModel use once results arrive.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        binding.recyProgress.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = AppealAdapter(R.layout.item_appeal)
        binding.recyProgress.adapter = adapter

        // A missing appeal_id throws at the !! below before any request is sent.
        val appeal_id = intent.getStringExtra("appeal_id")
        val msg_id = intent.getStringExtra("msg_id")
        viewModel.getAppealInfo(
            mapOf(
                "appeal_id" to appeal_id!!
            )
        )

        // The list always holds these three steps in this order; after loading, only the type
        // passed to adapter.setType changes.
        val beans = arrayListOf<AppealBean>()
        beans.add(
            AppealBean(
                getString(R.string.submit_feedback),
                R.drawable.selector_appeal_detail_progress_feedback
            )
        )
        beans.add(
            AppealBean(
                getString(R.string.in_process),
                R.drawable.selector_appeal_detail_progress_handler_ing
            )
        )
        beans.add(
            AppealBean(
                getString(R.string.processing_complete),
                R.drawable.selector_appeal_detail_progress_handler_finish
            )
        )
        adapter.setList(beans)

        // If GeocodeSearch throws, the exception is only printed and the screen still loads, just
        // without a car location.
        try {
            geocoderSearch = GeocodeSearch(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        // Marking the message read runs on every open, independent of whether the appeal info
        // loads.
        geocoderSearch?.setOnGeocodeSearchListener(this)
        //更改消息已读状态
        viewModel.changeMessageStatus(
            mapOf(
                "msg_id" to msg_id!!
            )
        )
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }

        // Only states -4 (opens payment) and 2 (opens ride end details) react; any other
        // now_order_state makes the tap do nothing. orderSn is set only after appeal info loads,
        // so a tap before then does nothing.
        binding.tvDetailOrder.click {
            when (now_order_state) {
                -4 -> {
                    orderSn?.let { PayOrderActivity.actionStart(this, it, 1) }
                }
                2 -> {
                    orderSn?.let { EndRideActivity.actionStart(this, 1, it) }
                }
            }
        }

    }


    private fun initViewModel() {
        // The read-status result is observed but ignored, so a failed update shows nothing to the
        // user.
        viewModel.changeMessageStatusResult.observe(this) {
        }

        viewModel.getAppealInfoResult.observe(this) { result ->
            val data = result.getOrNull()
            // A failed result or a nonzero errorCode leaves every view, now_order_state and
            // orderSn unchanged.
            if (data != null && data.errorCode == 0) {
                now_order_state = data.data.now_order_state
                orderSn = data.data.order_sn
                binding.tvCostAmount.text = data.data.order_amount
                binding.tvRideDuration.text =
                    getString(R.string.ride_time) + data.data.riding_time
                binding.tvOpenCarTime.text =
                    String.format(getString(R.string.open_lock_time), data.data.open_lock_time)
                binding.tvOrderSn.text = data.data.order_sn
                binding.tvAppealTime.text = data.data.appeal_time
                binding.tvAppealContent.text = data.data.appeal_content
                GlideUtils.displayImage(data.data.appeal_image, binding.ivImg)
                // appeal_state 0 hides the result block; 1 shows appeal_success in color_09C49A;
                // any other nonzero value shows appeal_no_pass in color_FF6964.
                binding.llResult.visibility =
                    if (data.data.appeal_state != 0) View.VISIBLE else View.GONE
                binding.tvAppealAuditContent.text = data.data.appeal_audit_content
                binding.tvResult.text =
                    getString(if (data.data.appeal_state == 1) R.string.appeal_success else R.string.appeal_no_pass)
                binding.tvResult.setTextColor(getColor(if (data.data.appeal_state == 1) R.color.color_09C49A else R.color.color_FF6964))
                binding.tvResult.visibility =
                    if (data.data.appeal_state != 0) View.VISIBLE else View.GONE

                // Example: with appeal_order_state -4, the current amount row shows
                // now_order_amount, and the refund field is relabelled original_order_amount and
                // shows order_amount. With any other state, that row is hidden and refund_amount
                // is shown.
                if (data.data.appeal_order_state == -4) {
                    binding.tvNowOrderAmount.text =
                        String.format(getString(R.string.yuan), data.data.now_order_amount)
                    binding.llNowOrderAmount.visibility = View.VISIBLE
                    binding.tvRefundAmountText.text =
                        getString(R.string.original_order_amount)
                    binding.tvRefundAmount.text =
                        String.format(getString(R.string.yuan), data.data.order_amount)
                } else {
                    binding.tvRefundAmountText.text = getString(R.string.appeal_refund_amount)
                    binding.llNowOrderAmount.visibility = View.GONE
                    binding.tvRefundAmount.text =
                        String.format(getString(R.string.yuan), data.data.refund_amount)
                }

                // The status icon follows now_order_state, not appeal_order_state, so the two
                // fields can disagree.
                if (data.data.now_order_state == -4) {
                    binding.ivOrderStatus.setImageResource(R.mipmap.icon_order_record_unpay)
                } else {
                    binding.ivOrderStatus.setImageResource(R.mipmap.icon_order_record_finish)
                }

                // Type 2 when the appeal has a verdict (appeal_state nonzero), otherwise 1.
                adapter.setType(if (data.data.appeal_state != 0) 2 else 1)

                // Queries a 200-metre radius around the point in the AMap coordinate system; lat
                // comes first, matching LatLonPoint's constructor order.
                val query =
                    RegeocodeQuery(LatLonPoint(data.data.lat, data.data.lng), 200f, "autonavi")
                geocoderSearch?.getFromLocationAsyn(query)

            }
        }
    }

    /**
     * Runs asynchronously after the reverse-geocode query sent when appeal info arrives;
     * a failed lookup or a missing address leaves the car location text unset.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultCode: Int) {
        if (resultCode != AMapException.CODE_AMAP_SUCCESS) return
        val regeocodeAddress = regeocodeResult?.regeocodeAddress ?: return
        binding.tvCarLocation.text = regeocodeAddress.formatAddress
    }

    /**
     * Required by the listener interface; this screen issues only reverse-geocode queries, so
     * nothing is done here.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult, resultCode: Int) {

    }
}
