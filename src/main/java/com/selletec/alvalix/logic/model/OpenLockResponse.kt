/*
 * Response envelope for opening a lock: error code, message and an OpenLockBean payload.
 */
package com.selletec.alvalix.logic.model

data class OpenLockResponse(val errorCode: Int, val msg: String, val data: OpenLockBean)
