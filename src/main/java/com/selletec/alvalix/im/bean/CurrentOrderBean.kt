/*
 * Immutable snapshot of current order state: whether an order exists, type and state codes, order,
 * lock and bicycle identifiers, helmet flag and two timestamps.
 */
package com.selletec.alvalix.im.bean

data class CurrentOrderBean(
    val has_order: Boolean,
    val type: Int,
    val order_state: Int,
    val order_sn: String,
    val lock_sn: String,
    val is_helmet: Int,
    val bicycle_sn: String,
    val y_end_time: Long,
    val now_time: Long
)
