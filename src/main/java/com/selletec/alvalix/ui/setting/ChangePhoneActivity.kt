/*
 * Lets the user change the account's mobile number: four fields (real name, ID card, new phone,
 * SMS code) gate a submit button, a code button requests an SMS, and submit sends all four to
 * UserViewModel. Results come back through three LiveData streams observed in initViewModel: the
 * update result, the SMS result, and a countdown counter that drives the code button's label. On a
 * successful update the new phone is written to MMKV under "mobile" and the screen closes. The
 * ViewModel outlives rotation, so the observers must tell fresh SMS results from ones already
 * handled.
 */
package com.selletec.alvalix.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityChangePhoneBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isIDCard
import com.selletec.alvalix.extension.isMobile
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.utils.MD5Utils
import com.tencent.mmkv.MMKV

class ChangePhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePhoneBinding

    /**
     * Default MMKV instance; it is only written after a successful number change.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * ViewModelProvider returns the same UserViewModel across configuration changes, so its
     * LiveData values and running countdown survive rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            UserViewModel::class.java
        )
    }

    /**
     * initListener runs before initViewModel, and both run again on every creation, including
     * after rotation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        click(binding.tvChangePhone) {
            val realName = binding.edtRealName.text.toString().trim()
            val idCard = binding.edtIdCard.text.toString().trim()
            val phone = binding.edtNewPhone.text.toString().trim()
            val smsCode = binding.edtCode.text.toString().trim()
            // Only ID card and phone format are checked here; the other fields just have to be
            // non-empty, which addTextChange already requires before the button is enabled.
            if (!idCard.isIDCard()) {
                showToast(getString(R.string.please_input_correct_id_card))
                return@click
            }
            if (!phone.isMobile()) {
                showToast(getString(R.string.please_input_correct_phone))
                return@click
            }
            val params: HashMap<String,String> =  hashMapOf()
            params["real_name"] = realName
            params["identity"] = idCard
            params["code"] = smsCode
            params["mobile"] = phone
            viewModel.updateMobile(params)
        }
        // Validates only the phone field, so a code can be requested before the other fields are
        // filled.
        click(binding.tvGetCode) {
            val phone = binding.edtNewPhone.text.toString().trim()
            if (!phone.isMobile()) {
                showToast(getString(R.string.please_input_correct_phone))
                return@click
            }
            getSmsCode(phone)
        }

        // All four watchers call the same addTextChange, so the submit button state is recomputed
        // after an edit to any field.
        binding.edtRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                addTextChange()
            }
        })
        binding.edtIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                addTextChange()
            }
        })
        binding.edtNewPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                addTextChange()
            }
        })
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                addTextChange()
            }
        })
    }

    /**
     * Enables submit only when every trimmed field is non-empty, so a field holding only spaces
     * counts as empty.
     */
    private fun addTextChange() {
        val realName = binding.edtRealName.text.toString().trim()
        val idCard = binding.edtIdCard.text.toString().trim()
        val phone = binding.edtNewPhone.text.toString().trim()
        val smsCode = binding.edtCode.text.toString().trim()

        binding.tvChangePhone.isEnabled =
            realName.isNotEmpty() && idCard.isNotEmpty() && phone.isNotEmpty() && smsCode.isNotEmpty()
    }

    private fun initViewModel() {
        viewModel.updateMobileResult.observe(this) { res ->
            val response = res.getOrNull()
            response?.let {
                if (it.errorCode == 0) {
                    val phone = binding.edtNewPhone.text.toString().trim()
                    kv.encode("mobile",phone)
                    showImageToast(it.msg)
                    finish()
                } else {
                    failToast(it.msg)
                }
            }
        }
        // LiveData hands its current value to a new observer at once; capturing it first lets the
        // observer recognize, by identity, a response already handled before a rotation.
        val staleSms = viewModel.smsCodeLiveData.value?.getOrNull()
        viewModel.smsCodeLiveData.observe(this) { res ->
            val response = res.getOrNull()
            // Runs for every delivery, including failures and the replayed value.
            hideLoading()
            response?.let {
                if (it.errorCode == 0) {
                    // Only a new success shows the toast and starts the countdown, so rotating the
                    // screen does not restart the timer.
                    if (it !== staleSms) {
                        showImageToast(it.msg)
                        countDown()
                    }
                } else {
                    failToast(it.msg)
                }
            }
        }
        // Each value, e.g. 59, is formatted into the renew_get text and keeps the button disabled;
        // at 0 the button is re-enabled and shows get_code again.
        viewModel.counter.observe(this) {
            binding.tvGetCode.text = String.format(getString(R.string.renew_get), it)
            binding.tvGetCode.isEnabled = false
            if (it == 0) {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text = resources.getString(R.string.get_code)
            }
        }
    }

    private fun getSmsCode(phone: String) {
        // Seconds since the epoch as a string, e.g. 12345678 ms gives "12345"; the same string
        // goes into both the signature and the timestamp field.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val params: HashMap<String, String> = hashMapOf()
        params["mobile"] = phone
        // Request signature: MD5 of timestamp, shared salt and phone number
        params["secret"] = MD5Utils.md5Encode(timestamp + "YOUR_SMS_SALT" + phone)
        params["timestamp"] = timestamp
        params["fromApi"] = "android"
        viewModel.getCode(params)
    }

    private fun countDown() {
        // Disables the button at once so it cannot be tapped again before the counter's first
        // value arrives.
        binding.tvGetCode.isEnabled = false
        viewModel.countDown()
    }

    private fun initData() {

    }

    companion object {
        /**
         * Starts this screen with a plain Intent carrying no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
