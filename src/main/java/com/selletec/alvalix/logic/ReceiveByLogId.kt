/*
 * Uses the same Result wrapping as receiveBlock but calls MyNetWork.receiveByLogId: 403 triggers
 * the offline broadcast and a failure, and other codes succeed.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun receiveByLogIdBlock(data: Map<String, String>) = run {
    val receive = MyNetWork.receiveByLogId(data)
    if (receive.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(receive)
    }
}
