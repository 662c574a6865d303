/*
 * Plain, extension and property forms of dp; JvmName separates the overloads that would otherwise
 * share one JVM signature.
 */
package com.selletec.alvalix.extension

fun getDp(value: Int): Int = value.dp
fun getDp(value: Float): Float = value.dp
@JvmName("intGetDp")
fun Int.getDp(): Int = dp
@JvmName("floatGetDp")
fun Float.getDp(): Float = dp
val Int.getDp: Int get() = dp
