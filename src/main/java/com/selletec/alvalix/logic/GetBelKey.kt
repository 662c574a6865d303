/*
 * Wraps the getBelKey response in a Result; a 403 error code sends the offline broadcast and
 * becomes a failure typed as TbtKeyResponse.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TbtKeyResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getBelKeyBlock(data: Map<String, String>) =
    MyNetWork.getBelKey(data).run {
        // 403 means the login token is no longer valid
        if (errorCode == 403) {
            Repository.sendOffLineBroadCast()
            Result.failure<TbtKeyResponse>(Throwable("令牌失效"))
        } else {
            Result.success(this)
        }
    }
