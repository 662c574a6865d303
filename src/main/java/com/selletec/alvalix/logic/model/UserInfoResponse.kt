/*
 * Pairs an error code and message with a UserBean payload.
 */
package com.selletec.alvalix.logic.model

data class UserInfoResponse(
    val errorCode: Int,
    val msg: String,
    val data: UserBean
)
