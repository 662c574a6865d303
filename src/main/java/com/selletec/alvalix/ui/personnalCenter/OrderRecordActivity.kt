/*
 * Shows the rider's order history as a paged list under total distance, total paid and total
 * coupon figures, and opens a follow-up screen when an order is tapped. onCreate inflates the
 * layout, then initData lays the title bar out under the status bar, requests page 1 and builds
 * the list with pull-to-refresh and load-more. initListener then wires taps, and initViewModel
 * observes the view model's order results. The `page` field is shared by all these paths: refresh
 * resets it, load-more raises it, and the observer reads it to decide whether to replace or append
 * rows.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityOrderRecordBinding
import com.selletec.alvalix.extension.dp
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.ui.payorder.PayOrderActivity
import com.selletec.alvalix.ui.useCar.UseCarActivity
import com.selletec.alvalix.widget.RecycleViewDivider
import com.tencent.mmkv.MMKV

class OrderRecordActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private val kv = MMKV.defaultMMKV()

    /**
     * One-based page number sent with each request; it also tells the observer whether a result is
     * a fresh first page or an extra page.
     */
    private var page = 1

    private lateinit var binding: ActivityOrderRecordBinding

    private lateinit var adapter: OrderRecordAdapter

    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        // initListener must follow initData because the adapter is a lateinit created there; the
        // first request was already sent in initData, and a LiveData observer still gets the
        // latest result once this activity is started.
        initViewModel()
    }

    private fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        // The layout is drawn under the status bar, so the inset listener below pushes the title
        // bar down by the status bar height; the cast needs the title bar's parent to be a
        // RelativeLayout.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            insets
        }
        // The response is handled only by the observer registered in initViewModel, so calling
        // this before the adapter exists is fine.
        getData()
        val layoutManager = LinearLayoutManager(this)
        binding.recvMessage.layoutManager = layoutManager
        adapter = OrderRecordAdapter(R.layout.item_order_record_list)
        binding.swAyout.setOnRefreshListener(this)
        binding.swAyout.setColorSchemeResources(R.color.color67D12A, R.color.colore1e1e1)
        // The page is raised before the request, so the observer sees page > 1 and appends instead
        // of replacing.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
        binding.recvMessage.addItemDecoration(RecycleViewDivider(this,LinearLayoutManager.VERTICAL,12.dp,ContextCompat.getColor(this,R.color.color_F4F6F7)))
        adapter.onAttachedToRecyclerView(binding.recvMessage)
        binding.recvMessage.adapter = adapter
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // Any state other than the three handled below does nothing on tap.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OrderListResponse.OrderBean
            // -4: unpaid, 1: riding, 2: finished
            when (item.state) {
                -4 -> {
                    PayOrderActivity.actionStart(this, item.order_sn, 1)
                }
                1 -> {
                    UseCarActivity.actionStart(
                        this,
                        item.bicycle_sn,
                        item.order_sn,
                        item.lock_sn,
                        2
                    )
                }
                2 -> {
                    EndRideActivity.actionStart(this, 1, item.order_sn)
                }
            }
        }
    }

    private fun initViewModel() {
        // getOrNull gives null when the request itself failed, as opposed to a server reply with a
        // nonzero errorCode.
        viewModel.getOrdersResult.observe(this, { result ->
            val response = result.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    val str = String.format(
                        getString(R.string.total_ride_dis),
                        response.data.distance
                    )
                    binding.tvDistance.text = str
                    binding.tvTotalAmount.text = response.data.total_pay_amount
                    binding.tvTotalCoupons.text = response.data.total_coupon_amount
                    // For a first page (initial load or refresh), the list is replaced and the
                    // refresh spinner is stopped; the empty view shows if the list has no items.
                    if (page == 1) {
                        binding.swAyout.isRefreshing = false
                        adapter.setList(response.data.items)
                        adapter.loadMoreModule.loadMoreComplete()
                        // Load-more does not fire just because a short first page fails to fill
                        // the screen.
                        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                        adapter.setEmptyView(R.layout.schedule_empty_view)
                    } else {
                        // An empty later page means there is nothing more to load; otherwise its
                        // rows are appended.
                        if (response.data.items.isEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(response.data.items)
                        }
                    }
                } else {
                    // On a server error, a failed first page offers a retry, while a failed later
                    // page ends loading. The page number is not rolled back here.
                    if (page == 1) {
                        adapter.loadMoreModule.loadMoreFail()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                    binding.swAyout.isRefreshing = false
                }
            } else {
                // On a failed request, the page is rolled back so the next load-more asks for the
                // same page again; for example, page 3 fails, drops to 2 and is raised back to 3.
                if (page > 1) page--
                adapter.loadMoreModule.loadMoreFail()
                binding.swAyout.isRefreshing = false
            }
        })
    }

    private fun getData() {
        viewModel.getOrders(mapOf("page" to page.toString()))
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, OrderRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Pull-to-refresh restarts at page 1, so the observer replaces the whole list.
     */
    override fun onRefresh() {
        page = 1
        getData()
    }
}
