/*
 * Builds a modal dialog that inflates its layout, wires a single finish button and reports that
 * click through MyListener. Callers create a Builder, may set the listener, then call create() and
 * show the returned dialog. The listener field is read when the button is tapped, so a listener
 * set after create() still takes effect.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogMemberBinding
import com.selletec.alvalix.extension.click

class DialogMember (context: Context?, themeResId: Int): Dialog(context!!,themeResId){

    class Builder(private val context: Context) {
        private lateinit var dialog: DialogMember
        private lateinit var binding: DialogMemberBinding
        private var listener : DialogMember.MyListener?= null

        fun create(): DialogMember {
            dialog = DialogMember(context, R.style.Dialog)
            // Neither the back key nor an outside touch closes it, so tvFinish is the only way
            // out.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogMemberBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            click(binding.tvFinish){
                dialog.dismiss()
                listener?.onCommitListener()
            }

            dialog.setContentView(binding.root)
            return dialog
        }

        fun setClickListener(mClickListener: DialogMember.MyListener): Builder {
            listener = mClickListener
            return this
        }
    }
    interface MyListener {
        fun onCommitListener()
    }
}
