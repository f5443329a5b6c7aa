/*
 * Drives a fuel statistics screen by turning spinner and date picker choices into request objects
 * and a fetched response into chart entries and LiveData outputs. requestFuelStatistics only posts
 * a FuelStatisticRequestModel to requestLiveData, and fetchFuelStatistics returns the repository's
 * LiveData for it. Results must go to onFuelStatisticsResponse, which stores the response, before
 * setFuelData reads it. The stored response, the selection fields and the point lists are shared
 * state that later calls overwrite. Event bus registration follows the observed lifecycle's start
 * and stop.
 */
package com.ixlevio.sensor.viewmodels

import javax.inject.Inject
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.format.FuelChartBuilder
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.sensor.model.AlertsDataModel
import com.ixlevio.sensor.model.FuelGraphDataModel
import com.ixlevio.sensor.model.FuelSensor
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorValue
import com.ixlevio.sensor.model.TimeRange
import app.daterange.DateRangeProvider
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.ui.tint.registerToBus
import app.ui.tint.secondsToMillis
import app.ui.tint.unregisterFromBus
import app.helpers.ToastUtils
import app.ui.interval.IntervalOptionsBuilder
import com.github.mikephil.charting.data.Entry
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pairs.Pair2
import sensor.repository.SensorRepository
import viewmodel.Resource
import viewmodel.SingleLiveEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class FuelStatisticsViewModel : ViewModel(), LifecycleObserver {
    @Inject
    lateinit var sensorsRepository: SensorRepository
    @Inject
    lateinit var chartBuilder: FuelChartBuilder
    var selectedSensorId: Long? = null

    /**
     * Replaced with the option's secondParam whenever the interval spinner changes.
     */
    var selectedInterval: Int = DateRangeProvider.defaultInterval()
    /**
     * Interval values handed to IntervalOptionsBuilder; the lazy list is created on first use by
     * intervalList below.
     */
    private val timeIntervals: List<Int> by lazy { listOf(1, 30, 15, 5) }

    /**
     * Holds the last response that carried data; an error or a null data payload leaves the
     * earlier one in place.
     */
    var fuelStatisticResponse: FuelStatisticResponseData? = null

    /**
     * Spinner positions index this list, and each option's secondParam is the Int interval value.
     */
    val intervalList = IntervalOptionsBuilder
        .buildIntervalOptions(timeIntervals)

    /**
     * Kept in seconds and null until the date picker delivers a selection; it is sent unchanged in
     * each request.
     */
    var timeRange: TimeRange? = null

    /**
     * Installation time in milliseconds, converted from the response's seconds; null when the
     * response lacks it.
     */
    private var installationTs: Long? = null

    init {
        // The lateinit repository and chart builder are set here; touching them before this throws
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Holds at most one id after a sensor pick; empty means the overall view.
     */
    val selectedSensorIds: ArrayList<Long> = arrayListOf()

    /**
     * Posts only for a null list or more than one sensor, so zero or one sensor leaves the
     * previous spinner list. Example: three sensors give four entries with Overall at position 0.
     */
    private fun postSensorOptions(fuelSensors: List<FuelSensor>?) {
        if (fuelSensors == null || fuelSensors.size > 1) {
            val sensorList = arrayListOf<FuelSensor>()
            // The overall entry has a null sensorId, so picking it adds no id.
            sensorList.add(
                FuelSensor(
                    null,
                    getAppString(R.string.overall),
                    null,
                    null
                )
            )
            if (fuelSensors != null)
                sensorList.addAll(fuelSensors)
            sensorListLiveData.postValue(sensorList)
        }
    }

    fun setFuelData() {

        // Starts empty so that missing data still clears the fuel line in buildChartPoints.
        var sensors: List<SensorValue>? = emptyList()
        if (!fuelStatisticResponse?.data?.sensors.isNullOrEmpty()) {
            sensors = fuelStatisticResponse?.data?.sensors
        } else {
            // The toast runs on viewModelScope, whose default dispatcher is the main thread, while
            // processing goes on with the empty list.
            viewModelScope.launch {
                ToastUtils.showToast(getAppString(R.string.data_not_available))
            }
        }

        // The alerts are stored before buildChartPoints receives them as arguments.
        refuelingAlerts = fuelStatisticResponse?.data?.alerts?.refuelingAlert
        fuelTheftAlerts = fuelStatisticResponse?.data?.alerts?.possibleFuelTheftAlert
        postSensorOptions(fuelStatisticResponse?.data?.fuelSensors)
        totalRefuelText.postValue(fuelStatisticResponse?.data?.totalRefuel?.valueWithUnit)
        totalFuelTheftText.postValue(fuelStatisticResponse?.data?.totalFuelTheft?.valueWithUnit)
        fuelGraphData.postValue(fuelStatisticResponse?.data)
        buildChartPoints(sensors, refuelingAlerts, fuelTheftAlerts)
        installationTs = fuelStatisticResponse?.data?.installationTs?.let {
            secondsToMillis(
                it
            )
        }
        // Gives the date picker its bounds in milliseconds, installation (possibly null) to now.
        extremeTimestampsLiveData.postValue(
            Pair2(
                installationTs,
                System.currentTimeMillis()
            )
        )
    }

    var refuelingAlerts: List<AlertsDataModel>? = emptyList()
    var fuelTheftAlerts: List<AlertsDataModel>? = emptyList()
    /**
     * These three lists are cleared and refilled on each buildChartPoints call.
     */
    var fuelPoints = arrayListOf<Entry>()
    var refuelPoints = arrayListOf<Entry>()
    var fuelTheftPoints = arrayListOf<Entry>()
    /**
     * Keeps each point's exact Long time because Entry x is a Float; 1700000001 as a Float becomes
     * 1.7E9.
     */
    private var pointTimestamps = mutableMapOf<Entry, Long?>()
    /**
     * Returns the same mutable map, not a copy, so its content changes on the next rebuild.
     */
    fun getPointTimestampsView(): Map<Entry, Long?> = pointTimestamps
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * Hides the loader on every result but does not call setFuelData itself.
     */
    fun onFuelStatisticsResponse(dataWrapper: Resource<FuelStatisticResponseData>) {
        showLoaderLiveData.postValue(false)
        if (dataWrapper.error != null) {
            errorLiveData.postValue(true)
        } else {
            errorLiveData.postValue(false)
            dataWrapper.data?.let { response ->
                fuelStatisticResponse = response
            }
        }
    }

    val intervalSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes intervalList; every selection posts a new request.
                selectedInterval = intervalList[position].secondParam
                requestFuelStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    private fun buildChartPoints(
        sensors: List<SensorValue>?,
        refuelingAlerts: List<AlertsDataModel>?,
        fuelTheftAlerts: List<AlertsDataModel>?,
    ) {
        // Clearing first keeps repeated calls from piling up old points.
        fuelPoints.clear()
        refuelPoints.clear()
        fuelTheftPoints.clear()
        pointTimestamps.clear()
        // Sorting gives ascending x, which line chart data sets expect; items with a null
        // timestamp or value are skipped, and the label string becomes the entry's data.
        sensors?.sortedBy { it.timeStamp }?.forEach { statistics ->
            statistics.timeStamp?.let { timeStamp ->
                statistics.value?.let { value ->
                    Entry(
                        timeStamp.toFloat(),
                        value.toFloat(),
                        getAppString(R.string.fuel_text)
                    ).also {
                        pointTimestamps[it] = statistics.timeStamp
                        fuelPoints.add(it)
                    }
                }
            }
        }

        refuelingAlerts?.sortedBy { it.timeStamp }?.forEach { refueling ->
            refueling.timeStamp?.let { timeStamp ->
                refueling.value?.let { value ->
                    Entry(
                        timeStamp.toFloat(),
                        value.toFloat(),
                        getAppString(R.string.refuel)
                    ).also {
                        pointTimestamps[it] = refueling.timeStamp
                        refuelPoints.add(it)
                    }
                }
            }
        }

        fuelTheftAlerts?.sortedBy { it.timeStamp }?.forEach { fuelTheft ->
            fuelTheft.timeStamp?.let { timeStamp ->
                fuelTheft.value?.let { value ->
                    Entry(
                        timeStamp.toFloat(),
                        value.toFloat(),
                        getAppString(R.string.fuel_theft)
                    ).also {
                        pointTimestamps[it] = fuelTheft.timeStamp
                        fuelTheftPoints.add(it)
                    }
                }
            }
        }
    }

    var sensorListLiveData = MutableLiveData<ArrayList<FuelSensor>>()
    var extremeTimestampsLiveData = MutableLiveData<Pair2<Long?, Long>>()
    var totalRefuelText = MutableLiveData<String>()
    var totalFuelTheftText = MutableLiveData<String>()
    val fuelGraphData = MutableLiveData<FuelGraphDataModel?>()

    val requestLiveData = MutableLiveData<FuelStatisticRequestModel>()

    val sensorSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skips the overall entry while nothing is selected, so its first selection posts
                // no duplicate request. Example: with [Overall, A(5), B(7)], position 2 gives [7];
                // then position 0 clears it back to overall.
                if (position == 0 && selectedSensorIds.isEmpty()) return

                selectedSensorIds.clear()
                // The position must match sensorListLiveData's current list; a null list only
                // clears the ids.
                sensorListLiveData.value?.get(position)?.sensorId?.apply {
                    selectedSensorIds.add(this)
                }
                requestFuelStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    fun requestFuelStatistics() {
        val request =
            FuelStatisticRequestModel(timeRange, selectedSensorId, selectedInterval, selectedSensorIds)
        // postValue works from any thread, but several posts before the main thread runs deliver
        // only the last.
        requestLiveData.postValue(request)
    }

    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<Resource<FuelStatisticResponseData>> {
        // The loader stays shown until the result reaches onFuelStatisticsResponse.
        showLoaderLiveData.postValue(true)
        errorLiveData.postValue(false)
        return sensorsRepository.getFuelStatistics(fuelStatisticRequestModel) // LiveData<Resource>
    }

    val datePickerEvent = SingleLiveEvent<Boolean>()

    /**
     * Linear search by secondParam that falls back to index 0 when no option matches.
     */
    fun findIntervalIndex(interval: Int): Int {
        for (i in intervalList.indices) {
            if (intervalList[i].secondParam == interval) return i
        }
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Events for other hosts are ignored here.
        if (datePickerBus.callback == DatePickerFragment.Host.FUEL_STATISTICS) {
            if (datePickerBus.message == "update_extreme_timestamps") {
                // setValue is allowed because the subscriber runs on the main thread; it refreshes
                // the upper bound to now.
                extremeTimestampsLiveData.value = Pair2(
                    installationTs,
                    System.currentTimeMillis()
                )
            } else {
                (datePickerBus.`object` as? Pair2<Long, Long>)?.let { selection ->
                    val startTs = selection.firstParam
                    val endTs = selection.secondParam
                    // The picker delivers milliseconds; the time range is kept in seconds.
                    val timeUnit = TimeUnit.MILLISECONDS
                    // toSeconds truncates, so 1700000000999 ms becomes 1700000000 s.
                    timeRange =
                        TimeRange(startTimeRange = timeUnit.toSeconds(startTs), endTimeRange = timeUnit.toSeconds(endTs))
                    // Only signals the new range; no request is posted here.
                    datePickerEvent.value = true
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Bus events arrive only between start and stop, and only if this object observes a
        // lifecycle.
        registerToBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unregisterFromBus(this)
    }
}
