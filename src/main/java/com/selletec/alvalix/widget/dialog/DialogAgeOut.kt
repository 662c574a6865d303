/*
 * Builds a one-button notice dialog that the user cannot close by tapping outside it; the confirm
 * button only dismisses it and no result is reported back.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogAgeOutBinding
import com.selletec.alvalix.extension.click

class DialogAgeOut(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private val context: Context) {
        private lateinit var binding: DialogAgeOutBinding
        private lateinit var dialog: DialogAgeOut
        /**
         * Each call makes a fresh dialog and inflates a new layout, replacing the builder's
         * previous references, so show the instance this returns.
         */
        fun create(): DialogAgeOut {
            dialog = DialogAgeOut(context, R.style.Dialog)
            dialog.setCanceledOnTouchOutside(false)
            binding = DialogAgeOutBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT))
            binding.tvSure.click {
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)

            return dialog
        }
    }
}
