/*
 * Builds a dialog that shows an unused-coupon amount, with a close button and an OK button that
 * dismisses it and then calls onUseListener. setMessage must come before create(). create()
 * formats the amount into the tip, picks the title row's orientation from the stored language and
 * returns the dialog without showing it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeCoupons2Binding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class PayOrderCouponsDialog2(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder {
        private val context: Context

        private lateinit var binding: DialogNoticeCoupons2Binding

        private var listener: MyListener? = null

        private lateinit var dialog: PayOrderCouponsDialog2

        private var couponsAmount: String? = null

        constructor(context: Context) {
            this.context = context
        }

        /**
         * The amount is only read in create(); if it is never set, String.format prints it as the
         * text null.
         */
        fun setMessage(couponsAmount: String?): Builder {
            this.couponsAmount = couponsAmount
            return this
        }

        fun setClickListener(myListener: MyListener?): Builder {
            listener = myListener
            return this
        }

        fun create(): PayOrderCouponsDialog2 {
            dialog = PayOrderCouponsDialog2(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeCoupons2Binding.inflate(LayoutInflater.from(context))


            binding.tvTips.text = String.format(context.getString(R.string.coupons),couponsAmount)

            // Only the stored value ug stacks the title row vertically. Every other value keeps it
            // horizontal, including the zh default used when no language is stored.
            if (MMKV.defaultMMKV().decodeString("LANGUAGE", "zh") == "ug") {
                binding.llTitle.orientation = LinearLayout.VERTICAL
            } else {
                binding.llTitle.orientation = LinearLayout.HORIZONTAL
            }

            dialog.addContentView(binding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            // Close dismisses without calling the listener; only tvOk notifies it, and only after
            // the dialog is dismissed.
            binding.ivClose.click {
                dialog.dismiss()
            }

            binding.tvOk.click {
                dialog.dismiss()
                listener?.onUseListener()
            }
            return dialog
        }

    }

    interface MyListener {
        // 提交
        fun onUseListener()
    }
}
