/*
 * Runs the charging request; a 403 errorCode broadcasts offline and returns failure, while every
 * other response, other error codes included, comes back as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ChargeResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun chargingBlock(data: Map<String, String>): Result<ChargeResponse> {
    val response = MyNetWork.charging(data)
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<ChargeResponse>(Throwable("令牌失效"))
    } else {
        Result.success<ChargeResponse>(response)
    }
}
