/*
 * Shows a notice that a payment went through. The Builder formats the paid amount and the
 * available deposit into one message and returns a dialog whose two buttons each close it and then
 * call a method on an optional listener. setMessage must come before create, because create reads
 * those values.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeCostSuccessBinding
import com.selletec.alvalix.extension.click

class CosSuccessDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: CosSuccessDialog
        private lateinit var binding: DialogNoticeCostSuccessBinding
        private var listener: MyListener? = null
        private var paymount: String? = null
        private var available_deposit: String? = null
        fun setMessage(paymount: String?, available_deposit: String?): Builder {
            this.paymount = paymount
            this.available_deposit = available_deposit
            return this
        }

        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }

        fun create(): CosSuccessDialog {
            dialog = CosSuccessDialog(context, R.style.Dialog)
            // Only outside touches are blocked; the back key can still close the dialog, and then
            // no listener method runs.
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeCostSuccessBinding.inflate(LayoutInflater.from(context))

            // The auto_settlement string gets paymount as its first argument and available_deposit
            // as its second.
            binding.tvTipUnpay.text = String.format(context.getString(R.string.auto_settlement), paymount, available_deposit)

            // setContentView then replaces this view with the same root.
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)

            // Each button dismisses the dialog before it notifies the listener; with no listener
            // set, the tap only closes it.
            binding.tvLookOrder.click {
                dialog.dismiss()
                listener?.onLookOrderListener()
            }
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onSureListener()
            }

            return dialog
        }

    }

    /**
     * The listener tells the caller which of the two buttons closed the dialog.
     */
    interface MyListener {
        fun onLookOrderListener()
        fun onSureListener()
    }
}
