package com.selletec.alvalix.logic.model

/**
 * Response wrapper whose data holds the coupon list; errorCode and msg carry the request status
 * alongside it.
 */
data class CouponResponse(val errorCode: Int, val msg: String,val data: CouponListBean) {
    /**
     * Items keep the order given by the response; an empty list means no coupons to show.
     */
    data class CouponListBean(val items: List<CouponBean>)
    /**
     * description: 活动介绍 ,
     * effective_time: 有效时间 ,
     * failure_time: 失效时间 ,
     * add_time: 获得时间 ,
     * number: 优惠额度 ,
     * excess_amount: 满减额度 ,
     * is_new_issuance: 标识：0否 1是 ,
     * region_name: 区域名称
     */
    data class CouponBean(
        val coupon_id: String,
        val description: String,
        val effective_time: String,
        val failure_time: String,
        val add_time: String,
        val number: Double,
        val excess_amount: Double,
        val is_new_issuance: Int,
        val region_name: String,
        var isUnFold: Boolean
    )
}
