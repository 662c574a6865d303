/*
 * Builds a confirmation dialog that cannot be cancelled, with a tip styled through CommonUtil and
 * one OK button. The caller makes a Builder with a Context, may set a listener, then calls
 * create(). create() makes a new dialog with R.style.Dialog, inflates the layout, wires the button
 * and returns the dialog without showing it.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetOpenBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.utils.CommonUtil

class OpenHelmetDialog(context: Context?, theme: Int) : Dialog(context!!, theme) {
    class Builder {
        private val context: Context

        private var listener: MyListener? = null

        private lateinit var binding: DialogHelmetOpenBinding

        private lateinit var dialog: OpenHelmetDialog

        constructor(context: Context) {
            this.context = context
        }

        fun setClickListener(myListener: MyListener?): Builder {
            listener = myListener
            return this
        }

        fun create(): OpenHelmetDialog {
            dialog = OpenHelmetDialog(context, R.style.Dialog)
            // Both the back key and outside touches are turned off, so tvOk is the only control
            // here that closes the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            binding = DialogHelmetOpenBinding.inflate(LayoutInflater.from(context))
            // The tip text and one colour resource are handed to CommonUtil.setTextView, which
            // does the styling of the tip.
            CommonUtil.setTextView(binding.tvOpenHelmetTip,
                context.getString(R.string.click_open_helmet_is_open_helmet_switch),
                context.getColor(R.color.color_09C49A))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)

            // The dialog is dismissed before the callback runs, so onCommitListener sees it
            // already closed; with no listener set, the button only closes it.
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            return dialog
        }
    }

    interface MyListener {
        // 提交
        fun onCommitListener()
    }

}
