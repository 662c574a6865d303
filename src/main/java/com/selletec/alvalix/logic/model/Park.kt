/*
 * A parking region with its id, name, address, type and boundary points.
 */
package com.selletec.alvalix.logic.model

data class Park(
    val region_id: String,
    val region_name: String,
    val address: String,
    val type: Int,
    val region_bounds: MutableList<ParkLatLng>
)
