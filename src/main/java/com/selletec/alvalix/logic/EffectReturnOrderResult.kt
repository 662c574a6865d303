/*
 * Sends the effectReturnOrder request; a 403 triggers the offline broadcast and a failure, and
 * every other ReturnCarResponse comes back as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ReturnCarResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun effectReturnOrderBlock(data: Map<String, String>): Result<ReturnCarResponse> {
    val response = MyNetWork.effectReturnOrder(data)
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<ReturnCarResponse>(Throwable("令牌失效"))
    } else {
        Result.success<ReturnCarResponse>(response)
    }
}
