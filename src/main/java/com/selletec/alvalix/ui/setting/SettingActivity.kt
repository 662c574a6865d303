/*
 * Shows the account settings screen (version, phone, WeChat binding state) and routes taps to
 * other screens, a logout dialog, a language picker and a WeChat bind or unbind flow. Binding is a
 * chain: bindWx sends an SDK auth request, a WxLoginEvent arrives on the bus, its code is
 * exchanged for an access token, then for user info, then a bind call, each step started by the
 * observer of the previous LiveData. The bind flag is kept in MMKV under "is_binding_wx", read on
 * create and on tap, and written only after a bind or unbind succeeds.
 */
package com.selletec.alvalix.ui.setting

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivitySettingBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.ui.eventbean.LogoutEvent
import com.selletec.alvalix.ui.eventbean.WxLoginEvent
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LanguageUtil
import com.selletec.alvalix.widget.dialog.DialogExit
import com.selletec.alvalix.widget.dialog.DialogUnBindWx
import com.selletec.alvalix.widget.popwindow.LanguageNoticeWindow
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import java.util.Locale

class SettingActivity : BaseActivity(), LanguageNoticeWindow.MyListener {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private lateinit var binding: ActivitySettingBinding
    /**
     * Persistent key-value store, so the bind flag, phone and language survive restarts and are
     * shared with other screens using the default instance.
     */
    private val kv = MMKV.defaultMMKV()
    private val viewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }
    private var versionName: String? = null
    private var downUrl: String? = null
    private var dialog: Dialog? = null
    private var newVersion: String? = null
    /**
     * The binding must be inflated before the init methods run, because all three touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        versionName = CommonUtil.versionName
        binding.tvVersion.text = versionName

        //绑定微信状态
        val bindStatus = kv.decodeInt("is_binding_wx")
        binding.tvBindStatus.text =
            if (bindStatus == 0) getString(R.string.unbind) else getString(R.string.remove_binding)
    }

    private fun initListener() {
        //微信登录
        Bus.bus.ofType(WxLoginEvent::class.java).subscribe() {
            val map = hashMapOf<String, String>()
            map["appid"] = "YOUR_WX_APP_ID"
            map["secret"] = "YOUR_WX_APP_SECRET"
            map["code"] = it.code
            map["grant_type"] = "authorization_code"
            viewModel.getAccessToken(map)
        }.registerInBus(this)

        binding.titleBar.setLeftImageOnClickListener {
            finish()
        }
        binding.llBindPhone.click {
            PhoneActivity.actionStart(this)
        }
        binding.llAccountCancellation.click {
            LogOffActivity.actionStart(this)
        }

        //版本说明
        binding.llCurrentVersion.click {
            CurrentVersionActivity.actionStart(this)
        }
        binding.llCashGift.click {
            ExchangeActivity.actionStart(this)
        }

        binding.llChangeLanguage.click {
            // Falls back to "zh" when nothing is stored, which is what makes the !! below hold.
            val language = MMKV.defaultMMKV().decodeString("LANGUAGE", "zh")
            val languageNoticeWindow = LanguageNoticeWindow(this, language!!)
            languageNoticeWindow.setListener(this@SettingActivity)
            languageNoticeWindow.showPopupWindow()
        }

        //退出登录
        binding.tvExit.click {
            DialogExit.Builder(context = this).setClickListener(object : DialogExit.MyListener {
                override fun onCommitListener() {
                    viewModel.logout()
                }
            }).create().show()
        }

        binding.rlBindWx.click {
            // Reads the stored flag at tap time, so the choice follows the last successful bind or
            // unbind rather than the label text.
            if (kv.decodeInt("is_binding_wx") == 0) {
                bindWx()
            } else {
                DialogUnBindWx.Builder(this)
                    .setClickListener(object : DialogUnBindWx.MyListener {
                        override fun onCommitListener() {
                            // Type "2" marks an unbind; the bind request below uses type "1".
                            viewModel.unbindWx(mapOf("type" to "2"))
                        }
                    }).create().show()
            }
        }
    }

    private fun updateLanguage(newLanguage: Locale) {
        // 更新应用程序的语言配置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(this@SettingActivity, newLanguage)
        }

        // 重新启动应用程序以应用新的语言设置
        val intent = Intent(this@SettingActivity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the whole back stack, this activity included, so every
        // screen is rebuilt with the new language.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun bindWx() {
        // Without the app installed the auth request cannot be delivered, so the flow stops with a
        // toast.
        if (!MainActivity.api.isWXAppInstalled) {
            showToast(getString(R.string.no_install_wx_app))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login_knd"
        MainActivity.api.sendReq(req)
    }

    private fun initViewModel() {
        viewModel.logoutResult.observe(this) {
            // A failed Result is dropped here with no message; only a response with a non-zero
            // errorCode shows a toast.
            val logoutResponse = it.getOrNull() ?: return@observe
            if (logoutResponse.errorCode == 0) {
                // Logout handling is left to whoever subscribes to LogoutEvent on the bus.
                Bus.send(LogoutEvent(logoutResponse.msg, 1))
            } else {
                failToast(logoutResponse.msg)
            }
        }
        //微信登录第一步，获取accessToken
        viewModel.accessTokenResult.observe(this) {
            val accessTokenResponse = it.getOrNull() ?: return@observe
            val map = HashMap<String, String>()
            // The token and openid from step one are the inputs of the user-info request.
            map["access_token"] = accessTokenResponse.access_token
            map["openid"] = accessTokenResponse.openid
            map["lang"] = "zh_CN"
            viewModel.getWxUserInfo(map)
        }
        //微信登录第二步，获取用户信息
        viewModel.userinfoResult.observe(this) {
            val wxUserInfoResponse = it.getOrNull() ?: return@observe
            val map = HashMap<String, String>()
            map["type"] = "1"
            // The unionid from step two becomes the uuid of the bind request.
            map["uuid"] = wxUserInfoResponse.unionid
            viewModel.bindWx(map)
        }
        //绑定微信
        viewModel.bindWxResult.observe(this) {
            val result = it.getOrNull() ?: return@observe
            // A non-zero errorCode leaves both the label and the stored flag unchanged, with
            // nothing shown.
            if (result.errorCode == 0) {
                showImageToast(result.msg)
                this.binding.tvBindStatus.text = getString(R.string.remove_binding)
                // Writing 1 makes the next tap on rlBindWx open the unbind dialog instead of
                // starting a new bind.
                kv.encode("is_binding_wx", 1)
            }
        }
        //解绑微信
        viewModel.unbindWxResult.observe(this) {
            val result = it.getOrNull() ?: return@observe
            if (result.errorCode == 0) {
                showImageToast(result.msg)
                this.binding.tvBindStatus.text = getString(R.string.unbind)
                kv.encode("is_binding_wx", 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed in onResume so a number changed on the phone screen shows up on return.
        binding.tvPhone.text = kv.decodeString("mobile")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription; without this the lambda keeps the destroyed activity and
        // its view model alive and would still react to later events.
        Bus.unregister(this)
    }

    /**
     * Any type other than "ug" falls back to Simplified Chinese; the choice is saved before the
     * restart so the new task can read it.
     */
    override fun onSureListener(type: String) {
        if (type == "ug") {
            val newLanguage = Locale("ug", Locale.CHINA.country)
            MMKV.defaultMMKV().encode("LANGUAGE", "ug")
            updateLanguage(newLanguage)

        } else {
            MMKV.defaultMMKV().encode("LANGUAGE", "zh")
            val newLanguage = Locale.SIMPLIFIED_CHINESE
            updateLanguage(newLanguage)
        }
    }
}
