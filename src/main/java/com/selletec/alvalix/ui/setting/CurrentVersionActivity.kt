/*
 * Shows the installed version name and opens web pages in MyWebViewActivity from two rows, each
 * passing its own code string; the title bar's left image closes the screen.
 */
package com.selletec.alvalix.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityCurrentVersionBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.utils.CommonUtil
import com.tencent.mmkv.MMKV

class CurrentVersionActivity : BaseActivity() {

    private lateinit var binding: ActivityCurrentVersionBinding

    private val kv = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initData() {
        // The label is "version " followed by whatever CommonUtil.getVersionName() returns.
        binding.tvVersionName.text = "version ${CommonUtil.getVersionName()}"
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }

        click(binding.rlUseAgreement) {
            // The agreement row and the privacy row differ only in the code string handed to
            // MyWebViewActivity.actionStart, "1" here and "10" below.
            MyWebViewActivity.actionStart(this, "1")
        }

        click(binding.rlPrivate) {
            MyWebViewActivity.actionStart(this, "10")
        }
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, CurrentVersionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
