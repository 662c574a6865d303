/*
 * Holds the same reply fields as WsBean plus a CarBean in data, which may be null.
 */
package com.selletec.alvalix.im.bean

import com.selletec.alvalix.logic.model.CarBean

data class WsCarBean(
    val errorCode: Int,
    val event: String,
    val msg: String,
    val bicycle_state: Int,
    val order_state: Int,
    val data: CarBean?
)
