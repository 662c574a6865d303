/*
 * Buys a deposit card over the network; a 403 errorCode broadcasts offline and fails, and any
 * other response is returned as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ChargeResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun depositCardBuyBlock(data: Map<String, String>): Result<ChargeResponse> {
    val response = MyNetWork.depositCardBuy(data)
    return if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure<ChargeResponse>(Throwable("令牌失效"))
    } else {
        Result.success<ChargeResponse>(response)
    }
}
