/*
 * Runs Repository.blueToothCloseHelmet and wraps the returned value in a TbtResponse as a
 * successful Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

suspend fun blueCloseHelmetBlock(tbtBlueTooth: TbtBlueTooth): Result<TbtResponse> {
    return Result.success(TbtResponse(Repository.blueToothCloseHelmet(tbtBlueTooth)))
}
