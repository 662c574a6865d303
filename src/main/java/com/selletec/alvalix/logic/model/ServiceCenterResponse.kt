/*
 * Wraps one ServiceCenterBean payload with an integer error code and a message string.
 */
package com.selletec.alvalix.logic.model

data class ServiceCenterResponse(
			val errorCode: Int,
			val msg: String,
			val data: ServiceCenterBean
)
