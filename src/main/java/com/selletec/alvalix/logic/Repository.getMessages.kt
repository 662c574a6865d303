package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.MessageResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * An errorCode of 403 broadcasts the offline event and returns a failure; any other code returns
 * the response as success.
 */
suspend fun getMessages(data: Map<String, String>): Result<MessageResponse> {
    val response = MyNetWork.getMessages(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
