/*
 * Carries two integer fields, type and state, plus an alert message string.
 */
package com.selletec.alvalix.logic.model

data class SmsCode(
    val type: Int,
    val state: Int,
    val alert: String
)
