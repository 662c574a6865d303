/*
 * Queries nearby parking points from MyNetWork with the given fields and returns the reply as
 * success.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.NearParkResponse
import com.selletec.alvalix.logic.network.MyNetWork

suspend fun nearbyParkingPointBlock(data: Map<String, String>): Result<NearParkResponse> {
    return Result.success(MyNetWork.nearbyParkingPoint(data))
}
