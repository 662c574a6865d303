/*
 * Builds a refund confirmation dialog whose icon and message depend on a coupon count read from
 * MMKV storage. create() chooses the content, wires the cancel and confirm buttons, and returns
 * the dialog. Only confirm calls MyListener, after dismissing.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogRefundBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class DialogRefund (context: Context?, themeResId: Int) :Dialog(context!!,themeResId){


    class Builder(private val context: Context) {
        private lateinit var dialog: DialogRefund
        private lateinit var binding: DialogRefundBinding
        private var listener : MyListener ?= null

        fun create(): DialogRefund {
            dialog = DialogRefund(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogRefundBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // A missing key reads as MMKV's default of 0, which takes the plain branch below.
            val couponNumbers = MMKV.defaultMMKV().decodeInt("donation_coupon_available_nums")
            if(couponNumbers > 0){
                binding.ivIcon.setImageResource(R.mipmap.icon_dialog_refund_fail)
                binding.tvText.text = context.getString(R.string.whether_balance_refund)
                val sp= SpannableString("一键退款后,你有${couponNumbers}张活动赠送优惠券\n将会失效,请问是否还继续退款？")
                // The message holds two ASCII commas, and the span runs from just after the first
                // up to and including the last, because the end index is exclusive. With 3 coupons
                // the first comma sits at index 5, so colouring starts at index 6.
                val indexFirstOf = sp.indexOf(",")
                val indexLastOf = sp.lastIndexOf(",")
                sp.setSpan(ForegroundColorSpan(context.getColor(R.color.color_FF6964)),indexFirstOf+1,indexLastOf+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvText.text = sp
            }else{
                binding.tvText.text = context.getString(R.string.whether_balance_refund)
                binding.ivIcon.setImageResource(R.mipmap.icon_dialog_refund)
            }

            // Cancel closes the dialog without notifying the listener. The back key can also close
            // it, because only outside touches are disabled.
            click(binding.tvCancel){
                dialog.dismiss()
            }

            click(binding.tvSure){
                dialog.dismiss()
                listener?.onCommitListener()
            }


            dialog.setContentView(binding.root)
            return dialog
        }

        fun setClickListener(mClickListener:  MyListener): Builder {
            listener = mClickListener
            return this
        }
    }
    interface MyListener {
        fun onCommitListener()
    }
}
