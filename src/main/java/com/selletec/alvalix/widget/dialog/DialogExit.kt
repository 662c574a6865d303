/*
 * Builds a two-button confirmation dialog that cannot be closed by touching outside it. Cancel
 * only closes it, while confirm closes it and then notifies an optional MyListener.
 * setClickListener returns the Builder for chaining, and create returns the wired dialog.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogExitBinding
import com.selletec.alvalix.extension.click

/**
 * The nullable context is forced with !!, so null throws at construction.
 */
class DialogExit(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {


    class Builder(private val context: Context) {
        private lateinit var dialog: DialogExit
        /**
         * This field is read when confirm is tapped, not when create runs. A listener set after
         * create still gets the call, and with none set, confirm only dismisses.
         */
        private var listener: MyListener? = null
        private lateinit var binding:DialogExitBinding

        fun create(): DialogExit {
            dialog = DialogExit(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)

            binding = DialogExitBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.tvCancel.click {
                dialog.dismiss()
            }
            binding.tvSure.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            dialog.setContentView(binding.root)

            return dialog
        }


        fun setClickListener(listener: MyListener): Builder {
            this.listener = listener
            return this
        }
    }

    interface MyListener {
        fun onCommitListener()
    }


}
