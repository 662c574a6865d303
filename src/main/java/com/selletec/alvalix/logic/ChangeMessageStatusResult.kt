/*
 * Posts a message-status change and wraps the response: a 403 errorCode fires the offline
 * broadcast and yields failure, anything else is returned as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun changeMessageStatusBlock(data: Map<String, String>): Result<NoDataResponse> {
    val response = MyNetWork.changeMessageStatus(data)
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<NoDataResponse>(Throwable("令牌失效"))
    } else {
        Result.success<NoDataResponse>(response)
    }
}
