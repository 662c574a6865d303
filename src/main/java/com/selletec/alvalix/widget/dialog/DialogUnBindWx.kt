/*
 * Builds a two-button confirmation dialog. Its confirm button dismisses the dialog and then calls
 * MyListener, while cancel only dismisses. setClickListener accepts null, which leaves confirm as
 * a plain close.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.CustomDialogLayoutUnbindBinding
import com.selletec.alvalix.extension.click

class DialogUnBindWx(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private var listener: MyListener? = null
        private lateinit var binding: CustomDialogLayoutUnbindBinding
        private lateinit var dialog: DialogUnBindWx


        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Each call inflates a fresh binding and dialog, replacing those the Builder held before.
         * The click lambdas read the listener field when tapped, so a listener set later is still
         * used.
         */
        fun create(): DialogUnBindWx {
            binding = CustomDialogLayoutUnbindBinding.inflate(LayoutInflater.from(context))
            dialog = DialogUnBindWx(context, R.style.Dialog)
            // Outside taps are ignored, but the back key can still cancel.
            dialog.setCanceledOnTouchOutside(false)

            click(binding.tvSure) {
               dialog.dismiss()
                listener?.onCommitListener()
            }

            click(binding.tvCancel) {
                dialog.dismiss()
            }
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            dialog.setContentView(binding.root)
            return dialog
        }

    }

    interface MyListener {
        fun onCommitListener()
    }
}
