/*
 * Event carrying a logout message text together with an integer status.
 */
package com.selletec.alvalix.ui.eventbean

class LogoutEvent(var msg: String, var status: Int)
