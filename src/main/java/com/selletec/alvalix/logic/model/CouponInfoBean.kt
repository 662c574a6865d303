package com.selletec.alvalix.logic.model

//最新优惠券
data class CouponInfoBean(
    val coupon_nums: String,//优惠券数量
    val discount_amount: String,//可优惠
    val will_expire_amount: String//将过期
)
