/*
 * Sends a recharge payment through MyNetWork; errorCode 403 yields a failure after Repository's
 * offline broadcast, and otherwise the response is returned as a success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun rechargePayMoneyBlock(data: Map<String, String>) = run {
    val rechargePayMoney = MyNetWork.rechargePayMoney(data)
    if (rechargePayMoney.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(rechargePayMoney)
    }
}
