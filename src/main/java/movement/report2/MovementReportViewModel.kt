/*
 * Keeps the vehicle id and time window for a movement report and fetches report rows and history
 * through the injected service. It formats each row's start, end and duration on a background
 * coroutine and publishes a summed distance string. The reportLiveData getter reads vehicleId,
 * startTime and endTime when it is accessed, so setVehicleId and updateStartEndTime must run
 * before it is read. Each read calls fetchMovementData again. Distance text moves from
 * updateDistanceText into distanceText, which callers observe as distanceLiveData.
 */
package movement.report2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.history.HistoryViewModel
import app.helpers.TextFormatter
import app.helpers.TimeUtils
import app.helpers.formatDurationString
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import format.DateFormats
import viewmodel.Resource
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MovementReportViewModel : ViewModel() {
    @Inject
    lateinit var movementReportApiService: HistoryViewModel
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var vehicleId: Long = 0

    private val distanceText = MutableLiveData<String>()

    val distanceLiveData: LiveData<String> by lazy {
        distanceText
    }

    init {
        // Fills the lateinit service during construction; touching it before injection would throw
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Returns null for a null or empty list, so observers then receive null. Otherwise it sums
     * every row's distance, counting a missing value as 0.0 (for example, 1.5 and null give 1.5),
     * and labels the total with only the first row's unit.
     */
    private fun buildDistanceText(data: List<MovementRequestResponse>?): String? {
        if (data.isNullOrEmpty()) return null

        var total = 0.0
        data.forEach { item ->
            total += item.distanceWithUnit?.value ?: 0.0
        }
        return String.format(
            getAppString(R.string.str_s_str),
            TextFormatter.toOneDecimalString(total),
            data[0].distanceWithUnit?.unit
        )
    }

    /**
     * Mutates the given rows in place on the Default dispatcher and returns the same list through
     * a Deferred. The caller must await it before using the formatted fields.
     */
    fun getListAsync(movementRequestResponseList: List<MovementRequestResponse>) = viewModelScope.async(
        Dispatchers.Default
    ) {
        movementRequestResponseList.forEach { item ->
            item.startTime = String.format(
                getAppString(R.string.str_comma_s_str),
                DateFormats.getDateFormat().format(Date(item.tripStartTs)),
                TimeUtils.formatDateWithOrdinal(item.tripStartTs)
            )
            item.endTime = String.format(
                getAppString(R.string.str_comma_s_str),
                DateFormats.getDateFormat().format(Date(item.tripEndTs)),
                TimeUtils.formatDateWithOrdinal(item.tripEndTs)
            )
            // Converts each timestamp to whole seconds before subtracting. For example, a start of
            // 1000 ms and an end of 61000 ms give 1 and 61, so the string "60" is formatted.
            item.duration = formatDurationString(
                (TimeUnit.MILLISECONDS.toSeconds(item.tripEndTs)
                        - TimeUnit.MILLISECONDS.toSeconds(item.tripStartTs)).toString(),
                false,
                false
            )
        }
        return@async movementRequestResponseList
    }

    val reportLiveData: LiveData<Resource<List<MovementRequestResponse>>>
        get() {
            return movementReportApiService.fetchMovementData(
                vehicleId,
                startTime,
                endTime
            )
        }

    fun getHistoryData(vehicleID: Long, startTime: Long, endTime: Long): MutableLiveData<Resource<HistoryData>> =
        movementReportApiService.fetchHistoryData(vehicleID, startTime, endTime)

    fun updateDistanceText(list: List<MovementRequestResponse>) {
        // postValue lets this run off the main thread; observers get the newest value on the main
        // thread.
        distanceText.postValue(buildDistanceText(list))
    }

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    fun updateStartEndTime(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }
}
