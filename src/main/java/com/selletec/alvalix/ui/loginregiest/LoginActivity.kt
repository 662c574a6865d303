/*
 * A login screen where the user either enters a phone number to continue to phone login or signs
 * in through WeChat authorization. The phone path is gated by isAgree, which is set only when the
 * privacy popup calls back through onAgreeListener. The popup's text comes from the article
 * requested in initData and stored by the articleResult observer. The WeChat path runs as a chain:
 * a SendAuth request, then a WxLoginEvent on Bus carrying a code, then an access token request,
 * then a user info request, with each step started by the previous LiveData observer.
 */
package com.selletec.alvalix.ui.loginregiest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityLoginBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.isMobile
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.ArticleBean
import com.selletec.alvalix.ui.eventbean.WxLoginEvent
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.widget.popwindow.PrivateNoticeWindow
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV

class LoginActivity : BaseActivity(), PrivateNoticeWindow.MyListener {

    /**
     * Starts false and is set true only by onAgreeListener; a second tap on tvAgree clears it.
     * While false, tvNext refuses to continue.
     */
    private var isAgree: Boolean = false

    private lateinit var binding: ActivityLoginBinding

    private val viewModel by lazy { ViewModelProvider(this).get(LoginRegisterViewModel::class.java) }

    /**
     * The shared default MMKV store, read under "mobile" to prefill the phone field.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * Stays null until articleResult delivers errorCode 0. While it is null, tapping tvAgree does
     * nothing, so the user cannot agree before the article arrives.
     */
    private var articleBean: ArticleBean? = null

    companion object {
        /**
         * onCreate reads only the stored MMKV value, never this extra; the extra is read only when
         * an existing instance receives it in onNewIntent.
         */
        fun actionStart(context: Context, phone: String) {
            val intent = Intent(context, LoginActivity::class.java).putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData runs before initListener, so the text watcher is not attached yet. That is why
        // initData enables tvNext by hand after setting the text.
        initData()
        initListener()
        initViewModel()
    }

    private fun initData() {
        val mobile = kv.decodeString("mobile")

        // isEmpty is true for both null and "", so nothing is prefilled when no number has been
        // stored.
        if (!TextUtils.isEmpty(mobile)) {
            binding.edtPhone.setText(mobile)
            binding.edtPhone.setSelection(mobile.length)
            binding.tvNext.isEnabled = true
        }

        // Article 1's content becomes the text of the privacy popup.
        viewModel.getArticle(mapOf("article_id" to "1"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val phone = intent.getStringExtra("phone")

        if (!TextUtils.isEmpty(phone)) {
            binding.edtPhone.setText(phone)
            // phone is non-null here because isEmpty returned false just above.
            binding.edtPhone.setSelection(phone!!.length)
            binding.tvNext.isEnabled = true
        }
    }


    private fun initListener() {

        // Each event carries an authorization code, which is exchanged for an access token; the
        // result arrives on accessTokenResult.
        Bus.observe<WxLoginEvent>()  //微信授权登录成功回调
                .subscribe {
                    val accessTokenParams = hashMapOf<String, String>()
                    accessTokenParams["appid"] = "YOUR_WX_APP_ID"
                    accessTokenParams["secret"] = "YOUR_WX_APP_SECRET"
                    accessTokenParams["code"] = it.code
                    accessTokenParams["grant_type"] = "authorization_code"
                    viewModel.getAccessToken(accessTokenParams)
                }.registerInBus(this)

        binding.titleBar.setLeftImageOnClickListener { finish() }

        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString().trim()
                // Trimming means input like "   " keeps the button disabled.
                binding.tvNext.isEnabled = phone.isNotEmpty()
            }
        })

        binding.tvNext.click {

            // Agreement is checked before the phone format, so an unchecked box gives this toast
            // even when the number is invalid.
            if (!isAgree) {
                val msg = getString(R.string.please_agree_to_login)
                showToast(msg)
                return@click
            }

            val phone = binding.edtPhone.text.trim().toString()

            if (isMobile(phone)) {
                // Finishing first removes this screen from the back stack, so pressing back from
                // PhoneLoginActivity does not return here.
                finish()
                PhoneLoginActivity.actionStart(this, phone)
            } else {
                val msg = getString(R.string.please_input_correct_phone)
                showToast(msg)
            }
        }

        binding.tvAgree.click {  //勾选隐私协议

            // The first tap only opens the popup, and agreement is recorded when the popup calls
            // onAgreeListener. A tap while agreed withdraws consent without showing the popup.
            if (!isAgree) {
                if (articleBean != null) {
                    val privateNoticeWindow = PrivateNoticeWindow(this, articleBean?.article_content!!)
                    privateNoticeWindow.setListener(this)
                    privateNoticeWindow.showPopupWindow()
                }
            } else {
                isAgree = false
                binding.tvAgree.isSelected = false
            }
        }

        binding.tvAggrement.click {  //用户协议
            startActivity(Intent(this, MyWebViewActivity::class.java).putExtra("type", "1"))
        }

        binding.tvPrivate.click {  //隐私政策
            startActivity(Intent(this, MyWebViewActivity::class.java).putExtra("type", "10"))
        }

        // 跳转到微信登录
        binding.llWxLogin.click {
            // Uses the WeChat API object held by MainActivity's companion, so it must already
            // exist when this is tapped.
            if (!MainActivity.api.isWXAppInstalled)
                showToast("您的设备未安装微信客户端")
            else {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // The WeChat SDK echoes the state value back in its auth response.
                req.state = "wx_login_knd"
                MainActivity.api.sendReq(req)
            }
        }
    }


    private fun initViewModel() {

        viewModel.articleResult.observe(this) { result ->
            val data = result.getOrNull()

            // getOrNull turns a failed Result into null, so network failures are ignored here
            // without a toast.
            if (data != null) {

                if (data.errorCode == 0) {
                    articleBean = data.data
                } else {
                    failToast(data.msg)
                }
            }
        }

        //请求微信登录获取accessToken
        viewModel.accessTokenResult.observe(this) {
            val tokenResponse = it.getOrNull()
            // The token's access_token and openid become the parameters of the user info request.
            if (tokenResponse != null) {  //获取userinfo
                val userinfoParams = hashMapOf<String, String>()
                userinfoParams["access_token"] = tokenResponse.access_token
                userinfoParams["openid"] = tokenResponse.openid
                userinfoParams["lang"] = "zh_CN"
                viewModel.getWxUserInfo(userinfoParams)
            }
        }

        //获取微信用户资料
        viewModel.userinfoResult.observe(this) {
            val wxUserInfo = it.getOrNull()
        }

        //判断是否已注册账号
        viewModel.checkIsRegisterResult.observe(this) {
            val data = it.getOrNull()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Bus subscription registered with this in initListener; without it, later
        // events would reach a destroyed activity.
        Bus.unregister(this)
    }

    /**
     * Called by PrivateNoticeWindow on agreement; the checkbox's selected state mirrors isAgree.
     */
    override fun onAgreeListener() {
        isAgree = true
        binding.tvAgree.isSelected = isAgree
    }
}
