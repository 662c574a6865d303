/*
 * Builds a dialog that touching outside won't close, from an inflated view binding, and wires its
 * confirm and close views. A caller sets a MyListener on Builder, then calls create(), which
 * returns the dialog without showing it. Only the confirm view reaches the listener; close just
 * dismisses.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetFailBinding
import com.selletec.alvalix.extension.click

/**
 * @FileName dialog.HelmetFailDialog.kt
 * @Description 头盔开锁失败弹框
 */
class HelmetFailDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    class Builder(private val context: Context) {
        private lateinit var dialog: HelmetFailDialog
        private lateinit var binding: DialogHelmetFailBinding
        private var listener: MyListener? = null

        public fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }


        /**
         * Each call builds a new dialog and binding and overwrites the builder's fields. The
         * listener is read when the click happens, so a listener set after create still gets
         * called.
         */
        public fun create(): HelmetFailDialog {
            dialog = HelmetFailDialog(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetFailBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            binding.apply {
                dialog.setContentView(root)

                tvOk.click {
                    dialog.dismiss()
                    listener?.onCommitListener()
                }

                ivClose.click {
                    dialog.dismiss()
                }
            }


            return dialog
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
