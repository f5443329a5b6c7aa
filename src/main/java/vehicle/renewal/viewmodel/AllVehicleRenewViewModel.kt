/*
 * Turns the repository's expired and soon-expiring vehicle id lists into one LiveData list of
 * renewal rows. The repository LiveData feeds a lazily created MediatorLiveData, and each emission
 * starts a coroutine that looks up every id's vehicle and publishes a fresh list.
 */
package vehicle.renewal.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import com.ixlevio.vehicle1.model.RenewalDataModel
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import renewal2.ExpiredVehicleRepository

class AllVehicleRenewViewModel : ViewModel() {

    private var renewalData: MediatorLiveData<ArrayList<RenewalDataModel>>? = null

    @Inject
    lateinit var vehicleRenewalRepository: ExpiredVehicleRepository

    init {
        // Injection runs in init so vehicleRenewalRepository is set before fetchRenewalData reads
        // it; reading a lateinit property before that would throw.
        AppComponent.getInstance().getComponent().inject(this)
    }

    // Fetching all vehicles that are already expired
    // or about to expire in a week
    fun fetchRenewalData(): LiveData<ArrayList<RenewalDataModel>>? {
        // Only the first call builds the mediator and wires its source; later calls take the else
        // branch and return the same instance.
        if (renewalData == null) {
            renewalData = MediatorLiveData()
            val data = vehicleRenewalRepository.fetchExpiredVehicles()
            renewalData?.addSource(data) {
                viewModelScope.launch {
                    val list = ArrayList<RenewalDataModel>()
                    // Lookups run one after another, expired ids first with flag true, then
                    // next-week ids with flag false, and ids whose lookup gives null are dropped,
                    // e.g. expired [3] and next week [5, 7] with 7 unknown give rows for 3 (true)
                    // and 5 (false).
                    it.expired_vehicles_ids?.forEach { id ->
                        VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(id).await()?.let {
                            list.add(
                                RenewalDataModel(
                                    id,
                                    it.vehicleNumber,
                                    true
                                )
                            )
                        }
                    }
                    it.expiring_next_week_ids?.forEach { id ->
                        VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(id).await()?.let {
                            list.add(
                                RenewalDataModel(
                                    id,
                                    it.vehicleNumber,
                                    false
                                )
                            )
                        }
                    }
                    // Each emission replaces the whole list instead of merging into it.
                    renewalData?.value = list
                }
            }
        } else {
            vehicleRenewalRepository.fetchExpiredVehicles()
        }
        return renewalData
    }
}
