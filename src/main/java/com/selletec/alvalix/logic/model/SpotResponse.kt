/*
 * Wraps a list of SpotBean entries with an integer error code and a message string.
 */
package com.selletec.alvalix.logic.model

data class SpotResponse(val errorCode: Int, val msg: String, val data: List<SpotBean>)
