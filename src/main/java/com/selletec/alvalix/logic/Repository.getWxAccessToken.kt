package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * There is no 403 check here, so this never broadcasts offline; exceptions from the call propagate
 * uncaught.
 */
suspend fun getWxAccessToken(data: Map<String, String>): Result<WxAccessTokenResponse> {
    val response = MyNetWork.getWxAccessToken(data)
    return Result.success(response)
}
