/*
 * Wraps the findBicycle network response in a Result, failing it when the server reports an
 * expired token.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun findBicycleBlock(data: Map<String, String>) =
    MyNetWork.findBicycle(data).run {
        // 403 means the login token is no longer valid
        if (errorCode == 403) {
            // The offline broadcast is sent before the failure Result is built.
            Repository.sendOffLineBroadCast()
            Result.failure<NoDataResponse>(Throwable("令牌失效"))
        } else {
            Result.success(this)
        }
    }
