/*
 * Shows a list of tasks fetched for the stored location and lets the user either claim a task's
 * reward or jump to the screen that fulfils its condition. onResume asks the view model for the
 * list using lat and lng from MMKV, and activeListResult fills the TaskAdapter. A successful claim
 * or WeChat binding triggers the same list request again. WeChat binding is a chain of steps:
 * bindWx sends an auth request, a WxLoginEvent from the bus starts getAccessToken, and each
 * LiveData observer feeds its result into the next request until bindWxResult stores the flag
 * is_binding_wx. MMKV holds the state shared across screens: location, verification state and
 * binding state.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.selletec.alvalix.ActivityCollector
import com.selletec.alvalix.BaseActivity
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.ActivityActiveCenterBinding
import com.selletec.alvalix.extension.ActivityResultLauncherCompat
import com.selletec.alvalix.extension.saveToAlbum
import com.selletec.alvalix.extension.showImageToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.ui.eventbean.WxLoginEvent
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.loginregiest.RealNameActivity
import com.selletec.alvalix.ui.loginregiest.ReviewActivity
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.dialog.DialogBindWx
import com.selletec.alvalix.widget.dialog.OffAccDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV

class ActiveCenterActivity : BaseActivity() {
    private lateinit var binding: ActivityActiveCenterBinding
    /**
     * Created lazily and scoped to this activity, so the requests and the observers in
     * initViewModel share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    /**
     * Built as a field initializer, so it already exists before onCreate runs; saveImage uses it
     * to ask for storage permissions on older Android versions.
     */
    private val launcherCompat =
        ActivityResultLauncherCompat(this, ActivityResultContracts.RequestMultiplePermissions())

    /**
     * Read for lat, lng, verify_state, is_verifing and is_binding_wx, and written for
     * is_binding_wx and toActive.
     */
    private val kv = MMKV.defaultMMKV()
    /**
     * Assigned in initListener and used by the observers in initViewModel, so initListener must
     * run first.
     */
    private lateinit var adapter: TaskAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        // Must come before initViewModel, because the observers call adapter, which initListener
        // creates.
        initListener()
        initViewModel()
    }

    /**
     * Left empty; initData makes the status bar transparent instead.
     */
    override fun setStatusColor() {}

    private fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        // Lets the layout draw behind the status bar, so the title bar has to be pushed down by
        // hand.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Sets the title bar's top margin to the status bar height, for example to 72 when the top
        // inset is 72 px. The cast requires the title bar's parent to be a RelativeLayout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { v, insets ->
            val statusBarInsets = insets.systemWindowInsetTop
            (v.layoutParams as RelativeLayout.LayoutParams).topMargin = statusBarInsets
            // Returns the insets without consuming them, so other views still receive them.
            insets
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the task states refresh when the user returns from a recharge,
        // card or verification screen. lat and lng are passed as stored and may be null if they
        // were never saved.
        viewModel.activeList(
            mapOf(
                "lat" to kv.decodeString("lat"),
                "lng" to kv.decodeString("lng")
            )
        )
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ActiveCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun bindWx() {
        // MainActivity.api is the shared WeChat API object; without the client installed, only a
        // toast is shown.
        val isWXAppInstalled = MainActivity.api.isWXAppInstalled
        if (!isWXAppInstalled) {
            showToast("您的设备未安装微信客户端")
        } else {
            // Starts WeChat authorization. The resulting code is not returned here; it arrives
            // later as a WxLoginEvent, which initListener handles.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wx_login_knd"
            MainActivity.api.sendReq(req)
        }
    }

    private fun initListener() {
        // Tied to this activity through registerInBus and removed by Bus.unregister in onDestroy.
        Bus.observe<WxLoginEvent>()
                .subscribe {
                    val map = HashMap<String, String>().apply {
                        put("appid", "YOUR_WX_APP_ID")
                        put("secret", "YOUR_WX_APP_SECRET")
                        put("code", it.code)
                        put("grant_type", "authorization_code")
                    }
                    // First step of the binding chain; the next step runs in the accessTokenResult
                    // observer.
                    viewModel.getAccessToken(map)
                }.registerInBus(this)
        binding.recyTask.layoutManager = LinearLayoutManager(this)
        adapter = TaskAdapter(R.layout.item_task)
        binding.recyTask.adapter = adapter
        adapter.onAttachedToRecyclerView(binding.recyTask)
        binding.titleBar.setMidTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleBar.setLeftImageOnClickListener { finish() }
        // Each tap either claims the item's reward or opens the screen that meets the item's
        // activity_condition.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!CommonUtil.throttleFirst()) return@setOnItemChildClickListener
            val item = adapter.getItem(position)
            // With action 1 the reward is claimed; receiveResult then reloads the list.
            if (item.action == 1) {
                viewModel.receive(
                    mapOf(
                        "activity_id" to item.activity_id
                    )
                )
            } else {
                // Any activity_condition not matched below, including 8, does nothing.
                when (item.activity_condition) {
                    // Finishes every activity tracked by ActivityCollector instead of opening a
                    // screen.
                    1 -> ActivityCollector.finishAll()
                    2 -> {
                        RechargeActivity.actionStart(this)
                    }
                    3 -> {
                        RechargeActivity.actionStart(this, item.condition_id)
                    }
                    4 -> {
                        MemberCenterActivity.actionStart(this, 3, item.condition_id)
                    }
                    5 -> {
                        RideCardActivity.actionStart(this, 3, item.condition_id)
                    }
                    6 -> {
                        // MMKV's decodeInt returns 0 for a missing key, so a user with no stored
                        // verify_state gets the toast.
                        if (kv.decodeInt("verify_state") == 0) {
                            showToast(getString(R.string.need_authentication_pass_invite_friend))
                        } else {
                            InviteFriendActivity.actionStart(this)
                        }
                    }
                    7 -> {
                        // Only acts while verify_state is 0; an already verified user's tap does
                        // nothing here.
                        if (kv.decodeInt("verify_state") == 0) {
                            if (kv.decodeInt("is_verifing") == 1) {
                                startActivity(Intent(this, ReviewActivity::class.java))
                            } else {
                                // Sets toActive before opening the real-name screen.
                                MMKV.defaultMMKV().encode("toActive", true)
                                startActivity(Intent(this, RealNameActivity::class.java))
                            }

                        }
                    }
                    9 -> {
                        // A user who is not bound is offered WeChat binding; a bound user is
                        // offered to save the image instead.
                        if (kv.decodeInt("is_binding_wx") == 0) {
                            DialogBindWx.Builder(this)
                                .setClickListener(object : DialogBindWx.MyListener {
                                    override fun onCommitListener() {
                                        bindWx()
                                    }
                                }).create().show()
                        } else {
                            OffAccDialog.Builder(this).setClickListener(object : OffAccDialog.MyListener {
                                override fun onCommitListener() {
                                    saveImage()
                                }
                            }).create().show()
                        }
                    }
                    10 -> {
                        // Any other page_type does nothing.
                        when (item.page_type) {
                            1 -> RechargeActivity.actionStart(this)
                            2 -> RideCardActivity.actionStart(this, 6)
                            3 -> CouponslListActivity.actionStart(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * On Android Q and later it saves without asking. On older versions it asks for both storage
     * permissions and saves only if none was denied; an empty result map also counts as granted.
     */
    fun saveImage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveImageInternal()
        }else{
            val array =
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            launcherCompat.launch(array) { granted ->
                if (!granted.containsValue(false)) saveImageInternal()
            }
        }
    }

    private fun saveImageInternal() {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_gongzhonghao)
        // A success toast appears only when saveToAlbum returns non-null; otherwise nothing is
        // shown.
        if (bitmap.saveToAlbum(this, "gongzhonghao.png") != null) showToast(getString(R.string.save_success))
    }

    private fun initViewModel() {
        viewModel.activeListResult.observe(this) {
            // A failed Result gives null and is ignored without any message.
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    adapter.setList(result.data)
                    // The empty view is set only when the returned list is empty; setList has
                    // already cleared the old items.
                    if (result.data.isEmpty()) {
                        adapter.setEmptyView(R.layout.active_empty_view)
                    }
                } else {
                    failToast(result.msg)
                }
            }
        }

        viewModel.receiveResult.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                if (result.errorCode == 0) {
                    // After a successful claim, the list is reloaded so the claimed item shows its
                    // new state.
                    viewModel.activeList(
                        mapOf(
                            "lat" to kv.decodeString("lat"),
                            "lng" to kv.decodeString("lng")
                        )
                    )
                    showImageToast(result.msg)
                } else {
                    failToast(result.msg)
                }
            }
        }

        viewModel.accessTokenResult.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                // Second step: the token and openid from the exchange request the WeChat user
                // info.
                val map = HashMap<String, String>().apply {
                    put("access_token", result.access_token)
                    put("openid", result.openid)
                    put("lang", "zh_CN")
                }
                viewModel.getWxUserInfo(map)
            }
        }

        viewModel.userinfoResult.observe(this) {
            val result = it.getOrNull()
            if (result != null) {
                val map = HashMap<String, String>().apply {
                    put("type", "1")
                    // Third step: the unionid is sent as uuid with type "1" to bind the account.
                    put("uuid", result.unionid)
                }
                viewModel.bindWx(map)
            }
        }

        viewModel.bindWxResult.observe(this){
            val result = it.getOrNull()
            if (result != null) {
                // A non-zero errorCode is ignored without a message.
                if (result.errorCode == 0) {
                    // Stored so that the next tap on condition 9 shows the save-image dialog
                    // instead of the binding dialog.
                    kv.encode("is_binding_wx", 1)
                    viewModel.activeList(
                        mapOf(
                            "lat" to kv.decodeString("lat"),
                            "lng" to kv.decodeString("lng")
                        )
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the WxLoginEvent subscription so the bus no longer holds this activity.
        Bus.unregister(this)
    }
}
