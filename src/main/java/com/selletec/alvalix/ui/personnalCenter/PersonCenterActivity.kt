/*
 * Shows the user's personal center, which has a profile header, balance, ride-card and member
 * shortcuts, a banner and a grid of tool entries. It first fills the header from values cached in
 * MMKV, then refreshes it from the server. onCreate builds the views, and every onResume calls
 * request(), whose info result rewrites the header, decides which card rows and which tool grid
 * items are shown, and sets the unread flag on the message item. The class is also its own
 * BGABanner adapter and delegate, so banner images are drawn and banner taps are routed to other
 * screens here.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityPersonCenterBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.ToolBean
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.feedback.FeedBackActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.message.MessageActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.ui.setting.SettingActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.GlideUtils
import com.selletec.alvalix.utils.StatusBarUtil
import com.selletec.alvalix.widget.ColorSpaceItemDecoration
import com.tencent.mmkv.MMKV

/**
 * The activity passes itself to the banner as both adapter and delegate, so fillBannerItem and
 * onBannerItemClick are called by BGABanner for each banner item.
 */
class PersonCenterActivity : BaseActivity(), BGABanner.Adapter<ImageView, BannerResponse.BannerBean>,
    BGABanner.Delegate<ImageView, BannerResponse.BannerBean> {


    private lateinit var binding: ActivityPersonCenterBinding
    private lateinit var adapter: ToolListAdapter
    /**
     * Key-value store that supplies the cached profile values, the location, the login state and
     * the verify state read by this screen.
     */
    private val kv = MMKV.defaultMMKV()


    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    /**
     * initListener must run before initViewModel, because the infoResult observer reads and
     * changes the adapter that initListener creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    override fun setStatusColor() {
        StatusBarUtil.setStatusBarColor(this, R.color.color_CBFFF0)
        StatusBarUtil.setStatusBarTranslucent(this, true)
    }




    /**
     * Fills the header from cached values so that it shows something before the info response
     * arrives; that response later overwrites the balance.
     */
    private fun initData() {
        binding.tvUserName.text = kv.decodeString("nickname")
        val avatar = kv.decodeString("avatar")
        // The avatar is only loaded when the cached value is non-empty, so the default head image
        // stays in place otherwise.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtils.displayImage(avatar, binding.ivHead)
        }
        binding.tvBalance.text = kv.decodeString("available_deposit")

        binding.llCoupons.click {
            CouponslListActivity.actionStart(this)
        }
        binding.llRecharge.click {
            RechargeActivity.actionStart(this)
        }
        binding.llMember.click {
            //会员中心
            MemberCenterActivity.actionStart(this, 1)
        }
        binding.llRideCard.click {
            //骑行卡充值中心
            RideCardActivity.actionStart(this, 1)

        }
        binding.ivActive.click {
            //活动中心
            ActiveCenterActivity.actionStart(this)

        }
        binding.ivInvite.click {
            //邀请中心
            if (kv.decodeInt("verify_state") == 0) {
                showToast(getString(R.string.need_authentication_pass_invite_friend))
                return@click
            }
            InviteFriendActivity.actionStart(this)
        }
        var lat = kv.decodeString("lat")
        var lng = kv.decodeString("lng")
        // Position "3" picks this screen's banners; the cached location is sent with it, and the
        // result comes back through getBannerResult.
        viewModel.getBanner(mapOf("lat" to lat, "lng" to lng, "position" to "3"))
    }

    private fun initListener() {
        // Three columns, so the six default tools fill two rows; the coupon item added later makes
        // seven.
        binding.recyTool.layoutManager = GridLayoutManager(this, 3)
        val space = resources.getDimensionPixelSize(R.dimen.line)
        binding.recyTool.addItemDecoration(ColorSpaceItemDecoration(this, 3, space))
        adapter = ToolListAdapter(R.layout.item_tool)
        binding.recyTool.adapter = adapter
        // The item ids drive click routing, not their positions. This list order puts the message
        // item (id 3) at index 2, and the infoResult observer depends on that index.
        var listData = arrayListOf<ToolBean>()
        listData.add(
            ToolBean(
                1,
                R.mipmap.icon_order_record,
                getString(R.string.trip_log),
                false
            )
        )
        listData.add(
            ToolBean(
                2,
                R.mipmap.icon_use_car_guide,
                getString(R.string.car_guide),
                false
            )
        )
        listData.add(
            ToolBean(
                3,
                R.mipmap.icon_message,
                getString(R.string.person_my_message),
                false
            )
        )
        listData.add(
            ToolBean(
                4,
                R.mipmap.icon_person_center_feedback,
                getString(R.string.person_feedback),
                false
            )
        )
        listData.add(
            ToolBean(
                5,
                R.mipmap.icon_person_center_service,
                getString(R.string.person_service_center),
                false
            )
        )
        listData.add(
            ToolBean(
                6,
                R.mipmap.icon_person_center_setting,
                getString(R.string.person_setting),
                false
            )
        )
        adapter.setList(listData)

        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // Taps are throttled by CommonUtil.throttleFirst, then routed by item.id, so inserting the
        // coupon item at index 0 does not change where each item leads.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!CommonUtil.throttleFirst()) return@setOnItemClickListener
            val item = adapter.getItem(position) as ToolBean
            when (item.id) {
                1 -> {
                    //行程记录
                    OrderRecordActivity.actionStart(this)
                }
                2 -> {
                    //使用指南
                    UseCarGuideActivity.actionStart(this)
                }
                4 -> {
                    //意见反馈
                    FeedBackActivity.actionStart(this, 1, "")
                }
                3 -> {
                    //消息中心
                    MessageActivity.actionStart(this)
                }
                5 -> {
                    //客服中心
                    ServiceCenterActivity.actionStart(this)
                }
                6 -> {
                    //设置
                    SettingActivity.actionStart(this)
                }
                // Id 0 only exists after the infoResult observer inserts the coupon item.
                0 -> {
                    //优惠券
                    CouponslListActivity.actionStart(this)

                }
            }
        }
    }


    private fun initViewModel() {

        // When the response is not successful, the banner is left as it was.
        viewModel.getBannerResult.observe(this, Observer { result ->
            val response = result.getOrNull()
            if (response != null && response.errorCode == 0) {
                // The banner is hidden when the list is empty. It only auto-plays with two or more
                // items, so one banner is visible but stays still.
                binding.banner.visibility = if (response.data.isNotEmpty()) View.VISIBLE else View.GONE
                binding.banner.setAutoPlayAble(response.data.size > 1)
                binding.banner.setAdapter(this)
                binding.banner.setDelegate(this)
                binding.banner.setData(response.data, null)
            }
        })

        // Loading is hidden on any result, and on success the user info is fetched again by
        // request(), so the header shows the new state.
        viewModel.refundResult.observe(this, Observer { result ->
            val response = result.getOrNull()
            hideLoading()
            if (response != null) {
                if (response.errorCode == 0) {
                    request()
                    showImageToast(response.msg)
                } else failToast(response.msg)
            }
        })


        viewModel.infoResult.observe(this, Observer { result ->
            val response = result.getOrNull()
            // Fires after every request(), so once per onResume as well as after a refund.
            if (response != null && response.errorCode == 0) {
                viewModel.saveUserInfo(response.data)
                binding.ivInvite.visibility = if (response.data.have_invitation == 1) View.VISIBLE else View.GONE
                binding.ivActive.setImageResource(if (response.data.have_invitation == 1) R.mipmap.icon_active_info else R.mipmap.icon_active_info2)
                binding.ivGift.visibility =
                    if (response.data.is_recharge_gift == 1) View.VISIBLE else View.GONE
                val isUnread =
                    response.data.new_message == 1 || response.data.new_message == 3
                binding.tvBalance.text = response.data.available_deposit
                val rideTime = String.format(
                    getString(R.string.riding_available_days),
                    response.data.riding_available_days
                )
                val ridetimes = String.format(
                    getString(R.string.riding_available_times),
                    response.data.riding_available_days,
                    response.data.riding_available_nums
                )
                // buy_card_type 1 shows days only, and any other type shows days and counts.
                // Either way the text is hidden unless riding_available_days is above 0.
                binding.tvRideDay.text = if (response.data.buy_card_type == 1) rideTime else ridetimes
                binding.tvRideDay.visibility = if (response.data.riding_available_days>0) View.VISIBLE else View.GONE
                // A card counts as open if its switch is on or it still has days left. For
                // example, is_open_ride_card 0 with riding_available_days 5 still shows the ride
                // card row.
                val isRideCardOpen = response.data.is_open_ride_card == 1 || (response.data.riding_available_days > 0)
                val isDepoistOpen =
                    response.data.is_open_deposit_card == 1 || response.data.deposit_available_days > 0
                binding.llRideCard.visibility = (if (isRideCardOpen) View.VISIBLE else View.GONE)
                binding.viewLineRideCard.visibility = if (isRideCardOpen) View.VISIBLE else View.GONE
                binding.llMember.visibility = if (isDepoistOpen) View.VISIBLE else View.GONE
                binding.viewLineRideCard1.visibility= if (isDepoistOpen) View.VISIBLE else View.GONE
                // The coupon row and the shared card container are shown when either card is open,
                // so they are hidden only when both are closed.
                binding.llCoupons.visibility =if (isRideCardOpen || isDepoistOpen) View.VISIBLE else View.GONE
                binding.llRideCouponsMember.visibility = (if (isRideCardOpen || isDepoistOpen) View.VISIBLE else View.GONE)
                // isFirst keeps the coupon tool from being added more than once when the info
                // response arrives again on later resumes; it is added only when both cards are
                // closed.
                if (!isRideCardOpen && !isDepoistOpen && isFirst) {
                    isFirst = false
                    adapter.addData(
                        0, ToolBean(
                            0,
                            R.mipmap.icon_person_center_coupons,
                            getString(R.string.coupon),
                            false
                        )
                    )
                }
                // With the coupon item at index 0 the message item moves from index 2 to index 3,
                // so the index is picked by the same both-closed test.
                if (!isRideCardOpen && !isDepoistOpen)
                    adapter.getItem(3).isUnRead = isUnread
                else
                    adapter.getItem(2).isUnRead = isUnread
                // Redraws the whole grid so that the unread flag and any inserted item show.
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Starts true and is only set to false once the coupon tool has been inserted.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        // Re-fetching on every resume keeps the balance, card rows and unread flag current after
        // returning from any screen opened from here.
        request()

    }

    /**
     * Uses the same cached lat and lng keys as the banner request; the result arrives through
     * infoResult.
     */
    private fun request() {
        var lat = kv.decodeString("lat")
        var lng = kv.decodeString("lng")
        viewModel.info(
            mapOf(
                "lat" to lat,
                "lng" to lng
            )
        )
    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: BannerResponse.BannerBean?,
        position: Int
    ) {
        // Loads each banner item's image into the view BGABanner supplies for that position.
        Glide.with(itemView!!.context).load(model!!.image).into(itemView)
    }

    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        advBean: BannerResponse.BannerBean?,
        position: Int
    ) {
        advBean!!.let {
            // page_type chooses the destination, and values other than 1 to 5 do nothing.
            when (it.page_type) {
                1 -> {
                    //会员
                    if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                        startActivity(Intent(this, LoginActivity::class.java))
                        return
                    }
                    // url_obj is compared as a string. The member and ride-card screens get 2
                    // here, while the header rows pass 1.
                    when (it.url_obj) {
                        "1" -> {
                            RechargeActivity.actionStart(this)
                        }
                        "2" -> {
                            MemberCenterActivity.actionStart(this, 2)
                        }
                        "3" -> {
                            //骑行卡充值中心
                            RideCardActivity.actionStart(this, 2)
                        }
                    }
                }
                2 -> {
                    if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                        // Before login, a verify_state of 0 sets the toActive flag in MMKV; this
                        // branch only writes it.
                        if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                            MMKV.defaultMMKV().encode("toActive", true)
                        }
                        startActivity(Intent(this, LoginActivity::class.java))
                        return
                    }
                    //活动中心
                    ActiveCenterActivity.actionStart(this)
                }
                3 -> {
                    if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                        startActivity(Intent(this, LoginActivity::class.java))
                        return
                    }
                    //邀请中心
                    if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                        showToast(getString(R.string.need_authentication_pass_invite_friend))
                    } else InviteFriendActivity.actionStart(this)
                }
                4 -> {
                    CouponslListActivity.actionStart(this)
                }
                5 -> {
                    ServiceCenterActivity.actionStart(this)
                }
            }

        }
    }
}
