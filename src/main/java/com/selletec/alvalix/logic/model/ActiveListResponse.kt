/*
 * Response envelope pairing errorCode and msg with a list of ActiveBean.
 */
package com.selletec.alvalix.logic.model

data class ActiveListResponse(val errorCode: Int, val msg: String, val data: List<ActiveBean>)
