package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.RechargeListResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * The offline broadcast is sent before returning failure, so listeners react even if the caller
 * ignores the Result.
 */
suspend fun getRechargeList(data: Map<String, String>): Result<RechargeListResponse> {
    val response = MyNetWork.getRechargeList(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
