/*
 * Sends driver requests through ApiService and reports each outcome on the default EventBus
 * instead of returning it. Every public method except getDrivers enqueues a Retrofit call with its
 * own RetryingCallback subclass, whose handleFailure and handleSuccess post an event keyed by a
 * string. Create, change, update and remove post MessageEvent, while single fetch, batch update
 * and full refresh post DataManagerEvent. Failure events carry the throwable's message, and
 * success events usually carry the response body. Subscribers must match these key strings
 * exactly.
 */
package driver

import app.api.ApiService
import app.message.MessageEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.drivers.model.creation.DriverCreateResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class DriverService(private val httpApiService: ApiService) {

  fun createDriver(driverCreateRequest: DriverCreateRequest?) {
    httpApiService.createDriver(driverCreateRequest).enqueue(CreateDriverCallback())
  }

  /**
   * Success forwards the response body, which may be null, as the event payload.
   */
  class CreateDriverCallback : RetryingCallback<DriverCreateResponse>() {
    override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
      EventBus.getDefault()
          .post(MessageEvent("create_driver_failure",
              t?.message))
    }

    override fun handleSuccess(
      call: Call<DriverCreateResponse>?,
      retrofitResponse: Response<DriverCreateResponse>?
    ) {
      EventBus.getDefault().post(
          MessageEvent("create_driver_success",
              retrofitResponse?.body())
      )
    }
  }

  /**
   * driverId must be non-null, because the !! throws NullPointerException before any request is
   * made.
   */
  fun changeDriver(driverId: Long?, changeDriverRequest: ChangeDriverRequest) {
    httpApiService.assignDriverToVehicle(driverId!!, changeDriverRequest)
        .enqueue(ChangeVehicleCallback(changeDriverRequest))
  }


  class ChangeVehicleCallback constructor(val changeDriverRequest: ChangeDriverRequest) :
      RetryingCallback<DriverCreateResponse>() {
    override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
      EventBus.getDefault()
          .post(MessageEvent("change_vehicle_failure",
              t?.message))
    }

    override fun handleSuccess(
      call: Call<DriverCreateResponse>?,
      retrofitResponse: Response<DriverCreateResponse>?
    ) {
      // Success posts the driverId from the original request, and the response body is ignored.
      EventBus.getDefault()
          .post(
              MessageEvent(
                  "change_vehicle_success",
                  changeDriverRequest.driverId
              )
          )
    }
  }

  fun updateDriver(
    driverId: Long?,
    driveCreateRequest: DriverCreateRequest?
  ) {
    httpApiService.updateDriver(driverId, driveCreateRequest)
        .enqueue(UpdateDriverCallback())
  }

  /**
   * A null id sends nothing and posts no event, so no single-driver event follows.
   */
  fun fetchDriver(id: Long?) {
    if (id == null)
      return
    httpApiService.getDriver(id).enqueue(SingleDriverFetchCallback())

  }

  class SingleDriverFetchCallback : RetryingCallback<DriverModel>() {

    override fun handleFailure(call: Call<DriverModel>?, t: Throwable?) {
      EventBus.getDefault()
          .post(
              DataManagerEvent(
                  "data_single_driver_updated_failure",
                  t?.message
              )
          )
    }

    override fun handleSuccess(
      call: Call<DriverModel>?,
      retrofitResponse: Response<DriverModel>?
    ) {
      EventBus.getDefault()
          .post(
              DataManagerEvent(
                  "data_single_driver_updated_success",
                  retrofitResponse?.body()
              )
          )
    }
  }

  /**
   * The list is passed unchanged as the ids to fetch, and the drivers that come back arrive as a
   * DataManagerEvent.
   */
  fun batchUpdateDrivers(eqUpdatedAtValues: List<Long>?) {
    httpApiService.getDriversByIds(eqUpdatedAtValues).enqueue(BatchUpdateCallback())
  }

  /**
   * Serves batchUpdateDrivers, and a null response body is still posted as the success payload.
   */
  class BatchUpdateCallback : RetryingCallback<List<DriverModel>>() {
    override fun handleFailure(call: Call<List<DriverModel>>?, t: Throwable?) {
      EventBus.getDefault()
          .post(DataManagerEvent(
              "data_driver_batch_updated_failure", t?.message))
    }

    override fun handleSuccess(
      call: Call<List<DriverModel>>?,
      retrofitResponse: Response<List<DriverModel>>?
    ) {
      EventBus.getDefault().post(
          DataManagerEvent(
              "data_driver_batch_updated_success",
              retrofitResponse?.body()
          )
      )
    }
  }

  /**
   * vehicleId must be non-null or the !! throws before the unassign call, while the request itself
   * may be null.
   */
  fun removeDriver(vehicleId: Long?, removeDriverRequest: ChangeDriverRequest?) {
    httpApiService.unassignDriver(vehicleId!!, removeDriverRequest).enqueue(RemoveDriverCallback())
  }

  class RemoveDriverCallback : RetryingCallback<DriverCreateResponse>() {
    override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
      EventBus.getDefault()
          .post(MessageEvent("remove_driver_failure",
              t?.message))
    }

    override fun handleSuccess(
      call: Call<DriverCreateResponse>?,
      retrofitResponse: Response<DriverCreateResponse>?
    ) {
      EventBus.getDefault()
          .post(MessageEvent("remove_driver_success",
              retrofitResponse?.body()))
    }
  }

  fun refreshDrivers() {
    httpApiService.getAllDrivers().enqueue(RefreshDriversCallback())
  }

  /**
   * This is the only path that returns drivers directly to a coroutine caller; it posts no event
   * and uses no RetryingCallback.
   */
  suspend fun getDrivers(): List<DriverModel> {
    return httpApiService.getDrivers()
  }

  class RefreshDriversCallback : RetryingCallback<List<DriverModel>>() {

    override fun handleFailure(call: Call<List<DriverModel>>?, t: Throwable?) {
      EventBus.getDefault()
          .post(DataManagerEvent(
              "data_driver_manager_refreshed_failure", t?.message))
    }

    override fun handleSuccess(
      call: Call<List<DriverModel>>,
      retrofitResponse: Response<List<DriverModel>>?
    ) {
      // Unlike the other callbacks, a null body posts nothing, so subscribers get no success event
      // in that case.
      retrofitResponse?.body()?.let {
        EventBus.getDefault()
            .post(DataManagerEvent(
                "data_driver_manager_refreshed_success",
                it

            ))
      }
    }

  }

  /**
   * Serves updateDriver and has the same shape as the create callback, but with update_driver
   * keys.
   */
  class UpdateDriverCallback : RetryingCallback<DriverCreateResponse>() {
    override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
      EventBus.getDefault()
          .post(MessageEvent("update_driver_failure",
              t?.message))
    }

    override fun handleSuccess(
      call: Call<DriverCreateResponse>?,
      retrofitResponse: Response<DriverCreateResponse>?
    ) {
      EventBus.getDefault()
          .post(MessageEvent("update_driver_success",
              retrofitResponse?.body()))
    }
  }
}
