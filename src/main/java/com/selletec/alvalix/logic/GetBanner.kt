/*
 * Wraps the getBanner response in a success Result, with no 403 token check.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getBannerBlock(data: Map<String, String>) =
    MyNetWork.getBanner(data).run {
        Result.success(this)
    }
