/*
 * Keeps the interval and time range for one vehicle's report and fetches OBD report rows with
 * them. Creation injects helpers, loads the vehicle in the background and sets default times.
 * onRefresh and the update methods set initRequestLiveData to true, and initRequestData sends the
 * current id, times and interval to fetchReport.
 */
package com.ixlevio.reports.obd_fuel.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse

import dm.HttpReportRequest

import app.ui.interval.IntervalOptionsBuilder

import app.timing.TimeHelper

import app.di2.AppComponent

import kotlinx.coroutines.launch

import viewmodel.Resource

import landing.vehiclefragment.manager.VehicleFragmentDataManager

class LanriVoReportViewModel(
    val vehicleId: Long
) : ViewModel() {

    private var vehicle: VehicleDataModel? = null

    @Inject
    lateinit var reportUtil: TimeHelper
    @Inject
    lateinit var httpReportRequest: HttpReportRequest

    /**
     * Each refresh, interval change or time change sets this to true to signal another request.
     */
    val initRequestLiveData by lazy { MutableLiveData<Boolean>() }
    private val timeIntervals by lazy { listOf<Int>(5, 15, 30, 1) }
    val intervalList =
        IntervalOptionsBuilder.buildIntervalOptions(timeIntervals)

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var interval = 60

    init {
        AppComponent
            .getInstance()
            ?.getPlRepository(vehicle?.uniqueId?.toLong() ?: 0)
            ?.inject(this@LanriVoReportViewModel)
        viewModelScope.launch {
            vehicle =
                vehicleId.takeIf { it != 0L }?.let {
                    VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(it)
                        .await()
                }
        }
    }

    /**
     * Init blocks run in order, so this one depends on the first block's injection; an uninjected
     * lateinit reportUtil throws here.
     */
    init {
        startTime = reportUtil.getEndOfDayMillis()
        endTime = reportUtil.getTimestampMillis()
    }

    fun initRequestData(): LiveData<Resource<List<OBDReportResponse>>> {
        // Until the background lookup finishes, or when vehicleId is 0, the id sent is null.
        return httpReportRequest.fetchReport(
            vehicle?.uniqueId?.toLong(),
            startTime,
            endTime,
            interval
        )
    }

    fun onRefresh() {
        initRequestLiveData.value = true
    }

    fun updateInterval(interval: Int) {
        // An unchanged interval returns without signalling a new request.
        if (this.interval == interval) return
        this.interval = interval
        initRequestLiveData.value = true
    }

    fun updateStartEndTime(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        initRequestLiveData.value = true
    }
}
