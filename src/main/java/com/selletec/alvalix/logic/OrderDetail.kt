/*
 * Fetches order details through MyNetWork; errorCode 403 sends Repository's offline broadcast and
 * yields a failure, while any other response succeeds.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun orderDetailBlock(data: Map<String, String>) = run {
    val orderDetail = MyNetWork.orderDetail(data)
    if (orderDetail.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(orderDetail)
    }
}
