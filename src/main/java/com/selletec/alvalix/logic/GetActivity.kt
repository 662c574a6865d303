/*
 * Fetches the activity list through MyNetWork.getActivity and wraps it in a Result; error code 403
 * sends an offline broadcast and gives a failure.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ActiveListResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getActivityBlock(data: Map<String, String>) =
    MyNetWork.getActivity(data).run {
        // 403 means the login token is no longer valid
        if (errorCode == 403) {
            Repository.sendOffLineBroadCast()
            Result.failure<ActiveListResponse>(Throwable("令牌失效"))
        } else {
            Result.success(this)
        }
    }
