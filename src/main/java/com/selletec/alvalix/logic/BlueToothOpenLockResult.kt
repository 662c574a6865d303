/*
 * Runs Repository.openLock for the given lock, always returning the reply as a successful Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun blueToothOpenLockBlock(bluetooth: TbtBlueTooth)= Result.success(
    TbtResponse(Repository.openLock(bluetooth))
)
