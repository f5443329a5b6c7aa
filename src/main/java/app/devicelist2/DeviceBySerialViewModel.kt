/*
 * View model that looks up a device by serial number and publishes the repository's answer as a
 * one-shot event on result.
 */
package app.devicelist2

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.device.ScannedDeviceResponse
import device.DeviceRepository
import viewmodel.Resource
import viewmodel.SingleLiveEvent

class DeviceBySerialViewModel : ViewModel() {
    @Inject
    lateinit var repository: DeviceRepository
    val result: LiveData<Resource<ScannedDeviceResponse>> = SingleLiveEvent()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }
    fun loadDeviceBySerial(serialNumber: String)
    {
        // The callback writes through a safe cast; if result were not a MutableLiveData, the
        // answer would be dropped without error.
        repository.scanDevice(serialNumber, {
            (result as? MutableLiveData)?.value = it
        })
    }
}
