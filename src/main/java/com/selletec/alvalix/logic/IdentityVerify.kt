/*
 * Submits the identity verification fields via MyNetWork; an exception thrown there reaches the
 * caller.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun identityVerifyBlock(data: Map<String, String>): Result<NoDataResponse> {
    return Result.success(MyNetWork.identityVerify(data))
}
