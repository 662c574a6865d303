package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.RideCarListResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * Only errorCode 403 becomes a failure, after broadcasting offline; every other response is
 * wrapped as success unchanged.
 */
suspend fun getRidingCard(data: Map<String, String>): Result<RideCarListResponse> {
    val response = MyNetWork.getRidingCard(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
