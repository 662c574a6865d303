/*
 * Posts scan data via MyNetWork.addScan and wraps the response in a Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun addScanBlock(data: Map<String,String>): Result<NoDataResponse> {
    val addScanResponse = MyNetWork.addScan(data)
    // Only code 403 fails, after Repository broadcasts going offline; other codes succeed.
    return if(addScanResponse.errorCode == 403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(addScanResponse)
    }
}
