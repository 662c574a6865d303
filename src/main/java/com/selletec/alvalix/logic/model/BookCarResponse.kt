/*
 * Pairs an integer error code and a message with one CarBean.
 */
package com.selletec.alvalix.logic.model

data class BookCarResponse(
    val errorCode: Int, val msg: String, val data: CarBean
)
