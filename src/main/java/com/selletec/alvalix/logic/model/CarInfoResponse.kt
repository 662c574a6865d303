/*
 * Same shape as BookCarResponse: an error code, a message and a single CarBean.
 */
package com.selletec.alvalix.logic.model

data class CarInfoResponse(val errorCode: Int, val msg: String, val data: CarBean)
