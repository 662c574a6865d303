/*
 * Shows one article as HTML in a WebView under a title bar, with an optional image banner filtered
 * to that article. Callers pass "type" and optionally "title" through actionStart. onCreate
 * inflates the binding, runs initData to set the title and request the article and banners from
 * LoginRegisterViewModel, then registers observers in initViewModel that render both results. The
 * article result can replace the title and is wrapped in a fixed HTML shell before loading. Banner
 * taps route to other screens by page_type, checking the MMKV isLogin flag first for the first
 * three types.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityMyWebviewBinding
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.BannerResponse.BannerBean
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.loginregiest.LoginRegisterViewModel
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.tencent.mmkv.MMKV

class MyWebViewActivity : BaseActivity(), BGABanner.Adapter<ImageView, BannerBean>,
    BGABanner.Delegate<ImageView, BannerBean> {
    private lateinit var binding: ActivityMyWebviewBinding
    /**
     * The "1" default is overwritten in initData by the intent extra, which can be null.
     */
    private var type: String? = "1"
    private val kv = MMKV.defaultMMKV()
    private var content: String? = null
    private val viewModel by lazy { ViewModelProvider(this)[LoginRegisterViewModel::class.java] }

    companion object {
        /**
         * The title extra is applied first in initData, but any type with a string resource below
         * replaces it.
         */
        fun actionStart(context: Context, type: String, title: String) {
            context.startActivity(
                Intent(context, MyWebViewActivity::class.java).putExtra("type", type)
                    .putExtra("title", title)
            )
        }

        fun actionStart(context: Context, type: String) {
            context.startActivity(
                Intent(context, MyWebViewActivity::class.java).putExtra("type", type)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        type = intent.getStringExtra("type")
        // An explicit title survives only for types "4", "13" and values not listed in the when.
        intent.getStringExtra("title")?.let {
            binding.titleBar.setMidText(it)
        }
        // Without a type nothing is requested, so the WebView stays empty and only an explicit
        // title shows.
        if (type == null) return

        when (type) {
            "1" -> binding.titleBar.setMidText(getString(R.string.use_agree))
            "2" -> binding.titleBar.setMidText(getString(R.string.vip_card_desc))
            "3" -> binding.titleBar.setMidText(getString(R.string.recharge_agree))
            "4" -> {

            }
            "5" -> binding.titleBar.setMidText(getString(R.string.coupon_use_rule))
            "6" -> binding.titleBar.setMidText(getString(R.string.refund_desc))
            "7" -> binding.titleBar.setMidText(getString(R.string.use_guide))
            "8" -> binding.titleBar.setMidText(getString(R.string.parking_violation_rules))
            "9" -> binding.titleBar.setMidText(getString(R.string.billing_rule))
            "10" -> binding.titleBar.setMidText(getString(R.string.private_policy))
            "13" -> {
                content = intent.getStringExtra("content")
            }
            "14" -> binding.titleBar.setMidText(getString(R.string.card_description))
            "15" -> binding.titleBar.setMidText(getString(R.string.use_logoff_agree))
        }
        initWebSetting()
        // Only type "9" sends the stored lat and lng with article_id; every other type sends
        // article_id alone.
        if (type == "9") {
            val lat = kv.decodeString("lat")
            val lng = kv.decodeString("lng")
            viewModel.getArticle(mapOf("lat" to lat, "lng" to lng, "article_id" to type!!))
        } else {
            viewModel.getArticle(mapOf("article_id" to type!!))
        }
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        // Banners are requested only when a latitude is stored, always for position "4"; lng is
        // sent as stored, even if null.
        if (!TextUtils.isEmpty(lat)) {
            viewModel.getBanner(mapOf("lat" to lat, "lng" to lng, "position" to "4"))
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSetting() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        // 是否支持DOM Storage
        settings.domStorageEnabled = true
        // 不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(true) //支持缩放
        // With a narrow viewport plus overview mode, pages are laid out to the screen width rather
        // than a desktop width.
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.builtInZoomControls = false //不使用内置的缩放控件
        settings.displayZoomControls = false //隐藏原生的缩放控件
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
    }

    private fun initViewModel() {
        viewModel.getBannerResult.observe(this) {
            it.getOrNull()?.run {
                // Any non-zero errorCode, or a failed Result, leaves the banner as the layout
                // defines it.
                if (this.errorCode == 0) {
                    val banners = arrayListOf<BannerBean>()
                    this.data.forEach { itemData ->
                        if (itemData.article_id == type) {
                            banners.add(itemData)
                        }
                    }
                    // Zero matches hide the banner; one match shows it without autoplay; two or
                    // more autoplay.
                    binding.banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
                    binding.banner.setAutoPlayAble(banners.size > 1)

                    binding.banner.setAdapter(this@MyWebViewActivity)
                    binding.banner.setDelegate(this@MyWebViewActivity)

                    binding.banner.setData(banners, null)
                }
            }
        }
        viewModel.articleResult.observe(this) {
            it.getOrNull()?.run {
                // The server title overrides the local one only when it is non-empty; the content
                // is loaded regardless.
                if (!TextUtils.isEmpty(this.data.article_title)) {
                    binding.titleBar.setMidText(this.data.article_title)
                }
                showHtmlData(this.data.article_content)
            }

        }
    }

    private fun showHtmlData(content: String) {
        // A null base URL means relative links and images in the content have no base to resolve
        // against.
        binding.webView.loadDataWithBaseURL(
            null,
            getHtmlData(content),
            "text/html",
            "utf-8",
            null
        )
    }

    private fun getHtmlData(bodyHTML: String): String {
        // The viewport meta and CSS stretch every image to the screen width with proportional
        // height and strip default margins; bodyHTML is inserted as is.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + bodyHTML + "</body></html>"
    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: BannerBean?,
        position: Int,
    ) {

        // Both the view and the model are asserted non-null; Glide loads the banner image URL into
        // the item view.
        Glide.with(itemView!!.context).load(model!!.image).into(itemView)
    }

    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        advBean: BannerBean?,
        position: Int,

        ) {
        // page_type chooses the destination; values other than 1 to 5 do nothing.
        when (advBean!!.page_type) {
            1 -> {
                // Logged-out users are sent to login instead of the target screen.
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    startActivity(Intent(this@MyWebViewActivity, LoginActivity::class.java))
                } else {
                    // url_obj picks recharge, member centre or ride card; any other value does
                    // nothing.
                    when (advBean.url_obj) {
                        "1" -> RechargeActivity.actionStart(this@MyWebViewActivity)
                        "2" -> MemberCenterActivity.actionStart(this@MyWebViewActivity, 5)
                        "3" -> {//骑行卡充值
                            RideCardActivity.actionStart(this@MyWebViewActivity, 5)
                        }
                        else -> {

                        }
                    }
                }
            }
            2 -> {
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    // A logged-out user whose verify_state is 0 also gets the toActive flag stored
                    // before going to login.
                    if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                        MMKV.defaultMMKV().encode("toActive", true)
                    }
                    startActivity(Intent(this@MyWebViewActivity, LoginActivity::class.java))
                } else {
                    ActiveCenterActivity.actionStart(this@MyWebViewActivity)
                }
            }
            3 -> {//邀请有好礼
                if (!MMKV.defaultMMKV().decodeBool("isLogin")) {
                    startActivity(Intent(this@MyWebViewActivity, LoginActivity::class.java))
                } else {
                    // Logged-in users with verify_state 0 see a toast instead of the invite
                    // screen.
                    if (MMKV.defaultMMKV().decodeInt("verify_state") == 0) {
                        showToast(getString(R.string.need_authentication_pass_invite_friend))
                    } else {
                        InviteFriendActivity.actionStart(this@MyWebViewActivity)
                    }
                }
            }
            // Coupons and the service centre open without any login check.
            4 -> {
                CouponslListActivity.actionStart(this@MyWebViewActivity)
            }
            5 -> {//客服中心
                ServiceCenterActivity.actionStart(this@MyWebViewActivity)
            }
            else -> {

            }
        }
    }


}
