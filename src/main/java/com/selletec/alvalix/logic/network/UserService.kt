/*
 * Declares form-encoded POST endpoints for account, payment, order, coupon, card and activity
 * operations, which Retrofit implements at runtime from the annotations. Each method encodes its
 * map as a url-encoded form body and posts it to a path resolved against the Retrofit instance's
 * base URL. Every method takes the same untyped Map<String, String>, so the keys an endpoint needs
 * are set by the caller and the server and are not checked here. Nothing is sent until the
 * returned Call is executed or enqueued. A Call runs only once, so a retry needs clone().
 */
package com.selletec.alvalix.logic.network

import com.selletec.alvalix.logic.model.ActiveListResponse
import com.selletec.alvalix.logic.model.AliPayResponse
import com.selletec.alvalix.logic.model.AppealResponse
import com.selletec.alvalix.logic.model.ChargeResponse
import com.selletec.alvalix.logic.model.CouponResponse
import com.selletec.alvalix.logic.model.GiftResponse
import com.selletec.alvalix.logic.model.InviteResponse
import com.selletec.alvalix.logic.model.MemberInfoResponse
import com.selletec.alvalix.logic.model.MemberListResponse
import com.selletec.alvalix.logic.model.MessageResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.OrderDetailResponse
import com.selletec.alvalix.logic.model.OrderListResponse
import com.selletec.alvalix.logic.model.PayInfoResponse
import com.selletec.alvalix.logic.model.ReChargePayResponse
import com.selletec.alvalix.logic.model.RechargeListResponse
import com.selletec.alvalix.logic.model.RideCarListResponse
import com.selletec.alvalix.logic.model.ServiceCenterResponse
import com.selletec.alvalix.logic.model.WxPayResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Response types are shared across endpoints. NoDataResponse covers status-only actions,
 * ChargeResponse covers charging, depositCardBuy, payMoney and ridingCardBuy, and
 * RideCarListResponse covers both riding-card calls, so a result's meaning depends on which method
 * produced it.
 */
interface UserService {

    /**
     * Posts to user/addFeedback, a route separate from user/questionFeedback further down, even
     * though both take the same map shape and return only a status.
     */
    @FormUrlEncoded
    @POST("user/addFeedback")
    fun addFeedback(@FieldMap map: Map<String, String>): Call<NoDataResponse>

    //alipay 充值
    @FormUrlEncoded
    @POST("pay/aliPayChargeDeposit")
    fun aliPayChargeDeposit(@FieldMap map: Map<String, String>): Call<AliPayResponse>


    /**
     * Shares the activity/ prefix and the status-only result with receive, receiveByLogId and
     * receiveFixed; success or failure is read from the NoDataResponse or from the Call's failure
     * callback.
     */
    @FormUrlEncoded
    @POST("activity/batchReceive")
    fun batchReceive(@FieldMap map: Map<String, String>): Call<NoDataResponse>

    //绑定微信
    @FormUrlEncoded
    @POST("user/bindingWx")
    fun bindingWx(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //修改短信读取状态
    @FormUrlEncoded
    @POST("user/changeMessageStatus")
    fun changeMessageStatus(@FieldMap map: Map<String, String>): Call<NoDataResponse>

    //充值
    @FormUrlEncoded
    @POST("pay/charging")
    fun charging(@FieldMap map: Map<String, String>): Call<ChargeResponse>

    //充值押金卡
    @FormUrlEncoded
    @POST("user/depositCardBuy")
    fun depositCardBuy(@FieldMap map: Map<String, String>): Call<ChargeResponse>


    //兑换礼品卡
    @FormUrlEncoded
    @POST("user/exchangeGiftCard")
    fun exchangeGiftCard(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    /**
     * The only activity/ call that returns data, parsed as ActiveListResponse; the claim calls
     * under the same prefix return nothing but a status.
     */
    @FormUrlEncoded
    @POST("activity/getActivity")
    fun getActivity(@FieldMap map: Map<String, String>): Call<ActiveListResponse>


    //申诉详情
    @FormUrlEncoded
    @POST("user/getAppealInfo")
    fun getAppealInfo(@FieldMap map: Map<String, String>): Call<AppealResponse>


    //获取优惠券列表
    @FormUrlEncoded
    @POST("orders/getCouponList")
    fun getCouponList(@FieldMap map: Map<String, String>): Call<CouponResponse>


    //获取押金卡详细信息
    @FormUrlEncoded
    @POST("user/getDepositCard")
    fun getDepositCard(@FieldMap map: Map<String, String>): Call<MemberInfoResponse>


    //获取押金列表
    @FormUrlEncoded
    @POST("user/getDepositCardGoods")
    fun getDepositCardGoods(@FieldMap map: Map<String, String>): Call<MemberListResponse>


    //获取邀请活动
    @FormUrlEncoded
    @POST("user/getInviteActivity")
    fun getInviteActivity(@FieldMap map: Map<String, String>): Call<InviteResponse>

    //获取短信
    @FormUrlEncoded
    @POST("user/getMessages")
    fun getMessages(@FieldMap map: Map<String, String>): Call<MessageResponse>


    //获取未支付订单
    @FormUrlEncoded
    @POST("orders/getNeedPay")
    fun getNeedPay(@FieldMap map: Map<String, String>): Call<PayInfoResponse>

    //订单列表
    @FormUrlEncoded
    @POST("orders/getOrders")
    fun getOrders(@FieldMap map: Map<String, String>): Call<OrderListResponse>

    //充值列表
    @FormUrlEncoded
    @POST("orders/chargeValues")
    fun getRechargeList(@FieldMap map: Map<String, String>): Call<RechargeListResponse>


    //骑行卡详情
    @FormUrlEncoded
    @POST("user/getRidingCard")
    fun getRidingCard(@FieldMap map: Map<String, String>): Call<RideCarListResponse>


    //骑行卡列表
    @FormUrlEncoded
    @POST("user/getRidingCardGoods")
    fun getRidingCardGoods(@FieldMap map: Map<String, String>): Call<RideCarListResponse>

    /**
     * Like every getter here it is a POST with form fields rather than a GET, so any filter values
     * go in the map, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/getServiceCenter")
    fun getServiceCenter(@FieldMap map: Map<String, String>): Call<ServiceCenterResponse>


    //订单详情
    @FormUrlEncoded
    @POST("orders/getOrderDetail")
    fun orderDetail(@FieldMap map: Map<String, String>): Call<OrderDetailResponse>


    //支付
    @FormUrlEncoded
    @POST("orders/payMoney")
    fun payMoney(@FieldMap map: Map<String, String>): Call<ChargeResponse>


    //问题反馈
    @FormUrlEncoded
    @POST("user/questionFeedback")
    fun questionFeedback(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //领取任意优惠码
    @FormUrlEncoded
    @POST("activity/receive")
    fun receive(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //领取优惠券
    @FormUrlEncoded
    @POST("activity/receiveByLogId")
    fun receiveByLogId(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //直接领取，非优惠码
    @FormUrlEncoded
    @POST("activity/receiveFixed")
    fun receiveFixed(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //充值支付
    @FormUrlEncoded
    @POST("orders/rechargePayMoney")
    fun rechargePayMoney(@FieldMap map: Map<String, String>): Call<ReChargePayResponse>


    // 退款
    @FormUrlEncoded
    @POST("pay/refund")
    fun refund(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //骑行卡购买
    @FormUrlEncoded
    @POST("user/ridingCardBuy")
    fun ridingCardBuy(@FieldMap map: Map<String, String>): Call<ChargeResponse>


    //扫描兑换码
    @FormUrlEncoded
    @POST("user/scanGiftCard")
    fun scanGiftCard(@FieldMap map: Map<String, String>): Call<GiftResponse>


    /**
     * The NoDataResponse result carries no profile data, so a mobile number shown locally does not
     * change from this call's result alone.
     */
    @FormUrlEncoded
    @POST("user/updateMobile")
    fun updateMobile(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //骑行统计
    @FormUrlEncoded
    @POST("orders/usageStatistics")
    fun usageStatistics(@FieldMap map: Map<String, String>): Call<NoDataResponse>


    //wxpay 充值
    @FormUrlEncoded
    @POST("pay/wxPayChargeDeposit")
    fun wxPayChargeDeposit(@FieldMap map: Map<String, String>): Call<WxPayResponse>


}
