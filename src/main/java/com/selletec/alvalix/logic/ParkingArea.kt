/*
 * Wraps MyNetWork's parking-area response in a success Result, with no errorCode check.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun parkingAreaBlock(data: Map<String, String>) = run {
    Result.success(MyNetWork.parkingArea(data))
}
