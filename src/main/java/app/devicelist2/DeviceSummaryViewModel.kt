/*
 * View model that passes device and vehicle requests straight to an injected DeviceRepository and
 * returns its LiveData.
 */
package app.devicelist2

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.device.DeviceInstallationResponse
import app.device.PortableDeviceVehicle
import device.DeviceRepository
import viewmodel.Resource

class DeviceSummaryViewModel : ViewModel() {
    @Inject
    lateinit var repository: DeviceRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }
    /**
     * The device and vehicle ids are passed as given; this class does not check them.
     */
    fun assignDevice(deviceId: Int, vehicleId: Int): LiveData<Resource<DeviceInstallationResponse>> {
        // Calls the repository's getDevicesPage with both ids and returns its LiveData unchanged.
        return repository.getDevicesPage(deviceId, vehicleId)
    }

    fun getDeviceList(): LiveData<Resource<List<PortableDeviceVehicle>>> {
        // Takes no arguments; the list comes from the repository's getDeviceGroups.
        return repository.getDeviceGroups()
    }
}
