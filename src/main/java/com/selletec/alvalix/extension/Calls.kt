/*
 * Gives string, view and number extensions a plain-function form: each call passes its first
 * argument as the receiver of the extension with the same name, so callers need no receiver
 * syntax.
 */
package com.selletec.alvalix.extension

import android.view.View

fun showToast(msg: String) = msg.showToast()
fun showImageToast(msg: String) = msg.showImageToast()
fun failToast(msg: String) = msg.failToast()
fun openHelmetToast(msg: String, type: Int) = msg.openHelmetToast(type)
fun click(view: View, listener: (view: View) -> Unit) = view.click(listener)
fun click2(view: View, listener: (view: View) -> Unit) = view.click2(listener)
fun isMobile(s: String) = s.isMobile()
fun isNumeric(s: String) = s.isNumeric()
fun keepDecimal(d: Double, number: Int) = d.keepDecimal(number)
