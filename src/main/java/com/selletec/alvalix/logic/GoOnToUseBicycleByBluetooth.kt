/*
 * Sends the Bluetooth continue-use request through MyNetWork and returns its reply as a successful
 * Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun goOnToUseBicycleByBluetoothBlock(data: Map<String, String>): Result<NoDataResponse> {
    return Result.success(MyNetWork.goOnToUseBicycleByBluetooth(data))
}
