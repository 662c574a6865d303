/*
 * Lists one type of coupon page by page, with pull-to-refresh and load-more. initData builds the
 * adapter and requests page 1, and initListener toggles rows open or closed. initViewModel handles
 * each UserViewModel result. The shared page counter decides whether a reply replaces the list or
 * is appended. It is stepped back when a later page fails, and onRefresh resets it to 1.
 */
package com.selletec.alvalix.ui.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.BaseFragment
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FragmentCouponsBinding
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.widget.RecycleViewDivider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CouponsFragment() : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    // Kept in the arguments, so the fragment that the system builds anew on a restore keeps it.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * The value is read from the arguments on every access. requireArguments throws if the
     * fragment has no arguments.
     */
    private val type get() = requireArguments().getInt("type")
    private lateinit var binding: FragmentCouponsBinding
    private lateinit var adapter: CouponsAdapter
    /**
     * Holds the page last requested, starting at 1. Load-more, refresh and the result observer all
     * share it.
     */
    private var page = 1
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCouponsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because it creates the lateinit adapter that initListener and
        // initViewModel use.
        initData()
        initListener()
        initViewModel()
    }

    private fun initListener(){
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position).isUnFold = !adapter.getItem(position).isUnFold
            adapter.notifyItemChanged(position)
        }
    }

    private fun initData() {
        binding.swAyout.setOnRefreshListener(this)
        binding.swAyout.setColorSchemeResources(R.color.color67D12A,R.color.colore1e1e1)
        adapter = CouponsAdapter(R.layout.item_coupons,type)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The counter is raised before the request so the observer handles the reply as a
            // later page.
            page++
            request()
        }
        binding.rcvCoupons.layoutManager = LinearLayoutManager(context)
        binding.rcvCoupons.adapter = adapter
        adapter.onAttachedToRecyclerView(binding.rcvCoupons)
        binding.rcvCoupons.addItemDecoration(RecycleViewDivider(requireContext(),LinearLayoutManager.VERTICAL,12.getDp(),ContextCompat.getColor(requireContext(),R.color.color_F4F6F7)))
        // Requests the first page as soon as the list is set up.
        request()
    }


    private fun initViewModel(){
        // Observed against the view's lifecycle, so the observer ends with this fragment's view
        // and a recreated view does not add another.
        viewModel.getCouponListResult.observe(viewLifecycleOwner){
            val response = it.getOrNull()
            if (response != null) {
                if (response.errorCode == 0) {
                    // A page-1 reply stops the refresh spinner, replaces the whole list, and
                    // resets load-more. It also sets the empty view for the case where the list is
                    // empty.
                    if (page == 1) {
                        binding.swAyout.isRefreshing = false
                        adapter.setList(response.data.items)
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.setEmptyView(R.layout.coupons_empty_view)
                    } else {
                        // An empty later page ends load-more. page keeps its raised value, for
                        // example 3.
                        if (response.data.items.isEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(response.data.items)
                        }

                    }
                }else {
                    binding.swAyout.isRefreshing = false
                    // For example, if page 3 fails, load-more shows a failure and page returns to
                    // 2. A retry then raises it to 3 again and requests the same page.
                    if(page > 1){
                        adapter.loadMoreModule.loadMoreFail()
                        page--
                    }
                }
            } else {
                // A failed request (no answer) ends the spinner and steps the page back as above.
                binding.swAyout.isRefreshing = false
                if (page > 1) {
                    adapter.loadMoreModule.loadMoreFail()
                    page--
                }
            }
        }
    }

    override fun onRefresh() {
       // The reset makes the reply take the page-1 branch, which replaces the list.
       page = 1
        request()
    }

    private fun request(){
        // Both values are sent as strings. For example, page 2 of type 1 sends page="2" and
        // type="1".
        val params = mapOf("page" to "$page","type" to "$type")
        viewModel.getCouponList(params)
    }
}
