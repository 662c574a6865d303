/*
 * Sends a payment request through MyNetWork; only errorCode 403 fails, after Repository's offline
 * broadcast, while other error codes still succeed.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun payMoneyBlock(data: Map<String, String>) = run {
    val payMoneyResponse = MyNetWork.payMoney(data)
    if (payMoneyResponse.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(payMoneyResponse)
    }
}
