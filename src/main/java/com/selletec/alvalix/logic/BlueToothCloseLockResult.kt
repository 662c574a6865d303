/*
 * Runs Repository.closeLock for the given lock and always wraps the reply as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun blueToothCloseLockBlock(bluetooth: TbtBlueTooth)= Result.success(
    TbtResponse(Repository.closeLock(bluetooth))
)
