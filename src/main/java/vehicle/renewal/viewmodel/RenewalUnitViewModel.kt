/*
 * Exposes, per vehicle id, the repository's LiveData of distance-unit details, with the repository
 * injected while the view model is constructed.
 */
package vehicle.renewal.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import com.ixlevio.user.data.model.UnitModel
import renewal2.ExpiredVehicleRepository

class RenewalUnitViewModel : ViewModel() {

    init {
        // The repository is set here, so getUnitModel can be called as soon as the view model
        // exists.
        AppComponent.getInstance().getComponent().inject(this)
    }

    // Fetching information related to distance units ex. (kms/mi)
    fun getUnitModel(vehicleId: Long): LiveData<UnitModel> = vehicleRenewalRepository.fetchDistanceTravelled(vehicleId)
    @Inject
    lateinit var vehicleRenewalRepository: ExpiredVehicleRepository
}
