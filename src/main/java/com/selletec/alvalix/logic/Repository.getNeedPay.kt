package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.PayInfoResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * An errorCode of 403 triggers the offline broadcast and a failure; other codes, including errors,
 * pass through as success.
 */
suspend fun getNeedPay(data: Map<String, String>): Result<PayInfoResponse> {
    val response = MyNetWork.getNeedPay(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
