/*
 * Shows a failed verification with the submitted name, the ID card number and a masked phone
 * number, all read from the extras that actionStart puts in the intent. The user can take one of
 * three actions: log in with that number, change the bound phone, or dial the customer service
 * number saved in MMKV. Logging in stores the number under "mobile" and then sends a LogoutEvent
 * over the bus.
 */
package com.selletec.alvalix.ui.loginregiest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRealNameFailBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.ui.setting.ChangeBindPhoneActivity
import com.tencent.mmkv.MMKV

class RealNameFailActivity: BaseActivity() {

    companion object {
        /**
         * The extra keys must match the ones initData reads, and mobile must not be null, because
         * initData asserts it.
         */
        fun actionStart(context: Context, name: String?, idCard: String?, mobile: String?) {
            val intent = Intent(context, RealNameFailActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("idCard", idCard)
            intent.putExtra("mobile", mobile)
            context.startActivity(intent)
        }
    }
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }
    private lateinit var binding: ActivityRealNameFailBinding

    private lateinit var phone: String
    private lateinit var mobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameFailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()

        initListener()

        initViewModel()
    }

    @SuppressLint("StringFormatMatches")
    private fun initData() {
        // The !! throws if the "mobile" extra is missing.
        mobile = intent.getStringExtra("mobile")!!
        binding.tvName.text = intent.getStringExtra("name")
        binding.tvIdCard.text = intent.getStringExtra("idCard")
        // Mask the middle digits of the phone number
        binding.tvPhone.text = mobile.replace(mobile.substring(3,7),"****")
        // The same masked number is put into the formatted bind-phone string resource.
        binding.tvBindPhone.text = String.format(getString(R.string.real_name_bind_phone),mobile.replace(mobile.substring(3,7),"****"))
        phone = kv.decodeString("mobile")

    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }

        binding.rlLogin.click {
            // The number is saved before the event is sent, so any LogoutEvent receiver that reads
            // "mobile" finds the new value.
            kv.encode("mobile",mobile)
            Bus.send(LogoutEvent("",1))
        }

        binding.rlChangePhone.click {
            ChangeBindPhoneActivity.actionStart(this)
        }

        binding.tvConnectService.click {
            val number = kv.decodeString("config_phone")
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
            startActivity(intent)
        }
    }

    private fun initViewModel() {

    }
}
