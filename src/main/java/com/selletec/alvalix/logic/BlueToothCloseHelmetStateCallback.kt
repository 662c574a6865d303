/*
 * Receives bike state updates but ignores them; a single shared object with no state.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object BlueToothCloseHelmetStateCallback : StateCallback{
    override fun onStateUpdated(state: BikeState?) {
    }

}
