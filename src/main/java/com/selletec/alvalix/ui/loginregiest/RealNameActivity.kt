/*
 * Runs the real-name verification step: it collects a name and an ID card number, then sends them
 * with the saved location to the shared LoginRegisterViewModel. Two text watchers keep the submit
 * button enabled only while both fields hold text. A tap checks the ID format, shows loading and
 * calls identity. The identityResult observer hides loading and routes on errorCode: 0 records the
 * verified state and opens the finish screen, 109 opens the failure screen, 112 opens the manual
 * submission screen, and any other code shows the server message.
 */
package com.selletec.alvalix.ui.loginregiest

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityRealNameBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isIDCard
import com.selletec.alvalix.extension.showToast
import com.tencent.mmkv.MMKV
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class RealNameActivity : BaseActivity() {
    private val kv = MMKV.defaultMMKV()
    /**
     * Lazily created on first use and scoped to this activity, so the request sent from the click
     * handler and the observer registered in initViewModel share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }
    private lateinit var binding: ActivityRealNameBinding

    private var from: String? = null
    /**
     * Filled at submit time and read again in the result observer, which passes them on to the
     * next screens.
     */
    private var name: String? = null
    private var idCard: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()

        initListener()

        initViewModel()
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }

        // Each watcher re-reads both fields, so the button state is right whichever field changed;
        // input of only spaces, such as "  ", trims to empty and keeps it disabled.
        binding.edtRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val name = binding.edtRealName.text.toString().trim()
                val idCard = binding.edtIdCard.text.toString().trim()
                binding.tvCertification.isEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
            }

        })

        binding.edtIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val name = binding.edtRealName.text.toString().trim()
                val idCard = binding.edtIdCard.text.toString().trim()
                binding.tvCertification.isEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
            }

        })

        binding.tvCertification.click {
            name = binding.edtRealName.text.toString().trim()
            idCard = binding.edtIdCard.text.toString().trim()
            // A badly formed ID stops the submit with a toast before loading is shown, so no
            // request is sent.
            if (if (idCard != null) !idCard!!.isIDCard() else false) {
                showToast(getString(R.string.please_input_correct_id_card))
                return@click
            }
            // The matching hideLoading call is in the identityResult observer.
            showLoading()
            val param: HashMap<String, String> = HashMap<String, String>()
            param["real_name"] = name!!
            param["identity"] = idCard!!
            // Latitude and longitude come from values stored in MMKV under "lat" and "lng".
            param["lat"] = kv.decodeString("lat")
            param["lng"] = kv.decodeString("lng")
            viewModel.identity(param)
        }
    }

    private fun initViewModel() {
        viewModel.identityResult.observe(this, Observer { result ->
            val response = result.getOrNull()
            // Loading is hidden before the response is checked, so it is also dismissed when the
            // result holds a failure; then getOrNull gives null and nothing else runs.
            hideLoading()
            response?.let {
                when(response.errorCode) {
                    0 -> {
                        finish()
                        // Stores verify_state 1 to record that verification passed.
                        kv.encode("verify_state",1)
                        startActivity(Intent(this,RegiestFinishActivity::class.java))
                    }
                    // Code 109 forwards the submitted name and ID together with old_mobile from
                    // the response data.
                    109 -> {
                        finish()
                        RealNameFailActivity.actionStart(this, name, idCard, response.data?.old_mobile)
                        }
                    // Code 112 forwards only the name and ID to the manual submission screen.
                    112 -> {
                        finish()
                        SubmitInfoActivity.actionStart(this, name, idCard)
                    }
                    else -> failToast(response.msg)
                }
            }
        })
    }
}
