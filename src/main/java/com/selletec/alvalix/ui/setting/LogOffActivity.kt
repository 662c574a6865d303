/*
 * Shows the account's masked phone number and runs account deletion after a confirmation dialog.
 * The activity is the listener of DialogLogOff, so confirming calls onCommitListener, which asks
 * SettingViewModel to log off. The logOffResult observer then sends a LogoutEvent on the bus and
 * opens the success screen, or shows the error and opens the fail screen.
 */
package com.selletec.alvalix.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityLogOffBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.widget.dialog.DialogLogOff
import com.tencent.mmkv.MMKV
import androidx.lifecycle.ViewModelProvider

class LogOffActivity : BaseActivity(), DialogLogOff.MyListener {
    private lateinit var binding: ActivityLogOffBinding
    private val kv = MMKV.defaultMMKV()

    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * A new dialog is built and assigned on every tap of llOff.
     */
    private lateinit var dialogLogOff: DialogLogOff
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        // An errorCode of 0 is success; a failed Result gives null from getOrNull, so nothing
        // happens.
        viewModel.logOffResult.observe(this) {
            it.getOrNull()?.let {
                if (it.errorCode == 0) {
                    // Sends a LogoutEvent with the server message and 1 to any Bus subscribers
                    // before the success screen opens.
                    Bus.send(LogoutEvent(it.msg, 1))
                    startActivity(Intent(this, LogOffSuccessActivity::class.java))
                } else {
                    failToast(it.msg)
                    startActivity(Intent(this, LogOffFailActivity::class.java))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        var phone: String = kv.decodeString("mobile")
        // For example, "13812345678" gives substring(3, 7) = "1234", so the text becomes
        // "138****5678"; replace changes every place where those four characters appear.
        if (!TextUtils.isEmpty(phone)) {
            // mask the middle digits of the phone number
            phone = phone.replace(phone.substring(3, 7), "****")
        }
        binding.tvPhoneText.text = String.format(getString(R.string.log_off_phone), phone)
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        binding.llOff.click {
            dialogLogOff = DialogLogOff.Builder(this@LogOffActivity)
                .setClickListener(this@LogOffActivity)
                .create()
            dialogLogOff.show()
        }
        binding.tvLogoffAgreement.click {
            // The web page opens with type "15" as an extra.
            startActivity(Intent(this, MyWebViewActivity::class.java).putExtra("type","15"))
        }
    }

    /**
     * DialogLogOff calls this when the user confirms deletion.
     */
    override fun onCommitListener() {
       viewModel.logOff()
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, LogOffActivity::class.java)
            context.startActivity(intent)
        }
    }
}
