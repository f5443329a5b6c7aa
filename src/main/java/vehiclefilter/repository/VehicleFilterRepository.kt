/*
 * Fetches autocomplete values for vehicle filters from three endpoints (sub-users, vehicle groups,
 * vehicles) and republishes each reply as an Outcome on a matching shared flow. Each fetch method
 * enqueues an asynchronous Retrofit call. Its callback, on success or failure, launches a
 * coroutine on defaultDispatcher that emits into that endpoint's private MutableSharedFlow.
 * Callers should start collecting the public flow before calling the fetch method, because the
 * flows keep no replay and drop values emitted while nobody collects. The three paths share only
 * apiService.
 */
package vehiclefilter.repository

import app.api.ApiService
import app.network.result.Outcome
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.Call
import retrofit2.Response

class VehicleFilterRepository(
    httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher,
) {

    private var apiService: ApiService = httpApiService

    /**
     * Default settings mean replay 0 and no extra buffer: emit suspends until every current
     * collector takes the value, and with no collector the value is lost. The other two channels
     * behave the same way.
     */
    private val subUserChannel =
        MutableSharedFlow<Outcome<FilterSubUserResponse>>()
    /**
     * Exposed as a read-only SharedFlow so collectors can observe but not emit.
     */
    val subUserFlow: SharedFlow<Outcome<FilterSubUserResponse>> = subUserChannel

    private val vehicleGroupChannel =
        MutableSharedFlow<Outcome<FilterVehicleGroupResponse>>()
    val vehicleGroupFlow: SharedFlow<Outcome<FilterVehicleGroupResponse>> = vehicleGroupChannel

    private val vehiclesChannel =
        MutableSharedFlow<Outcome<FilterVehiclesResponse>>()
    val vehiclesFlow: SharedFlow<Outcome<FilterVehiclesResponse>> = vehiclesChannel

    /**
     * Returns at once, and the result arrives later only on subUserFlow. Replies carry no request
     * tag, so with overlapping calls a collector sees them in completion order, which may differ
     * from request order.
     */
    fun fetchAutoCompleteSubUserValues(
        accountId: Int,
        autoCompleteEntity: String,
        filtersRequest: VehicleFiltersRequestModel,
    ) {

        val subUserCallback = object : RetryingCallback<FilterSubUserResponse>() {
            override fun handleSuccess(
                call: Call<FilterSubUserResponse>?,
                response: Response<FilterSubUserResponse>?
            ) {
                // The callback methods are not suspend functions, so a new scope on
                // defaultDispatcher is needed to call the suspending emit.
                CoroutineScope(defaultDispatcher).launch {
                    // The elvis branch runs only when response or body() is null, since emit
                    // returns Unit. With Retrofit, body() is null for a non-2xx status, so such
                    // replies become RandomFailure rather than Success.
                    response?.body()?.let {
                        subUserChannel.emit(Outcome.Success(it))
                    } ?: subUserChannel.emit(Outcome.RandomFailure())
                }
            }

            override fun handleFailure(
                call: Call<FilterSubUserResponse>?,
                throwable: Throwable?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    // throwable?.message can be null, so ServerFailure may carry no text.
                    subUserChannel.emit(Outcome.ServerFailure(throwable?.message))
                }

            }

        }

        // enqueue runs the request asynchronously and reports back only through subUserCallback.
        apiService.getFilterSubUsers(accountId, autoCompleteEntity, filtersRequest)
            .enqueue(subUserCallback)

    }


    /**
     * Same path as fetchAutoCompleteSubUserValues, except that results go only to
     * vehicleGroupFlow.
     */
    fun fetchAutoCompleteVehicleGroupValues(
        accountId: Int,
        autoCompleteEntity: String,
        filtersRequest: VehicleFiltersRequestModel,
    ) {

        val vehicleGroupCallback = object : RetryingCallback<FilterVehicleGroupResponse>() {
            override fun handleSuccess(
                call: Call<FilterVehicleGroupResponse>?,
                response: Response<FilterVehicleGroupResponse>?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    response?.body()?.let {
                        vehicleGroupChannel.emit(Outcome.Success(it))
                    } ?: vehicleGroupChannel.emit(Outcome.RandomFailure())
                }
            }

            override fun handleFailure(
                call: Call<FilterVehicleGroupResponse>?,
                throwable: Throwable?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    vehicleGroupChannel.emit(Outcome.ServerFailure(throwable?.message))
                }

            }

        }

        apiService.getFilterVehicleGroups(accountId, autoCompleteEntity, filtersRequest)
            .enqueue(vehicleGroupCallback)
    }

    /**
     * Same path again, with results going only to vehiclesFlow.
     */
    fun fetchAutoCompleteVehiclesValues(
        accountId: Int,
        autoCompleteEntity: String,
        filtersRequest: VehicleFiltersRequestModel,
    ) {

        val vehicleCallback = object : RetryingCallback<FilterVehiclesResponse>() {
            override fun handleSuccess(
                call: Call<FilterVehiclesResponse>?,
                response: Response<FilterVehiclesResponse>?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    response?.body()?.let {
                        vehiclesChannel.emit(Outcome.Success(it))
                    } ?: vehiclesChannel.emit(Outcome.RandomFailure())
                }
            }

            override fun handleFailure(
                call: Call<FilterVehiclesResponse>?,
                throwable: Throwable?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    vehiclesChannel.emit(Outcome.ServerFailure(throwable?.message))
                }

            }

        }

        apiService.getFilterVehicles(accountId, autoCompleteEntity, filtersRequest)
            .enqueue(vehicleCallback)

    }

}
