package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ServiceCenterResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * On errorCode 403 the offline broadcast fires and a failure returns; all other responses return
 * as success.
 */
suspend fun getServiceCenter(data: Map<String, String>): Result<ServiceCenterResponse> {
    val response = MyNetWork.getServiceCenter(data)
    if (response.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(response)
}
