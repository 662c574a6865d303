/*
 * Immutable reply with an error code, event name, message text, and numeric bicycle and order
 * states.
 */
package com.selletec.alvalix.im.bean

data class WsBean(
        val errorCode: Int,
        val event: String,
        val msg: String,
        val bicycle_state: Int,
        val order_state: Int
)
