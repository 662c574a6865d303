package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * A 403 errorCode means offline broadcast plus failure; callers must still check other error codes
 * inside the success value.
 */
suspend fun getOrders(data: Map<String, String>): Result<OrderListResponse> {
    val response = MyNetWork.getOrders(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
