/*
 * Every method queues its call with Retrofit's enqueue, so it returns at once and the result
 * arrives later in a callback. Most calls go through PostingCallback, which turns the outcome into
 * a bus event. The fuel sensor card instead reports to a lambda, and the OBD fuel report to
 * LiveData. fetchReport(vehicleId) and refresh forward to another method here.
 */
package dm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.events.ui.ReportEvent
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.reports.obd_fuel.model.LanriVoSensorCardResponse
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * The report screens' requests: each result is posted as a ReportEvent named
 * "<report>_received" or "<report>_failed", carrying the id it was asked for.
 */
class HttpReportRequest(private val api: ApiService) {

    /**
     * For example, assetId 7 leads to "asset_report_received" or "asset_report_failed", carrying
     * 7.
     */
    fun send(assetId: Long, reportMode: Int, startTime: Long, endTime: Long) =
        api.getAssetReport(assetId, reportMode, startTime, endTime).enqueue(PostingCallback("asset_report", assetId))

    fun fetchHourlyReport(vehicleId: Long, startTime: Long, endTime: Long) =
        api.getHourlyReport(vehicleId, startTime, endTime).enqueue(PostingCallback("hourly_report", vehicleId))

    fun fetchSpeedReport(vehicleId: Long, startTime: Long, endTime: Long) =
        api.getSpeedReport(vehicleId, startTime, endTime).enqueue(PostingCallback("speed_report", vehicleId))

    fun fetchStoppageReport(vehicleId: Long, startTime: Long, endTime: Long) =
        api.getStoppageReport(vehicleId, startTime, endTime).enqueue(PostingCallback("stoppage_report", vehicleId))

    fun requestInputReport(vehicleId: Long, inputType: Int, startTime: Long, endTime: Long) =
        api.getInputReport(vehicleId, inputType, startTime, endTime).enqueue(PostingCallback("input_report", vehicleId))

    /**
     * Same request and events as requestMiCards: "mi_report_received" or "mi_report_failed".
     */
    fun fetchReport(vehicleId: Long) = requestMiCards(vehicleId)

    fun requestMiCards(vehicleId: Long) =
        api.getMiCards(vehicleId).enqueue(PostingCallback("mi_report", vehicleId))

    /**
     * Same request and events as requestObdInputCard.
     */
    fun refresh(vehicleId: Long) = requestObdInputCard(vehicleId)

    fun requestObdInputCard(vehicleId: Long) =
        api.getObdInputCard(vehicleId).enqueue(PostingCallback("obd_input_card_data", vehicleId))

    /**
     * Uses the same endpoint as requestObdInputCard but posts no event: onResult gets the body on
     * success, and null on failure or when the body is empty.
     */
    fun fetchFuelSensorCard(vehicleId: Long, onResult: (LanriVoSensorCardResponse?) -> Unit) =
        api.getObdInputCard(vehicleId).enqueue(object : RetryingCallback<LanriVoSensorCardResponse>() {
            override fun handleSuccess(call: Call<LanriVoSensorCardResponse>?, response: Response<LanriVoSensorCardResponse>?) = onResult(response?.body())
            override fun handleFailure(call: Call<LanriVoSensorCardResponse>?, error: Throwable?) = onResult(null)
        })

    /**
     * Returns at once with an empty LiveData that receives one Resource when the call ends.
     */
    fun fetchReport(vehicleId: Long?, startTime: Long?, endTime: Long?, interval: Int): LiveData<Resource<List<OBDReportResponse>>> {
        val liveData = MutableLiveData<Resource<List<OBDReportResponse>>>()
        // Only one of data or error is set on this Resource before it is posted.
        val resource = Resource<List<OBDReportResponse>>()
        api.getObdFuelReport(vehicleId, startTime, endTime, interval).enqueue(object : RetryingCallback<List<OBDReportResponse>>() {
            override fun handleSuccess(call: Call<List<OBDReportResponse>>?, response: Response<List<OBDReportResponse>>?) {
                resource.data = response?.body()
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                liveData.postValue(resource)
            }

            // The Resource is posted with error set and data left unset, so observers tell failure
            // apart by checking error.
            override fun handleFailure(call: Call<List<OBDReportResponse>>?, error: Throwable?) {
                resource.error = error
                liveData.postValue(resource)
            }
        })
        return liveData
    }

    /**
     * Adds the two suffixes to the report name. For example, fetchSpeedReport(42, …) posts
     * "speed_report_received" with the body and id 42, or "speed_report_failed" with the error and
     * id 42.
     */
    private class PostingCallback<T>(private val report: String, private val id: Long) : RetryingCallback<T>() {
        override fun handleSuccess(call: Call<T>?, response: Response<T>?) {
            // A missing response or body is posted as a null payload, and the event is still sent.
            EventBus.getDefault().post(ReportEvent(report + "_received", response?.body(), id))
        }

        override fun handleFailure(call: Call<T>?, error: Throwable?) {
            // The Throwable itself is the payload, so a listener for "_failed" receives the error
            // where "_received" carries the body.
            EventBus.getDefault().post(ReportEvent(report + "_failed", error, id))
        }
    }
}
