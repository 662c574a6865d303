/*
 * Sends the effectOrder request; on a 403 errorCode it broadcasts offline and fails, otherwise the
 * OpenLockResponse is returned as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.OpenLockResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun effectOrderBlock(data: Map<String, String>): Result<OpenLockResponse> {
    val response = MyNetWork.effectOrder(data)
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<OpenLockResponse>(Throwable("令牌失效"))
    } else {
        Result.success<OpenLockResponse>(response)
    }
}
