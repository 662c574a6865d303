/*
 * Passes the map to MyNetWork.unbindLogoff and wraps any returned response as success, with no
 * errorCode check.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun unbindLogoffBlock(data: Map<String, String>): Result<LoginResponse> = MyNetWork.unbindLogoff(data).run {
    Result.success(this)
}
