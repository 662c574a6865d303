/*
 * Shows the account-deletion failure page with the stored mobile number masked and placed into a
 * formatted string, and the title-bar back icon only closes the page.
 */
package com.selletec.alvalix.ui.setting

import android.os.Bundle
import android.text.TextUtils
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityLogOffFailBinding
import com.tencent.mmkv.MMKV

class LogOffFailActivity:BaseActivity() {

    private lateinit var binding:ActivityLogOffFailBinding
    private val kv = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogOffFailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initData() {
        var phone = kv.decodeString("mobile")
        // mask the middle digits of the phone number
        if (!TextUtils.isEmpty(phone)){
            // The stored number must have at least seven characters or substring throws; for
            // 13812345678 the slice 1234 becomes ****, giving 138****5678.
            val value = phone.substring(3, 7)
            phone = phone.replace(value, "****")
        }
        binding.tvPhoneText.text = String.format(getString(R.string.log_off_phone2),phone)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
    }
}
