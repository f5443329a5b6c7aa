/*
 * Wraps three geofence HTTP calls: create, paged list and update. Each reports its outcome only by
 * posting a GeofenceEvent on the default event bus, not by returning it. Every call is enqueued
 * asynchronously through a RetryingCallback. On success, the response body is posted as the
 * payload. On failure, the throwable's message or its string form is posted. A subscriber must be
 * registered before the reply arrives in order to receive it.
 */
package geofence

import app.api.ApiService
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.geofence.model.CreateGeofenceRes
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import geofence.GeofenceEvent.Companion.ON_CREATE_GEOFENCE_FAILURE
import geofence.GeofenceEvent.Companion.ON_CREATE_GEOFENCE_SUCCESS
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_LIST_FETCH_FAILURE
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_LIST_FETCH_SUCCESS
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_UPDATE_FAILURE
import geofence.GeofenceEvent.Companion.ON_GEOFENCE_UPDATE_SUCCESS
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class GeofenceRepository(
    private val httpApiService: ApiService,
) {

    fun createGeofence(geofenceBuilder: GeofenceBuilder) {
        httpApiService.createPolygon(geofenceBuilder)
            .enqueue(object : RetryingCallback<CreateGeofenceRes?>() {

                override fun handleSuccess(
                    call: Call<CreateGeofenceRes?>,
                    response: Response<CreateGeofenceRes?>,
                ) {
                    EventBus.getDefault()
                        .post(GeofenceEvent(ON_CREATE_GEOFENCE_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<CreateGeofenceRes?>, t: Throwable) {
                    // A Throwable without a message falls back to its string form, so a failure
                    // event is always posted.
                    EventBus.getDefault().post(GeofenceEvent(ON_CREATE_GEOFENCE_FAILURE, t.message ?: t.toString()))
                }
            })
    }

    /**
     * Count and offset pass through unchanged. The list presenter supplies its loaded size and
     * that size plus its page size.
     */
    fun fetchGeofences(query: String, count: Int, offset: Int) {
        httpApiService.getGeofences(query, count, offset)
            .enqueue(
                object : RetryingCallback<List<Geofence>>() {
                    override fun handleSuccess(
                        call: Call<List<Geofence>>,
                        response: Response<List<Geofence>>,
                    ) {
                        // The list presenter casts this payload to a list of geofences and appends
                        // it.
                        EventBus.getDefault()
                            .post(GeofenceEvent(ON_GEOFENCE_LIST_FETCH_SUCCESS, response.body()))
                    }

                    // The text is never null, since toString is the fallback, so the presenter's
                    // cast to String gets a value.
                    override fun handleFailure(call: Call<List<Geofence>>, t: Throwable) {
                        EventBus.getDefault().post(GeofenceEvent(
                                ON_GEOFENCE_LIST_FETCH_FAILURE,
                                t.message ?: t.toString()
                            ))
                    }
                }
            )
    }

    /**
     * Follows the same flow as createGeofence, but addresses the geofence by geofenceId and
     * reports with the update keys.
     */
    fun updateGeofence(geofenceId: Int, geofenceBuilder: GeofenceBuilder) {
        httpApiService.updatePolygon(geofenceId, geofenceBuilder)
            .enqueue(object : RetryingCallback<CreateGeofenceRes?>() {
                override fun handleSuccess(
                    call: Call<CreateGeofenceRes?>,
                    response: Response<CreateGeofenceRes?>,
                ) {
                    EventBus.getDefault()
                        .post(GeofenceEvent(ON_GEOFENCE_UPDATE_SUCCESS, response.body()))
                }

                override fun handleFailure(call: Call<CreateGeofenceRes?>, t: Throwable) {
                    EventBus.getDefault().post(GeofenceEvent(ON_GEOFENCE_UPDATE_FAILURE, t.message ?: t.toString()))
                }
            })
    }
}
