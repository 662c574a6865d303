/*
 * Wraps an error code and message around one payload holding two lists of nested records and a
 * string, with every record type declared inside the wrapper.
 */
package com.selletec.alvalix.logic.model

data class InviteResponse(val errorCode:Int,val msg:String,val data:InviteBean)
{
    data class InviteBean(val activityPlan:List<ActivePlanBean>,val activityInviteList:List<InviteListBean>,val qrcode_url:String)
    /**
     * Counts and amounts here are typed as String, not numbers.
     */
    data class ActivePlanBean(val gifts_nums:String,val reached_order_nums:String,val coupon_amount:String)
    data class InviteListBean(val amount:String,val mobile:String,val state:Int,val log_id:String)
}
