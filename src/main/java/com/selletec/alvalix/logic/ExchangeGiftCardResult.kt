/*
 * Exchanges a gift card over the network and wraps every response, whatever its errorCode, as a
 * success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun exchangeGiftCardBlock(data: Map<String, String>): Result<NoDataResponse> {
    val response = MyNetWork.exchangeGiftCard(data)
    return Result.success<NoDataResponse>(response)
}
