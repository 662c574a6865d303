/*
 * Lists the user's orders so one can be picked and returned to the caller. onCreate sets up the
 * list, wires the handlers, and subscribes to getOrdersResult. initData has already requested page
 * 1 from the view model by then. A successful response replaces the list, and an error code shows
 * the server message as a toast. Tapping a row puts that OrderBean under the "bean" extra, sets
 * RESULT_OK and finishes.
 */
package com.selletec.alvalix.ui.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRalatedOrderBinding
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.widget.RecycleViewDivider

class SelectRelatedOrderActivity : BaseActivity() {
    companion object {
        /**
         * The caller reads the picked order from the result delivered to its own registered
         * launcher.
         */
        fun actionStart(context: Context, activityLauncher: ActivityResultLauncher<Intent>) {
            val starter = Intent(context, SelectRelatedOrderActivity::class.java)
            activityLauncher.launch(starter)
        }
    }

    private lateinit var binding: ActivityRalatedOrderBinding
    private lateinit var adapter: SelectRelatedOrderAdapter
    /**
     * Created on first access, which is the getOrders call in initData.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRalatedOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        binding.recyOrder.layoutManager = LinearLayoutManager(this)
        binding.recyOrder.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                12.getDp,
                ContextCompat.getColor(this, R.color.color_F4F6F7)
            )
        )
        adapter = SelectRelatedOrderAdapter(R.layout.item_order_record_list)
        // Load-more is not triggered when the rows do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.onAttachedToRecyclerView(binding.recyOrder)
        binding.recyOrder.adapter = adapter
        // Only the first page is requested here, and the data arrives through the observer set in
        // initViewModel.
        viewModel.getOrders(mapOf("page" to "1"))

    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // The lambda's adapter parameter shadows the field, and putExtra needs the OrderBean to be
        // Parcelable or Serializable.
        adapter.setOnItemClickListener { adapter, view, position ->
            val orderBean = adapter.getItem(position) as OrderListResponse.OrderBean
            val intent = Intent().putExtra("bean", orderBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    private fun initViewModel() {
        viewModel.getOrdersResult.observe(this) { result ->
            val response = result.getOrNull()
            // A failed Result yields null here, so nothing is shown or updated.
            response?.let {
                if (it.errorCode == 0) {
                    // 请求成功
                    adapter.setList(it.data.items)
                } else {
                    // 服务器返回的错误信息
                    failToast(response.msg)
                }
            }

        }

    }
}
