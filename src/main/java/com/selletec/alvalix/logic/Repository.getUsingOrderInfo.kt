package com.selletec.alvalix.logic

import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * A 403 errorCode on the returned bean broadcasts offline and fails; any other code yields success
 * with the bean.
 */
suspend fun getUsingOrderInfo(data: Map<String, String>): Result<WsCarBean> {
    val bean = MyNetWork.getUsingOrderInfo(data)
    if (bean.errorCode == 403) {
        Repository.sendOffLineBroadCast()
        return Result.failure(Throwable("令牌失效"))
    }
    return Result.success(bean)
}
