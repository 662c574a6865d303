/*
 * Wraps an error code and message around one appeal record, all held as immutable data-class
 * values.
 */
package com.selletec.alvalix.logic.model

data class AppealResponse(val errorCode: Int, val msg: String, val data: AppealBean){
    /**
     * Amounts and times are kept as strings, so arithmetic or date comparison needs parsing first;
     * the three state fields are bare Ints.
     */
    data class AppealBean(val appeal_sn:String,val order_sn:String,val bicycle_sn:String,val appeal_content:String,val appeal_image:String,
                             val appeal_time:String,val appeal_state:Int,val appeal_audit_time:String,val appeal_audit_content: String,
                            val refund_amount:String,val now_order_amount:String,val pay_amount:String,val order_amount:String,
                             val riding_time:String,val open_lock_time:String,val appeal_order_state:Int,val now_order_state: Int,
                              val lng:Double,val lat:Double)
}
