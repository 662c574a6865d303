/*
 * Sends the map via MyNetWork.wxPayChargeDeposit; errorCode 403 broadcasts offline and fails, and
 * other codes return the reply as success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.WxPayResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun wxPayChargeDepositBlock(data:Map<String, String>):Result<WxPayResponse>{
    val response = MyNetWork.wxPayChargeDeposit(data)
    return if (response.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
        }else Result.success(response)
}
