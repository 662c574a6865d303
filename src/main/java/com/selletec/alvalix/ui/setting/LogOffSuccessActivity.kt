/*
 * Shows the account-deletion success page with the stored mobile number masked. The title-bar
 * icon, the back text and the system back key all go through onBackPressed, so leaving the page
 * also opens MainActivity with extra type 4.
 */
package com.selletec.alvalix.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityLogOffSuccessBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.main.MainActivity
import com.tencent.mmkv.MMKV

class LogOffSuccessActivity: BaseActivity() {

    private lateinit var binding: ActivityLogOffSuccessBinding
    private val kv = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogOffSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initData() {
        var phone = kv.decodeString("mobile")
        // mask the middle digits of the phone number
        if (!TextUtils.isEmpty(phone)){
            // This needs at least seven characters, and the four characters at indexes 3 to 6 are
            // replaced by asterisks.
            val value = phone.substring(3, 7)
            phone = phone.replace(value, "****")
        }
        binding.tvPhoneText.text = String.format(getString(R.string.log_off_phone2),phone)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            onBackPressed()
        }
        binding.tvBack.click {
            onBackPressed()
        }
    }

    /**
     * Calling super first finishes this page, and the MainActivity start after it still runs
     * because finishing only takes effect once this method returns.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this,MainActivity::class.java).putExtra("type",4))
    }

}
