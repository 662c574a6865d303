/*
 * Groups an optional order, null by default, with a phone string and a question list.
 */
package com.selletec.alvalix.logic.model

data class ServiceCenterBean(
    val order: OrderListResponse.OrderBean? = null,
    val config_phone: String,
    val question: List<QuestionBean>
)
