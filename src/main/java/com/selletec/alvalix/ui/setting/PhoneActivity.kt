/*
 * Displays the stored mobile number with its middle digits masked and offers a link to change it.
 * actionStart launches the page without any extras.
 */
package com.selletec.alvalix.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.databinding.ActivityPhoneBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class PhoneActivity: BaseActivity() {

    companion object{
        fun actionStart(context: Context){
            context.startActivity(Intent(context,PhoneActivity::class.java))
        }
    }

    private lateinit var binding:ActivityPhoneBinding
    private val kv = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    private fun initData() {
        var phone = kv.decodeString("mobile")
        // mask the middle digits of the phone number
        if (!TextUtils.isEmpty(phone)){
            // substring(3, 7) takes four characters, so the number must be at least seven long or
            // this throws.
            val value = phone.substring(3, 7)
            phone = phone.replace(value, "****")
        }
        binding.tvPhone.text = phone
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        binding.tvChangePhone.click {
            // Finishing before starting ChangePhoneActivity removes this page from the back stack,
            // so backing out of the change screen does not return to the old masked number.
            finish()
            startActivity(Intent(this,ChangePhoneActivity::class.java))
        }
    }
}
