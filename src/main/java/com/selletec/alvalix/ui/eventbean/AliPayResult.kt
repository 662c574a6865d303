/*
 * Carries an Alipay payment outcome as status, result and memo strings.
 */
package com.selletec.alvalix.ui.eventbean

data class AliPayResult(var resultStatus: String, var result: String, var memo: String)
