/*
 * A full-width popup pinned to the top of the activity's window that shows a permission
 * explanation. Its content and size are set once in init, and showPopupWindow is the only way it
 * appears.
 */
package com.selletec.alvalix.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.selletec.alvalix.databinding.PermissionDescPopWindowBinding

/**
 * Explains at the top of the screen why a permission is asked, while the system request is shown.
 */
class PermissionDescPopupWindow(private val activity: Activity, desc: String) : PopupWindow() {
    private val binding = PermissionDescPopWindowBinding.inflate(LayoutInflater.from(activity))

    init {
        binding.tvDesc.text = desc
        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The popup is not focusable, so it does not take input focus from the window beneath it.
        isFocusable = false
    }

    fun showPopupWindow() {
        // This guards against showing the popup twice and against attaching it to a finishing
        // activity.
        if (!isShowing && !activity.isFinishing) {
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }
}
