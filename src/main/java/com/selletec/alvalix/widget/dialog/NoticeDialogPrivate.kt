/*
 * Builds a privacy consent dialog that ignores back presses and outside touches, so the user
 * closes it only with its decline or accept button, each of which then calls the matching listener
 * method. Two fixed character ranges of the consent text get MyClickText spans, and the text view
 * gets a link movement method so it can handle touches on them.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogPrivateBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.widget.MyClickText

class NoticeDialogPrivate(context: Context?, theme: Int) : Dialog(context!!, theme) {
    interface MyListener{
        fun onNoListener()
        fun onOkListener()
    }


    class Builder(private val context: Context) {
        private lateinit var dialog: NoticeDialogPrivate
        private lateinit var binding: DialogPrivateBinding
        private var listener: MyListener? = null
        fun setClickListener(listener: MyListener?) :Builder{
            this.listener = listener
            return this
        }
        fun create(): NoticeDialogPrivate {
            dialog = NoticeDialogPrivate(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            binding = DialogPrivateBinding.inflate(LayoutInflater.from(context))
            val content = context.getString(R.string.private_zc)
            val spannableString = SpannableString(content)
            // The offsets are fixed positions in the localized string private_zc, so every
            // translation must be at least 28 characters long or setSpan throws
            // IndexOutOfBoundsException. The spans land on whatever characters sit at those
            // positions.
            spannableString.setSpan(MyClickText(context,2),15,21,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(MyClickText(context,1),22,28,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvContent.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps on to clickable spans.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            // Each listener call follows dismiss, and a null listener leaves both buttons as plain
            // close actions.
            binding.tvNo.click {
                dialog.dismiss()
                listener?.onNoListener()
            }
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onOkListener()
            }
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setContentView(binding.root)
            return dialog
        }

    }
}
