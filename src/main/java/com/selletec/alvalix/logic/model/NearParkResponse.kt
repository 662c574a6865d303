/*
 * Response pairing an error code and message with a Park list.
 */
package com.selletec.alvalix.logic.model

data class NearParkResponse(val errorCode:Int, val msg:String, val data:List<Park>)
