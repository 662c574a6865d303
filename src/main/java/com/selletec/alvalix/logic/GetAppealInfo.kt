/*
 * Wraps the getAppealInfo response in a Result, failing only on error code 403 after broadcasting
 * the offline event.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.AppealResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getAppealInfoBlock(data: Map<String, String>) =
    MyNetWork.getAppealInfo(data).run {
        // 403 means the login token is no longer valid
        if (errorCode == 403) {
            Repository.sendOffLineBroadCast()
            Result.failure<AppealResponse>(Throwable("令牌失效"))
        } else {
            // Other error codes still count as success.
            Result.success(this)
        }
    }
