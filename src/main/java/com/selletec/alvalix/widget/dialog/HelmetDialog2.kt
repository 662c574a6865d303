/*
 * Builds a non-cancelable dialog from the DialogHelmet2 layout with one tvOk button, which
 * dismisses the dialog and then calls MyListener.onCommitListener. Back presses and outside
 * touches are both ignored.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmet2Binding
import com.selletec.alvalix.extension.click

class HelmetDialog2 : Dialog {

    interface MyListener {
        fun onCommitListener()
    }

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {

        private lateinit var dialog: HelmetDialog2
        private lateinit var binding: DialogHelmet2Binding

        // Read at click time rather than in create(), so a listener set after create() still
        // receives the callback; null makes tvOk only dismiss.
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialog2 {
            dialog = HelmetDialog2(context, R.style.Dialog)
            // Without these two calls, back or an outside touch could close the dialog without the
            // listener hearing about it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmet2Binding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(binding.root)
            binding.apply {
                tvOk.click {
                    dialog.dismiss()
                    listener?.onCommitListener()
                }
            }
            return dialog
        }
    }
}
