/*
 * Singleton StateCallback whose onStateUpdated does nothing with the bike state it receives.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object CloseLockStateCallback : StateCallback {
    override fun onStateUpdated(bikeState: BikeState?) {

    }
}
