/*
 * The operating area's boundary points and a list of parking regions.
 */
package com.selletec.alvalix.logic.model

data class ParkAreaBean(val operate_area: MutableList<ParkLatLng>, val items: List<Park>)
