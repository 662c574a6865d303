/*
 * Builds full-screen advertisement dialogs that page through AdvBean images in a BGABanner and
 * turn a tapped image into navigation to another screen. AdvDialog.Builder collects the list,
 * creates the dialog, and wires the dialog in as both the banner's adapter and its click delegate,
 * so banner callbacks land in fillBannerItem and onBannerItemClick. Most routes check the login
 * flag in the default MMKV store first and send a logged-out user to LoginActivity. Dismissing the
 * dialog cancels RxTimerUtil.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogAdvBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.AdvBean
import com.selletec.alvalix.ui.coupons.CouponslListActivity
import com.selletec.alvalix.ui.loginregiest.LoginActivity
import com.selletec.alvalix.ui.member.MemberCenterActivity
import com.selletec.alvalix.ui.personnalCenter.ActiveCenterActivity
import com.selletec.alvalix.ui.personnalCenter.InviteFriendActivity
import com.selletec.alvalix.ui.personnalCenter.MyWebViewActivity
import com.selletec.alvalix.ui.personnalCenter.RechargeActivity
import com.selletec.alvalix.ui.personnalCenter.ServiceCenterActivity
import com.selletec.alvalix.ui.ridecard.RideCardActivity
import com.selletec.alvalix.utils.RxTimerUtil
import com.tencent.mmkv.MMKV

/**
 * Serves as the banner's adapter, which fills each page, and as its delegate, which handles taps,
 * so one object answers both callbacks.
 */
class AdvDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId), BGABanner.Delegate<ImageView, AdvBean>,
    BGABanner.Adapter<ImageView, AdvBean> {

    class Builder(private val context: Context) {
        private lateinit var dialog: AdvDialog
        private lateinit var binding: DialogAdvBinding
        private var listener: MyListener? = null
        private var advBean: MutableList<AdvBean>? = null

        fun setData(bean: MutableList<AdvBean>): Builder {
            advBean = bean
            return this
        }

        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * setData must be called before create, because create reads the list with !! and throws
         * if none was set.
         */
        fun create(): AdvDialog {
            dialog = AdvDialog(context, R.style.Dialog)
            // Back and outside touches are both disabled, so the close button or a call to dismiss
            // are the ways the dialog ends.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            binding = DialogAdvBinding.inflate(LayoutInflater.from(context))

            // With MATCH_PARENT width and height and zero decor padding, the dialog covers the
            // whole window.
            dialog.window!!.run {
                decorView.setPadding(0, 0, 0, 0)
                attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Auto-play is on only when there are at least two ads; with one ad the single page
            // stays still.
            binding.bannerGuideContent.setAutoPlayAble(advBean!!.size > 1)
            binding.bannerGuideContent.setAdapter(dialog)
            binding.bannerGuideContent.setDelegate(dialog)
            binding.bannerGuideContent.setData(advBean, null)

            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            dialog.setContentView(binding.root)

            binding.ivClose.click {
                dialog.dismiss()
            }

            // This runs on every dismissal, whether from the close button or from code.
            dialog.setOnDismissListener {
                RxTimerUtil.cancel()
            }

            return dialog
        }

    }

    interface MyListener {
        fun onAdvClickListener()
    }

    /**
     * Loads each ad's adv_image into its page with Glide; a null view or model throws because of
     * the !! checks.
     */
    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: AdvBean?,
        position: Int
    ) {
        Glide.with(itemView!!.context).load(model!!.adv_image).into(itemView)
    }

    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        advBean: AdvBean?,
        position: Int
    ) {
        // Chooses the target screen by page_type; any value outside 1 to 6 does nothing. Types 1
        // to 4 need a login, and 5 and 6 open without one.
        when (advBean!!.page_type) {
            // The MMKV "isLogin" flag reads false when it was never stored, so a fresh install
            // takes the login branch.
            1 ->
                if (MMKV.defaultMMKV()
                        .decodeBool("isLogin")
                ) {
                    // url_obj is passed under the "type" extra and the ad title under "title".
                    context.startActivity(
                        Intent(context, MyWebViewActivity::class.java)
                            .putExtra("type", advBean.url_obj)
                            .putExtra("title", advBean.title)
                    )
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            2 -> {
                if (MMKV.defaultMMKV()
                        .decodeBool("isLogin")
                ) {
                    // url_obj picks the screen: "1" opens recharge, "2" member center and "3" ride
                    // cards; any other string does nothing even for a logged-in user.
                    when (advBean.url_obj) {
                        "1" -> {
                            RechargeActivity.actionStart(context)
                        }
                        "2" -> {
                            MemberCenterActivity.actionStart(context, 2)
                        }
                        "3" -> {
                            RideCardActivity.actionStart(context, 2)
                        }
                    }
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            3 -> {
                if (MMKV.defaultMMKV()
                        .decodeBool("isLogin")
                ) {
                    ActiveCenterActivity.actionStart(context)
                } else {
                    // toActive is stored only when verify_state is 0 and the user is logged out,
                    // just before the login screen opens.
                    if (MMKV.defaultMMKV()
                            .decodeInt("verify_state") == 0
                    ) {
                        MMKV.defaultMMKV().encode("toActive", true)
                    }
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            4 -> {
                if (MMKV.defaultMMKV()
                        .decodeBool("isLogin")
                ) {
                    // A logged-in user whose verify_state is 0 gets a toast instead of the invite
                    // screen; any other value opens it.
                    if (MMKV.defaultMMKV()
                            .decodeInt("verify_state") == 0
                    ) {
                        context.getString(R.string.need_authentication_pass_invite_friend).showToast()
                    } else {
                        InviteFriendActivity.actionStart(context)
                    }
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            5 -> {
                CouponslListActivity.actionStart(context)
            }
            6 -> {
                ServiceCenterActivity.actionStart(context)
            }
        }
    }

}
