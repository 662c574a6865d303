/*
 * Payment data for a recharge: a flag, two amounts kept as strings, and order_sn.
 */
package com.selletec.alvalix.logic.model

data class ReChargePay(
    val flag: Int,
    val pay_amount: String?,
    val available_deposit: String?,
    val order_sn: String
)
