/*
 * Pairs an error code and a message with a list of CarBean values.
 */
package com.selletec.alvalix.logic.model

data class CarListResponse(val errorCode: Int, val msg: String, val data: List<CarBean>)
