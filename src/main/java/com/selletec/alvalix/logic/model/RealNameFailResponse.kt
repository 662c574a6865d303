/*
 * Failure response whose data may be null or may carry only old_mobile.
 */
package com.selletec.alvalix.logic.model

data class RealNameFailResponse(val errorCode: Int, val msg: String, val data: RealNameFailBean?) {
    data class RealNameFailBean(val old_mobile: String?)
}
