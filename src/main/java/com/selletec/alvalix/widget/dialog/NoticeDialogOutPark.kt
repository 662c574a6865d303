/*
 * Builds a bottom-anchored, full-width notice dialog that blocks returning the car while it is
 * outside a permitted area, and picks the message, button label and icon from an integer type. The
 * Builder keeps an optional confirm listener from setClickListener, which the confirm click reads
 * when tapped. create inflates the layout, fills every text, wires three buttons and returns the
 * dialog without showing it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeOutParkBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.ui.useCar.SearchSiteActivity
import com.tencent.mmkv.MMKV

class NoticeDialogOutPark(context: Context?, theme: Int) : Dialog(context!!, theme) {
    interface MyListener {
        fun onSureListener()
    }
    
    class Builder(private val context: Context) {
        private val kv = MMKV.defaultMMKV()
        private lateinit var dialog: NoticeDialogOutPark
        private lateinit var binding: DialogNoticeOutParkBinding
        private var listener: MyListener? = null
        fun setClickListener(listener: MyListener?):Builder{
            this.listener = listener
            return this
        }
        /**
         *  type
         *  1、地面站外禁止返回订单 2、不可停放区禁止返回订单  3、禁骑区禁止返回订单 4、超出运营区
         */
        fun create(type:Int,title:String,order_sn:String): NoticeDialogOutPark {
            dialog = NoticeDialogOutPark(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeOutParkBinding.inflate(LayoutInflater.from(context))
            val win = dialog.window
            // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges
            // instead of being inset by any decor padding.
            win!!.decorView.setPadding(0,0,0,0)
            val attributes = win.attributes;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            win.attributes = attributes
            // An unknown type leaves the message empty but still builds the dialog, using the
            // label and icon for any type other than 4.
            binding.tvMessage.text = when(type){
                1->{
                    context.getString(R.string.car_no_in_park_station)
                }
                2->{
                    context.getString(R.string.no_parking_area_forbid_back_car)
                }
                3->{
                    context.getString(R.string.no_ride_area_forbid_back_car)
                }
                4->{
                    context.getString(R.string.car_over_operation_area)
                }
                else->""
            }
            val sureBike = context.getString(if (type == 4)R.string.over_back_car else R.string.determined_to_back_car)
            binding.tvSure.text = sureBike
            binding.ivIcon.setImageResource(if (type == 4)R.mipmap.icon_out_operation else R.mipmap.icon_use_car_out_park)
            // The format string receives the chosen button label as its first argument and the
            // caller's title as its second.
            binding.tvTitle.text = String.format(context.getString(R.string.out_area_tip1),sureBike,title)
            val clickStr = context.getString(R.string.use_car_tip)
            val spannableString = SpannableString(clickStr)
            // The last four characters of the tip are colored unless the stored LANGUAGE is ug,
            // with zh assumed when unset. The tip string must have at least four characters or
            // setSpan throws.
            if(MMKV.defaultMMKV().getString("LANGUAGE","zh") != "ug"){
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_FF6964)),
                    spannableString.length-4,spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTip.text = spannableString
            // The dialog closes before the listener runs, so with no listener set, confirming only
            // dismisses.
            binding.tvSure.click {
                dialog.dismiss()
                listener?.onSureListener()
            }
            binding.tvNo.click {
                dialog.dismiss()
            }
            // This action does not dismiss, so the dialog stays open beneath the search screen
            // started for this order number.
            binding.tvNaviToPark.click {
                SearchSiteActivity.actionStart(context,order_sn)
            }
            dialog.setContentView(binding.root)
            return dialog
        }

    }
}
