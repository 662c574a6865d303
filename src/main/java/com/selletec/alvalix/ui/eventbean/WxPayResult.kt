/*
 * Carries a WeChat Pay outcome as a single integer error code.
 */
package com.selletec.alvalix.ui.eventbean

class WxPayResult(var error_code: Int)
