/*
 * Wraps the Repository's Bluetooth status for the given device in a TbtResponse and always reports
 * success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun deviceStatusBlock(tooth: TbtBlueTooth): Result<TbtResponse> {
    return Result.success(TbtResponse(Repository.blueToothDeviceStatus(tooth)))
}
