/*
 * Shows one message from Intent extras: the title and time go to text views, the image goes
 * through GlideUtils, and the HTML body goes to a WebView inside a fixed page shell. initData
 * configures the WebView before loading content, then asks UserViewModel to change the message's
 * status by msg_id. content, msg_image and msg_id are unwrapped with !!, so starting without them
 * throws. actionStart always supplies all five extras.
 */
package com.selletec.alvalix.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityMessageDetailBinding
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.GlideUtils

class MessageDetailActivity : BaseActivity() {

    companion object {
        fun actionStart(
            context: Context,
            msg_image: String,
            msg_id: String,
            title: String,
            time: String,
            content: String
        ) {

            Intent(context, MessageDetailActivity::class.java).apply {
                putExtra("msg_image", msg_image)
                putExtra("msg_id", msg_id)
                putExtra("title", title)
                putExtra("time", time)
                putExtra("content", content)

                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: ActivityMessageDetailBinding
    /**
     * Created on first use, which happens in initData when the status change is requested.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()

    }

    private fun initData() {
        val msg_id = intent.getStringExtra("msg_id")
        val msg_image = intent.getStringExtra("msg_image")
        binding.tvTime.text = intent.getStringExtra("time")
        val content = intent.getStringExtra("content")
        binding.tvTitle.text = intent.getStringExtra("title")

        initWebSetting()
        // The settings applied just above are in place before this content is loaded.
        showHtmlData(content!!, msg_image!!)

        viewModel.changeMessageStatus(mapOf("msg_id" to msg_id!!))
        // The status-change result is observed with an empty body, so nothing on screen reacts to
        // it.
        viewModel.changeMessageStatusResult.observe(this) {  }
    }

    private fun showHtmlData(content: String, msg_image: String) {

        with(binding.ivImage) {
            // An empty image string hides the view, but displayImage is still called with it.
            visibility = if (!TextUtils.isEmpty(msg_image)) View.VISIBLE else View.GONE
            GlideUtils.displayImage(msg_image, this)
        }

        binding.webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null)

    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
    }

    private fun initWebSetting() {

        val webSettings = binding.webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true

        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false

    }

    /**
     * Wraps the body in a page whose viewport matches the device width and blocks user scaling.
     * Its CSS stretches every img to full width with auto height and removes all margins. bodyHTML
     * is inserted unescaped.
     */
    private fun getHtmlData(bodyHTML: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + bodyHTML + "</body></html>"
    }
}
