/*
 * Runs Repository.temporary for the given device, wrapping the reply in an always-successful
 * Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun blueToothTemporaryBlock(bluetooth: TbtBlueTooth)= Result.success(
    TbtResponse(Repository.temporary(bluetooth))
)
