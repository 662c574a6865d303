/*
 * Response envelope carrying an error code, a message and a ParkAreaBean payload.
 */
package com.selletec.alvalix.logic.model

data class ParkAreaResponse(val errorCode: Int, val msg: String, val data: ParkAreaBean)
