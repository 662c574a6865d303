/*
 * Calls MyNetWork.logout and wraps the reply; unlike infoBlock, it makes no 403 check.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun logoutBlock():Result<NoDataResponse> {
    return Result.success(MyNetWork.logout())
}
