/*
 * Builds a binding-backed dialog that touching outside won't close, with the same
 * builder-and-listener pattern. Both views report back here: confirm and close each dismiss the
 * dialog and then call the matching MyListener method. Callers set the listener, call create(),
 * and show the returned dialog themselves.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetOpenFailBinding
import com.selletec.alvalix.extension.click

/**
 * @FileName dialog.HelmetOpenFailDialog.kt
 * @Description 开锁失败弹框
 */
class HelmetOpenFailDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: HelmetOpenFailDialog
        private lateinit var binding: DialogHelmetOpenFailBinding
        private var listener: MyListener? = null

        public fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }


        /**
         * The listener field is read when a click happens, not when this method runs. Each call
         * makes a fresh dialog and binding and replaces the builder's references to the previous
         * ones.
         */
        fun create(): HelmetOpenFailDialog {
            dialog = HelmetOpenFailDialog(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetOpenFailBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.apply {
                dialog.setContentView(root)

                tvOk.click {
                    dialog.dismiss()
                    listener?.onCommitListener()
                }

                // Unlike the other dialog's close view, this one also notifies the listener
                // through onCancelListener, after dismissing.
                ivClose.click {
                    dialog.dismiss()
                    listener?.onCancelListener()
                }
            }
            return dialog
        }
    }

    interface MyListener {
        fun onCancelListener()
        fun onCommitListener()
    }
}
