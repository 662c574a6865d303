/*
 * Requests an Alipay deposit charge via MyNetWork.aliPayChargeDeposit and wraps the AliPayResponse
 * in a Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.AliPayResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun aliPayChargeDepositBlock(data: Map<String,String>): Result<AliPayResponse> {
    val aliPayChargeDepositResponse = MyNetWork.aliPayChargeDeposit(data)
    // Only code 403 fails, after Repository broadcasts going offline; other codes succeed.
    return if(aliPayChargeDepositResponse.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(aliPayChargeDepositResponse)
    }
}
