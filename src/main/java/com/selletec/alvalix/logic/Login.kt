/*
 * Sends the login fields through MyNetWork and wraps the LoginResponse as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.LoginResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun loginBlock(data: Map<String, String>):Result<LoginResponse> {
    return Result.success(MyNetWork.login(data))
}
