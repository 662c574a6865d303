/*
 * Shows a notice that a payment failed, with a single confirm button. The Builder keeps a message,
 * a type and an order status from setMessage and an optional listener, inflates the layout in
 * create, and returns a dialog whose button dismisses it and then calls onCommitListener.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogNoticeCostFailBinding
import com.selletec.alvalix.extension.click

class CostFailDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: CostFailDialog
        private lateinit var binding: DialogNoticeCostFailBinding
        private var listener: MyListener? = null
        private var message: String? = null
        private var type = 0
        private var order_status = 0
        fun setMessage(title: String?, type: Int, order_status: Int): Builder {
            message = title
            this.type = type
            this.order_status = order_status
            return this
        }

        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }

        fun create(): CostFailDialog {
            dialog = CostFailDialog(context, R.style.Dialog)
            // The back key still closes the dialog, and when it does, onCommitListener does not
            // run.
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogNoticeCostFailBinding.inflate(LayoutInflater.from(context))

            // setContentView then replaces this view with the same root.
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)

            // Dismissal happens first, then the optional listener is called; with no listener set,
            // the tap only closes the dialog.
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }

            return dialog
        }

    }

    interface MyListener {
        fun onCommitListener()
    }
}
