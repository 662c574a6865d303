/*
 * Builds a dialog that states how many unused coupons there are and their amount, with close,
 * cancel and use buttons. setMessage stores the count and amount and setClickListener stores the
 * callback; create() reads them, so both must be called first. When the stored language is zh, the
 * count and amount in the formatted text are recoloured by finding marker characters.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeCouponsBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class PayOrderCouponsDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder {
        private val context: Context

        private lateinit var binding: DialogNoticeCouponsBinding

        private var listener: MyListener? = null

        private lateinit var dialog: PayOrderCouponsDialog

        private var couponsAmount: String? = null
        private var size = 0

        constructor(context: Context) {
            this.context = context
        }

        /**
         * An unset count stays 0 and an unset amount stays null, which String.format prints as the
         * text null.
         */
        fun setMessage(size: Int, couponsAmount: String?): Builder {
            this.couponsAmount = couponsAmount
            this.size = size
            return this
        }

        fun setClickListener(myListener: MyListener?): Builder {
            listener = myListener
            return this
        }

        fun create(): PayOrderCouponsDialog {
            dialog = PayOrderCouponsDialog(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeCouponsBinding.inflate(LayoutInflater.from(context))

            val content =
                String.format(context.getString(R.string.you_have_unuse_coupons), size.toString(), couponsAmount)

            // Positions come from the first match of each character in the formatted text. If 有 is
            // at 2 and 张 at 5, the count span covers indices 3 and 4. The amount span runs from
            // just after 用 to the end. A missing character gives -1, so that span starts at 0.
            val startIndexByUse = content.indexOf("用")
            val startIndexByHave = content.indexOf("有")
            val startIndexBySheet = content.indexOf("张")
            // With no stored LANGUAGE value the text counts as zh and is highlighted; any other
            // value leaves it in plain colour.
            val style = SpannableString(content)
            // Highlight the coupon count and the amount in the Chinese text
            if (MMKV.defaultMMKV().decodeString("LANGUAGE", "zh") == "zh") {
                style.setSpan(ForegroundColorSpan(context.getColor(R.color.color_FF6964)),
                    startIndexByHave + 1,
                    startIndexBySheet,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(ForegroundColorSpan(context.getColor(R.color.color_FF6964)),
                    startIndexByUse + 1,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvUseCouponNum.text = style

            dialog.setContentView(binding.root)

            binding.ivClose.click {
                dialog.dismiss()
            }

            binding.tvCancel.click {
                dialog.dismiss()
            }

            // Only tvOk calls onUseListener, after dismissing; ivClose and tvCancel close the
            // dialog without notifying anyone.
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
