/*
 * Holds one message's error code, event name, text, bicycle and order state codes, with a
 * CurrentOrderBean payload.
 */
package com.selletec.alvalix.im.bean

data class WsCurrentOrderBean(val errorCode: Int,
                              val event: String,
                              val msg: String,
                              val bicycle_state: Int,
                              val order_state: Int,
                              val data: CurrentOrderBean)
