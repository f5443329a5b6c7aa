/*
 * Fetches a vehicle's movement list and its history trace from ApiService for a time window, and
 * publishes each outcome through a LiveData. Each fetch enqueues an asynchronous call and returns
 * its LiveData at once, before any result exists. The callback later fills a Resource held as a
 * field and assigns it to that LiveData, so repeated calls report into the same objects.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class HistoryViewModel(private val apiService: ApiService) {
    val movementLiveData = MutableLiveData<Resource<List<MovementRequestResponse>>>()
    val historyLiveData = MutableLiveData<Resource<HistoryData>>()
    /**
     * One Resource per call type is reused for every response. A failure sets error but leaves the
     * data from the last success in place, while a success clears error.
     */
    val historyResource = Resource<HistoryData>()
    val movementResource = Resource<List<MovementRequestResponse>>()

    fun fetchMovementData(
        vehicleId: Long, timeInMillis: Long, endTimeInMillis: Long
    ): MutableLiveData<Resource<List<MovementRequestResponse>>> {

        // Millisecond bounds are turned into seconds by integer division, so 1,699,999 ms becomes
        // 1,699 s.
        apiService.getTripReport(
            vehicleId, timeInMillis / 1000, endTimeInMillis / 1000
        ).enqueue(object : RetryingCallback<List<MovementRequestResponse>>() {
            override fun handleSuccess(
                call: Call<List<MovementRequestResponse>>?,
                response: Response<List<MovementRequestResponse>>?
            ) {
                movementResource.data = response?.body()
                movementResource.error = null
                movementLiveData.value = movementResource
            }

            override fun handleFailure(call: Call<List<MovementRequestResponse>>?, throwable: Throwable?) {
                movementResource.error = throwable
                movementLiveData.value = movementResource
            }
        })

        // This is returned before the call completes, and it is the same instance on every call.
        return movementLiveData
    }


    fun fetchHistoryData(
        vehicleId: Long?, timeInMillis: Long, endTimeInMillis: Long
    ): MutableLiveData<Resource<HistoryData>> {

        apiService.getTraceRoute(
            vehicleId,
            timeInMillis / 1000,
            endTimeInMillis / 1000
        )
            .enqueue(object : RetryingCallback<HistoryData>() {

                override fun handleSuccess(call: Call<HistoryData>, response: Response<HistoryData>) {
                    historyResource.data = response.body()
                    historyResource.error = null
                    historyLiveData.value = historyResource
                }

                override fun handleFailure(call: Call<HistoryData>, t: Throwable) {
                    historyResource.error = t
                    historyLiveData.value = historyResource
                }
            })

        return historyLiveData
    }


}
