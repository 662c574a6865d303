/*
 * Builds a two-choice dialog asking whether to cancel, which ignores taps outside it. The wait
 * button only dismisses it; the cancel button dismisses it and then calls onCommitListener on the
 * optional listener given to setClickListener, which returns the builder for chaining before
 * create.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogCancleBookBinding
import com.selletec.alvalix.extension.click

class DialogCancelBook(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogCancleBookBinding
        private lateinit var dialog: DialogCancelBook
        private var listener: MyListener? = null

        /**
         * The lateinit fields are assigned only here, so the click lambdas, which read them when
         * tapped, depend on create having run; a second call rebinds both to the new dialog.
         */
        fun create(): DialogCancelBook {
            dialog = DialogCancelBook(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogCancleBookBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            )
            binding.tvWait.click {
                dialog.dismiss()
            }
            binding.tvCancel.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }


            dialog.setContentView(binding.root)

            return dialog
        }

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }
    }

    interface MyListener {
        fun onCommitListener()
    }
}
