/*
 * Builds a notice dialog whose only wired action, the OK button, dismisses it; create() makes the
 * dialog with R.style.Dialog, inflates the layout, wires the button and returns it unshown.
 * Outside touches do not close it, but it stays cancelable as a Dialog is by default, so the back
 * key can.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogOutOperationAreaBinding
import com.selletec.alvalix.extension.click

class OutOperationAreaDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder {
        private val context: Context

        private lateinit var binding: DialogOutOperationAreaBinding

        /**
         * Nullable, but create() assigns it before every use in that method, so the non-null
         * assertions there hold.
         */
        private var dialog: OutOperationAreaDialog? = null

        constructor(context: Context) {
            this.context = context
        }

        fun create(): OutOperationAreaDialog {
            dialog = OutOperationAreaDialog(context, R.style.Dialog)
            dialog!!.setCanceledOnTouchOutside(false)

            binding = DialogOutOperationAreaBinding.inflate(LayoutInflater.from(context))
            dialog!!.addContentView(binding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.tvOk.click {
                dialog?.dismiss()
            }
            dialog!!.setContentView(binding.root)

            return dialog!!
        }
    }

    interface MyListener {
        // 提交
        fun onCommitListener(star: Int, price: String, comment: String)
    }

}
