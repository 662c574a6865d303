/*
 * Immutable record of one adv entry: id, text, two image strings, link fields and page_type.
 */
package com.selletec.alvalix.logic.model

data class AdvBean(
    val adv_id: String,
    val title: String,
    val adv_image_1x: String,
    val adv_image: String,
    val adv_link: String,
    val page_type: Int,
    val adv_content: String,
    val url_obj: String
)
