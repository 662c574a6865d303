/*
 * Shows a guide screen in which each of four rows opens MyWebViewActivity with its own fixed id
 * string, and the title bar's back image closes the screen. onCreate inflates the binding before
 * the init steps, because each step reads binding.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityUseCarGuideBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class UseCarGuideActivity : BaseActivity() {
    private lateinit var binding: ActivityUseCarGuideBinding
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UseCarGuideActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUseCarGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        // The two layout flags let content draw under the now transparent status bar.
        window.statusBarColor = Color.TRANSPARENT//设置状态栏透明
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Using the top window inset as the title bar's top margin keeps the bar below the status
        // bar. The cast requires the bar's layout params to be LinearLayout params, or it throws.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = insets.systemWindowInsetTop
            // The insets are returned unconsumed, so they stay available to other views.
            insets
        }
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        binding.rlOne.click {
            MyWebViewActivity.actionStart(this, "16")
        }
        binding.rlTwo.click {
            MyWebViewActivity.actionStart(this, "17")
        }
        binding.rlThree.click {
            MyWebViewActivity.actionStart(this, "18")
        }
        binding.rlFour.click {
            MyWebViewActivity.actionStart(this, "19")
        }
    }

    private fun initViewModel() {

    }
}
