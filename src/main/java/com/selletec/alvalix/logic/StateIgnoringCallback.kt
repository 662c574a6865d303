/*
 * A stateless singleton StateCallback with an empty handler, so one shared instance can be passed
 * wherever the SDK expects a state callback.
 */
package com.selletec.alvalix.logic

import com.norrerix.tbitblesdk.Bike.model.BikeState
import com.norrerix.tbitblesdk.Bike.services.command.callback.StateCallback

/**
 * 在该回调中，我们将直接忽略收到的车辆状态信息.
 */
internal object StateIgnoringCallback : StateCallback {
    override fun onStateUpdated(bikeState: BikeState?) {

    }
}
