/*
 * Runs the device endpoints of ApiService asynchronously and reports each outcome as a Resource.
 * Every call gets a fresh Resource, and its RetryingCallback subclass fills that same instance:
 * error on failure, or data on a successful response with a non-null body. Four methods return a
 * new MutableLiveData that their callback posts to. scanDevice and fetchDeviceList instead pass
 * the filled Resource to a lambda the caller supplies. A success that has a null response or a
 * null body delivers nothing at all, so a caller waiting on it never hears back.
 */
package device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.device.AllDeviceResponse
import app.device.Device
import app.device.DeviceInstallationResponse
import app.device.PortableDeviceVehicle
import app.device.ScannedDeviceResponse
import com.ixlevio.network.http.RetryingCallback
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class DeviceRepository(private val httpApiService: ApiService) {


    /**
     * Makes the createInstallation request for the given vehicle and installation. enqueue returns
     * at once, so the returned LiveData has no value until the callback posts one.
     */
    fun getDevicesPage(vehicleId: Int, installationId: Int)
            : LiveData<Resource<DeviceInstallationResponse>> {
        val result = Resource<DeviceInstallationResponse>()
        val liveData = MutableLiveData<Resource<DeviceInstallationResponse>>()
        httpApiService.createInstallation(vehicleId, installationId)
                .enqueue(DeviceInfoCallback(result, liveData))

        return liveData
    }

    /**
     * Fetches a single device by id. Observers get one Resource holding either the Device or the
     * error.
     */
    fun getDeviceStatus(deviceId: Int)
            :LiveData<Resource<Device>> {
        val result = Resource<Device>()
        val liveData = MutableLiveData<Resource<Device>>()
        httpApiService.getDevice(deviceId).enqueue(DeviceStatusCallback(result,liveData))
        return liveData
    }

    /**
     * Nothing is returned here. The outcome reaches only scanDeviceCallback, which
     * DeviceRepository.ScanDeviceCallback invokes once the search by serial number finishes.
     */
    fun scanDevice(serialNumber: String, scanDeviceCallback: (Resource<ScannedDeviceResponse>) -> Unit) {
        val resource= Resource<ScannedDeviceResponse>()
        httpApiService.searchDeviceBySerial(serialNumber).enqueue(ScanDeviceCallback(resource,scanDeviceCallback))
    }

    /**
     * The paging, status and query arguments go to getDevices unchanged, and the result reaches
     * deviceListCallback rather than a LiveData.
     */
    fun fetchDeviceList(page: Int, limit: Int, status: String, searchQuery: String, deviceListCallback: (Resource<AllDeviceResponse>) -> Unit){
        val resource= Resource<AllDeviceResponse>()
        httpApiService.getDevices(page, limit, status, searchQuery).enqueue(DeviceListCallback(resource,deviceListCallback))
    }

    /**
     * Requests the portable installation vehicles, which arrive as one list inside the Resource.
     */
    fun getDeviceGroups(): LiveData<Resource<List<PortableDeviceVehicle>>> {
        val result = Resource<List<PortableDeviceVehicle>>()
        val liveData = MutableLiveData<Resource<List<PortableDeviceVehicle>>>()
        httpApiService.getPortableInstallationVehicles().enqueue(DeviceGroupsCallback(result, liveData))
        return liveData
    }

    /**
     * The id is passed to updateInstallation, and that response type is posted to the returned
     * LiveData.
     */
    fun getDeviceDetail(id: Int): LiveData<Resource<DeviceInstallationResponse>> {
        val result = Resource<DeviceInstallationResponse>()
        val liveData = MutableLiveData<Resource<DeviceInstallationResponse>>()
        httpApiService.updateInstallation(id).enqueue(DeviceDetailCallback(result, liveData))
        return liveData

    }

    /**
     * The Resource and LiveData are owned by the method that enqueued the call. postValue is used
     * because LiveData allows it from any thread, unlike setValue.
     */
    class DeviceInfoCallback(
            private val resource: Resource<DeviceInstallationResponse>,
            private val result: MutableLiveData<Resource<DeviceInstallationResponse>>
    ) : RetryingCallback<DeviceInstallationResponse>() {
        /**
         * Only error is set. Data is never assigned on this path, so it keeps whatever the new
         * Resource started with.
         */
        override fun handleFailure(call: Call<DeviceInstallationResponse>?, error: Throwable?) {
            resource.error = error
            result.postValue(resource)
        }

        override fun handleSuccess(call: Call<DeviceInstallationResponse>?, response: Response<DeviceInstallationResponse>?) {
            // With a null response or body nothing is posted, and observers of the LiveData see no
            // value for this call.
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    result.postValue(resource)
                }
            }
        }

    }

    /**
     * Same post-once pattern as DeviceInfoCallback, here for a single Device.
     */
    class DeviceStatusCallback(private val resource:Resource<Device>, private val result: MutableLiveData<Resource<Device>>):RetryingCallback<Device>(){
        override fun handleFailure(call: Call<Device>?, error: Throwable?) {
            resource.error = error
            result.postValue(resource)
        }

        override fun handleSuccess(call: Call<Device>?, response: Response<Device>?) {
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    result.postValue(resource)
                }
            }
        }

    }

    /**
     * Calls the lambda directly rather than posting to LiveData, so it runs on whatever thread
     * RetryingCallback dispatches this method on.
     */
    class ScanDeviceCallback(private val resource:Resource<ScannedDeviceResponse>,private val callback:(Resource<ScannedDeviceResponse>)-> Unit): RetryingCallback<ScannedDeviceResponse>(){
        override fun handleFailure(call: Call<ScannedDeviceResponse>?, error: Throwable?) {
            resource.error = error
            callback(resource)
        }

        override fun handleSuccess(call: Call<ScannedDeviceResponse>?, response: Response<ScannedDeviceResponse>?) {
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    callback(resource
                    )
                }
            }
        }


    }

    /**
     * Hands the page of devices, or the error, to the lambda given to fetchDeviceList.
     */
    class DeviceListCallback(private val resource:Resource<AllDeviceResponse>,private val callback:(Resource<AllDeviceResponse>)-> Unit): RetryingCallback<AllDeviceResponse>(){
        override fun handleFailure(call: Call<AllDeviceResponse>?, error: Throwable?) {
            resource.error = error
            callback(resource)
        }

        override fun handleSuccess(call: Call<AllDeviceResponse>?, response: Response<AllDeviceResponse>?) {
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    callback(resource
                    )
                }
            }
        }

    }

    /**
     * Posts the list of portable vehicles, or the error, to the LiveData returned by
     * getDeviceGroups.
     */
    class DeviceGroupsCallback(
        private val resource: Resource<List<PortableDeviceVehicle>>,
        private val result: MutableLiveData<Resource<List<PortableDeviceVehicle>>>
    ) : RetryingCallback<List<PortableDeviceVehicle>>() {
        override fun handleFailure(call: Call<List<PortableDeviceVehicle>>?, error: Throwable?) {
            resource.error = error
            result.postValue(resource)
        }

        override fun handleSuccess(
            call: Call<List<PortableDeviceVehicle>>?, response: Response<List<PortableDeviceVehicle>>?
        ) {
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    result.postValue(resource)
                }
            }
        }
    }
    /**
     * Delivers the updateInstallation response for getDeviceDetail.
     */
    class DeviceDetailCallback(
        private val resource: Resource<DeviceInstallationResponse>,
        private val result: MutableLiveData<Resource<DeviceInstallationResponse>>
    ) : RetryingCallback<DeviceInstallationResponse>() {
        override fun handleFailure(call: Call<DeviceInstallationResponse>?, error: Throwable?) {
            resource.error = error
            result.postValue(resource)
        }

        override fun handleSuccess(
            call: Call<DeviceInstallationResponse>?, response: Response<DeviceInstallationResponse>?
        ) {
            if (response != null) {
                response.body()?.let {
                    resource.data = it
                    result.postValue(resource)
                }
            }
        }
    }

}
