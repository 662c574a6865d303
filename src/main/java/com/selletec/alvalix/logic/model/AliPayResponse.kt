/*
 * Wraps an error code and message around a single statement string.
 */
package com.selletec.alvalix.logic.model

data class AliPayResponse(val errorCode:Int,val msg:String,val data:AliPayBean){
    data class AliPayBean(val statement: String)
}
