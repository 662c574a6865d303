/*
 * Top-level helpers for density scaling, number and duration formatting, regex checks on strings,
 * throttled clicks and a counting TextView animation; each stands alone and none shares state with
 * another.
 */
package com.selletec.alvalix.extension

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.selletec.alvalix.BaseApplication
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Multiplies by the screen density from the application context and adds .5, so the Int truncation
 * rounds to the nearest value.
 */
val Int.dp : Int get()= (BaseApplication.context.resources.displayMetrics.density * this + .5).toInt()
val Float.dp : Float get()= (BaseApplication.context.resources.displayMetrics.density * this + .5).toFloat()
val Double.dp : Double get()= (BaseApplication.context.resources.displayMetrics.density * this + .5)

fun Int.toNumericString():String{
    val builder = StringBuilder()
    // Walks the digits from the right so a comma lands before every third digit; e.g. -123456
    // reversed is 654321-, index 6 is '-' so no comma is added, giving -123,456.
    toString().toCharArray().reversed().forEachIndexed { index, char ->
        if (index != 0 && index % 3 == 0 && char != '-') {//第一位是- 则不添加,
            builder.append(",")
        }
        builder.append(char)
    }
    return builder.reverse().toString()
}

fun durationFormat(duration:Long?):String{
    // The !! throws on null; e.g. 125 gives 2 and 5, formatted as "02' 05''".
    val minute = duration!! / 60
    val second = duration % 60
    return if (minute<=9){
        if (second <= 9) "0${minute}' 0${second}''" else "0${minute}' ${second}''"
    }else{
        if (second <= 9) "${minute}' 0${second}''" else "${minute}' ${second}''"
    }
}

fun String.isMobile():Boolean{
    return Pattern.compile("^[1]\\d{10}\$").matcher(this).matches()
}
fun String.isNumeric():Boolean{
    // The * also matches an empty string, so "" counts as numeric.
    return Pattern.compile("[0-9]*").matcher(this).matches()
}
fun String.isIDCard():Boolean{
    return Pattern.compile("(^\\d{15}\$)|(^\\d{17}([0-9]|X)\$)").matcher(this).matches()
}

fun View.click(listener:(view:View)->Unit){
    // Captured once per call, so each view keeps its own timestamp; taps within 500 ms of the last
    // accepted tap are dropped.
    var lastTime:Long = 0
    setOnClickListener{
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime > 500){
            lastTime = currentTimeMillis
            listener(this)
        }
    }
}

fun View.click2(listener:(view:View)->Unit){
    var lastTime:Long = 0
    setOnClickListener{
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime > 1000){
            lastTime = currentTimeMillis
            listener(this)
        }
    }
}

/**
 * 保留number位小数
 */
fun Double.keepDecimal(number: Int):Double {
    // valueOf goes through the decimal text, so 2.675 rounds to 2.68.
    return BigDecimal.valueOf(this).setScale(number, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun String.convertImeiToAddr():String{
    if (!TextUtils.isEmpty(this) && length == 15) {
        var result = ""
        var i = length
        // Takes two-character pairs from the end, joined with colons, and stops once three
        // characters remain; e.g. 123456789012345 gives 45:23:01:89:67:45.
        while (i > 0) {
            if (i > 5) {
                result += subSequence(i - 2, i)
                result += ":"
            } else if (i > 3) {
                result += subSequence(i - 2, i)
            } else {
                break
            }
            i -= 2
        }
        return result
    }
    return ""
}

fun String.toHex() = toByteArray().joinToString(" ") { "%02X".format(it) }

@SuppressLint("SetTextI18n")
fun TextView.startNumberDanceAnimation(start: Number, end: Number) = ValueAnimator
        .ofFloat(start.toFloat(), end.toFloat())
        .setDuration(500).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                text = "%1\$01.2f".format(it.animatedValue)
            }
        }.start()
