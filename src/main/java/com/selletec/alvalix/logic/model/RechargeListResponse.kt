/*
 * Response carrying a list of recharge options, each with amounts kept as strings, a description
 * and present_type.
 */
package com.selletec.alvalix.logic.model

data class RechargeListResponse(val errorCode: Int, val msg: String, val data: MutableList<RechargeBean>) {
    data class RechargeBean(
        val prc_id: String,
        val real_amount: String,
        val recharge_amount: String,
        val describes: String,
        val present_type: Int
    )
}
