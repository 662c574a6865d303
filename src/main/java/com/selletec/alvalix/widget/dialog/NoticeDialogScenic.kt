/*
 * Builds the scenic-area notice dialog. Builder optionally stores a listener through
 * setClickListener. Then create fills the tip text with the minimum usage amount, shows or hides
 * the refund tip from a stored flag, and wires the buttons. OK dismisses the dialog and then
 * notifies the listener, while the close icon only dismisses it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeScenicBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

/**
 * 景区公示弹窗
 */
class NoticeDialogScenic(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder(private val context: Context) {
        private lateinit var dialog: NoticeDialogScenic
        private var listener: MyListener? = null
        private lateinit var binding: DialogNoticeScenicBinding

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }


        fun create(min_usage_amount: String?): NoticeDialogScenic {
            dialog = NoticeDialogScenic(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeScenicBinding.inflate(LayoutInflater.from(context))
            // The refund tip shows only when the default MMKV store holds 1 under is_open_refund;
            // 0 or any other value hides it with GONE.
            binding.llTip.visibility =
                if (MMKV.defaultMMKV().decodeInt("is_open_refund") == 1) View.VISIBLE else View.GONE
            val tip = context.getString(R.string.scenic_tip)
            binding.tvTips.text = String.format(tip, min_usage_amount)
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            // Closing by the icon never calls the listener.
            binding.ivClose.click {
                dialog.dismiss()
            }
            dialog.setContentView(binding.root)
            return dialog
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
