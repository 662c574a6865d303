/*
 * Holds one message's error code, event name, text, bicycle and order state codes and a
 * need_deposit number, with an OpenLockBean payload.
 */
package com.selletec.alvalix.im.bean

import com.selletec.alvalix.logic.model.OpenLockBean

data class WsLockBean(val errorCode: Int,
                      val event: String,
                      val msg: String,
                      val bicycle_state: Int,
                      val order_state: Int,
                      val need_deposit: Int,
                      val data: OpenLockBean)
