package com.selletec.alvalix.extension

/**
 * ble 查询返回解析封装类
 *
 * originResponse 源消息
 * successes 成功结果 map
 * failed 无法解析的属性
 */
data class BleStringQueryResult(
    val originResponse: String?,
    val successes: Map<String, String>,
    val failed: List<String>,
)
