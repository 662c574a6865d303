/*
 * Builds a one-button notice dialog whose tip text may have part of it colored, depending on the
 * language saved in MMKV. Calling create inflates the layout and loads the tip string. It colors a
 * fixed character range unless the stored language is "ug", then sets the text. It wires the
 * button to dismiss the dialog and then notify an optional listener, and returns the dialog
 * unshown.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogHelmetSureWearBinding
import com.selletec.alvalix.extension.click
import com.tencent.mmkv.MMKV

class HelmetDialogSureWear(context: Context?, theme: Int) : Dialog(context!!, theme) {

    class Builder(private val context: Context) {
        private lateinit var binding: DialogHelmetSureWearBinding
        private lateinit var dialog: HelmetDialogSureWear
        private var listener: MyListener? = null

        fun setClickListener(listener: MyListener?): Builder {
            this.listener = listener
            return this
        }

        fun create(): HelmetDialogSureWear {
            dialog = HelmetDialogSureWear(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogHelmetSureWearBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val spannableString = SpannableString(context.getString(R.string.forbid_ride_no_helmet))
            // The highlighted range is not applied for the Uyghur text
            if (MMKV.defaultMMKV().getString("LANGUAGE", "zh") != "ug") {
                // The range counts character indices and excludes the end, so it covers indices 4
                // through 9, which is six characters. setSpan throws if the string is shorter than
                // 10 characters.
                spannableString.setSpan(ForegroundColorSpan(context.getColor(R.color.color_FF6964)), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvTip.setText(spannableString)
            dialog.setContentView(binding.root)
            binding.tvOk.click {
                dialog.dismiss()
                listener?.onCommitListener()
            }
            return dialog
        }
    }

    interface MyListener {
        fun onCommitListener()
    }

}
