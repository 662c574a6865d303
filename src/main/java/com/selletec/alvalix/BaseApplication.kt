/*
 * Sets up process-wide state at application start: a static Context, a static handle to this
 * instance, and MMKV storage, which must be initialized before any MMKV.defaultMMKV call.
 * statLocation makes one location client on first use. Its listener stores each fix with error
 * code 0 as strings under lat, lng, address and city, and only logs other codes. getInstance and
 * context throw if they are read before onCreate has run.
 */
package com.selletec.alvalix

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() {

    private var locationClient: AMapLocationClient? = null

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        app = this
        MMKV.initialize(this)
    }

    fun statLocation() {
        try {
            // Later calls reuse this client and its listener and only call startLocation again.
            if (locationClient == null) {
                locationClient = AMapLocationClient(this)
                locationClient!!.setLocationListener { location ->
                    if (location.errorCode == 0) {
                        val kv = MMKV.defaultMMKV()
                        kv.encode("lat", location.latitude.toString())
                        kv.encode("lng", location.longitude.toString())
                        kv.encode("address", location.address)
                        kv.encode("city", location.city)
                    } else {
                        Log.d("BaseApplication", "location Error, ErrCode:" + location.errorCode + ", errInfo:" + location.errorInfo)
                    }
                }
            }
            locationClient!!.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        private lateinit var app: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = app
    }
}
