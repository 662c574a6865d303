/*
 * Response with error code, message and fault types, each holding a mutable selection flag.
 */
package com.selletec.alvalix.logic.model

data class FaultTypeResponse(val errorCode: Int, val msg: String,val data: List<FaultTypeBean>) {
    data class FaultTypeBean(
        val fault_type_id: String,
        val fault_type_name: String,
        var isSelected: Boolean)
}
