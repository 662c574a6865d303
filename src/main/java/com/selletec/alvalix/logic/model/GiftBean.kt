package com.selletec.alvalix.logic.model

/**
 * 其中type类型有（1:买流量包赠送类型; 2:邀请好友类型; 3:实名认证类型;4:续费赠送类型;5:那么其中赠送优惠券
 * 时会有两张，分别是满减和无门槛的,6:优惠券过期前三天赠送的类型;7:七天续费赠送）
 */
data class GiftBean(val gift_name: String, val type: Int, val gift_num: Int)
