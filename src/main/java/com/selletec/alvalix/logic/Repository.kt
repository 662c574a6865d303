package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.model.ChargeStandardResponse
import com.selletec.alvalix.logic.model.CouponResponse
import com.selletec.alvalix.logic.model.FaultTypeResponse
import com.selletec.alvalix.logic.model.GiftResponse
import com.selletec.alvalix.logic.model.HelmetStateResponse
import com.selletec.alvalix.logic.model.InviteResponse
import com.selletec.alvalix.logic.model.MemberInfoResponse
import com.selletec.alvalix.logic.model.MemberListResponse
import com.selletec.alvalix.logic.model.SmsCodeResponse
import com.selletec.alvalix.logic.network.MyNetWork

/**
 * Wraps network responses in Result; a body with errorCode 403 becomes a failure with message
 * "令牌失效" after an offline broadcast, any other body is a success.
 */
object Repository {

    /**
     * No 403 check here, so an expired-token body still comes back as Result.success and no
     * offline broadcast is sent.
     */
    suspend fun getCode(data:Map<String,String>) = Result.success(MyNetWork.getSmsCode(data))

    suspend fun getInviteActivity(data: Map<String, String>) :Result<InviteResponse>{
        val body = MyNetWork.getInviteActivity(data)
        // Only 403 is treated as an error; every other errorCode, including other failures, is
        // returned as success for the caller to inspect.
        if (body.errorCode == 403){
            // Broadcast goes out before the failure is returned, so listeners react even if the
            // caller ignores the Result.
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getCouponList(data: Map<String, String>) :Result<CouponResponse>{
        val body = MyNetWork.getCouponList(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getHelmetState(data: Map<String, String>) : Result<HelmetStateResponse>{
        val body = MyNetWork.getHelmetState(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getCharges(data: Map<String, String>) :Result<ChargeStandardResponse>{
        val body = MyNetWork.getCharges(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getDepositCard(data: Map<String, String>):Result<MemberInfoResponse>{
        val body = MyNetWork.getDepositCard(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getDepositCardGoods(data: Map<String, String>):Result<MemberListResponse>{
        val body = MyNetWork.getDepositCardGoods(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    suspend fun getFaultType(data: Map<String, String>) :Result<FaultTypeResponse>{
        val body = MyNetWork.getFaultType(data)
        if (body.errorCode == 403){
            sendOffLineBroadCast()
            return  Result.failure(Throwable("令牌失效"))
        }
        return  Result.success(body)
    }

    /**
     * Like getCode, no 403 check; a 403 body is returned as success without the offline broadcast.
     */
    suspend fun getGiftCard(data: Map<String, String>) = Result.success(MyNetWork.getGiftCard(data))

}
