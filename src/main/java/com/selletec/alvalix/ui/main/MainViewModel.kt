/*
 * Exposes one request-and-result pair per server or Bluetooth operation to the main screen, and
 * every pair is built the same way. A private MutableLiveData holds the latest request, and a
 * public LiveData passes it through Transformations.switchMap to the LiveData that Repository
 * returns. A trigger method writes the request. Control runs from a trigger call, through the
 * private holder, into Repository, and back to whoever observes the result. Because switchMap only
 * reacts while its result has an active observer, a screen must observe a result for its trigger
 * to reach Repository. The only other state is a countdown counter driven by a coroutine.
 */
package com.selletec.alvalix.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selletec.alvalix.im.bean.WsCarBean
import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.AdvResponse
import com.selletec.alvalix.logic.model.BannerResponse
import com.selletec.alvalix.logic.model.BookCarResponse
import com.selletec.alvalix.logic.model.CarListResponse
import com.selletec.alvalix.logic.model.ChargeStandardResponse
import com.selletec.alvalix.logic.model.HelmetStateResponse
import com.selletec.alvalix.logic.model.NearParkResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.OpenLockResponse
import com.selletec.alvalix.logic.model.ParkAreaResponse
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtKeyResponse
import com.selletec.alvalix.logic.model.TbtResponse
import com.selletec.alvalix.logic.model.TokenResponse
import com.selletec.alvalix.logic.model.UserBean
import com.selletec.alvalix.logic.model.UserInfoResponse
import com.selletec.alvalix.logic.model.VersionResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    /**
     * Holds the last request map, and receiveFixed is its only writer. Each write, even of an
     * equal map, makes receiveFixedResult call the repository again.
     */
    private val receiveFixedLiveData = MutableLiveData<Map<String, String>>()

    /**
     * When a new request arrives, switchMap drops the LiveData from the previous one, so observers
     * see only results of the latest call. A result that arrives later for an earlier request is
     * no longer delivered.
     */
    val receiveFixedResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(receiveFixedLiveData) { data ->
        Repository.receiveFixed(data)
    }

    fun receiveFixed(data: Map<String, String>) {
        // This uses setValue, so like every trigger here it must be called on the main thread.
        // LiveData throws if setValue runs on another thread.
        receiveFixedLiveData.value = data
    }

    private val receiveLiveData = MutableLiveData<Map<String, String>>()

    val receiveResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(receiveLiveData) { data ->
        Repository.receive(data)
    }

    fun receive(data: Map<String, String>) {
        receiveLiveData.value = data
    }


    /**
     * Bluetooth operations carry a TbtBlueTooth object instead of a parameter map, as do
     * deviceStatus and blueToothOpenLock further down.
     */
    private val blueOpenHelmetLiveData = MutableLiveData<TbtBlueTooth>()

    val blueOpenHelmetResult: LiveData<Result<TbtResponse>> = Transformations.switchMap(blueOpenHelmetLiveData) { data ->
        Repository.blueOpenHelmet(data)
    }

    fun blueOpenHelmet(data: TbtBlueTooth) {
        blueOpenHelmetLiveData.value = data
    }


    private val refreshTokenLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The mapping ignores the holder's value and calls Repository.refreshToken with no arguments,
     * so the holder serves only as a trigger.
     */
    val refreshTokenResult: LiveData<Result<TokenResponse>> = Transformations.switchMap(refreshTokenLiveData) {
        Repository.refreshToken()
    }

    fun refreshToken() {
        // Writing the current value back, which is null on first use, is enough to fire switchMap,
        // because setValue notifies observers even when the value is unchanged. Each call
        // therefore asks Repository for a new token.
        refreshTokenLiveData.value = refreshTokenLiveData.value
    }


    private val parkAreaLiveData = MutableLiveData<Map<String, String>>()

    val parkAreaData: LiveData<Result<ParkAreaResponse>> = Transformations.switchMap(parkAreaLiveData) { data ->
        Repository.parkingArea(data)
    }

    fun getParkAreaData(data: Map<String, String>) {
        parkAreaLiveData.value = data
    }


    private val nearbyParkingPointLiveData = MutableLiveData<Map<String, String>>()

    val nearbyParkingPointResult: LiveData<Result<NearParkResponse>> = Transformations.switchMap(nearbyParkingPointLiveData) { data ->
        Repository.nearbyParkingPoint(data)
    }

    fun nearbyParkingPoint(data: Map<String, String>) {
        nearbyParkingPointLiveData.value = data
    }


    private val carListLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The map passed to getCarList goes unchanged to Repository.getCarList, and its result arrives
     * on carListResult.
     */
    val carListResult: LiveData<Result<CarListResponse>> = Transformations.switchMap(carListLiveData) { data ->
        Repository.getCarList(data)
    }

    fun getCarList(data: Map<String, String>) {
        carListLiveData.value = data
    }


    private val advLiveData = MutableLiveData<Map<String, String>>()

    val advResult: LiveData<Result<AdvResponse>> = Transformations.switchMap(advLiveData) { data ->
        Repository.getAd(data)
    }

    fun getAd(data: Map<String, String>) {
        advLiveData.value = data
    }


    private val findBicycleLiveData = MutableLiveData<Map<String, String>>()

    val findBicycleResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(findBicycleLiveData) { data ->
        Repository.findBicycle(data)
    }

    fun findBicycle(data: Map<String, String>) {
        findBicycleLiveData.value = data
    }


    private val blueToothDeviceStatusLiveData = MutableLiveData<TbtBlueTooth>()

    val blueToothDeviceStatusResult: LiveData<Result<TbtResponse>> = Transformations.switchMap(blueToothDeviceStatusLiveData) { data ->
        Repository.deviceStatus(data)
    }

    fun deviceStatus(data: TbtBlueTooth) {
        blueToothDeviceStatusLiveData.value = data
    }


    private val bookCarLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The booking result is typed as BookCarResponse. cancelBook below has its own holder, so a
     * cancellation never replaces the booking result that observers of bookCarResult see.
     */
    val bookCarResult: LiveData<Result<BookCarResponse>> = Transformations.switchMap(bookCarLiveData) { data ->
        Repository.book(data)
    }

    fun bookCar(data: Map<String, String>) {
        bookCarLiveData.value = data
    }


    private val cancelBookLiveData = MutableLiveData<Map<String, String>>()

    val cancelBookResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(cancelBookLiveData) { data ->
        Repository.cancelBook(data)
    }

    fun cancelBook(data: Map<String, String>) {
        cancelBookLiveData.value = data
    }


    private val infoLiveData = MutableLiveData<Map<String, String>>()

    val infoResult: LiveData<Result<UserInfoResponse>> = Transformations.switchMap(infoLiveData) { data ->
        Repository.info(data)
    }

    fun info(data: Map<String, String>) {
        infoLiveData.value = data
    }


    private val versionLiveData = MutableLiveData<Map<String, String>>()

    val versionResult: LiveData<Result<VersionResponse>> = Transformations.switchMap(versionLiveData) {
        Repository.version()
    }

    fun version() {
        // This uses the same re-set trigger as refreshToken: the holder stays null and each call
        // asks Repository.version again.
        versionLiveData.value = versionLiveData.value
    }

    /**
     * This runs at once rather than through a holder and result pair, and returns whatever
     * Repository.saveUserInfo returns.
     */
    fun saveUserInfo(data: UserBean) = Repository.saveUserInfo(data)


    private val articleLiveData = MutableLiveData<Map<String, String>>()


    private val effectOrderLiveData = MutableLiveData<Map<String, String>>()

    val effectOrderResult: LiveData<Result<OpenLockResponse>> = Transformations.switchMap(effectOrderLiveData) { data ->
        Repository.effectOrder(data)
    }

    fun effectOrder(data: Map<String, String>) {
        effectOrderLiveData.value = data
    }


    private val getTbtKeyLiveData = MutableLiveData<Map<String, String>>()

    /**
     * The map given to getBelKey goes straight to Repository.getBelKey, and the key response is
     * published here under the name tbtKeyData.
     */
    val tbtKeyData: LiveData<Result<TbtKeyResponse>> = Transformations.switchMap(getTbtKeyLiveData) { data ->
        Repository.getBelKey(data)
    }

    fun getBelKey(data: Map<String, String>) {
        getTbtKeyLiveData.value = data
    }


    private val blueToothOpenLockLiveData = MutableLiveData<TbtBlueTooth>()

    val blueToothOpenLockResult: LiveData<Result<TbtResponse>> = Transformations.switchMap(blueToothOpenLockLiveData) { data ->
        Repository.blueToothOpenLock(data)
    }

    fun blueToothOpenLock(data: TbtBlueTooth) {
        blueToothOpenLockLiveData.value = data
    }


    private val recordBluetoothInfoLiveData = MutableLiveData<Map<String, String>>()

    /**
     * recordBluetooth feeds this result, which carries a NoDataResponse, so observers learn only
     * whether the call succeeded.
     */
    val recordBluetoothData: LiveData<Result<NoDataResponse>> = Transformations.switchMap(recordBluetoothInfoLiveData) { data ->
        Repository.recordBluetoothInfo(data)
    }

    fun recordBluetooth(data: Map<String, String>) {
        recordBluetoothInfoLiveData.value = data
    }

    /**
     * Holds the countdown value. It is private so that only ringCountDown writes it, while screens
     * read it through counter.
     */
    private val ringCounter = MutableLiveData<Int>()

    val counter: LiveData<Int>
        get() = ringCounter


    fun ringCountDown() {
        // The loop runs in viewModelScope, so it stops when the ViewModel is cleared. Each call
        // starts a separate coroutine, so overlapping calls post their values into the same
        // counter.
        viewModelScope.launch {
            for (value in 15 downTo 0) {
                // This posts 15, 14, down to 0: sixteen values one second apart, with 0 arriving
                // about 15 seconds after the call. postValue hands each value to the main thread,
                // and if two posts land before it runs, only the newer one is delivered.
                ringCounter.postValue(value)
                // The delay also follows the final 0, so the coroutine ends about 16 seconds after
                // it starts.
                delay(1000L)
            }
        }
    }


    private val refundLiveData = MutableLiveData<Map<String, String>>()

    val refundResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(refundLiveData) { data ->
        Repository.refund(data)
    }

    fun refund(data: Map<String, String>) {
        refundLiveData.value = data
    }

    private val getHelmetStateLiveData = MutableLiveData<Map<String, String>>()

    /**
     * This helmet state query shares Repository.getHelmetState with getHelmetState2Result further
     * down, but the two keep separate holders.
     */
    val getHelmetStateResult: LiveData<Result<HelmetStateResponse>> = Transformations.switchMap(getHelmetStateLiveData) { data ->
        Repository.getHelmetState(data)
    }

    fun getHelmetState(data: Map<String, String>) {
        getHelmetStateLiveData.value = data
    }

    private val addScanLiveData = MutableLiveData<Map<String, String>>()

    val addScanResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(addScanLiveData) { data ->
        Repository.addScan(data)
    }

    fun addScan(data: Map<String, String>) {
        addScanLiveData.value = data
    }

    private val getBannerLiveData = MutableLiveData<Map<String, String>>()

    val getBannerResult: LiveData<Result<BannerResponse>> = Transformations.switchMap(getBannerLiveData) { data ->
        Repository.getBanner(data)
    }

    fun getBanner(data: Map<String, String>) {
        getBannerLiveData.value = data
    }

    private val openHelmetLiveData = MutableLiveData<Map<String, String>>()

    val openHelmetResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(openHelmetLiveData) { data ->
        Repository.openHelmet(data)
    }

    fun openHelmet(data: Map<String, String>) {
        openHelmetLiveData.value = data
    }

    private val chargeLiveData = MutableLiveData<Map<String, String>>()

    val getChargeResult: LiveData<Result<ChargeStandardResponse>> = Transformations.switchMap(chargeLiveData) { data ->
        Repository.getCharges(data)
    }

    fun getCharge(data: Map<String, String>) {
        chargeLiveData.value = data
    }

    private val reportHelmetFaultLiveData = MutableLiveData<Map<String, String>>()

    val reportHelmetFaultResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(reportHelmetFaultLiveData) { data ->
        Repository.reportHelmetFault(data)
    }

    fun reportHelmetFault(data: Map<String, String>) {
        reportHelmetFaultLiveData.value = data
    }

    private val getHelmetState2LiveData = MutableLiveData<Map<String, String>>()

    /**
     * This uses the same repository call as getHelmetStateResult, but with its own holder. A
     * request made through getHelmetState2 therefore reaches only observers of this result and
     * does not replace the other result.
     */
    val getHelmetState2Result: LiveData<Result<HelmetStateResponse>> = Transformations.switchMap(getHelmetState2LiveData) { data ->
        Repository.getHelmetState(data)
    }

    fun getHelmetState2(data: Map<String, String>) {
        getHelmetState2LiveData.value = data
    }

    private val closeHelmetLiveData = MutableLiveData<Map<String, String>>()

    /**
     * This calls Repository.openHelmet, the same call that openHelmetResult uses. Its own holder
     * means results of closeHelmet calls reach only observers of closeHelmetResult.
     */
    val closeHelmetResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(closeHelmetLiveData) { data ->
        Repository.openHelmet(data)
    }

    fun closeHelmet(data: Map<String, String>) {
        closeHelmetLiveData.value = data
    }

    private val usageStatisticsLiveData = MutableLiveData<Map<String, String>>()

    val usageStatisticsResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(usageStatisticsLiveData) { data ->
        Repository.usageStatistics(data)
    }

    fun usageStatistics(data: Map<String, String>) {
        usageStatisticsLiveData.value = data
    }

    private val getUsingOrderInfoLiveData = MutableLiveData<Map<String, String>>()

    /**
     * This result carries a WsCarBean, which comes directly from Repository.getUsingOrderInfo.
     */
    val getUsingOrderInfoResult: LiveData<Result<WsCarBean>> = Transformations.switchMap(getUsingOrderInfoLiveData) { data ->
        Repository.getUsingOrderInfo(data)
    }

    fun getUsingOrderInfo(data: Map<String, String>) {
        getUsingOrderInfoLiveData.value = data
    }

}
