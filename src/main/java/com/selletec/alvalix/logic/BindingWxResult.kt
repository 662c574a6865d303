/*
 * Calls MyNetWork.bindingWx and wraps its response as success, with no 403 check.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun bindingWxBlock(data: Map<String,String>): Result<NoDataResponse> {
    return Result.success(MyNetWork.bindingWx(data))
}
