/*
 * Holds a park coordinate pair; the constructor takes longitude before latitude.
 */
package com.selletec.alvalix.logic.model

data class ParkLatLng(
    val longitude: Double,
    val latitude: Double
)
