/*
 * Sends the map via MyNetWork.recordBluetoothInfo; errorCode 403 fires the offline broadcast and
 * returns a failed Result, anything else succeeds.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun recordBluetoothInfoBlock(data: Map<String, String>): Result<NoDataResponse> = MyNetWork.recordBluetoothInfo(data).run {
    if (this.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    } else {
        Result.success(this)
    }
}
