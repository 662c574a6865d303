/*
 * Holds one step's label and the drawable resource shown beside it.
 */
package com.selletec.alvalix.ui.message

data class AppealBean(
    val text: String,
    val drawableId: Int
)
