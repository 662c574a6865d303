/*
 * Turns personal-center requests into observable results. Each request has a private
 * MutableLiveData trigger that holds a parameter map, and a public result built with
 * Transformations.switchMap over that trigger. A screen calls a setter with a map, and the setter
 * stores it in the trigger. Once the paired result has an active observer, switchMap passes the
 * map to the matching Repository function and forwards what that function's LiveData emits. No
 * trigger is shared between results, so each request type runs independently. Separately,
 * countDown drives a 60-to-0 counter on viewModelScope, and saveUserInfo passes a UserBean
 * straight to Repository.
 */
package com.selletec.alvalix.ui.personnalCenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.UserBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Because the triggers are fields of the ViewModel, the last map set and the LiveData from the
 * last request outlive a UI that is recreated while the ViewModel stays alive, and a re-attached
 * observer of a result receives its latest value.
 */
class UserViewModel : ViewModel() {

    /**
     * Trigger for unbindLogoffResult. Like every trigger here it keeps only its newest map, so if
     * two maps are set before the result has an active observer, only the later one reaches
     * Repository.
     */
    private val unbindLogoffLiveData = MutableLiveData<Map<String, String>>()

    /**
     * switchMap runs this lambda on the main thread each time the trigger gets a value, even one
     * equal to the previous map, and stops listening to the LiveData returned for the earlier map,
     * so a late emission from a replaced request is not delivered.
     */
    val unbindLogoffResult = Transformations.switchMap(unbindLogoffLiveData) { data ->
        Repository.unbindLogoff(data)
    }


    private val bindWxLiveData = MutableLiveData<Map<String, String>>()

    val bindWxResult = Transformations.switchMap(bindWxLiveData) { result ->
        Repository.bindingWx(result)
    }

    private val exchangeGiftCardLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The lambda parameter is named result but holds the request map set by exchangeGiftCard; the
     * same naming appears in most pairs below.
     */
    val exchangeGiftCardResult = Transformations.switchMap(exchangeGiftCardLiveData) { result ->
        Repository.exchangeGiftCard(result)
    }

    private val getGiftCardLiveData = MutableLiveData<Map<String, String>>()

    val getGiftCardResult = Transformations.switchMap(getGiftCardLiveData) { result ->
        Repository.getGiftCard(result)
    }


    private val advLiveData = MutableLiveData<Map<String, String>>()

    /**
     * advLiveData is set by getAd and feeds Repository.getAd, so trace this pair by its setter
     * rather than by the trigger's name.
     */
    val advResult = Transformations.switchMap(advLiveData) { result ->
        Repository.getAd(result)
    }

    private val getBannerLiveData = MutableLiveData<Map<String, String>>()

    val getBannerResult = Transformations.switchMap(getBannerLiveData) { result ->
        Repository.getBanner(result)
    }

    private val infoLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Observers of infoResult only see the outcome of the most recent info call, per the switchMap
     * rule above.
     */
    val infoResult = Transformations.switchMap(infoLiveData) { result ->
        Repository.info(result)
    }

    private val getOrdersLiveData = MutableLiveData<Map<String, String>>()

    val getOrdersResult = Transformations.switchMap(getOrdersLiveData) { result ->
        Repository.getOrders(result)
    }

    private val getCouponListLiveData = MutableLiveData<Map<String, String>>()

    val getCouponListResult = Transformations.switchMap(getCouponListLiveData) { result ->
        Repository.getCouponList(result)
    }

    private val getMessagesLiveData = MutableLiveData<Map<String, String>>()

    val getMessagesResult = Transformations.switchMap(getMessagesLiveData) { result ->
        Repository.getMessages(result)
    }


    private val changeMessageStatusLiveData = MutableLiveData<Map<String, String>>()

    val changeMessageStatusResult = Transformations.switchMap(changeMessageStatusLiveData) { result ->
        Repository.changeMessageStatus(result)
    }


    private val addFeedbackLiveData = MutableLiveData<Map<String, String>>()

    val addFeedbackResult = Transformations.switchMap(addFeedbackLiveData) { result ->
        Repository.addFeedback(result)
    }



    private val getAppealInfoLiveData = MutableLiveData<Map<String, String>>()

    val getAppealInfoResult = Transformations.switchMap(getAppealInfoLiveData) { result ->
        Repository.getAppealInfo(result)
    }
    private val getInviteActivityLiveData = MutableLiveData<Map<String, String>>()

    val getInviteActivityResult = Transformations.switchMap(getInviteActivityLiveData) { result ->
        Repository.getInviteActivity(result)
    }


    private val getRechargeListLiveData = MutableLiveData<Map<String, String>>()

    val getRechargeListResult = Transformations.switchMap(getRechargeListLiveData) { result ->
        Repository.getRechargeList(result)
    }

    private val chargingListLiveData = MutableLiveData<Map<String, String>>()

    /**
     * chargingListLiveData, set by charging, feeds Repository.charging, and its result is named
     * chargingResult, without the List part.
     */
    val chargingResult = Transformations.switchMap(chargingListLiveData) { result ->
        Repository.charging(result)
    }

    private val payMoneyLiveData = MutableLiveData<Map<String, String>>()

    /**
     * payMoneyResult and rechargePayMoneyResult have separate triggers, so a pending payMoney
     * request is not replaced by a rechargePayMoney call or the other way round.
     */
    val payMoneyResult = Transformations.switchMap(payMoneyLiveData) { result ->
        Repository.payMoney(result)
    }

    private val orderDetailLiveData = MutableLiveData<Map<String, String>>()

    val orderDetailResult = Transformations.switchMap(orderDetailLiveData) { result ->
        Repository.orderDetail(result)
    }

    private val getNeedPayLiveData = MutableLiveData<Map<String, String>>()

    val getNeedPayResult = Transformations.switchMap(getNeedPayLiveData) { result ->
        Repository.getNeedPay(result)
    }

    private val batchReceiveLiveData = MutableLiveData<Map<String, String>>()

    val batchReceiveResult = Transformations.switchMap(batchReceiveLiveData) { result ->
        Repository.batchReceive(result)
    }

    private val rechargePayMoneyLiveData = MutableLiveData<Map<String, String>>()

    val rechargePayMoneyResult = Transformations.switchMap(rechargePayMoneyLiveData) { result ->
        Repository.rechargePayMoney(result)
    }

    private val getDepositCardGoodsLiveData = MutableLiveData<Map<String, String>>()

    val getDepositCardGoodsResult = Transformations.switchMap(getDepositCardGoodsLiveData) { result ->
        Repository.getDepositCardGoods(result)
    }

    private val activeListLiveData = MutableLiveData<Map<String, String>>()

    /**
     * activeListLiveData is set by activeList but calls Repository.getActivity, so the Repository
     * side of this pair goes by a different name.
     */
    val activeListResult = Transformations.switchMap(activeListLiveData) { result ->
        Repository.getActivity(result)
    }

    private val getDepositCardLiveData = MutableLiveData<Map<String, String>>()

    val getDepositCardResult = Transformations.switchMap(getDepositCardLiveData) { result ->
        Repository.getDepositCard(result)
    }

    private val depositCardBuyLiveData = MutableLiveData<Map<String, String>>()

    val depositCardBuyResult = Transformations.switchMap(depositCardBuyLiveData) { result ->
        Repository.depositCardBuy(result)
    }

    private val ridingCardBuyLiveData = MutableLiveData<Map<String, String>>()

    val ridingCardBuyResult = Transformations.switchMap(ridingCardBuyLiveData) { result ->
        Repository.ridingCardBuy(result)
    }

    private val getRidingCardGoodsLiveData = MutableLiveData<Map<String, String>>()

    val getRidingCardGoodsResult = Transformations.switchMap(getRidingCardGoodsLiveData) { result ->
        Repository.getRidingCardGoods(result)
    }

    private val getRidingCardLiveData = MutableLiveData<Map<String, String>>()

    val getRidingCardResult = Transformations.switchMap(getRidingCardLiveData) { result ->
        Repository.getRidingCard(result)
    }

    private val getServiceCenterLiveData = MutableLiveData<Map<String, String>>()

    val getServiceCenterResult = Transformations.switchMap(getServiceCenterLiveData) { result ->
        Repository.getServiceCenter(result)
    }

    private val questionFeedbackLiveData = MutableLiveData<Map<String, String>>()

    val questionFeedbackResult = Transformations.switchMap(questionFeedbackLiveData) { result ->
        Repository.questionFeedback(result)
    }

    private val wxPayLiveData = MutableLiveData<Map<String, String>>()

    /**
     * wxPayLiveData is set by wxPayCharge, and its result calls Repository.wxPayChargeDeposit,
     * next to the Alipay deposit pair that follows.
     */
    val wxPayChargeResult = Transformations.switchMap(wxPayLiveData) { result ->
        Repository.wxPayChargeDeposit(result)
    }

    private val aliPayChargeDepositLiveData = MutableLiveData<Map<String, String>>()

    val aliPayChargeDepositResult = Transformations.switchMap(aliPayChargeDepositLiveData) { result ->
        Repository.aliPayChargeDeposit(result)
    }

    private val updateMobileLiveData = MutableLiveData<Map<String, String>>()

    val updateMobileResult = Transformations.switchMap(updateMobileLiveData) { result ->
        Repository.updateMobile(result)
    }

    private val refundLiveData = MutableLiveData<Map<String, String>>()

    val refundResult = Transformations.switchMap(refundLiveData) { result ->
        Repository.refund(result)
    }

    private val receiveLiveData = MutableLiveData<Map<String, String>>()

    val receiveResult = Transformations.switchMap(receiveLiveData) { result ->
        Repository.receive(result)
    }

    private val receiveByLogIdLiveData = MutableLiveData<Map<String, String>>()

    val receiveByLogIdResult = Transformations.switchMap(receiveByLogIdLiveData) { result ->
        Repository.receiveByLogId(result)
    }

    private val articleLiveData = MutableLiveData<Map<String, String>>()
    /**
     * articleResult calls Repository.getArticle only once it is observed and articleLiveData has
     * been given a map by getArticle.
     */
    val articleResult = Transformations.switchMap(articleLiveData) { result ->
        Repository.getArticle(result)
    }


    private val parkAreaLiveData = MutableLiveData<Map<String, String>>()
    /**
     * This result is named parkAreaData rather than ending in Result, and its setter is
     * getParkAreaData.
     */
    val parkAreaData = Transformations.switchMap(parkAreaLiveData) { result ->
        Repository.parkingArea(result)
    }


    private val nearbyParkingPointLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Kept apart from parkAreaData, so the nearby-point request and the park-area request can be
     * in flight at the same time.
     */
    val nearbyParkingPointResult = Transformations.switchMap(nearbyParkingPointLiveData) { result ->
        Repository.nearbyParkingPoint(result)
    }

    fun unbindLogoff(data: Map<String, String>) {
        // Assigning value instead of calling postValue means this setter, and every setter below,
        // must be called on the main thread; LiveData throws IllegalStateException otherwise.
        unbindLogoffLiveData.value = data
    }

    fun bindWx(data: Map<String, String>) {
        bindWxLiveData.value = data
    }

    fun exchangeGiftCard(data: Map<String, String>) {
        exchangeGiftCardLiveData.value = data
    }

    fun getGiftCard(data: Map<String, String>) {
        getGiftCardLiveData.value = data
    }

    fun getAd(data: Map<String, String>) {
        // Setting an equal map again still triggers a fresh Repository.getAd call, since
        // MutableLiveData does not skip repeated values.
        advLiveData.value = data
    }

    fun getBanner(data: Map<String, String>) {
        getBannerLiveData.value = data
    }

    fun info(data: Map<String, String>) {
        infoLiveData.value = data
    }

    fun getOrders(data: Map<String, String>) {
        getOrdersLiveData.value = data
    }

    fun getCouponList(data: Map<String, String>) {
        getCouponListLiveData.value = data
    }

    fun getMessages(data: Map<String, String>) {
        getMessagesLiveData.value = data
    }

    fun changeMessageStatus(data: Map<String, String>) {
        changeMessageStatusLiveData.value = data
    }

    fun addFeedback(data: Map<String, String>) {
        addFeedbackLiveData.value = data
    }

    fun getAppealInfo(data: Map<String, String>) {
        getAppealInfoLiveData.value = data
    }

    fun getInviteActivity(data: Map<String, String>) {
        getInviteActivityLiveData.value = data
    }

    fun getRechargeList(data: Map<String, String>) {
        getRechargeListLiveData.value = data
    }

    fun charging(data: Map<String, String>) {
        // Updates chargingListLiveData, which backs chargingResult.
        chargingListLiveData.value = data
    }

    fun payMoney(data: Map<String, String>) {
        payMoneyLiveData.value = data
    }
    fun orderDetail(data: Map<String, String>) {
        orderDetailLiveData.value = data
    }

    fun getNeedPay(data: Map<String, String>) {
        getNeedPayLiveData.value = data
    }

    fun batchReceive(data: Map<String, String>) {
        batchReceiveLiveData.value = data
    }

    fun rechargePayMoney(data: Map<String, String>) {
        rechargePayMoneyLiveData.value = data
    }

    fun getDepositCardGoods(data: Map<String, String>) {
        getDepositCardGoodsLiveData.value = data
    }

    fun activeList(data: Map<String, String>) {
        // Updates activeListLiveData, whose result comes from Repository.getActivity.
        activeListLiveData.value = data
    }

    fun getDepositCard(data: Map<String, String>) {
        getDepositCardLiveData.value = data

    }

    fun depositCardBuy(data: Map<String, String>) {
        depositCardBuyLiveData.value = data
    }

    fun ridingCardBuy(data: Map<String, String>) {
        ridingCardBuyLiveData.value = data
    }

    fun getRidingCardGoods(data: Map<String, String>) {
        getRidingCardGoodsLiveData.value = data
    }

    fun getRidingCard(data: Map<String, String>) {
        getRidingCardLiveData.value = data
    }

    fun getServiceCenter(data: Map<String, String>) {
        getServiceCenterLiveData.value = data
    }

    fun questionFeedback(data: Map<String, String>) {
        questionFeedbackLiveData.value = data
    }

    fun wxPayCharge(data: Map<String, String>) {
        // Updates wxPayLiveData, which backs wxPayChargeResult.
        wxPayLiveData.value = data
    }

    fun aliPayChargeDeposit(data: Map<String, String>) {
        aliPayChargeDepositLiveData.value = data
    }

    fun updateMobile(data: Map<String, String>) {
        updateMobileLiveData.value = data
    }

    fun refund(data: Map<String, String>) {
        refundLiveData.value = data
    }

    fun receive(data: Map<String, String>) {
        receiveLiveData.value = data
    }

    fun receiveByLogId(data: Map<String, String>) {
        receiveByLogIdLiveData.value = data
    }

    fun getArticle(data: Map<String, String>) {
        articleLiveData.value = data
    }

    fun getParkAreaData(data: Map<String, String>) {
        // Updates parkAreaLiveData, which backs parkAreaData.
        parkAreaLiveData.value = data
    }


    fun nearbyParkingPoint(data: Map<String, String>) {
        nearbyParkingPointLiveData.value = data
    }



    /**
     * Starts with no value, so observers of counter receive nothing until countDown first posts.
     */
    private val _counter = MutableLiveData<Int>()
    /**
     * Exposed as LiveData, so callers can observe the countdown while only this class can change
     * it.
     */
    val counter: LiveData<Int>
        get() = _counter


    private val getCodeLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The result of getCode is exposed as smsCodeLiveData, not with the Result suffix used by the
     * other pairs.
     */
    val smsCodeLiveData = Transformations.switchMap(getCodeLiveData) { data ->
        Repository.getCode(data)
    }

    /**
     * @param [data]  map参数
     */
    fun getCode(data: Map<String, String>) {
        // Must be called on the main thread, like the other setters, because it assigns value
        // directly.
        getCodeLiveData.value = data
    }


    /**
     * 倒计时方法
     */
    fun countDown() {
        // Runs in viewModelScope, so the loop is cancelled when the ViewModel is cleared. Each
        // call launches a separate loop, and nothing here stops an earlier one, so two calls post
        // two interleaved sequences to the same counter.
        viewModelScope.launch {
            // 倒数60秒
            for (i in 60 downTo 0) {
                // postValue may be called from any thread. If several posts arrive before the main
                // thread handles them, observers see only the last.
                _counter.postValue(i)
                // The range 60 downTo 0 gives 61 values. With a one-second delay after each, 60 is
                // posted at once, 0 about 60 seconds later, and the coroutine ends one second
                // after that.
                delay(1000)
            }
        }
    }

    private val accessTokenLiveData = MutableLiveData<Map<String, String>>()

    /**
     * Follows the same trigger pattern as the pairs above, with the map from getAccessToken passed
     * unchanged to Repository.getWxAccessToken.
     */
    val accessTokenResult = Transformations.switchMap(accessTokenLiveData) { data ->
        Repository.getWxAccessToken(data)
    }

    fun getAccessToken(map: Map<String, String>) {
        accessTokenLiveData.value = map
    }

    private val userinfoLiveData = MutableLiveData<Map<String, String>>()

    /**
     * userinfoResult calls Repository.getWxUserInfo, and its trigger is independent of
     * accessTokenLiveData, so callers order the two requests themselves, for example by calling
     * getWxUserInfo after accessTokenResult emits.
     */
    val userinfoResult = Transformations.switchMap(userinfoLiveData) { data ->
        Repository.getWxUserInfo(data)
    }

    fun getWxUserInfo(map: Map<String, String>) {
        // Must be called on the main thread, like the other setters.
        userinfoLiveData.value = map
    }
    fun saveUserInfo(data: UserBean) {
        // Not routed through a trigger: Repository.saveUserInfo is called immediately with the
        // given UserBean, and nothing is returned for observers.
        Repository.saveUserInfo(data)
    }
}
