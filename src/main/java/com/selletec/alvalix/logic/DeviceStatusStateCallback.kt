/*
 * State listener for the device-status query; it ignores every update.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

object DeviceStatusStateCallback : StateCallback {
    override fun onStateUpdated(state: BikeState?) {

    }
}
