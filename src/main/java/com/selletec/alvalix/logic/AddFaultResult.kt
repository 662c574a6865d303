/*
 * Posts fault data via MyNetWork.addFault and wraps the response in a Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun addFaultBlock(data: Map<String,String>): Result<NoDataResponse> {
    val faultResponse = MyNetWork.addFault(data)
    // Only code 403 fails, after Repository broadcasts going offline; other codes succeed.
    return if(faultResponse.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(faultResponse)
    }
}
