/*
 * Fetches version data from MyNetWork.version, turning errorCode 403 into an offline broadcast
 * plus a failed Result and anything else into success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.VersionResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun versionBlock(): Result<VersionResponse>{
    val response = MyNetWork.version()
    return if (response.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
        }else Result.success(response)
}
