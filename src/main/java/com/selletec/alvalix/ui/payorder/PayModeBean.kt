package com.selletec.alvalix.ui.payorder

/**
 * 支付方式
 */
data class PayModeBean(val name: String, val type: Int)
