/*
 * Pairs a list of GiftBean entries with an integer limit_num.
 */
package com.selletec.alvalix.logic.model

data class GiftListBean(val gift_list: List<GiftBean>,val limit_num: Int)
