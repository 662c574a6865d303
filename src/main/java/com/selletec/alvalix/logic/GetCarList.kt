/*
 * Returns the getCarList response as a success Result, whatever error code it carries.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getCarListBlock(data: Map<String, String>) =
    MyNetWork.getCarList(data).run {
        Result.success(this)
    }
