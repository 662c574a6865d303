/*
 * Builds and drives a bottom-anchored dialog that shows one vehicle's details from a CarBean: its
 * number, battery, fares, coupon summary and a list of activities. create() must run first,
 * because it sets the lateinit dialog, binding, adapter and context that show(), updateView(),
 * isShow() and dismiss() all use. The bean is kept in carInfoBean. Its fixed and regular
 * activities are merged into the adapter, and showView() copies the rest into the views. Tapping
 * an activity item either hands it to MyListener2 (action 1) or opens a screen chosen by
 * activity_condition; condition 9 leads on to bindWx() or saveImage().
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeOpenCarBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.getDp
import com.selletec.alvalix.extension.saveToAlbum
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.CarBean
import com.selletec.alvalix.logic.model.OrderDetailResponse
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.main.MainActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.InviteFriendActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.TaskCarInfoAdapter
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import com.selletec.alvalix.widget.popwindow.ChargeNoticeWindow2
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV

/**
 * 掀车通知dialog
 */
class NoticeDialogOpenCar {
    /**
     * Set only in create(); calling any other public method before create() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogNoticeOpenCarBinding
    /**
     * Kept between taps so that a tap while the popup is showing reuses the open popup rather than
     * building a second one.
     */
    private var chargeNoticeWindow: ChargeNoticeWindow2? = null

    private lateinit var adapter: TaskCarInfoAdapter
    /**
     * Replaced by both create() and updateView(). showView() and the price tap read it, so both
     * always use the latest bean.
     */
    private var carInfoBean: CarBean? = null
    private lateinit var context: Context

    fun create(
        context: Context,
        carInfoBean: CarBean,
        sureListener: MyListener,
        getListener: MyListener2
    ) {
        this.context = context
        this.carInfoBean = carInfoBean
        // Tapping outside does not close the dialog. It closes only through the sure, close and
        // back-home buttons or through dismiss().
        dialog = Dialog(context, R.style.Dialog)
        //此设置点击外部区域无法dismiss
        dialog.setCanceledOnTouchOutside(false)
        binding = DialogNoticeOpenCarBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window!!
        // 去除dialog默认的padding
        window.decorView.setPadding(0, 0, 0, 0)
        // Sets full width and bottom gravity, then assigns the params back to the window so they
        // take effect.
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = android.view.Gravity.BOTTOM
        }.run { window.attributes = this }
        binding.recyTask.layoutManager = LinearLayoutManager(context)
        adapter = TaskCarInfoAdapter(R.layout.item_task_car_info)
        binding.recyTask.adapter = adapter
        adapter.onAttachedToRecyclerView(binding.recyTask)
        // Fixed activities come first, then the regular ones; the list shows them in that order.
        // updateView() builds the list the same way.
        val activities: MutableList<OrderDetailResponse.ActiveBean> = mutableListOf()
        activities.addAll(carInfoBean.activity_fixed_info)
        activities.addAll(carInfoBean.activity_info)
        adapter.setList(activities)
        // Must come after setList(), because showView() decides llCouponList visibility from
        // adapter.data.
        showView()
        binding.slidingLayout.setCoveredFadeColor(ContextCompat.getColor(context, R.color.transparent))
        // Starting expanded means llActive stays visible until the panel first collapses.
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        // A new popup is built only when none is showing, and it uses the current carInfoBean's
        // charging data, so a bean passed to updateView() is reflected on the next tap.
        binding.ivPrice.click {
            //判断是否资费
            if (chargeNoticeWindow?.isShowing != true) {
                chargeNoticeWindow = ChargeNoticeWindow2(
                    context,
                    binding.ivPrice,
                    this.carInfoBean!!.charging
                )
            }
            chargeNoticeWindow?.showPopupWindow()
        }
        binding.tvMoreActive.click {
            ActiveCenterActivity.actionStart(context)
        }
        // Taps are ignored while CommonUtil.throttleFirst() returns false. Items with action 1 go
        // to getListener with their id and condition; all others are routed by activity_condition.
        // Conditions without a branch, and page_type values other than 1 to 3 under condition 10,
        // do nothing.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!CommonUtil.throttleFirst()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.getItem(position)
            if (item.action == 1) {
                getListener.onGetListener(item.activity_id, item.activity_condition)
            } else {
                // 按活动条件跳转到对应页面
                when (item.activity_condition) {
                    2 -> {
                        RechargeActivity.actionStart(context)
                    }
                    3 -> {
                        RechargeActivity.actionStart(context, item.condition_id)
                    }
                    4 -> {
                        MemberCenterActivity.actionStart(context, 6, item.condition_id)
                    }
                    5 -> {
                        RideCardActivity.actionStart(context, 6, item.condition_id)
                    }
                    6 -> {
                        InviteFriendActivity.actionStart(context)
                    }
                    9 -> {
                        // MMKV's decodeInt returns 0 when the key is missing, so a user with no
                        // stored flag is treated as not bound and sees the bind dialog.
                        if (MMKV.defaultMMKV().decodeInt("is_binding_wx") == 0) {
                            DialogBindWx.Builder(context)
                                .setClickListener(object : DialogBindWx.MyListener {
                                    override fun onCommitListener() {
                                        bindWx()
                                    }
                                })
                                .create()
                                .show()
                        } else {
                            OffAccDialog.Builder(context)
                                .setClickListener(object : OffAccDialog.MyListener {
                                    override fun onCommitListener() {
                                        saveImage()
                                    }
                                })
                                .create()
                                .show()
                        }
                    }
                    10 -> {
                        when (item.page_type) {
                            1 -> {
                                RechargeActivity.actionStart(context)
                            }
                            2 -> {
                                RideCardActivity.actionStart(context, 6)
                            }
                            3 -> {
                                CouponslListActivity.actionStart(context)
                            }
                        }
                    }
                }
            }
        }
        // The dialog is dismissed before sureListener runs, so the callback sees it already
        // closed.
        binding.tvSure.click {
            dialog.dismiss()
            sureListener.onSureListener()
        }
        // The close and back-home buttons only dismiss the dialog; neither one notifies a
        // listener.
        binding.ivClose.click {
            dialog.dismiss()
        }
        binding.tvBackHome.click {
            dialog.dismiss()
        }
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                LogUtil.i("slidingLayout", "onPanelSlide, offset $slideOffset")
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                LogUtil.i(
                    "slidingLayout",
                    "onPanelSlide, offset $newState"
                )
                // On collapse, the panel height is set to getDp(165) and the activity section is
                // hidden. On expand, the section is shown again. Other states leave its visibility
                // as it is.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    binding.slidingLayout.panelHeight = getDp( 165)
                    binding.llActive.visibility = View.GONE
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding.llActive.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Requires create() to have run. Listeners are not rewired; only the bean, the activity list
     * and the text are refreshed.
     */
    fun updateView(bean: CarBean) {
        carInfoBean = bean
        var activities: MutableList<OrderDetailResponse.ActiveBean> = mutableListOf()
        activities.addAll(carInfoBean!!.activity_fixed_info)
        activities.addAll(carInfoBean!!.activity_info)
        adapter.setList(activities)
        showView()
    }

    private fun showView() {
        // Every `!!` here throws if carInfoBean is null; only region_charge_time is read with
        // `?.`.
        binding.tvCarNumber.text = carInfoBean!!.bicycle_sn
        binding.tvBattery.text = String.format(context.getString(R.string.current_battery), carInfoBean!!.electric)
        binding.tvStartingFare.text =
            String.format(context.getString(R.string.yuan), carInfoBean!!.region_charge_fee)
        binding.tvStartingTime.text =
            String.format(context.getString(R.string.start_fare), carInfoBean?.region_charge_time)
        binding.tvExpirationDate.text =
            String.format(
                context.getString(R.string.car_info_coupon2),
                carInfoBean!!.coupon_info.will_expire_amount
            )
        val str =
            String.format(
                (context.getString(R.string.car_info_coupon)),
                carInfoBean!!.coupon_info.coupon_nums,
                carInfoBean!!.coupon_info.discount_amount
            )
        val couponText = SpannableString(str)
        // The formatted coupon string must contain "张" at index 2 or later, because the first red
        // span runs from fixed index 3 up to and including that character. For example, if "张"
        // sits at index 5, the span covers indices 3 to 5 (end 6 is exclusive).
        val indexStart = str.indexOf("张")
        couponText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_CC2C26)),
            3,
            indexStart + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second red span runs from just after the first "免" through the first "元". For
        // example, if "免" is at 8 and "元" at 11, the span covers indices 9 to 11. If either
        // character is missing or out of order, setSpan rejects the range.
        val indexStart1 = str.indexOf("免")
        val indexStart2 = str.indexOf("元")
        couponText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_CC2C26)),
            indexStart1 + 1,
            indexStart2 + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCouponsNum.text = couponText
        // TextUtils.isEmpty treats both null and "" as empty, so the expiry line is hidden in
        // either case.
        binding.tvExpirationDate.isVisible =
            !TextUtils.isEmpty(carInfoBean!!.coupon_info.will_expire_amount)
        // The coupon row is hidden only when the count string is exactly "0".
        binding.llCoupon.isVisible = carInfoBean!!.coupon_info.coupon_nums != "0"
        binding.llCouponList.isVisible = !adapter.data.isEmpty()
    }


    fun show() {
        dialog.show()
    }

    fun isShow(): Boolean {
        return dialog.isShowing
    }

    fun dismiss() {
        dialog.dismiss()
    }

    interface MyListener {
        fun onSureListener()
    }

    interface MyListener2 {
        fun onGetListener(id: String, activity_condition: Int)
    }

    /**
     * Uses the shared MainActivity.api. When WeChat is not installed, a toast is shown and no
     * request is sent. Otherwise a SendAuth request with the userinfo scope and a fixed state
     * value is sent.
     */
    internal fun bindWx() {
        if (!MainActivity.api.isWXAppInstalled) {
            showToast("您的设备未安装微信客户端")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wx_login_knd"
            MainActivity.api.sendReq(req)
        }
    }

    /**
     * On versions below Android 10 this does nothing and gives no feedback to the user.
     */
    internal fun saveImage() {
        //判断是否为Android10及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageInternal()
        }
    }

    /**
     * Decodes the bundled mipmap image into a bitmap and passes it to saveToAlbum under a fixed
     * file name.
     */
    private fun saveImageInternal() {
        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.icon_gongzhonghao
        )
        // The success toast shows only when saveToAlbum wrote the image.
        if (bitmap.saveToAlbum(context, "gongzhonghao.png") != null) showToast(context.getString(R.string.save_success))
    }
}
