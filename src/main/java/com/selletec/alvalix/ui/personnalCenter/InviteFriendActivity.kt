/*
 * Runs the invite-friends screen: onCreate inflates the layout, then initData requests invite data
 * using the stored "lat"/"lng" values, initListener sets up the invitee list and buttons, and
 * initViewModel observes the three result streams. A successful invite response fills the coupon
 * summary and the invitee list, and stores qrCode, which the face-to-face button passes on.
 * Tapping a row's button calls receiveByLogId with that row's log_id. On success, the same invite
 * request is sent again so the summary and row states are reloaded from the server.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityInviteFriendBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.logic.model.ArticleBean
import com.selletec.alvalix.logic.model.InviteResponse
import com.selletec.alvalix.utils.ShareUtils
import com.tencent.mmkv.MMKV

/**
 * 邀请好友
 */
class InviteFriendActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any init method runs, and every view access goes through it.
     */
    private lateinit var binding: ActivityInviteFriendBinding
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    private lateinit var inviteAdapter: InviteListAdapter
    private var articleBean: ArticleBean? = null
    /**
     * QR code URL from the latest successful invite response; it stays null until one arrives, so
     * an early tap on the face-to-face button passes null.
     */
    private var qrCode:String?=null

    companion object {
        /**
         * Starts the screen with no extras because it fetches all of its own data.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, InviteFriendActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Left empty; initData makes the status bar transparent itself.
     */
    override fun setStatusColor() {
        //透明状态栏
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        window.statusBarColor = Color.TRANSPARENT//set transparent color
        // Lets content draw under the status bar, which is why the title bar needs the inset
        // handling below.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Pushes the title bar down by the status bar height, so an inset of 24px becomes a 24px
        // top margin, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar){view,insets->
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = insets.systemWindowInsetTop
            insets
        }
        // Coordinates come from MMKV as strings and are null if they were never stored; they are
        // sent unchanged.
        viewModel.getInviteActivity(mapOf("lat" to kv.decodeString("lat"),"lng" to kv.decodeString("lng")))
    }

    private fun initListener() {
        binding.recyInvitationList.layoutManager = LinearLayoutManager(this)
        inviteAdapter = InviteListAdapter(R.layout.item_invite_list)
        binding.recyInvitationList.adapter = inviteAdapter
        inviteAdapter.onAttachedToRecyclerView(binding.recyInvitationList)
        binding.titleBar.setMidTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        binding.llWxShare.click {
            val shareWx = ShareUtils(this)
            // The icon bitmap is decoded from resources again on every tap.
            shareWx.shareMiniProgramObject(this,"http://baidu.com",
                "邀你共享克哪点出行，加入骑行大家庭骑行后即送优惠券","",
                 BitmapFactory.decodeResource(resources, R.mipmap.icon_share_image))
        }
        binding.llFace.click {
            InviteFaceToFaceActivity.actionStart(this,qrCode)
        }
        // Fires only for the tvButton ids that the adapter registers, and sends the tapped row's
        // log_id to claim its coupon.
        inviteAdapter.setOnItemChildClickListener { _, _, position ->
            val item = inviteAdapter.getItem(position)
            viewModel.receiveByLogId(mapOf("log_id" to item.log_id))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        viewModel.getInviteActivityResult.observe(this){
            val result = it.getOrNull()
            if (result!=null){
                // errorCode 0 means success, and any other code shows the server's message.
                when(result.errorCode){
                    0 -> {
                        // Only the first plan feeds the summary, so an empty plan list leaves the
                        // previous summary text in place.
                        if (result.data.activityPlan.isNotEmpty()){
                            val detailBean = result.data.activityPlan[0]
                            // The total shown is the coupon amount times the gift count, both
                            // parsed as decimals, e.g. amount "5" and count "3" display 15, and
                            // amount "5.5" and count "3" display 16.5.
                            binding.tvCoupons.text = (detailBean.coupon_amount.toBigDecimal()*detailBean.gifts_nums.toBigDecimal()).stripTrailingZeros().toPlainString()
                            binding.tvCouponName.text = String.format(getString(R.string.coupon_yuan),detailBean.gifts_nums,detailBean.coupon_amount)
                            binding.tvDate.text = getString(R.string.validity)
                            binding.tvOrderNum.text = String.format(getString(R.string.friend_ride_get),detailBean.reached_order_nums)
                        }
                        // setList replaces the whole list, and the placeholder layout is set only
                        // when the new list is empty.
                        inviteAdapter.setList(result.data.activityInviteList)
                        if (result.data.activityInviteList.isEmpty()){
                            inviteAdapter.setEmptyView(R.layout.invite_empty_view)
                        }
                        qrCode = result.data.qrcode_url
                    }
                    else -> failToast(result.msg)
                }
            }
        }
        viewModel.receiveByLogIdResult.observe(this){
            val result = it.getOrNull()
            if (result!=null){
                when(result.errorCode){
                    0 -> {
                        // After a successful claim, the whole invite request is repeated with the
                        // same coordinates to refresh every row's state.
                        viewModel.getInviteActivity(mapOf("lat" to kv.decodeString("lat"),"lng" to kv.decodeString("lng")))
                        showImageToast(result.msg)
                    }
                    else -> failToast(result.msg)
                }
            }
        }
        viewModel.articleResult.observe(this){
            val result = it.getOrNull()
            if (result!=null){
                when(result.errorCode){
                    0 -> {
                        articleBean = result.data
                    }
                    else -> failToast(result.msg)
                }
            }
        }
    }
}
