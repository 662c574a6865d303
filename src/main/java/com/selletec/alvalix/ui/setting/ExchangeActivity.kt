/*
 * Lets the user redeem a gift card by typing or scanning its code, first looking the code up and
 * then confirming the redemption. A tap on the exchange button or a successful scan stores the
 * code in cardSn and calls getGiftCard. The lookup result opens ExchangeGiftCardDialog, and
 * confirming that dialog calls exchangeGiftCard. That call sends the same cardSn together with the
 * lat and lng read from MMKV. Scanning needs the camera permission, and a denial is saved in MMKV
 * so that the next request shows a different explanation.
 */
package com.selletec.alvalix.ui.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityExchangeBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.personnalCenter.UserViewModel
import com.selletec.alvalix.ui.scan.QRCodeActivity
import com.selletec.alvalix.widget.dialog.ExchangeGiftCardDialog
import com.selletec.alvalix.widget.dialog.NoticeDialogPermission
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV

class ExchangeActivity : BaseActivity() {
    private lateinit var binding: ActivityExchangeBinding
    /**
     * Shared key-value store, read for config_phone, lat, lng and the camera-rejection flag, and
     * written when the camera permission is denied.
     */
    private val kv = MMKV.defaultMMKV()
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    /**
     * Holds the last code that was looked up; exchangeGiftCard uses it with a non-null assertion,
     * so a lookup must set it first.
     */
    private var cardSn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observers are registered in initViewModel after the listeners, but a request can
        // only start from a user tap, so no result is missed.
        initData()
        initListener()
        initViewModel()
    }

    private fun initListener() {
        binding.titleBar.setLeftImageOnClickListener { finish() }

        val config_phone = kv.decodeString("config_phone")
        // Puts config_phone into the description text through the string's format placeholder.
        binding.tvDesc.text =
            java.lang.String.format(getString(R.string.gift_exchange_desc), config_phone)
        binding.tvExchange.click {
            // The code is trimmed before the check, so input of only spaces counts as empty and
            // only shows the toast.
            cardSn = binding.edtCardSn.text.trim().toString()
            if (TextUtils.isEmpty(cardSn)) {
                showToast(getString(R.string.input_redeem_code_attention_upper_lower))
            } else {
                getGiftCard(cardSn!!)
            }
        }
        binding.ivScan.click {
            if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                startScanPage()
            } else {
                // This flag is true once the user has denied the camera permission, and it picks
                // both the explanation text and the dialog mode: 1 after a denial, 0 otherwise.
                val hasReject = kv.decodeBool("hasRejectCameraPermission")
                val desc =
                    if (hasReject)
                        getString(R.string.reject_camera_permission_desc)
                    else
                        getString(R.string.camera_permission_desc)
                // The system permission request only starts when the user confirms this dialog; a
                // popup describing the permission stays open until PermissionX reports back.
                NoticeDialogPermission.Builder(this@ExchangeActivity).create(desc, if (hasReject) 1 else 0) {
                    showPermissionsDesc(getString(R.string.camera_permission_desc))
                    PermissionX.init(this@ExchangeActivity)
                        .permissions(Manifest.permission.CAMERA)
                        .request { allGranted, _, _ ->
                            permissionDescPopupWindow.dismiss()
                            if (allGranted) {
                                startScanPage()
                            } else {
                                // The denial is saved so that the next tap shows the
                                // rejected-permission wording.
                                kv.encode("hasRejectCameraPermission", true)
                            }
                        }
                }.show()
            }
        }
    }

    private fun initData() {
    }

    /**
     * This is registered as a property initializer, so it exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The scanned text arrives in the "content" extra; it is shown in the input field
                // and looked up at once, without a tap on the exchange button.
                cardSn = it?.data?.getStringExtra("content")
                binding.edtCardSn.setText(cardSn)
                getGiftCard(cardSn!!)
            }
        }


    private fun startScanPage() {
        QRCodeActivity.actionStart(this, QRCodeActivity.FROM_GIFT_CARD, startActivityLauncher)
    }

    private fun initViewModel() {
        // An errorCode of 0 means success; a failed Result gives null from getOrNull, so nothing
        // is shown.
        viewModel.exchangeGiftCardResult.observe(this) { result ->
            result.getOrNull()?.let {
                if (it.errorCode == 0) {
                    showImageToast(it.msg)
                } else {
                    failToast(it.msg)
                }
            }
        }
        viewModel.getGiftCardResult.observe(this) { result ->
            result.getOrNull()?.let { it ->
                if (it.errorCode == 0) {
                    // The dialog shows the looked-up card data, and its commit callback starts the
                    // actual redemption.
                    ExchangeGiftCardDialog.Builder(this@ExchangeActivity).setClickListener(object :
                        ExchangeGiftCardDialog.MyListener {
                        override fun onCommitListener() {
                            exchangeGiftCard()
                        }
                    }).create(it.data).show()
                } else {
                    failToast(it.msg)
                }
            }
        }
    }

    internal fun exchangeGiftCard() {
        // Location is read from MMKV at the moment of redemption, not at lookup.
        val lat = kv.decodeString("lat")
        val lng = kv.decodeString("lng")
        viewModel.exchangeGiftCard(
            mapOf(
                "lat" to lat,
                "lng" to lng,
                "card_sn" to cardSn!!
            )
        )
    }

    private fun getGiftCard(cardSn: String) {
        viewModel.getGiftCard(
            mapOf("card_sn" to cardSn)
        )
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ExchangeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
