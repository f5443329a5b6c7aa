/*
 * Fetches vehicle history data through ApiService and returns results in one of three ways: a
 * LiveData holding a Resource, a rendezvous Channel of Resource, or EventBus events wrapped in
 * PassbookActionException with a string key. Every method that takes a time range converts its
 * millisecond bounds to seconds before the request. The channel-returning methods post their
 * EventBus event only after the channel send completes, so a channel consumer takes the value
 * before EventBus subscribers hear of it. The log methods, fetchAddresses and createShareLink
 * report only through EventBus, so callers must be registered subscribers to see any outcome.
 */
package app.vehiclehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import passbook.exception.PassbookActionException
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * Each public method starts its own asynchronous request and returns at once; apart from the
 * coroutine scope, no state is shared between calls.
 */
class HistoryRepository(private val apiService: ApiService) {

    /**
     * Runs the coroutines that send into the returned channels, because send is a suspend function
     * and the callback methods are not.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun getPolylines(
        vehicleId: Long,
        startTime: Long,
        endTime: Long
    ): LiveData<Resource<PolylineList>> {
        // A fresh LiveData and Resource are made per call, so each caller observes only the
        // outcome of its own request.
        val data = MutableLiveData<Resource<PolylineList>>()
        val polylineResource = Resource<PolylineList>()
        // toSeconds truncates, so 90,500 ms becomes 90 s; every time-range method below does the
        // same conversion.
        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckPolyline(vehicleId, convertedStartTime, convertedEndTime)
            .enqueue(object : RetryingCallback<PolylineList>() {
                override fun handleSuccess(call: Call<PolylineList>, response: Response<PolylineList>) {
                    val polylines = response.body()
                    // Only a non-null body is published; a successful response with no body leaves
                    // the LiveData without a value.
                    if (polylines != null) {
                        polylineResource.success(polylines)
                        data.setValue(polylineResource)
                    }
                }

                // Failures go through the same LiveData, with the Resource marked by error(t)
                // instead of success.
                override fun handleFailure(call: Call<PolylineList>, t: Throwable) {
                    polylineResource.error(t)
                    data.setValue(polylineResource)
                }
            })
        return data
    }

    /**
     * Returns nothing: the reverse-geocoded result, or the failure message, reaches callers only
     * as an EventBus event with an address_for_coordinate key.
     */
    fun fetchAddresses(coordinates: ArrayList<String>) {
        apiService.reverseGeocode(coordinates)
            .enqueue(object : RetryingCallback<GetCoordinateAddress>() {
                override fun handleSuccess(call: Call<GetCoordinateAddress>?, response: Response<GetCoordinateAddress>) {
                    val getAddressResponse = response.body()
                    if (getAddressResponse != null) {
                        EventBus.getDefault().post(PassbookActionException("address_for_coordinate_success", getAddressResponse))
                    }
                }

                override fun handleFailure(call: Call<GetCoordinateAddress>?, t: Throwable) {
                    // t.message can be null, and in that case null is posted as the payload.
                    EventBus.getDefault().post(PassbookActionException("address_for_coordinate_failure", t.message))
                }
            })
    }

    /**
     * Same pattern as getPolylines with no parameters; a null body again produces no LiveData
     * update.
     */
    fun getVehicleEmptyState(): LiveData<Resource<VehicleEmptyStateModel>> {
        val data = MutableLiveData<Resource<VehicleEmptyStateModel>>()
        val vehicleEmptyStateResource = Resource<VehicleEmptyStateModel>()
        apiService.getVehicleEmptyState()
                .enqueue(object : RetryingCallback<VehicleEmptyStateModel>() {
                    override fun handleSuccess(call: Call<VehicleEmptyStateModel>, response: Response<VehicleEmptyStateModel>) {
                        val vehicleEmptyState = response.body()
                        if (vehicleEmptyState != null) {
                            vehicleEmptyStateResource.success(vehicleEmptyState)
                            data.setValue(vehicleEmptyStateResource)
                        }
                    }

                    override fun handleFailure(call: Call<VehicleEmptyStateModel>, t: Throwable) {
                        vehicleEmptyStateResource.error(t)
                        data.setValue(vehicleEmptyStateResource)
                    }
                })
        return data
    }

    fun getGeofenceHistory(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
        passbookType: PassbookController.PassbookType
    ) : ReceiveChannel<Resource<GeofenceHistory>> {
        // One Resource per call, filled by whichever callback method runs.
        val geofenceHistoryResource = Resource<GeofenceHistory>()
        // Channel() with no capacity argument is a rendezvous channel: each send suspends until a
        // receiver takes the value.
        val receiverChannel: Channel<Resource<GeofenceHistory>> = Channel()

        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckAlerts(vehicleId, convertedStartTime, convertedEndTime)
                .enqueue(object : RetryingCallback<GeofenceHistory>() {
                    override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                        scope.launch {
                            // A successful response with a null body sends an error resource,
                            // so a receiver waiting on this channel still gets a value.
                            val geofenceHistoryList = response.body() ?: run {
                                geofenceHistoryResource.error(IllegalStateException("Empty geofence history response"))
                                receiverChannel.send(geofenceHistoryResource)
                                return@launch
                            }
                            geofenceHistoryResource.success(geofenceHistoryList)
                            receiverChannel.send(geofenceHistoryResource)
                            // Runs only after a receiver has taken the value; if nothing ever
                            // receives from the channel, this event is never posted and the
                            // coroutine stays suspended.
                            EventBus.getDefault().post(PassbookActionException("geofence_history_data_received", passbookType , geofenceHistoryList))
                        }
                    }

                    override fun handleFailure(call: Call<GeofenceHistory>, t: Throwable) {
                        // The failure path also sends first and posts afterwards, using t.message
                        // as the event payload.
                        scope.launch {
                            geofenceHistoryResource.error(t)
                            receiverChannel.send(geofenceHistoryResource)
                            EventBus.getDefault().post(PassbookActionException("geofence_history_data_not_received", t.message))
                        }
                    }
                })
        return receiverChannel
    }

    /**
     * Uses the type-filtered alerts endpoint and reports only through EventBus, under the same
     * geofence_history keys as getGeofenceHistory but without a passbook type, so subscribers get
     * a different argument list for the same key.
     */
    fun logGeofenceHistory(vehicleId: Long, startTime: Long, endTime: Long) {
        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckAlertsByType(vehicleId, convertedStartTime, convertedEndTime, 1)
            .enqueue(object : RetryingCallback<GeofenceHistory>() {
                override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                    val json = response.body()
                    if (json != null) {
                        EventBus.getDefault().post(PassbookActionException("geofence_history_data_received", json))
                    }
                }

                override fun handleFailure(call: Call<GeofenceHistory>, t: Throwable) {
                    EventBus.getDefault().post(PassbookActionException("geofence_history_data_not_received", t.message))
                }
            })
    }

    /**
     * Same request as getPolylines, but the result goes to EventBus under history_data keys
     * instead of into LiveData; a null body posts nothing.
     */
    fun logPolylineHistory(vehicleId: Long, startTime : Long, endTime: Long) {
        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckPolyline(vehicleId, convertedStartTime, convertedEndTime).enqueue(object : RetryingCallback<PolylineList>() {
            override fun handleSuccess(call: Call<PolylineList>, response: Response<PolylineList>) {
                val json = response.body()
                if (json != null) {
                    EventBus.getDefault().post(PassbookActionException("history_data_received", json))
                }

            }

            override fun handleFailure(call: Call<PolylineList>, t: Throwable) {
                EventBus.getDefault().post(PassbookActionException("history_data_not_received", t.message))
            }
        })
    }

    fun getTimeline(
        vehicleId: Long,
        startTime: Long,
        endTime: Long,
        passbookType: PassbookController.PassbookType
    ) : ReceiveChannel<Resource<TimeLineResponse>> {
        val timeLineResourceResource = Resource<TimeLineResponse>()
        // Rendezvous channel as in getGeofenceHistory; callers are given only its receiving side
        // through the ReceiveChannel return type.
        val receiverChannel: Channel<Resource<TimeLineResponse>> = Channel()
        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckTimeline(vehicleId, convertedStartTime, convertedEndTime)
                .enqueue(object : RetryingCallback<TimeLineResponse>() {
                    override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                        // Same rendezvous order as the geofence history: the timeline event is
                        // posted only once the channel value has been received, and a null body
                        // sends an error resource.
                        scope.launch {
                            val timeline = response.body() ?: run {
                                timeLineResourceResource.error(IllegalStateException("Empty timeline response"))
                                receiverChannel.send(timeLineResourceResource)
                                return@launch
                            }
                            timeLineResourceResource.success(timeline)
                            receiverChannel.send(timeLineResourceResource)
                            EventBus.getDefault().post(PassbookActionException("timeline_data_received", passbookType , timeline))
                        }
                    }

                    override fun handleFailure(call: Call<TimeLineResponse>, t: Throwable) {
                        // Sends the error Resource before posting the not-received event, so a
                        // channel receiver is served first here as well.
                        scope.launch {
                            timeLineResourceResource.error(t)
                            receiverChannel.send(timeLineResourceResource)
                            EventBus.getDefault().post(PassbookActionException("timeline_data_not_received", t.message))
                        }
                    }
                })
        return receiverChannel
    }

    /**
     * EventBus-only counterpart of getTimeline that uses the transition-filtered endpoint; it
     * shares the timeline_data keys but posts no passbook type.
     */
    fun logTimeline(vehicleId: Long, startTime: Long, endTime: Long) {
        val convertedStartTime = TimeUnit.MILLISECONDS.toSeconds(startTime)
        val convertedEndTime = TimeUnit.MILLISECONDS.toSeconds(endTime)
        apiService.getTruckTimelineByTransition(vehicleId, convertedStartTime, convertedEndTime, 1)
                .enqueue(object : RetryingCallback<TimeLineResponse>() {
                    override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                        val accounProfileResponse = response.body()
                        // Only a non-null body produces a success event; a null body posts nothing
                        // at all.
                        if (accounProfileResponse != null) {
                            EventBus.getDefault().post(PassbookActionException("timeline_data_received", accounProfileResponse))
                        }
                    }

                    override fun handleFailure(call: Call<TimeLineResponse>, t: Throwable) {
                        EventBus.getDefault().post(PassbookActionException("timeline_data_not_received", t.message))
                    }
                })
    }

    /**
     * The division by 1000 truncates, so a duration of 1,500 ms is sent as 1 second and any
     * duration under 1,000 ms as 0; vehicleId is passed through even when null.
     */
    fun createShareLink(vehicleId: Long?, duration: Long): Call<*> {
        // duration is given in milliseconds, the API expects seconds
        val call = apiService.getTemporaryTrackingUrl(vehicleId, duration / 1000)
        // The call is enqueued before it is returned, so the caller receives a call already in
        // flight that it can keep or cancel.
        call.enqueue(object : RetryingCallback<ShareLocationResponse>() {
            override fun handleSuccess(call: Call<ShareLocationResponse>, response: Response<ShareLocationResponse>) {
                // response.body() is posted even when it is null, unlike the other success
                // handlers, which check the body first.
                EventBus.getDefault().post(PassbookActionException("link_generation_success", response.body()))
            }

            override fun handleFailure(call: Call<ShareLocationResponse>, t: Throwable) {
                EventBus.getDefault().post(PassbookActionException("link_generation_failure", t.message))
            }
        })
        return call
    }
}
