/*
 * Builds a confirm/cancel dialog that cannot be closed by touching outside it. Confirm dismisses
 * it and then calls the optional MyListener, while cancel only dismisses it. The builder stores
 * the listener, and create inflates the layout and wires both buttons.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.CustomDialogLayoutLogoffBinding
import com.selletec.alvalix.extension.click

/**
 * The nullable context is forced with !!, so null throws at construction.
 */
class DialogLogOff(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: DialogLogOff
        private var listener: MyListener? = null
        private lateinit var binding: CustomDialogLayoutLogoffBinding

        /**
         * Passing null clears any listener set earlier, so confirm then only dismisses.
         */
        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): DialogLogOff {

            binding = CustomDialogLayoutLogoffBinding.inflate(LayoutInflater.from(context))
            dialog = DialogLogOff(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            // The listener is looked up at tap time, so it can be set or replaced after create
            // returns.
            binding.tvSure.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            binding.tvCancel.click {
                dialog.dismiss()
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
