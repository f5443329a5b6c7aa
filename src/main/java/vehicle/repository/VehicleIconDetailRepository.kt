package vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import passbook.exception.PassbookFailureException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import app.network.result.Result
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * Each method starts an asynchronous request and reports its outcome through LiveData, a callback,
 * a suspend result or EventBus posts.
 */
class VehicleIconDetailRepository(
    val httpApiService: ApiService,
    val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * The success value is the requested icon kind, not anything read from the response body.
     */
    fun updateVehicleIcon(icon: VehicleIconDetail): LiveData<Resource<String?>> {
        val changeIconRequestModel = ChangeVehicleIconRequestModel(
            icon.iconKind,
            icon.vehicleIconId,
            icon.isCustom
        )

        val data = MutableLiveData<Resource<String?>>()
        val result = Resource<String?>()
        val truckUpdateCall = httpApiService.updateTruckIcon(changeIconRequestModel)
        truckUpdateCall.enqueue(
            object : RetryingCallback<VehicleIconResponseModel?>() {
                override fun handleFailure(call: Call<VehicleIconResponseModel?>, throwable: Throwable) {
                    result.error(throwable)
                    data.postValue(result)
                    // Failure also posts "icon_changed_failure_event" with the icon kind on the
                    // default EventBus, alongside the LiveData error.
                    EventBus.getDefault().post(PassbookFailureException("icon_changed_failure_event",changeIconRequestModel.iconKind))
                    "handleFailure: $throwable"
                }

                override fun handleSuccess(
                    call: Call<VehicleIconResponseModel?>,
                    response: Response<VehicleIconResponseModel?>?
                ) {
                    // Success is reported even when the response or body is null, but the success
                    // event is posted only when a body is present.
                    result.success(changeIconRequestModel.iconKind)
                    data.postValue(result)
                    if (response != null){
                        response.body()?.let {
                            "handleSuccess: $it"
                            EventBus.getDefault().post(PassbookFailureException("icon_changed_success_event",icon))
                        }
                    }
                }
            }
        )
        return data
    }

    /**
     * A null vehicleId returns null and sends no request, so callers must handle a null LiveData.
     */
    fun changeDisplayNumber(
        vehicleId: Long?,
        displayNumberEditRequestModel: DisplayNumberEditRequestModel
    ): LiveData<Resource<String?>>? {
        if (vehicleId == null)
            return null

        val data = MutableLiveData<Resource<String?>>()
        val result = Resource<String?>()
        val call: Call<SuccessMessageResponse> = httpApiService.updateTruckDisplayNumber(
            vehicleId, displayNumberEditRequestModel
        )
        call.enqueue(object : RetryingCallback<SuccessMessageResponse>() {
            override fun handleFailure(call: Call<SuccessMessageResponse>, throwable: Throwable) {
                result.error(throwable)
                data.postValue(result)
                "handleFailure: $throwable"
            }

            override fun handleSuccess(
                call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>?
            ) {
                // The success value is the display number that was sent, since the response body
                // is not read.
                result.success(displayNumberEditRequestModel.displayNumber)
                data.postValue(result)
                // Refresh the cached details of this vehicle after the rename
                CoroutineScope(defaultDispatcher).launch {
                     // The refresh is launched and not awaited, so the event below can be posted
                     // before the cached details are updated.
                     VehicleFragmentDataManager.getInstance()
                        .getSingleVehicleDetail(vehicleId.toString())
                }

                EventBus.getDefault().post(
                    PassbookFailureException(
                        "vehicle_display_name_change_success",displayNumberEditRequestModel.displayNumber
                    )
                )
            }
        })
        return data
    }

    /**
     * A null vehicleId returns null and sends no request. Unlike updateVehicleIcon, no failure
     * event is posted and the success event does not depend on the body.
     */
    fun changeVehicleIconForDevice(
        vehicleId: Long?,
        icon: VehicleIconDetail
    ): LiveData<Resource<String?>>? {
        if (vehicleId == null)
            return null

        val changeIconRequestModel = ChangeVehicleIconRequestModel(
            icon.iconKind, icon.vehicleIconId, icon.isCustom
        )

        val data = MutableLiveData<Resource<String?>>()
        val result = Resource<String?>()
        val truckUpdateCall: Call<VehicleIconResponseModel> =
            httpApiService.updateVehicleIcon(vehicleId, changeIconRequestModel)
        truckUpdateCall.enqueue(object : RetryingCallback<VehicleIconResponseModel>() {
            override fun handleFailure(
                call: Call<VehicleIconResponseModel>, throwable: Throwable
            ) {
                "handleFailure: $throwable"
                result.error(throwable)
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponseModel>, response: Response<VehicleIconResponseModel>?
            ) {
                // The success value is the requested icon kind taken from the request model.
                result.success(changeIconRequestModel.iconKind)
                data.postValue(result)
                "handleSuccess: $response"
                EventBus.getDefault().post(PassbookFailureException("icon_changed_success_event",icon))
            }
        })
        return data
    }


    /**
     * alertId is passed to the API as a string, together with deviceId.
     */
    suspend fun fetchAlertVideo(
        alertId: Int,
        deviceId: String,
    ): Result<AlertVideoResponseModel> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getAlertVideo(
                deviceId,
                alertId.toString()
            )
        }
    }

    /**
     * The callback gets null on failure and a list on success, empty when the body or its data is
     * missing, so failure can be told apart from having no icons.
     */
    fun fetchVehicleIconList(vehicleIconList: (ArrayList<VehicleIconDetail>?) -> Unit) {

        httpApiService.getTruckIcons().enqueue(object : RetryingCallback<VehicleIconResponse>() {
            override fun handleFailure(call: Call<VehicleIconResponse>, throwable: Throwable) {
                "handle failure $throwable"
                vehicleIconList(null)
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponse>, response: Response<VehicleIconResponse>?
            ) {
                // A new ArrayList is built so the callback always receives a non-null list on
                // success.
                vehicleIconList(ArrayList(response?.body()?.data ?: emptyList()))
            }
        })
    }

    /**
     * A null deviceId returns null without a request. On success only the nested data of the body
     * is delivered, which is null if the body is missing.
     */
    fun fetchDeviceDetails(deviceId: Long?): LiveData<Resource<DeviceDetails?>>? {

        if (deviceId == null)
            return null

        val data = MutableLiveData<Resource<DeviceDetails?>>()
        val result = Resource<DeviceDetails?>()
        val call: Call<DeviceDetailResponseModel?> = httpApiService.getTruckDeviceDetails(deviceId)
        call.enqueue(object : RetryingCallback<DeviceDetailResponseModel?>() {
            override fun handleFailure(
                call: Call<DeviceDetailResponseModel?>,
                throwable: Throwable
            ) {
                "handleFailure: $throwable"
                result.error(throwable)
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<DeviceDetailResponseModel?>,
                response: Response<DeviceDetailResponseModel?>?
            ) {
                result.success(response?.body()?.data)
                data.postValue(result)
                response?.body()?.let {
                    "handleSuccess: $it"
                }
            }
        })
        return data
    }

    /**
     * A null deviceId returns null without a request. The id is passed to getVehicleDetails under
     * the name deviceId.
     */
    fun fetchVehicleDetails(deviceId: Long?): LiveData<Resource<VehicleDetails?>>? {

        if (deviceId == null)
            return null

        val data = MutableLiveData<Resource<VehicleDetails?>>()
        val result = Resource<VehicleDetails?>()
        val call: Call<VehicleDetails?> = httpApiService.getVehicleDetails(deviceId)
        call.enqueue(object : RetryingCallback<VehicleDetails?>() {
            override fun handleFailure(
                call: Call<VehicleDetails?>,
                throwable: Throwable
            ) {
                "handleFailure: $throwable"
                result.error(throwable)
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<VehicleDetails?>,
                response: Response<VehicleDetails?>?
            ) {
                result.success(response?.body())
                data.postValue(result)
                // The "vehicle_icon_received_success" event is posted only when the body is
                // non-null, after the LiveData has been set.
                response?.body()?.let {
                    "handleSuccess: $it"
                    EventBus.getDefault().post(PassbookFailureException("vehicle_icon_received_success",it))
                }
            }
        })
        return data
    }
}
