/*
 * Holds three non-null string identifiers and an integer type code.
 */
package com.selletec.alvalix.logic.model

data class ChargeBean(
    val pdr_id: String, val pdr_sn: String, val order_id: String, val type: Int
)
