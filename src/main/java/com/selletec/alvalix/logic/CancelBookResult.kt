/*
 * Sends the cancelBook request and maps its response into a Result; callers still read errorCode
 * for any non-403 error.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun cancelBookBlock(data: Map<String, String>): Result<NoDataResponse> {
    val response = MyNetWork.cancelBook(data)
    // A 403 fires the offline broadcast before returning failure.
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<NoDataResponse>(Throwable("令牌失效"))
    } else {
        Result.success<NoDataResponse>(response)
    }
}
