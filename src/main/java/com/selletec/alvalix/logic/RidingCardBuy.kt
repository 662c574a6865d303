/*
 * Sends the purchase map via MyNetWork.ridingCardBuy; a 403 errorCode broadcasts offline and
 * fails, other responses succeed as ChargeResponse.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ChargeResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun ridingCardBuyBlock(data: Map<String, String>): Result<ChargeResponse> = MyNetWork.ridingCardBuy(data).run {
    if (this.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(this)
    }
}
