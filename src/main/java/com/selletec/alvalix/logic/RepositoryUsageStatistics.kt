/*
 * Sends the map via MyNetWork.usageStatistics; errorCode 403 fires Repository's offline broadcast
 * and yields a failure, while any other code succeeds.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun usageStatisticsBlock(data: Map<String, String>): Result<NoDataResponse>{

    val response = MyNetWork.usageStatistics(data)
    return if (response.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
        }else Result.success(response)
}
