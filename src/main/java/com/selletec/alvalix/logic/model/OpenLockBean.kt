/*
 * Flat record of order, lock, bicycle, deposit and result fields, mixing string identifiers and
 * times with integer flags and codes.
 */
package com.selletec.alvalix.logic.model

/**
 * errorCode is a field of this record itself, and deposit is an Int while available_deposit is a
 * String.
 */
data class OpenLockBean(val order_id :String ,
                        val is_limit_free :Int,
                        val add_time :String ,
                        val bicycle_sn :String ,
                        val lock_sn :String ,
                        val order_sn :String ,
                        val keep_time :String ,
                        val user_id :String ,
                        val order_state :String ,
                        val need_deposit :Int ,
                        val available_deposit :String ,
                        val control_result :Int ,
                        val result :Int ,
                        val deposit :Int ,
                        val errorCode :Int ,
                        val is_helmet :Int
)
