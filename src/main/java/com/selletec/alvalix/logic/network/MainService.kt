/*
 * Declares the Retrofit endpoints behind the riding screens: banners and ads, nearby bicycles and
 * parking points, charges, booking and orders, Bluetooth keys and parking, helmet lock control,
 * user info and token refresh. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. The response body is then converted into the type named in the
 * Call, and getUsingOrderInfo is the only one whose type comes from the im bean package. All paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface. Form fields come only from the map passed in.
 */
package com.selletec.alvalix.logic.network

import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.logic.model.AdvResponse
import com.selletec.alvalix.logic.model.ArticleResponse
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.BookCarResponse
import com.selletec.alvalix.logic.model.CarListResponse
import com.selletec.alvalix.logic.model.ChargeStandardResponse
import com.selletec.alvalix.logic.model.HelmetStateResponse
import com.selletec.alvalix.logic.model.NearParkResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.OpenLockResponse
import com.selletec.alvalix.logic.model.ParkAreaResponse
import com.selletec.alvalix.logic.model.ReturnCarResponse
import com.selletec.alvalix.logic.model.TbtKeyResponse
import com.selletec.alvalix.logic.model.TokenResponse
import com.selletec.alvalix.logic.model.UserInfoResponse
import com.selletec.alvalix.logic.model.VersionResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainService {

    //首页banner
    @FormUrlEncoded
    @POST("system/getBanner")
    fun getBanner(@FieldMap map: Map<String, String?>?): Call<BannerResponse>

    //广告
    @FormUrlEncoded
    @POST("system/getAd")
    fun getAd(@FieldMap map: Map<String, String?>?): Call<AdvResponse>


    //查询附近车辆
    @FormUrlEncoded
    @POST("bicycle/getNearbyBicycle")
    fun getCarList(@FieldMap map: Map<String, String?>?): Call<CarListResponse>

    //附近停车点
    @FormUrlEncoded
    @POST("region/nearbyParkingPoint")
    fun nearbyParkingPoint(@FieldMap map: Map<String, String?>?): Call<NearParkResponse>

    //收费标准
    @FormUrlEncoded
    @POST("system/getCharges")
    fun getCharges(@FieldMap map: Map<String, String?>?): Call<ChargeStandardResponse>


    //记录蓝牙信息
    @FormUrlEncoded
    @POST("bicycle/recordBluetoothInfo")
    fun recordBluetoothInfo(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //预约
    @FormUrlEncoded
    @POST("orders/book")
    fun book(@FieldMap map: Map<String, String?>?): Call<BookCarResponse>

    //取消预约
    @FormUrlEncoded
    @POST("orders/cancelBook")
    fun cancelBook(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //有效订单
    @FormUrlEncoded
    @POST("orders/effectOrder")
    fun effectOrder(@FieldMap map: Map<String, String?>?): Call<OpenLockResponse>

    //有效还车订单
    @FormUrlEncoded
    @POST("orders/effectReturnOrder")
    fun effectReturnOrder(@FieldMap map: Map<String, String?>?): Call<ReturnCarResponse>

    //版本更新检测
    @POST("system/version")
    fun version(): Call<VersionResponse>

    //文章列表
    @FormUrlEncoded
    @POST("article/getArticle")
    fun getArticle(@FieldMap map: Map<String, String?>?): Call<ArticleResponse>

    //获取使用中的订单信息
    @FormUrlEncoded
    @POST("orders/getUsingOrderInfo")
    fun getUsingOrderInfo(@FieldMap map: Map<String, String?>?): Call<WsCarBean>

    //获取蓝牙key
    @FormUrlEncoded
    @POST("bicycle/getBlueKey")
    fun getBelKey(@FieldMap map: Map<String, String?>?): Call<TbtKeyResponse>

    //记录扫码
    @FormUrlEncoded
    @POST("bicycle/addScan")
    fun addScan(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>


    //操作头盔锁
    @FormUrlEncoded
    @POST("bicycle/operationHelmetLock")
    fun openHelmet(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //停车区域
    @FormUrlEncoded
    @POST("region/parkingArea")
    fun parkingArea(@FieldMap map: Map<String, String?>?): Call<ParkAreaResponse>

    //获取头盔状态
    @FormUrlEncoded
    @POST("bicycle/getHelmetState")
    fun getHelmetState(@FieldMap map: Map<String, String?>?): Call<HelmetStateResponse>

    //报修头盔故障
    @FormUrlEncoded
    @POST("bicycle/reportHelmetFault")
    fun reportHelmetFault(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //寻车
    @FormUrlEncoded
    @POST("bicycle/findBicycle")
    fun findBicycle(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //蓝牙临时停车
    @FormUrlEncoded
    @POST("bicycle/temporaryParkingByBluetooth")
    fun temporaryParkingByBluetooth(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>


    //蓝牙继续用车
    @FormUrlEncoded
    @POST("bicycle/goOnToUseBicycleByBluetooth")
    fun goOnToUseBicycleByBluetooth(@FieldMap map: Map<String, String?>?): Call<NoDataResponse>

    //用户信息
    @FormUrlEncoded
    @POST("user/info")
    fun info(@FieldMap map: Map<String, String?>?): Call<UserInfoResponse>

    //刷新token
    @POST("auth/refresh")
    fun refreshToken(): Call<TokenResponse>

}
