/*
 * Mutable message holder with version, event and a nested data block of bicycle, order and
 * coordinate strings, all nullable and null by default.
 */
package com.selletec.alvalix.im

class MsgBean {
    var version: String? = null
    var event: String? = null
    var data: DataBean? = null

    class DataBean {
        var bicycle_sn: String? = null
        var fromApi: String? = null
        var lat: String? = null
        var lng: String? = null
        var order_sn: String? = null
    }
}
