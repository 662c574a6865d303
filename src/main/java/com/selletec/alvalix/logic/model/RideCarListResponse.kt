/*
 * Wraps an error code, a message and a list of RideCardBean items.
 */
package com.selletec.alvalix.logic.model

data class RideCarListResponse(val errorCode :Int,val msg:String,val data: List<RideCardBean >)
