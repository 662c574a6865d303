/*
 * Wraps the MyNetWork.temporaryParkingByBluetooth response as success; unlike the refund and fault
 * calls, errorCode 403 is not checked here.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun temporaryParkingByBluetoothBlock(data: Map<String, String>): Result<NoDataResponse> = MyNetWork.temporaryParkingByBluetooth(data).run {
    Result.success(this)
}
