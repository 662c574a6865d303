/*
 * A searched place's name, address and position; lat and lng default to 0.0.
 */
package com.selletec.alvalix.ui.useCar

class SearchAddressBean {
    var name: String? = null
    var address: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
}
