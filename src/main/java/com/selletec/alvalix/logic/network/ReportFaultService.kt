/*
 * Declares the two fault-report endpoints as Retrofit calls, each POSTing the caller's map as
 * form-encoded fields and decoding the reply into the named model.
 */
package com.selletec.alvalix.logic.network

import com.selletec.alvalix.logic.model.FaultTypeResponse
import com.selletec.alvalix.logic.model.NoDataResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportFaultService {
    @FormUrlEncoded
    @POST("bicycle/getFaultType")
    fun getFaultType(@FieldMap data: Map<String, String>): Call<FaultTypeResponse>

    @FormUrlEncoded
    @POST("bicycle/addFault")
    fun addFault(@FieldMap data: Map<String, String>): Call<NoDataResponse>
}
