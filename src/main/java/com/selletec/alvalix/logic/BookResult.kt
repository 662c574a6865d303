/*
 * Sends the booking request through MyNetWork.book and turns the reply into a Result.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun bookBlock(map: Map<String,String>) = MyNetWork.book(map).let {
    // On 403, broadcast going offline and fail; any other code succeeds.
    if(it.errorCode==403){
        Repository.sendOffLineBroadCast()
        Result.failure(Throwable("令牌失效"))
    }else{
        Result.success(it)
    }
}
