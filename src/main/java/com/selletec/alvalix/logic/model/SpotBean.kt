/*
 * Holds one spot's names, text, address, integer type, double coordinates, cover string and image
 * strings.
 */
package com.selletec.alvalix.logic.model

data class SpotBean(
    val cover: String, val content: String, val spots_id: String, val spots_name: String,
    val address: String, val spots_type: Int, val longitude: Double, val latitude: Double,
    val spots_images: List<String>

)
