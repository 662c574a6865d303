/*
 * Shows one help question passed in as a QuestionBean: its title goes into a text view, and its
 * HTML content is wrapped in a page and rendered in a WebView. Tapping useful or unuseful sends
 * question_id with type 1 or 2 through UserViewModel, and the observer highlights the matching
 * option when the server answers with errorCode 0. initData runs before the listeners can fire
 * because it sets questionId, which the clicks unwrap with !!.
 */
package com.selletec.alvalix.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityQuestionDetailBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.logic.model.QuestionBean
import com.selletec.alvalix.ui.personnalCenter.UserViewModel

class QuestionDetailActivity:BaseActivity() {

    companion object{
        fun actionStart(context: Context, questionBean: QuestionBean){
            context.startActivity(Intent(context,QuestionDetailActivity::class.java).putExtra("bean",questionBean))
        }
    }

    private lateinit var binding:ActivityQuestionDetailBinding
    private var questionId:String? = null
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    /**
     * Holds the last feedback choice tapped, 1 for useful and 2 for unuseful, and the observer
     * reads it to decide which option to mark selected.
     */
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        initWebSetting()
        // The bean extra is required and must be a QuestionBean with non-null content, or this
        // cast and the !! below throw.
        val bean = intent.getParcelableExtra<Parcelable>("bean") as QuestionBean
        questionId = bean.id
        binding.tvTitle.text = bean.title
        showHtmlData(bean.content!!)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        binding.llUnuseful.click {
            type = 2
            viewModel.questionFeedback(mapOf("question_id" to questionId!!,"type" to "2"))
        }
        binding.llUseful.click {
            type = 1
            viewModel.questionFeedback(mapOf("question_id" to questionId!!,"type" to "1"))
        }
    }

    private fun initViewModel() {
        viewModel.questionFeedbackResult.observe(this) { result ->
            val requestResultVO = result.getOrNull()
            // A failed request gives null here and leaves the selection untouched, while a server
            // reply with a non-zero errorCode shows its msg as a toast.
            if (requestResultVO != null){
                if (requestResultVO.errorCode == 0){
                    if (type == 1){
                        binding.llUnuseful.isSelected = false
                        binding.llUseful.isSelected = true
                        binding.tvUnuseful.isSelected = false
                        binding.tvUseful.isSelected = true
                    }else{
                        binding.llUnuseful.isSelected = true
                        binding.llUseful.isSelected = false
                        binding.tvUnuseful.isSelected = true
                        binding.tvUseful.isSelected = false
                    }
                }else failToast(requestResultVO.msg)
            }
        }
    }

    private fun showHtmlData(content: String) {
        // With a null base URL and a null history URL, the string is loaded as a standalone
        // document in UTF-8.
        binding.webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null)
    }

    private fun getHtmlData(content: String):String {
        // The viewport tag fixes the page to device width without user scaling, and the style
        // stretches images to full width and removes default margins, so the fragment fits the
        // screen.
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
        return head + content + "</body></html>"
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
}
