/*
 * Submits question feedback through MyNetWork; errorCode 403 fires the offline broadcast before
 * failing, and an exception thrown by the call propagates uncaught.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun questionFeedbackBlock(data: Map<String, String>) = run {
    val questionFeedback = MyNetWork.questionFeedback(data)
    if (questionFeedback.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(questionFeedback)
    }
}
