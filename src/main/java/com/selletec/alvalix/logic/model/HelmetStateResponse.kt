/*
 * Wraps an error code and message around a nested payload whose four fields are all plain
 * integers.
 */
package com.selletec.alvalix.logic.model

data class HelmetStateResponse(val errorCode:Int,val msg:String,val data: HelmetStateBean)
{
    data class HelmetStateBean(
            val helmet6React:Int,
            val helmet6Lock:Int,
            val is_force_helmet:Int,
            val helmet_type:Int
    )
}
