/*
 * Holds five read-only fields; only available_days is numeric, the rest are strings.
 */
package com.selletec.alvalix.logic.model

data class MemberInfoBean(
    val expired_time: String,
    val savings: String,
    val available_days: Int,
    val riding_discount: String,
    val recharge_gift: String
)
