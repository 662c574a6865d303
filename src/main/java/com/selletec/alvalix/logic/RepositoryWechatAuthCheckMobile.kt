/*
 * Forwards the map to MyNetWork.wechatAuthCheckMobile and returns its reply as success without
 * checking any error code.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.WxAccessTokenResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun wechatAuthCheckMobileBlock(data: Map<String, String>): Result<WxAccessTokenResponse>{

    return Result.success(MyNetWork.wechatAuthCheckMobile(data))
}
