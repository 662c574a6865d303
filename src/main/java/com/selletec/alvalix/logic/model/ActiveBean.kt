/*
 * Immutable record of one activity entry that mixes String and Int fields; as a data class it gets
 * equals and copy.
 */
package com.selletec.alvalix.logic.model

data class ActiveBean(
    val activity_id: String,
    val title: String,
    val recoverable_nums: String,
    val describe: String,
    val condition_id: String,
    val action: Int,
    val received_nums: Int,
    val activity_condition: Int,
    val page_type: Int
)
