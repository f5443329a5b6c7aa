/*
 * View model that reads device data through a DeviceRepository injected in init. Each method takes
 * a device id and returns the repository's result directly: status for getDeviceById and detail
 * for uninstallDevice.
 */
package app.devicelist2

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.device.Device
import device.DeviceRepository
import viewmodel.Resource

class DeviceByIdViewModel : ViewModel() {
    @Inject
    lateinit var repository: DeviceRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun getDeviceById(deviceId: Int): LiveData<Resource<Device>> {
        return repository.getDeviceStatus(deviceId)
    }

    fun uninstallDevice(deviceId: Int) = repository.getDeviceDetail(deviceId)
}
