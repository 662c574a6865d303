/*
 * Runs a verification-code sign-in screen for one phone number passed in the launching intent. On
 * a fresh start it requests an SMS code. A successful code response starts a resend countdown held
 * in the view model and records whether the number must register or log in. The login button then
 * sends either a register request with stored coordinates or a login request. Results arrive
 * through the view model's LiveData, and on success the user is saved and the screen closes. The
 * view model outlives recreation, so several steps check for restored state to avoid repeating a
 * request or toast.
 */
package com.selletec.alvalix.ui.loginregiest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityLoginPhoneBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isMobile
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.MD5Utils
import com.tencent.mmkv.MMKV

class PhoneLoginActivity : BaseActivity() {

    private lateinit var binding:ActivityLoginPhoneBinding
    private lateinit var phone:String
    /**
     * Defaults to login. Each successful SMS-code response overwrites it, and a value of 1 makes
     * the login button register instead.
     */
    private var type = 2
    /**
     * True when the activity is recreated from saved state, such as after rotation. The view model
     * then already holds the earlier SMS request, so initData skips sending another.
     */
    private var restored = false
    private val kv = MMKV.defaultMMKV()

    private val viewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        // The "phone" extra is required. actionStart always supplies it, and a launch without it
        // throws here.
        phone = intent.getStringExtra("phone")!!
        binding.tvPhoneSend.text = String.format(resources.getString(R.string.login_send_to_phone),phone)
        if (!restored) getSmsCode()
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }
        binding.edtVerificationCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val code = s.toString().trim()
                // Trims the input first, so whitespace alone such as "  " leaves login disabled.
                binding.tvLogin.isEnabled = code.isNotEmpty()
            }
        })

        binding.tvGetCode.click {
            getSmsCode()
        }

        binding.tvLogin.click {
            val code = binding.edtVerificationCode.text.toString().trim()
            // Checks run in order: phone present, phone format, code present. The first failure
            // shows its toast and returns before loading is shown.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.please_input_phone))
                return@click
            }
            if (!isMobile(phone)) {
                showToast(getString(R.string.please_input_correct_phone))
                return@click
            }

            if (TextUtils.isEmpty(code)){
                showToast(getString(R.string.please_input_code))
                return@click
            }
            showLoading()
            // type 1 means the number is not registered yet
            if (type == 1){
                // Coordinates come from the default MMKV store. Missing keys become empty strings,
                // so the request still includes them.
                val lat = kv.decodeString("lat")?:""
                val lng = kv.decodeString("lng")?:""
                viewModel.register(mapOf("mobile" to phone,"code" to code,"lat" to lat,"lng" to lng,"fromApi" to "android"))
                return@click
            }

            viewModel.login(mapOf("mobile" to phone,"code" to code,"fromApi" to "android"))

        }
    }

    private fun initViewModel() {
        viewModel.loginLiveData.observe(this){
            val result = it.getOrNull()
            hideLoading()
            if (result != null) {
                if (result.errorCode == 0){
                    finish()
                    viewModel.saveUserInfo(result.data)
                    startActivity(Intent(this, MainActivity::class.java).putExtra("from", "login"))
                }else{
                    failToast(result.msg)
                }
            }
        }

        // Captures the response held before observing, because LiveData replays its last value to
        // a new observer. After recreation that replay is the same object, so the toast and
        // countdown are not repeated, but type is still restored from it.
        val staleSms = viewModel.smsCodeLiveData.value?.getOrNull()
        viewModel.smsCodeLiveData.observe(this){
            val smsCodeResponse = it.getOrNull()
            hideLoading()
            if (smsCodeResponse != null) {
                if (smsCodeResponse.errorCode == 0){
                    if (smsCodeResponse !== staleSms) {
                        showImageToast(smsCodeResponse.msg)
                        countDown()
                    }
                    type = smsCodeResponse.data.type
                }else{
                    failToast(smsCodeResponse.msg)
                }
            }
        }

        viewModel.counter.observe(this){
            // Each tick shows the remaining count and keeps the button disabled. At 0 the button
            // is re-enabled with the resend label.
            binding.tvGetCode.text = String.format(getString(R.string.renew_get),it)
            binding.tvGetCode.isEnabled = false
            if (it == 0){
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.text = resources.getString(R.string.anew_get)
            }
        }

        viewModel.registerResult.observe(this){
            val result = it.getOrNull()
            hideLoading()
            if (result != null) {
                if (result.errorCode == 0){
                    val verify = result.data.verify_state
                    viewModel.saveUserInfo(result.data)
                    finish()
                    // Only an account with verify_state 0 is sent on to RealNameActivity. Any
                    // other value just closes the screen.
                    if (verify == 0){
                        startActivity(Intent(this, RealNameActivity::class.java))
                    }
                }else{
                    failToast(result.msg)
                }
            }
        }

    }

    private fun getSmsCode() {
        // Whole seconds since the epoch, so 1234567 ms becomes "1234".
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        val params = mutableMapOf<String,String>()
        params["mobile"] = phone
        // request signature: md5 of timestamp, client key and phone
        params["secret"] = MD5Utils.md5Encode(timestamp + "knd_client" + phone)
        // The same timestamp string feeds both the hash and this field, so the two always match.
        params["timestamp"] = timestamp
        params["fromApi"] = "android"
        viewModel.getCode(params)
    }

    private fun countDown() {
        // Disables the button at once instead of waiting for the first counter tick to do it.
        binding.tvGetCode.isEnabled = false
        viewModel.countDown()
    }

    companion object{
        fun actionStart(context: Context,phone: String){
            val intent = Intent(context, PhoneLoginActivity::class.java).putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
