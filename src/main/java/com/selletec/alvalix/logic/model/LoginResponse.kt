/*
 * Pairs an error code and message with a single UserBean payload.
 */
package com.selletec.alvalix.logic.model

data class LoginResponse(val errorCode:Int,val msg:String,val data:UserBean)
