/*
 * Passes the field map to MyNetWork.updateMobile and wraps the reply in a successful Result; an
 * exception thrown by the call propagates instead.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun updateMobileBlock(
    data: Map<String, String>
): Result<NoDataResponse>{

    return Result.success(MyNetWork.updateMobile(data))
}
