/*
 * Pairs the lockSn string with the tbtkey string; Kotlin requires both to be non-null.
 */
package com.selletec.alvalix.logic.model

data class TbtBlueTooth(
			val lockSn: String,
			val tbtkey: String
)
