package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.UserInfoResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun infoBlock(data: Map<String, String>): Result<UserInfoResponse> {
    val response = MyNetWork.info(data)
    // 403: the token is no longer valid, so the user is sent offline
    return if (response.errorCode==403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(response)
    }

}
