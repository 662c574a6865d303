/*
 * Shows a paged list of messages of one type with pull-to-refresh and load-more. Each request
 * sends the current page and type through UserViewModel.getMessages, and the answer comes back
 * through getMessagesResult, which is observed for the view's lifetime. A first-page answer
 * replaces the list; later pages are appended, or end loading when empty. A failed later page
 * rolls the page counter back so the same page is asked for again.
 */
package com.selletec.alvalix.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selletec.alvalix.BaseFragment
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FragmentMessageBinding
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.widget.RecycleViewDivider

/**
 * The swipe layout calls onRefresh on this fragment, registered in initData.
 */
class MessageFragment() : BaseFragment(),SwipeRefreshLayout.OnRefreshListener {
    // Kept in the arguments, so the fragment that the system builds anew on a restore keeps it.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments.
     */
    private val type get() = requireArguments().getInt("type")
    private lateinit var binding:FragmentMessageBinding
    private lateinit var messageAdapter: MessageAdapter
    /**
     * Scoped to this fragment, so it lives as long as the fragment, not the activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    /**
     * The page of the latest request, starting at 1; load-more raises it before asking, and a
     * failure lowers it again.
     */
    private var page:Int=1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, since it creates messageAdapter, which initListener and the
        // observer use; the lateinit field would throw otherwise.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData(){
        binding.recyMessage.layoutManager=LinearLayoutManager(requireContext())
        // Draws a 12 dp divider between the vertically listed items.
        binding.recyMessage.addItemDecoration(RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL, 12.getDp(), ContextCompat.getColor(requireContext(),R.color.color_F4F6F7)))
        binding.swAyout.setOnRefreshListener(this)
        binding.swAyout.setColorSchemeResources(
            R.color.color67D12A,
            R.color.colore1e1e1
        )
        messageAdapter= MessageAdapter(R.layout.item_message,type)
        messageAdapter.onAttachedToRecyclerView(binding.recyMessage)
        binding.recyMessage.adapter=messageAdapter
    }

    private fun initListener(){
        // Load-more is not triggered while the first page does not fill the screen.
        messageAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage=false
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request, so after page 2 the next request asks for page 3.
            page++
            requestData()
        }
        messageAdapter.setOnItemClickListener { _, view, position ->
            val item = messageAdapter.getItem(position)
            if (type == MessageActivity.COMPLAINT_TYPE){
                AppealDetailActivity.actionStart(requireContext(),item.msg_id,item.appeal_id)
            }else{
                MessageDetailActivity.actionStart(requireContext(),item.msg_image,item.msg_id,item.msg_title,item.msg_time,item.msg_content)
            }
        }
    }

    private fun initViewModel(){
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice when the view is made again.
        viewModel.getMessagesResult.observe(viewLifecycleOwner, Observer {
            // A failed result yields null here and takes the last branch.
            val data = it.getOrNull()
            if (data!=null){
                if (data.errorCode==0){
                    // Page 1 comes from a refresh or a resume, so it replaces the whole list and
                    // shows the empty layout when there are no items.
                    if (page==1){
                        binding.swAyout.isRefreshing=false
                        messageAdapter.setList(data.data.items)
                        messageAdapter.loadMoreModule.loadMoreComplete()
                        messageAdapter.setEmptyView(R.layout.message_empty_view)
                    }else{
                        // An empty later page means there is nothing more, so load-more stops for
                        // good.
                        if (data.data.items.isEmpty()){
                            messageAdapter.loadMoreModule.loadMoreEnd()
                        }else{
                            messageAdapter.loadMoreModule.loadMoreComplete()
                            messageAdapter.addData(data.data.items)
                        }
                    }
                }else{
                    binding.swAyout.isRefreshing=false
                    // On a nonzero errorCode only a later page rolls back: a failed page 3 sets
                    // page to 2, so the next load-more asks for 3 again.
                    if (page>1){
                        messageAdapter.loadMoreModule.loadMoreFail()
                        page--
                    }
                }
            }else{
                // A failed request (no answer) ends the spinner and rolls back the page as above.
                binding.swAyout.isRefreshing=false
                if (page>1){
                    messageAdapter.loadMoreModule.loadMoreFail()
                    page--
                }
            }
        })
    }

    private fun requestData(){
        // Both values are sent as strings.
        val map= mapOf("page" to page.toString(),"msg_type" to type.toString())
        viewModel.getMessages(map)
    }

    override fun onRefresh() {
        page=1
        requestData()
    }


    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, as a refresh does, so loaded pages are not appended
        // again.
        page=1
        requestData()
    }

}
