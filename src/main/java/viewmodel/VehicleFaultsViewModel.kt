/*
 * Gets its repository injected from the app component when built and passes each vehicle's fault
 * request straight to it, returning the repository's LiveData unchanged.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import vehicle.repository.VehicleFaultRepository
import javax.inject.Inject

/**
 * The active fault codes of one vehicle, for its faults screen.
 */
class VehicleFaultsViewModel : ViewModel() {
    @Inject
    lateinit var vehicleFaultRepository: VehicleFaultRepository

    init {
        // Runs in init, so the lateinit repository is set before fetchDtcFaults can read it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun fetchDtcFaults(vehicleId: Long): LiveData<Resource<VehicleDtcFaultsResponse>> =
        vehicleFaultRepository.fetchDtcFaultValues(vehicleId)
}
