/*
 * Release details: name, code, url, description, add_time, and forced_update as an Int.
 */
package com.selletec.alvalix.logic.model

data class VersionBean(
    val version_name: String,
    val version_code: Int,
    val url: String,
    val description: String,
    val add_time: String,
    val forced_update: Int
)
