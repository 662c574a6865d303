/*
 * Calls MyNetWork.logOff with no input and returns its reply as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun logOffBlock():Result<NoDataResponse>{
    return Result.success(MyNetWork.logOff())
}
