/*
 * Builds a full-screen loading dialog that shows an animated GIF: Builder.onCreate inflates the
 * progress layout, loads the GIF into it through Glide and sets that layout as the dialog's
 * content.
 */
package com.selletec.alvalix.widget.loading

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.CommonProgressViewBinding

/**
 * 加载动画dialog
 */
class CustomLoadDialog constructor(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    class Builder(private var context: Context) {
        private lateinit var binding: CommonProgressViewBinding

        /**
         * Each call inflates a new layout, overwrites binding and returns a new dialog, so every
         * caller gets its own instance.
         */
        fun onCreate(): CustomLoadDialog {
            binding = CommonProgressViewBinding.inflate(LayoutInflater.from(context))

            val loadingDialog = CustomLoadDialog(context, R.style.loading_dialog)
            Glide.with(context).asGif().load(R.mipmap.loading).into(binding.ivLoading)
            // Touches outside the dialog never close it, but Back can still cancel it because
            // cancelable keeps Dialog's default.
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setContentView(
                binding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            return loadingDialog
        }

    }
}
