/*
 * Asks MyNetWork for Wx user info and wraps the reply in a successful Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.WxUserInfoResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getWxUserInfoBlock(data: Map<String, String>): Result<WxUserInfoResponse> {
    return Result.success(MyNetWork.getWxUserinfo(data))
}
