/*
 * Turns fault-type lookups and fault reports into observable results. Callers push a parameter map
 * through getFaultType or addFault, and each switchMap passes that map to a Repository call. The
 * Result then reaches observers of faultTypeResult or addFaultResult.
 */
package com.selletec.alvalix.ui.reportfault

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.selletec.alvalix.logic.Repository
import com.selletec.alvalix.logic.model.FaultTypeResponse
import com.selletec.alvalix.logic.model.NoDataResponse

class ReportFaultViewModel : ViewModel() {

    private val faultTypeLiveData = MutableLiveData<Map<String,String>>()

    val faultTypeResult: LiveData<Result<FaultTypeResponse>> = Transformations.switchMap(faultTypeLiveData){ data ->
        Repository.getFaultType(data)
    }

    private val addFaultLiveData = MutableLiveData<Map<String,String>>()

    val addFaultResult: LiveData<Result<NoDataResponse>> = Transformations.switchMap(addFaultLiveData){ data ->
        Repository.addFault(data)
    }

    fun getFaultType(data:Map<String,String>){
        // Setting value must happen on the main thread, and the request only runs while
        // faultTypeResult has an active observer.
        faultTypeLiveData.value =  data
    }

    fun addFault(data:Map<String,String>){
        addFaultLiveData.value =  data
    }

}
