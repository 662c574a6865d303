/*
 * Data class holding one rule record; every field is a String except is_hot, which is an Int, and
 * equality compares all eleven fields.
 */
package com.selletec.alvalix.logic.model

data class MemberBean(
    val rule_id: String,
    val rule_type: String,
    val rule_number: String,
    val rule_add_time: String,
    val rule_status: String,
    val rule_name: String,
    val rule_sale_amount: String,
    val expiration_date: String,
    val recharge_gift: String,
    val riding_discount: String,
    val is_hot:Int,
)
