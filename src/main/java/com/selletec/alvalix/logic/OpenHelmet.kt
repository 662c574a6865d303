package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun openHelmetBlock(data: Map<String, String>) :Result<NoDataResponse>{
    val response = MyNetWork.openHelmet(data)
    // 403: the token is no longer valid, so the user is sent offline
    return if (response.errorCode==403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(response)
    }

}
