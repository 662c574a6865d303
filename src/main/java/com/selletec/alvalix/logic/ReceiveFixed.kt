/*
 * Calls MyNetWork.receiveFixed; errorCode 403 sends the offline broadcast and returns a failure,
 * so callers never see that response object.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun receiveFixedBlock(data: Map<String, String>) = run {
    val receiveFixed = MyNetWork.receiveFixed(data)
    if (receiveFixed.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(receiveFixed)
    }
}
