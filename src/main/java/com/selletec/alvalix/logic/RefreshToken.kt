/*
 * Wraps whatever MyNetWork.refreshToken returns in a success Result; errorCode is never inspected.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.TokenResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun refreshTokenBlock(): Result<TokenResponse> = MyNetWork.refreshToken().run {
    Result.success(this)
}
