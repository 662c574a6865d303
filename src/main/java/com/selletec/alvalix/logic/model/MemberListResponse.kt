/*
 * Same errorCode and msg shape, but data carries a list of MemberBean.
 */
package com.selletec.alvalix.logic.model

data class MemberListResponse (val errorCode: Int, val msg: String, val data:List<MemberBean>)
