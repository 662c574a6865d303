/*
 * Builds a notice dialog about an existing order and forwards the OK tap to an optional listener.
 * Its icon, button text and styling are chosen from a type code and an order status. setMessage
 * and setClickListener only store values in the Builder, and create reads them, so both must be
 * called before create. Styling that depends on the status applies only when type is not 2.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeOrderBinding
import com.selletec.alvalix.extension.click

class NoticeDialogOrder @JvmOverloads constructor(context: Context?, theme: Int) :
    Dialog(context!!, theme) {

    class Builder(private val context: Context) {

        private lateinit var dialog: NoticeDialogOrder
        private lateinit var binding: DialogNoticeOrderBinding
        private var listener: MyListener? = null
        /**
         * With these defaults, a create call without setMessage takes the unpaid branch: type 0 is
         * not 2, and status 0 matches none of 1, -5 or -6.
         */
        private var message: String? = null
        private var type: Int = 0
        private var order_status: Int = 0

        /**
         * The title becomes the tips text, but the unpaid branch replaces it.
         */
        fun setMessage(title: String?,type:Int,order_status :Int): Builder {
            this.message = title
            this.type = type
            this.order_status = order_status
            return this
        }

        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }

        fun create(): NoticeDialogOrder {
            binding = DialogNoticeOrderBinding.inflate(LayoutInflater.from(context))

            dialog = NoticeDialogOrder(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding.tvTips.text = message
            // Type 2 shows has_order_icon whatever the status is. For any other type, status 1
            // shows the same icon, -5 shows the unlocking icon, and -6 shows the lock icon with
            // to_unlock text. Any other status, for example 3, uses the unpaid layout.
            if (type == 2){
                binding.ivOrder.setImageResource(R.mipmap.has_order_icon)
            }else{
                if (order_status == 1){
                    binding.ivOrder.setImageResource(R.mipmap.has_order_icon)
                }else if (order_status == -5){
                    binding.ivOrder.setImageResource(R.mipmap.icon_unlocking)
                }else if (order_status == -6){
                    binding.ivOrder.setImageResource(R.mipmap.icon_lock)
                    binding.tvOk.text = context.getString(R.string.to_unlock)
                }else{
                    // This branch overwrites the caller's message, recolours it, reveals
                    // llTipUnpay and restyles the OK button for payment.
                    binding.tvTips.text = context.getString(R.string.you_have_order_unpay)
                    binding.tvTips.setTextColor(ContextCompat.getColor(context, R.color.color_FF6964))
                    binding.ivOrder.setImageResource(R.mipmap.icon_order_un_pay)
                    binding.llTipUnpay.visibility = View.VISIBLE
                    binding.tvOk.text = context.getString(R.string.to_pay)
                    binding.tvOk.background = context.getDrawable(R.drawable.shape_corner_8_bg_ff6964)
                }
            }

            // The dialog is dismissed before onCommitListener runs. There is no cancel button, and
            // taps outside do not close the dialog.
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)

            return dialog
        }

    }

    interface MyListener {
        fun onCommitListener()
    }


}
