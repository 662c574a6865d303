/*
 * Pairs an error code and message with one VersionBean.
 */
package com.selletec.alvalix.logic.model

data class VersionResponse(
    val errorCode: Int,
    val msg: String,
    val data: VersionBean
)
