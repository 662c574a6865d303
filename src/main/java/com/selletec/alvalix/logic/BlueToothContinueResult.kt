/*
 * Wraps Repository.blueToothContinueUseCar's reply for this device in a TbtResponse, always as a
 * successful Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun blueToothContinueBlock(bluetooth: TbtBlueTooth)= Result.success(
    TbtResponse(Repository.blueToothContinueUseCar(bluetooth))
)
