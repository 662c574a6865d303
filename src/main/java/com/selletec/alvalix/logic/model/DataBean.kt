package com.selletec.alvalix.logic.model

/**
 * The lock key of TbtKeyResponse.
 */
data class DataBean(val key: String, val tbtkey: String)
