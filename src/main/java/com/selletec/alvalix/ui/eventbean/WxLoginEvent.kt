package com.selletec.alvalix.ui.eventbean

/**
 * Carries the authorization code WeChat returns after a sign-in request.
 */
class WxLoginEvent(var code: String)
