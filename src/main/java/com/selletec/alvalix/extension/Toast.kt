/*
 * Shows centered, short toasts for String receivers, using the application context so that no
 * activity is needed. showToast uses the stock text toast. The other functions inflate a custom
 * layout, set its icon, its text or both, attach it with setView and then show it. In the message
 * toasts, text longer than 10 characters switches the body to a fixed 164 by 147 dp size.
 */
package com.selletec.alvalix.extension

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.selletec.alvalix.BaseApplication
import com.selletec.alvalix.R

fun String.showToast() {
    val toast = Toast.makeText(BaseApplication.context, this, Toast.LENGTH_SHORT)
    // Offsets of 0, 0 with center gravity place the toast at the exact screen center.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun String.showImageToast() {
    val root: View = LayoutInflater.from(BaseApplication.context)
        .inflate(R.layout.toast_image_layout, null)
    val textToast = root.findViewById<TextView>(R.id.tv_message)!!
    // Length is counted in chars, so a message of 11 or more characters gets the larger body,
    // while 10 or fewer keep the layout's own size.
    if (this.length > 10) {
        val background = root.findViewById<LinearLayout>(R.id.ll_body)!!
        // The params object is changed and then assigned back so that the view takes the new size.
        val layoutParams = background.layoutParams
        layoutParams.width = 164.dp
        layoutParams.height = 147.dp
        background.layoutParams = layoutParams
    }
    textToast.setTextColor(ContextCompat.getColor(BaseApplication.context,R.color.color_768b95))
    textToast.text = this
    // A Toast built with the constructor has no view of its own, so setView must come before show.
    val toast = Toast(BaseApplication.context)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.setDuration(Toast.LENGTH_SHORT)
    toast.setView(root)
    toast.show()
}

fun String.failToast() {
    val root: View = LayoutInflater.from(BaseApplication.context)
        .inflate(R.layout.toast_image_layout, null)
    val textToast = root.findViewById<TextView>(R.id.tv_message)!!
    val ivIcon = root.findViewById<ImageView>(R.id.iv_icon)!!
    // Replaces the layout's default icon with the error image; the rest matches showImageToast.
    ivIcon.setImageResource(R.mipmap.toast_error)
    if (this.length > 10) {
        val background = root.findViewById<LinearLayout>(R.id.ll_body)!!
        val layoutParams = background.layoutParams
        layoutParams.width = 164.dp
        layoutParams.height = 147.dp
        background.layoutParams = layoutParams
    }
    textToast.setTextColor(ContextCompat.getColor(BaseApplication.context,R.color.color_768b95))
    textToast.text = this
    val toast = Toast(BaseApplication.context)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.setDuration(Toast.LENGTH_SHORT)
    toast.setView(root)
    toast.show()
}

fun String.openHelmetToast(type: Int) {
    val root: View = LayoutInflater.from(BaseApplication.context)
        .inflate(R.layout.toast_helmet_layout, null)
    val ivIcon = root.findViewById<ImageView>(R.id.ivIcon)!!
    // type 1 selects the success image; any other value, including 0 or negatives, selects the
    // fail image.
    if (type == 1) {
        ivIcon.setImageResource(R.mipmap.icon_open_helemet_success)
    } else {
        ivIcon.setImageResource(R.mipmap.icon_open_helemet_fail)
    }
    val toast = Toast(BaseApplication.context)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.setDuration(Toast.LENGTH_SHORT)
    toast.setView(root)
    toast.show()
}
