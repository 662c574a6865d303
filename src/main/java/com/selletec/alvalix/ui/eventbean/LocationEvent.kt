package com.selletec.alvalix.ui.eventbean

/** The first location fix, sent on the bus so the main screen loads what lies around it. */
class LocationEvent(val city: String?, val latitude: Double, val longitude: Double)
