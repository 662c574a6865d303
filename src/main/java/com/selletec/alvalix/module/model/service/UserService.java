/*
 * Declares the Retrofit endpoints the app uses for accounts, rides, locks, payments, coupons,
 * locations and feedback, and every one is a form-encoded POST. All but one target an index.php
 * route that is fixed in the path's query string, and each of those also takes a version string,
 * which is appended as a version query parameter. Each call returns an Observable that sends its
 * request only when subscribed. Replies that carry data are parsed into BaseModel wrapping a typed
 * bean or list, while calls that only report an outcome return NoDataModel. Callers fill the field
 * map themselves, so nothing here checks which keys a route needs.
 */
package com.selletec.alvalix.module.model.service;

import com.selletec.alvalix.base.BaseModel;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.model.bean.AboutBean;
import com.selletec.alvalix.module.model.bean.AddressBean;
import com.selletec.alvalix.module.model.bean.AdvBean;
import com.selletec.alvalix.module.model.bean.AppealDetailBean;
import com.selletec.alvalix.logic.model.ArticleBean;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.model.bean.CarLocationBean;
import com.selletec.alvalix.module.model.bean.CarUseFeeBean;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.module.model.bean.CommentBean;
import com.selletec.alvalix.module.model.bean.CouponsBean;
import com.selletec.alvalix.im.bean.CurrentOrderBean;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.DepositCardBean;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;
import com.selletec.alvalix.logic.model.GiftBean;
import com.selletec.alvalix.module.model.bean.ImageBean;
import com.selletec.alvalix.module.model.bean.MessageBean;
import com.selletec.alvalix.module.model.bean.MessageDetailBean;
import com.selletec.alvalix.logic.model.MoveBean;
import com.selletec.alvalix.module.model.bean.MyOrderBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.logic.model.OrderDetailResponse.OrderDetailBean;
import com.selletec.alvalix.logic.model.ParkAreaBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.PayInfoResponse.PayInfoBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.module.model.bean.RechargeBean;
import com.selletec.alvalix.logic.model.ReturnCarResponse.ReturnBean;
import com.selletec.alvalix.module.model.bean.ScoreBean;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.module.model.bean.TbtKeyBean;
import com.selletec.alvalix.logic.model.UserBean;
import com.selletec.alvalix.logic.model.VersionBean;
import com.selletec.alvalix.module.model.bean.WalletBean;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so Retrofit resolves them against the base URL given when the proxy is
 * built. The fixed route and fromApi pairs stay in front, and the version is added after them, as
 * in index.php?route=account/account/login&fromApi=android&version= followed by the given string.
 * A null version is left out of the URL instead of being sent empty. HTTP error codes and network
 * failures reach subscribers through onError, not as a parsed model.
 */
public interface UserService {
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/sendRegisterCode&fromApi=android")
    Observable<BaseModel<SmsCode>> sendRegisterCode(@Field("mobile") String phone,
                                                     @Query("version") String version);

    /***
     * 注册
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/register&fromApi=android")
    Observable<BaseModel<UserBean>> register(@FieldMap Map<String, String> param,
                                                @Query("version") String version);

    /***
     * 登录
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/login&fromApi=android")
    Observable<BaseModel<UserBean>> login(@FieldMap Map<String, String> param,
                                             @Query("version") String version);

    /***
     * 检查更新
     */
    @FormUrlEncoded
    @POST("index.php?route=system/common/version&fromApi=android")
    Observable<BaseModel<VersionBean>> version(@FieldMap Map<String, String> param,
                                               @Query("version") String version);

    /***
     * 图片上传
     */
    @FormUrlEncoded
    @POST("index.php?route=article/index/upload&fromApi=android")
    Observable<BaseModel<ImageBean>> upload(@FieldMap Map<String, String> param,
                                            @Query("version") String version);


    /***
     * 获取公告列表
     */
    @FormUrlEncoded
    @POST("index.php?route=operator/comment/getArticle&fromApi=android")
    Observable<BaseModel<ArticleBean>> getArticle(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);

    /**
     * The data part is read as a List of CommentBean, so this route must return a sequence of tags
     * rather than a single object. This is the only comment-related call that returns a typed
     * payload.
     */
    @FormUrlEncoded
    @POST("index.php?route=operator/comment/getCommentTags&fromApi=android")
    Observable<BaseModel<List<CommentBean>>> getCommentTags(@FieldMap Map<String, String> param,
                                                                  @Query("version") String version);

    /**
     * The reply is typed as NoDataModel, so there is no bean to read back. A subscriber learns
     * only whether the server accepted the log, through whatever status NoDataModel carries or
     * through onError.
     */
    @FormUrlEncoded
    @POST("index.php?route=operator/comment/addCommentLog&fromApi=android")
    Observable<NoDataModel> addCommentLog(@FieldMap Map<String, String> param,
                                                @Query("version") String version);



    /***
     * 注销
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/logout&fromApi=android")
    Observable<NoDataModel> logout(@FieldMap Map<String, String> param,
                                   @Query("version") String version);

    /***
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/info&fromApi=android")
    Observable<BaseModel<UserBean>> getUserInfo(@FieldMap Map<String, String> param,
                                                @Query("version") String version);
    /***
     * 获取用户积分
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getCreditInfo&fromApi=android")
    Observable<BaseModel<ScoreBean>> getCreditInfo(@FieldMap Map<String, String> param,
                                                   @Query("version") String version);
    /***
     * 获取钱包信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getWalletInfo&fromApi=android")
    Observable<BaseModel<WalletBean>> getWalletInfo(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /***
     * 扫码开锁
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/preAddOrder&fromApi=android")
    Observable<BaseModel<OpenLockBean>> preAddOrder(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);


    /***
     * 电子钥匙开锁
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/openLock&fromApi=android")
    Observable<BaseModel<OpenLockBean>> openLock(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);


    /***
     * 预还车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/preReturnBicycle &fromApi=android")
    Observable<BaseModel<OpenLockBean>> preReturnBicycle(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /***
     * 还车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/returnBicycleNew&fromApi=android")
    Observable<BaseModel<MoveBean>> returnBicycle(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);


    /***
     * 电子钥匙还车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/returnBicycleByBlueToothNew&fromApi=android")
    Observable<BaseModel<MoveBean>> returnBicycleByBlueTooth(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);

    /***
     * 临时停车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/temporaryParking&fromApi=android")
    Observable<BaseModel<CarBean>> temporaryParking(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);


    /***
     * 电子钥匙临时停车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/temporaryParkingByBluetooth&fromApi=android")
    Observable<BaseModel<CarBean>> temporaryParkingByBluetooth(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /***
     * 继续用车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/goOnToUseBicycle&fromApi=android")
    Observable<BaseModel<CarBean>> goOnToUseBicycle(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /***
     * 电子钥匙继续用车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/goOnToUseBicycleByBluetooth&fromApi=android")
    Observable<BaseModel<CarBean>> goOnToUseBicycleByBluetooth(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /***
     * 寻车
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/findBicycle&fromApi=android")
    Observable<NoDataModel> findBicycle(@FieldMap Map<String, String> param,
                                        @Query("version") String version);


    /***
     * 查询附近车辆
     */
    @FormUrlEncoded
    @POST("index.php?route=location/location/getBicycleLocation&fromApi=android")
    Observable<BaseModel<List<CarBean>>> getBicycleLocation(@FieldMap Map<String, String> param,
                                                             @Query("version") String version);

    /***
     * 消息数量
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getMessages&fromApi=android")
    Observable<BaseModel<MessageBean>> getMessages(@FieldMap Map<String, String> param,
                                                   @Query("version") String version);


    /***
     * 获取预约定位自行车信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getBookingBicycleInfo&fromApi=android")
    Observable<BaseModel<CarBean>> bookCarInfo(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);

    /***
     * 获取使用中的自行车信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getUsingBicycleInfo&fromApi=android")
    Observable<BaseModel<CarBean>> getUsingBicycleInfo(@FieldMap Map<String, String> param,
                                 @Query("version") String version);

    /***
     * 消息明细信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getFaultInfo&fromApi=android")
    Observable<BaseModel<MessageDetailBean>> getFaultInfo(@FieldMap Map<String, String> param,
                                        @Query("version") String version);


    /***
     * 停车行为判断
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/isParkingArea&fromApi=android")
    Observable<BaseModel<MoveBean>> isParkingArea(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);

    /***
     * 押金提现信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getWalletDetail&fromApi=android")
    Observable<BaseModel<WalletDetailBean>> getWalletDetail(@FieldMap Map<String, String> param,
                                                            @Query("version") String version);

    /***
     * 获取停车区域
     */
    @FormUrlEncoded
    @POST("index.php?route=location/location/getNearbyParkingArea&fromApi=android")
    Observable<BaseModel<ParkAreaBean>> getNearbyParkingArea(@FieldMap Map<String, String> param,
                                                            @Query("version") String version);

    /**
     * 查询停车点
     */
    @FormUrlEncoded
    @POST("index.php?route=location/location/getParkingListByName&fromApi=android")
    Observable<BaseModel<List<AddressBean>>> getParkingListByName(@FieldMap Map<String, String> param,
                                                             @Query("version") String version);


    /**
     * 提交故障
     */
    @FormUrlEncoded
    @POST("index.php?route=fault/fault/addFault&fromApi=android")
    Observable<NoDataModel> addFault(@FieldMap Map<String, String> param,
                                                                  @Query("version") String version);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("index.php?route=feedback/feedback/addFeedback&fromApi=android")
    Observable<NoDataModel> addFeedback(@FieldMap Map<String, String> param,
                                      @Query("version") String version);

    /**
     * 故障类型
     */
    @FormUrlEncoded
    @POST("index.php?route=fault/fault/getFaultType&fromApi=android")
    Observable<BaseModel<List<FaultTypeBean>>> getFaultType(@FieldMap Map<String, String> param,
                                                       @Query("version") String version);


    /**
     * 首页广告
     */
    @FormUrlEncoded
    @POST("index.php?route=fault/fault/getAd&fromApi=android")
    Observable<BaseModel<AdvBean>> getAdv(@FieldMap Map<String, String> param,
                                                            @Query("version") String version);


    /**
     * 申诉详情
     */
    @FormUrlEncoded
    @POST("index.php?route=account/order/getAppealInfo&fromApi=android")
    Observable<BaseModel<AppealDetailBean>> getAppealInfo(@FieldMap Map<String, String> param,
                                         @Query("version") String version);


    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/updateAvatar&fromApi=android")
    Observable<BaseModel<AvatarBean>> updateAvatar(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);

    /**
     * 修改基本信息
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/updateInfo&fromApi=android")
    Observable<NoDataModel> updateInfo(@FieldMap Map<String, String> param,
                                                   @Query("version") String version);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/updateMobile&fromApi=android")
    Observable<NoDataModel> updateMobile(@FieldMap Map<String, String> param,
                                       @Query("version") String version);

    /**
     * 个人认证
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/identity&fromApi=android")
    Observable<NoDataModel> identity(@FieldMap Map<String, String> param,
                                         @Query("version") String version);

    /**
     * 个人认证及验证手机号
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/identity_verify&fromApi=android")
    Observable<NoDataModel> identityVerify(@FieldMap Map<String, String> param,
                                     @Query("version") String version);

    /**
     * 获取优惠券列表
     */
    @FormUrlEncoded
    @POST("index.php?route=account/coupon/getCouponList&fromApi=android")
    Observable<BaseModel<CouponsBean>> getCouponList(@FieldMap Map<String, String> param,
                                           @Query("version") String version);

    /**
     * 附近停车点
     */
    @FormUrlEncoded
    @POST("index.php?route=location/location/parkingArea&fromApi=android")
    Observable<BaseModel<ParkAreaBean>> parkingArea(@FieldMap Map<String, String> param,
                                           @Query("version") String version);

    /**
     * 附近景点
     */
    @FormUrlEncoded
    @POST("index.php?route=location/location/getSpotsLocation&fromApi=android")
    Observable<BaseModel<List<SpotBean>>> getSpotsLocation(@FieldMap Map<String, String> param,
                                                     @Query("version") String version);

    /**
     * 同步服务器景点
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getSpotsInfo&fromApi=android")
    Observable<BaseModel<SpotBean>> getSpotsInfo(@FieldMap Map<String, String> param,
                                                     @Query("version") String version);


    /**
     * 解除支付宝芝麻分
     */
    @FormUrlEncoded
    @POST("index.php?route=account/deposit/authThaw&fromApi=android")
    Observable<NoDataModel> authThaw(@FieldMap Map<String, String> param,
                                                 @Query("version") String version);

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/cancelBook&fromApi=android")
    Observable<NoDataModel> cancelBook(@FieldMap Map<String, String> param,
                                     @Query("version") String version);

    /**
     * 必响暗码
     */
    @FormUrlEncoded
    @POST("http://api.uqbike.com/terControl/getBelKey.do")
    Observable<TbtKeyBean> getBelKey(@FieldMap Map<String, String> param);

    /**
     * 导航景区
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/navigationSpots&fromApi=android")
    Observable<NoDataModel> navigationSpots(@FieldMap Map<String, String> param,
                                       @Query("version") String version);
    /**
     * 服务电话
     */
    @FormUrlEncoded
    @POST("index.php?route=system/common/contact&fromApi=android")
    Observable<BaseModel<AboutBean>> contact(@FieldMap Map<String, String> param,
                                            @Query("version") String version);

    /**
     * Both charging and deposit parse their reply into DepositBean. That one bean therefore has to
     * hold the fields either route sends, and a field that one route omits stays unset after
     * parsing.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/charging&fromApi=android")
    Observable<BaseModel<DepositBean>> charging(@FieldMap Map<String, String> param,
                                                             @Query("version") String version);

    /**
     * The reply is the same DepositBean type as charging, although this goes to the
     * account/account/deposit route. A caller that handles both replies can share the code that
     * reads them.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/deposit&fromApi=android")
    Observable<BaseModel<DepositBean>> deposit(@FieldMap Map<String, String> param,
                                                @Query("version") String version);

    /**
     * The type argument is the nested WxPayBean, not the outer WxPayResponse, so BaseModel's data
     * part is parsed straight into the payment bean. The caller takes the payment parameters from
     * that bean.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/deposit/wxPayChargeDeposit&fromApi=android")
    Observable<BaseModel<WxPayBean>> wxPayChargeDeposit(@FieldMap Map<String, String> param,
                                               @Query("version") String version);

    /**
     * The reply is parsed into ZfbPayBean, the same type zhima returns, so one handler can read
     * the payload of either route. The form fields still decide which deposit operation the server
     * performs.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/deposit/aliPayChargeDeposit&fromApi=android")
    Observable<BaseModel<ZfbPayBean>> aliPayChargeDeposit(@FieldMap Map<String, String> param,
                                                          @Query("version") String version);

    /**
     * This sends to the deposit/zhima route but reuses ZfbPayBean from aliPayChargeDeposit, so
     * both replies must fit that bean's fields. authThaw is the separate call on the deposit path
     * that releases it.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/deposit/zhima&fromApi=android")
    Observable<BaseModel<ZfbPayBean>> zhima(@FieldMap Map<String, String> param,
                                                          @Query("version") String version);

    /**
     * 查询订单
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/checkOrderOpenResult&fromApi=android")
    Observable<BaseModel<CheckLockBean>> checkOrderOpenResult(@FieldMap Map<String, String> param,
                                                                    @Query("version") String version);
    /**
     * 查询订单
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/checkOrderReturnResult&fromApi=android")
    Observable<BaseModel<CheckLockBean>> checkOrderReturnResult(@FieldMap Map<String, String> param,
                                                                  @Query("version") String version);


    /**
     * 查询开锁验证
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/effectOrder&fromApi=android")
    Observable<BaseModel<OpenLockBean>> effectOrder(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);



    /**
     * 查询还车验证
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/effectReturnOrder&fromApi=android")
    Observable<BaseModel<ReturnBean>> effectReturnOrder(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /**
     * The reply is a List of DepositCardBean, and each element describes one purchasable item.
     * depositCardBuy below takes the user's choice as form fields in its own map, because nothing
     * here links the two calls.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getDepositCardGoods&fromApi=android")
    Observable<BaseModel<List<DepositCardBean>>> getDepositCardGoods(@FieldMap Map<String, String> param,
                                                                     @Query("version") String version);

    /**
     * The reply is parsed into PayBean, the same type payMoney returns. Code that turns a PayBean
     * into a payment step can therefore serve both a card purchase and a ride payment.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/depositCardBuy&fromApi=android")
    Observable<BaseModel<PayBean>> depositCardBuy(@FieldMap Map<String, String> param,
                                                                     @Query("version") String version);

    /**
     * The current-order reply maps to CurrentOrderBean from the im.bean package, not the module
     * bean package most calls here use. A change to that bean's fields affects this route's
     * parsing as well.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/order/current&fromApi=android")
    Observable<BaseModel<CurrentOrderBean>> current(@FieldMap Map<String, String> param,
                                                    @Query("version") String version);

    /**
     * The device position comes back as CarLocationBean, a different type from the CarBean that
     * getBicycleLocation returns in a list. Callers that show both must read each with its own
     * bean.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getDeviceLocation&fromApi=android")
    Observable<BaseModel<CarLocationBean>> getDeviceLocation(@FieldMap Map<String, String> param,
                                                                  @Query("version") String version);

    /**
     * Despite the method's name, this sends to the account/ad/callOpenControl route. It returns
     * OpenLockBean, like preAddOrder, openLock and effectOrder, so a single handler can process
     * the reply from any of these unlock-related calls.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/callOpenControl&fromApi=android")
    Observable<BaseModel<OpenLockBean>> callCenterControl(@FieldMap Map<String, String> param,
                                              @Query("version") String version);

    /**
     * The reply is OpenLockBean, like the unlock calls, even though this sends to the return-side
     * control route. Its payload is therefore read with the same bean as an unlock.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/callReturnControl &fromApi=android")
    Observable<BaseModel<OpenLockBean>> callReturnCenterControl(@FieldMap Map<String, String> param,
                                                          @Query("version") String version);
    /**
     * The type argument is OrderDetailBean, nested in OrderDetailResponse, so BaseModel's data
     * part fills the detail bean directly. The order is picked by whatever identifying field the
     * caller puts in the map.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getOrderDetail&fromApi=android")
    Observable<BaseModel<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, String> param,
                                                          @Query("version") String version);
    /**
     * The reply is a single MyOrderBean, not a List, so the orders for a request and any paging
     * data live inside that one bean. The caller's map supplies whatever filter or paging fields
     * the route uses.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/getOrders&fromApi=android")
    Observable<BaseModel<MyOrderBean>> getOrders(@FieldMap Map<String, String> param,
                                                          @Query("version") String version);

    /**
     * Booking returns a CarBean, the same type as bookCarInfo and getUsingBicycleInfo. The
     * reservation made here can then be read back with bookCarInfo or dropped with cancelBook,
     * both in this interface.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/book&fromApi=android")
    Observable<BaseModel<CarBean>> bookCar(@FieldMap Map<String, String> param,
                                          @Query("version") String version);

    /**
     * Sends to the account/ad/getCalc route and parses the reply into CarUseFeeBean. It returns a
     * fee figure without being a payment call itself; payMoney and getNeedPay are separate
     * requests.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getCalc&fromApi=android")
    Observable<BaseModel<CarUseFeeBean>> caculateFree(@FieldMap Map<String, String> param,
                                           @Query("version") String version);

    /**
     * Reads one bicycle into CarBean, the type shared with the booking and in-use bicycle queries.
     * The map supplies whatever identifier the server uses to choose the bicycle.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getBicycleInfo&fromApi=android")
    Observable<BaseModel<CarBean>> getBicycleInfo(@FieldMap Map<String, String> param,
                                                  @Query("version") String version);


    /**
     * Ride payment replies with PayBean, the type depositCardBuy also returns. getNeedPay, which
     * is typed as PayInfoBean, is the separate call whose reply describes what is owed.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/payMoney&fromApi=android")
    Observable<BaseModel<PayBean>> payMoney(@FieldMap Map<String, String> param,
                                                     @Query("version") String version);

    /**
     * Expired coupons come back as CouponsBean, the same container getCouponList uses, not as a
     * List. Both calls can therefore feed the same display code, with the list held inside the
     * bean.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/coupon/getExpiredList&fromApi=android")
    Observable<BaseModel<CouponsBean>> getExpiredList(@FieldMap Map<String, String> param,
                                                      @Query("version") String version);

    /**
     * A cash withdrawal returns CashApplyBean, whereas submitDepositApply returns only
     * NoDataModel. This is the one withdrawal-style call here whose reply carries data to show.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/cashApply&fromApi=android")
    Observable<BaseModel<CashApplyBean>> cashApply(@FieldMap Map<String, String> param,
                                                   @Query("version") String version);

    /**
     * The reply is a List of RechargeBean with one element per top-up option. An empty list parses
     * without error, so callers must handle the case of no options themselves.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/chargeValues&fromApi=android")
    Observable<BaseModel<List<RechargeBean>>> chargeValues(@FieldMap Map<String, String> param,
                                                           @Query("version") String version);

    /**
     * The type argument is PayInfoBean, nested in PayInfoResponse, so the payment-due details are
     * parsed straight out of BaseModel's data part. The request's map selects what the amount is
     * computed for.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/getNeedPay&fromApi=android")
    Observable<BaseModel<PayInfoBean>> getNeedPay(@FieldMap Map<String, String> param,
                                                           @Query("version") String version);
    /**
     * The recharge payment reply maps to ReChargePay, spelled that way in the model package.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/rechargePayMoney&fromApi=android")
    Observable<BaseModel<ReChargePay>> rechargePayMoney(@FieldMap Map<String, String> param,
                                                           @Query("version") String version);

    /**
     * Despite its name, this sends to the account/order/submitAppeal route with NoDataModel as the
     * reply. The stored appeal is read back later with getAppealInfo as an AppealDetailBean.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/order/submitAppeal&fromApi=android")
    Observable<NoDataModel> complaint(@FieldMap Map<String, String> param,
                                                            @Query("version") String version);

    /**
     * This reports Bluetooth details to the server and reads back no data, only the NoDataModel
     * outcome. Its fields come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/record_bluetooth_info&fromApi=android")
    Observable<NoDataModel> recordBluetoothInfo(@FieldMap Map<String, String> param,
                                                @Query("version") String version);

    /**
     * Only the outcome of the deposit request comes back, as NoDataModel. getWalletDetail is the
     * call that returns a WalletDetailBean with wallet details.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/account/submitDepositApply&fromApi=android")
    Observable<NoDataModel> submitDepositApply(@FieldMap Map<String, String> param,
                                                @Query("version") String version);

    /**
     * The reply is OpenLockBean, the same type as openLock. A Bluetooth-based response can
     * therefore go through the same handling as the other unlock replies.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/ad/openLockByBlueToothReturn&fromApi=android")
    Observable<BaseModel<OpenLockBean>> openLockByBlueToothReturn(@FieldMap Map<String, String> param,
                                               @Query("version") String version);

    /**
     * Redeeming a card returns only NoDataModel. After a successful redemption, any updated
     * figures have to be fetched with another call, such as getGiftCardInfo or getWalletInfo.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/giftcard/useGiftCard&fromApi=android")
    Observable<NoDataModel> useGiftCard(@FieldMap Map<String, String> param,
                                               @Query("version") String version);

    /**
     * Card details come back as GiftBean from the logic.model package. The map carries whatever
     * identifies the card, and the reply is parsed without any validation in this interface.
     */
    @FormUrlEncoded
    @POST("index.php?route=account/giftcard/getGiftCardInfo&fromApi=android")
    Observable<BaseModel<GiftBean>> getGiftCardInfo(@FieldMap Map<String, String> param,
                                               @Query("version") String version);


}
