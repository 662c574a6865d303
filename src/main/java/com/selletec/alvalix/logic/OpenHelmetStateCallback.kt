/*
 * State listener for the helmet command; it ignores every update.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object OpenHelmetStateCallback : StateCallback {
    override fun onStateUpdated(state: BikeState?) {

    }
}
