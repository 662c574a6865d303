/*
 * Builds a notice dialog with cancel and confirm buttons. create() inflates the layout, attaches
 * it and wires the buttons, and setClickListener supplies the MyListener that confirm calls.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogUseCarNoticeBinding
import com.selletec.alvalix.extension.click

class DialogUseCarNotice (context: Context?, themeResId: Int): Dialog(context!!, themeResId){


    class Builder(private val context: Context) {
        private lateinit var dialog: DialogUseCarNotice
        private lateinit var binding: DialogUseCarNoticeBinding
        private var listener : DialogUseCarNotice.MyListener?= null

        fun create(): DialogUseCarNotice {
            // A null context would throw at the constructor's !! assertion, but the Builder only
            // holds a non-null Context.
            dialog = DialogUseCarNotice(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogUseCarNoticeBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            click(binding.tvCancel){
                dialog.dismiss()
            }

            // Cancel and the back key close the dialog silently. Only this button notifies the
            // listener, and only if one was set.
            click(binding.tvSure){
                dialog.dismiss()
                listener?.onCommitListener()
            }


            dialog.setContentView(binding.root)
            return dialog
        }

        fun setClickListener(mClickListener: MyListener): Builder {
            listener = mClickListener
            return this
        }
    }
    interface MyListener {
        fun onCommitListener()
    }
}
