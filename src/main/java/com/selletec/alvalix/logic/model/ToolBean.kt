/*
 * A tool entry with an id, resource id and name; only isUnRead can change.
 */
package com.selletec.alvalix.logic.model

data class ToolBean(
    val id: Int,
    val resId: Int,
    val name: String,
    var isUnRead: Boolean
)
