package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.RideCarListResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * Same 403 handling as getRidingCard: broadcast offline, then fail; the goods response shares the
 * RideCarListResponse model.
 */
suspend fun getRidingCardGoods(data: Map<String, String>): Result<RideCarListResponse> {
    val response = MyNetWork.getRidingCardGoods(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
