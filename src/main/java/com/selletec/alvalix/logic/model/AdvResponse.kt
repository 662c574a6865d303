/*
 * Response envelope pairing errorCode and msg with a list of AdvBean.
 */
package com.selletec.alvalix.logic.model

data class AdvResponse(val errorCode: Int, val msg: String, val data: List<AdvBean>)
