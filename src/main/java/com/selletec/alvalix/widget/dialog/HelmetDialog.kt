/*
 * Builds a dialog from the DialogHelmet layout that neither the back key nor an outside touch can
 * close. Its tvOk button is therefore the only way out, and it dismisses the dialog before calling
 * MyListener.onCommitListener.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetBinding
import com.selletec.alvalix.extension.click

class HelmetDialog : Dialog {

    interface MyListener {
        fun onCommitListener()
    }

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {

        private lateinit var dialog: HelmetDialog
        private lateinit var binding: DialogHelmetBinding

        // Looked up when tvOk is clicked, so calling setClickListener after create() still takes
        // effect; null leaves the button only dismissing.
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialog {
            dialog = HelmetDialog(context, R.style.Dialog)
            // With both flags false, a caller that never sets a listener still gets a dialog that
            // closes on tvOk.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetBinding.inflate(LayoutInflater.from(context))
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
