package app.documents.forms

import androidx.lifecycle.LiveData
import app.device.DeviceInstallationResponse
import app.di2.AppComponent
import app.documents2.DocumentViewModelBase
import app.documents2.DocumentsRepository
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.documents.models.AddVehicleRequest
import device.DeviceRepository
import javax.inject.Inject
import viewmodel.Resource

class AddVehicleViewModel : DocumentViewModelBase<AddVehicleRequest>() {

    @Inject
    lateinit var documentRepository: DocumentsRepository

    @Inject
    lateinit var deviceRepository: DeviceRepository

    init {
        // Both repositories are injected in init, so they are set before the device page is
        // requested.
        AppComponent.getInstance().getComponent().injectAddVehicle(this)
    }

    override fun getRepository(): DocumentsRepository {
        return documentRepository
    }

    /**
     * Each call asks deviceRepository to install the device on the vehicle of the document; the
     * document id goes as the vehicle id and the device id as the installation id.
     */
    fun getDeviceLiveData(
        deviceId: Int,
        documentId: Int
    ): LiveData<Resource<DeviceInstallationResponse>>
            = deviceRepository.getDevicesPage(documentId, deviceId)

    /**
     * Only rejects null or blank input; any other format is accepted.
     */
    fun validateVehicleNumber(vehicleNumber: String?): Boolean {
        if (vehicleNumber.isNullOrBlank()) {
            ToastUtils.showToast(R.string.vehicle_number_cannot_be_empty)
            return false
        }
        return true
    }
}
