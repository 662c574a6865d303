/*
 * Gives fragments the lazily built loading dialog BaseActivity has: showLoading creates it via
 * requireContext, which throws when detached, and hideLoading dismisses then discards it.
 */
package com.selletec.alvalix

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selletec.alvalix.widget.loading.CustomLoadDialog

open class BaseFragment : Fragment() {
    private var dialog: CustomLoadDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    fun showLoading() {
        if (dialog == null) {
            dialog = CustomLoadDialog.Builder(requireContext()).onCreate()
        }

        dialog?.show()

    }

    fun hideLoading() {
        dialog?.run {
            dialog?.dismiss()
            dialog = null
        }

    }
}
