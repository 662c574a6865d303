/*
 * Passes the given fields to MyNetWork.identity and wraps the RealNameFailResponse as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.RealNameFailResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun identityBlock(data: Map<String, String>): Result<RealNameFailResponse> {
    return Result.success(MyNetWork.identity(data))
}
