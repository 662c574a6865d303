/*
 * Holds one selectable option: a numeric type code and its display name.
 */
package com.selletec.alvalix.ui.feedback

data class SelectBean(val type: Int, val name: String)
