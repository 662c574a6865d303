/*
 * Wraps the getAd response in a success Result; error codes are not checked.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getAdBlock(data: Map<String, String>) =
    MyNetWork.getAd(data).run {
        Result.success(this)
    }
