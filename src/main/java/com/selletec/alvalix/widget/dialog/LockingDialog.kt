/*
 * Shows a non-cancelable unlocking dialog whose icon slides sideways in an endless loop while it
 * is open. createDialog must run first, because it builds the dialog and binding that every other
 * method uses. show then starts a fresh animation before displaying the dialog, and the dismiss
 * listener stops it, however the dialog closes. setEnable switches the layout between the
 * in-progress and failed states.
 */
package com.selletec.alvalix.widget.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogLockingBinding
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.dp

/**
 * 带动画的锁车dialog
 */
class LockingDialog {
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogLockingBinding
    private lateinit var translateAnimation: ObjectAnimator

    /**
     * Back key and outside taps are both disabled, so the dialog closes only through the close
     * icon or dismiss(). The confirm listener is attached as-is and does not dismiss the dialog.
     */
    fun createDialog(activity: Activity, sureListener: View.OnClickListener?, cancelListener: View.OnClickListener?) {
        binding = DialogLockingBinding.inflate(LayoutInflater.from(activity))

        dialog = Dialog(activity, R.style.Dialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        binding.tvOpenLock.setOnClickListener(sureListener)
        binding.ivClose.click {
            dialog.dismiss()
            // Runs after the dismiss and receives the close icon as the clicked view.
            cancelListener?.onClick(binding.ivClose)
        }
        dialog.setOnDismissListener {
            translateAnimation.cancel()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * true means the failure state: retry text, close icon and fail tip shown, animation row
     * hidden. false means unlocking is in progress and the button is disabled.
     */
    fun setEnable(isClick: Boolean) {
        binding.tvOpenLock.isEnabled = isClick
        binding.ivClose.visibility = if (isClick) View.VISIBLE else View.GONE
        binding.llAnim.visibility = if (isClick) View.GONE else View.VISIBLE
        binding.tvOpenLockFailTip.visibility = if (isClick) View.VISIBLE else View.GONE
        binding.tvOpenLock.text = if (isClick) dialog.context.getString(R.string.re_unlock) else dialog.context.getString(
                R.string.car_locking
        )
    }

    fun showBlueToothTip() {
        binding.llBluetoothTips.visibility = View.VISIBLE
    }

    fun show() {
        startAnim()
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun startAnim() {
        // Each show replaces this field with a new animator, so the dismiss listener always
        // cancels the most recent one. Each cycle moves the icon from -100dp to 300dp over 1.5 s,
        // then jumps back to -100dp.
        translateAnimation = ObjectAnimator.ofFloat(
                binding.ivAnim, "translationX",
                -100.dp.toFloat(), 300.dp.toFloat()
        )
        translateAnimation.duration = 1500
        translateAnimation.repeatCount = ObjectAnimator.INFINITE
        translateAnimation.repeatMode = ObjectAnimator.RESTART
        translateAnimation.start()
    }
}
