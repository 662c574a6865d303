/*
 * State listener that ignores every update and touches no continuation or shared state.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object BlueToothContinueUseCarStateCallback : StateCallback {
    override fun onStateUpdated(state: BikeState?) {

    }
}
