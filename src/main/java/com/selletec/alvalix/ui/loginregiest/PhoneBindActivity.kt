/*
 * Shows a masked phone number, requests an SMS code for it, and submits that code with the number
 * to unbind and log off. onCreate inflates the view and then calls initData, initListener and
 * initViewModel in that order. initData reads the number and requests a code on first creation
 * only. initViewModel observes the view model's SMS, counter and unbind results, which outlive
 * recreation, so the restored flag and the stale-response check keep a rebuilt screen from
 * re-sending a code or replaying the toast and countdown. A successful unbind saves the returned
 * user data and opens MainActivity.
 */
package com.selletec.alvalix.ui.loginregiest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityBindPhoneBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.MD5Utils
import com.tencent.mmkv.MMKV

class PhoneBindActivity : BaseActivity() {
    private lateinit var binding: ActivityBindPhoneBinding
    private lateinit var phone: String
    /**
     * True when the activity is rebuilt from saved state, so initData skips sending another code.
     */
    private var restored = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
    }
    private val kv = MMKV.defaultMMKV()

    companion object {
        // Callers must pass the number, because initData reads the "phone" extra with !! and
        // throws if it is absent.
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, PhoneBindActivity::class.java).putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initListener()
        initViewModel()
    }

    /**
     * init data
     */
    private fun initData() {
        // The masking below needs at least 7 characters; for example, 13812345678 is shown as
        // 138****5678.
        phone = intent.getStringExtra("phone")!!
        // mask the middle digits of the phone number
        binding.tvUnBindPhone.text = String.format(
            getString(R.string.unstrap_phone),
            phone.replaceRange(3, 7, "****")
        )
        if (!restored) getSmsCode()//获取验证码
    }

    /**
     * init listener
     */
    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // set text change listener
        binding.edtVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the trimmed input is non-empty, so whitespace alone
                // keeps it disabled.
                binding.tvNext.isEnabled = s.toString().trim().isNotEmpty()
            }
        })

        //get verification code Button onClick
        binding.tvGetCode.click {
            getSmsCode()
        }

        //click next Button, submit unbind request
        binding.tvNext.click {
            val code = binding.edtVerificationCode.text.toString().trim()//获取验证码
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.string.please_input_code))
                return@click
            }
            viewModel.unbindLogoff(
                mapOf(
                    "old_mobile" to phone,
                    "code" to code,
                    "fromApi" to "android"
                )
            )
        }
    }

    /**
     * init ViewModel
     */
    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        // LiveData hands its current value to a new observer, so the response held before
        // observing is kept here and compared by identity below. Only a newly arrived success then
        // shows the toast and starts the countdown.
        val staleSms = viewModel.smsCodeLiveData.value?.getOrNull()
        viewModel.smsCodeLiveData.observe(this) { resultSmsCodeResponse ->
            val smsCodeResponse = resultSmsCodeResponse.getOrNull()
            hideLoading()
            smsCodeResponse?.let {
                if (smsCodeResponse.errorCode == 0) {
                    if (smsCodeResponse !== staleSms) {
                        showImageToast(smsCodeResponse.msg)//验证码发送成功状态显示
                        countDown()
                    }
                } else {
                    failToast(smsCodeResponse.msg)
                }
            }
        }

        viewModel.counter.observe(this) {
            // Each tick shows the retry label with the remaining count, such as "(42)", and keeps
            // the button disabled. At 0 the original label and the enabled state return.
            binding.tvGetCode.text = getString(R.string.anew_get) + "(${it})"
            binding.tvGetCode.isEnabled = false
            if (it == 0) {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text = resources.getString(R.string.get_code)
            }
        }

        viewModel.unbindLogoffResult.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {//解绑成功
                    showImageToast(result.msg)
                    // The user data is saved before MainActivity starts with from=login, and
                    // finish removes this screen from the back stack.
                    viewModel.saveUserInfo(result.data)
                    startActivity(Intent(this, MainActivity::class.java).putExtra("from", "login"))
                    finish()
                } else {
                    failToast(result.msg)
                }
            }
        }
    }


    /**
     * Get verification code
     */
    private fun getSmsCode() {
        // The timestamp is in whole seconds. The secret is an MD5 hash of that timestamp, a fixed
        // client string and the number, so the same timestamp is sent beside it.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val map = HashMap<String, String>()
        map["mobile"] = phone
        map["secret"] = MD5Utils.md5Encode(timestamp + "knd_client" + phone)
        map["timestamp"] = timestamp
        map["fromApi"] = "android"
        viewModel.getCode(map)
    }

    /**
     * count down
     */
    private fun countDown() {
        // Disables the button at once, before the view model's first counter tick arrives.
        binding.tvGetCode.isEnabled = false
        viewModel.countDown()
    }

}
