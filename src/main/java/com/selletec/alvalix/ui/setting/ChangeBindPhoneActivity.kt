/*
 * Screen where the user confirms their real name, ID card number and old mobile number, then
 * submits them through UserViewModel.unbindLogoff. onCreate inflates the view binding before
 * wiring listeners and the result observer, because every handler reads fields from that binding.
 * Three text watchers keep the submit button enabled only while all fields hold text. Submitting
 * checks the ID and phone formats locally before any request goes out. A successful result saves
 * the returned user data, opens MainActivity and closes this screen.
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
import com.selletec.alvalix.databinding.ActivityChangeBindPhoneBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isIDCard
import com.selletec.alvalix.extension.isMobile
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.tencent.mmkv.MMKV

class ChangeBindPhoneActivity : BaseActivity() {
    private val kv = MMKV.defaultMMKV()
    private lateinit var binding: ActivityChangeBindPhoneBinding
    /**
     * Created lazily on first access, which happens in initViewModel during onCreate, so the click
     * handler always gets the same instance.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(
                    context, ChangeBindPhoneActivity::class.java
                )
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initListener and initViewModel run, since both
        // dereference the lateinit field.
        binding = ActivityChangeBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        // The name is only trimmed here and not format-checked; its sole requirement is the
        // non-empty check that enables the button.
        click(binding.tvChangePhone) {
            val name = binding.edtIdName.text.toString().trim()
            val id = binding.edtIdCard.text.toString().trim()
            val phone = binding.edtOldPhone.text.toString().trim()
            // The ID is checked before the phone, so when both are invalid only the ID toast
            // appears and no request is sent.
            if (!id.isIDCard()) {
                showToast(getString(R.string.please_input_correct_id_card))
                return@click
            }
            if (!phone.isMobile()) {
                showToast(getString(R.string.please_input_correct_phone))
                return@click
            }
            // Keys are the request field names; all values are trimmed strings plus a fixed
            // "android" source marker.
            val map = hashMapOf<String, String>()
            map["realname"] = name
            map["identity"] = id
            map["old_mobile"] = phone
            map["fromApi"] = "android"
            viewModel.unbindLogoff(map)
        }


        binding.edtIdName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every field's watcher calls the same method, so editing any field re-evaluates all
            // three together.
            override fun afterTextChanged(p0: Editable?) {
                addTextChange()
            }
        })

        binding.edtIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                addTextChange()
            }
        })
        binding.edtOldPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                addTextChange()
            }
        })
    }

    // The submit button is enabled only when all three fields are filled in
    private fun addTextChange() {
        val name = binding.edtIdName.text.toString().trim()
        val id = binding.edtIdCard.text.toString().trim()
        val phone = binding.edtOldPhone.text.toString().trim()
        // For example, a name of three spaces trims to empty and keeps the button disabled even
        // when the ID and phone are filled in.
        binding.tvChangePhone.isEnabled = name.isNotEmpty() && id.isNotEmpty() && phone.isNotEmpty()
    }

    private fun initViewModel() {
        viewModel.unbindLogoffResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showImageToast(it.msg)
                    // The user info is saved before MainActivity starts, so that screen can read
                    // it when it opens.
                    viewModel.saveUserInfo(it.data)

                    startActivity(
                        Intent(
                            this, MainActivity::class.java
                        ).putExtra("from", "login")
                    )

                    // Finishing after the new activity starts removes this screen, so Back does
                    // not return to the submitted form.
                    finish()
                } else {
                    failToast(it.msg)
                }
            }
        }
    }

    private fun initData() {

    }

}
