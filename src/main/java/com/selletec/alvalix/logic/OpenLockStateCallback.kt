/*
 * Implements StateCallback as a singleton whose onStateUpdated ignores every state, null included.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object OpenLockStateCallback : StateCallback {
    override fun onStateUpdated(state: BikeState?) {

    }
}
