/*
 * Runs the ride screen's requests through paired LiveData: each public method writes its argument
 * into one private MutableLiveData, and a matching Transformations.switchMap turns that input into
 * the LiveData returned by a Repository call. The view layer calls a trigger method and observes
 * the matching result property. Each pair shares only its own private holder, so pairs do not
 * affect each other. Requests are passed as either TbtBlueTooth objects or String-to-String maps,
 * straight through to Repository. The switchMap lambda only runs while its result has an active
 * observer, so a trigger set with nobody observing starts no Repository call until someone
 * observes.
 */
package com.selletec.alvalix.ui.useCar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.HelmetStateResponse
import com.selletec.alvalix.logic.model.NearParkResponse
import com.selletec.alvalix.logic.model.NoDataResponse
import com.selletec.alvalix.logic.model.ParkAreaResponse
import com.selletec.alvalix.logic.model.ReturnCarResponse
import com.selletec.alvalix.logic.model.TbtBlueTooth
import com.selletec.alvalix.logic.model.TbtResponse

/**
 * 用车viewmodel
 */
class UseCarViewModel : ViewModel() {

    //获取设备状态
    private val blueToothDeviceStatusLiveData = MutableLiveData<TbtBlueTooth>()
    /**
     * The switchMap lambda runs each time the trigger gets a new value. A later value detaches the
     * previous Repository LiveData, so a slow reply to an earlier request is not delivered once a
     * newer request has been made.
     */
    val blueToothDeviceStatusResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueToothDeviceStatusLiveData) {
            Repository.deviceStatus(it)
        }

    //开锁蓝牙
    private val blueOpenHelmetLiveData = MutableLiveData<TbtBlueTooth>()
    /**
     * Open and close requests use separate trigger and result pairs, even though both carry
     * TbtResponse. An observer of one therefore never receives the other's reply.
     */
    val blueOpenHelmetResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueOpenHelmetLiveData) {
            Repository.blueOpenHelmet(it)
        }

    //关锁蓝牙
    private val blueCloseHelmetLiveData = MutableLiveData<TbtBlueTooth>()
    val blueCloseHelmetResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueCloseHelmetLiveData) {
            Repository.blueCloseHelmet(it)
        }

    //查询车辆关联停车区域
    private val parkAreaLiveData = MutableLiveData<Map<String, String>>()
    /**
     * The map is handed to Repository unchanged. An empty map is forwarded as is, since nothing
     * here checks its keys.
     */
    val parkAreaData: LiveData<Result<ParkAreaResponse>> =
        Transformations.switchMap(parkAreaLiveData) {
            Repository.parkingArea(it)
        }

    //根据条件筛选查询符合条件的停车点
    private val nearbyParkingPointLiveData = MutableLiveData<Map<String, String>>()
    val nearbyParkingPointResult: LiveData<Result<NearParkResponse>> =
        Transformations.switchMap(nearbyParkingPointLiveData) {
            Repository.nearbyParkingPoint(it)
        }

    //临时停车数据
    private val blueToothTemporaryLiveData = MutableLiveData<TbtBlueTooth>()
    val blueToothTemporaryResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueToothTemporaryLiveData) {
            Repository.blueToothTemporary(it)
        }

    //关锁数据
    private val blueToothCloseLockLiveData = MutableLiveData<TbtBlueTooth>()
    val blueToothCloseLockResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueToothCloseLockLiveData) {
            Repository.blueToothCloseLock(it)
        }

    //蓝牙继续骑行
    private val blueToothContinueLiveData = MutableLiveData<TbtBlueTooth>()
    val blueToothContinueResult: LiveData<Result<TbtResponse>> =
        Transformations.switchMap(blueToothContinueLiveData) {
            Repository.blueToothContinue(it)
        }


    //还车
    private val effectReturnOrderLiveData = MutableLiveData<Map<String, String>>()
    val effectReturnOrderResult: LiveData<Result<ReturnCarResponse>> =
        Transformations.switchMap(effectReturnOrderLiveData) {
            Repository.effectReturnOrder(it)
        }


    //蓝牙信息上报
    private val recordBluetoothInfoLiveData = MutableLiveData<Map<String, String>>()
    /**
     * The three reports below (Bluetooth info, temporary parking and continued riding) each have
     * their own holder. Sending one report never replaces another report's pending reply.
     */
    val recordBluetoothData: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(recordBluetoothInfoLiveData) {
            Repository.recordBluetoothInfo(it)
        }

    //临时暂停上报
    private val temporaryParkingByBluetoothLiveData = MutableLiveData<Map<String, String>>()
    val temporaryParkingByBluetoothResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(temporaryParkingByBluetoothLiveData) {
            Repository.temporaryParkingByBluetooth(it)
        }

    //继续骑行上报
    private val goOnToUseBicycleByBluetoothLiveData = MutableLiveData<Map<String, String>>()
    val goOnToUseBicycleByBluetoothResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(goOnToUseBicycleByBluetoothLiveData) {
            Repository.goOnToUseBicycleByBluetooth(it)
        }


    //查询头盔状态
    private val getHelmetStateLiveData = MutableLiveData<Map<String, String>>()
    /**
     * This makes the same Repository.getHelmetState call as openGetHelmetStateResult and
     * initGetHelmetStateResult, each behind its own trigger. An observer can therefore tell
     * whether a HelmetStateResponse answers a plain query, the query tied to unlocking, or the
     * initial query.
     */
    val getHelmetStateResult: LiveData<Result<HelmetStateResponse>> =
        Transformations.switchMap(getHelmetStateLiveData) {
            Repository.getHelmetState(it)
        }


    //开锁查询
    private val openGetHelmetStateLiveData =
        MutableLiveData<Map<String, String>>()
    val openGetHelmetStateResult: LiveData<Result<HelmetStateResponse>> =
        Transformations.switchMap(openGetHelmetStateLiveData) {
            Repository.getHelmetState(it)
        }

    //开锁
    private val openHelmetLiveData =
        MutableLiveData<Map<String, String>>()
    val openHelmetResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(openHelmetLiveData) {
            Repository.openHelmet(it)
        }

    //关锁
    private val closeHelmetLiveData =
        MutableLiveData<Map<String, String>>()
    val closeHelmetResult: LiveData<Result<NoDataResponse>> =
        Transformations.switchMap(closeHelmetLiveData) {
            Repository.openHelmet(it)
        }

    //初始化查询头盔状态
    private val initGetHelmetStateLiveData =
        MutableLiveData<Map<String, String>>()
    val initGetHelmetStateResult: LiveData<Result<HelmetStateResponse>> =
        Transformations.switchMap(initGetHelmetStateLiveData) {
            Repository.getHelmetState(it)
        }


    /**
     * Assigning value goes through LiveData.setValue, which throws if called off the main thread.
     * It dispatches even when data equals the previous request, so two calls with the same object
     * start two Repository calls.
     */
    fun deviceStatus(data: TbtBlueTooth) {
        blueToothDeviceStatusLiveData.value = data
    }

    fun blueOpenHelmet(data: TbtBlueTooth) {
        blueOpenHelmetLiveData.value = data
    }

    fun blueCloseHelmet(data: TbtBlueTooth) {
        blueCloseHelmetLiveData.value = data
    }

    fun getParkAreaData(data: Map<String, String>) {
        parkAreaLiveData.value = data
    }

    fun nearbyParkingPoint(data: Map<String, String>) {
        nearbyParkingPointLiveData.value = data
    }

    fun blueToothTemporary(data: TbtBlueTooth) {
        blueToothTemporaryLiveData.value = data
    }

    fun blueToothCloseLock(data: TbtBlueTooth) {
        blueToothCloseLockLiveData.value = data
    }

    fun blueToothContinue(data: TbtBlueTooth) {
        blueToothContinueLiveData.value = data
    }

    /**
     * Only the reply to the latest return request reaches effectReturnOrderResult observers.
     * Calling this again before a reply arrives drops the earlier reply from this result.
     */
    fun effectReturnOrder(data: Map<String, String>) {
        effectReturnOrderLiveData.value = data
    }

    fun recordBluetooth(data: Map<String, String>) {
        recordBluetoothInfoLiveData.value = data
    }

    fun temporaryParkingByBluetooth(data: Map<String, String>) {
        temporaryParkingByBluetoothLiveData.value = data
    }

    fun goOnToUseBicycleByBluetooth(data: Map<String, String>) {
        goOnToUseBicycleByBluetoothLiveData.value = data
    }

    fun getHelmetState(data: Map<String, String>) {
        getHelmetStateLiveData.value = data
    }

    /**
     * This uses the same map shape as getHelmetState but feeds openGetHelmetStateResult. Use it
     * for the query tied to unlocking so that replies on getHelmetStateResult stay untouched.
     */
    fun openGetHelmetState(data: Map<String, String>) {
        openGetHelmetStateLiveData.value = data
    }


    fun openHelmet(data: Map<String, String>) {
        openHelmetLiveData.value = data
    }

    fun closeHelmet(data: Map<String, String>) {
        closeHelmetLiveData.value = data
    }

    //初始化
    fun initGetHelmetState(data: Map<String, String>) {
        // This trigger is kept apart from getHelmetState and openGetHelmetState, so the initial
        // status query neither replaces nor mixes with replies that a screen is already observing
        // on the other two helmet state results.
        initGetHelmetStateLiveData.value = data
    }

}
