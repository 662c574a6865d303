/*
 * Pairs errorCode and msg with a single MemberInfoBean payload in data.
 */
package com.selletec.alvalix.logic.model

data class MemberInfoResponse(val errorCode: Int, val msg: String, val data: MemberInfoBean)
