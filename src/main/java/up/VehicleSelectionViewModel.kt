/*
 * Builds the selectable vehicle list and supplies vehicle data for the selection screen. The init
 * block injects the dispatchers and HTTP service when the ViewModel is constructed, before any
 * method can use them. computeVehicleSearchableList builds its list on defaultDispatcher and posts
 * it to the LiveData, getAllVehicleList loads names on ioDispatcher as a Deferred, and
 * getTaltazoVehicles hands back the service's LiveData.
 */
package up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import dashboard.service.DashboardHttpService
import app.di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import viewmodel.Resource
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class VehicleSelectionViewModel : ViewModel() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    private val vehiclesLiveData = MutableLiveData<List<VehicleSearchableSelectionModel>>()

    val vehicleSearchableList: MutableLiveData<List<VehicleSearchableSelectionModel>>
        get() {
            return vehiclesLiveData
        }

    init {
        AppComponent.getInstance().component.inject(this)
    }

    /**
     * Marks a vehicle selected when selectAll is true or its number is in selectedNumbers. For
     * example, [A, B, C] with [B] and selectAll false selects only B. A null vehicleNumbers posts
     * an empty list.
     */
    fun computeVehicleSearchableList(vehicleNumbers: List<String>?, selectedNumbers: List<String>?, selectAll: Boolean)  {
        val list = ArrayList<VehicleSearchableSelectionModel>()
        viewModelScope.launch(defaultDispatcher) {
            vehicleNumbers?.forEach { vehicleNumber ->
                list.add(
                        VehicleSearchableSelectionModel(
                                vehicleNumber,
                                selectAll || (if (selectedNumbers != null) selectedNumbers.contains(vehicleNumber) else false)
                        )
                )
            }
            // postValue is needed because this runs off the main thread.
            vehicleSearchableList.postValue(list)
        }
    }

    /**
     * Returns a Deferred tied to viewModelScope, so callers must await it, and it is cancelled
     * when the ViewModel is cleared.
     */
    fun getAllVehicleList() = viewModelScope.async(ioDispatcher) {
        VehicleFragmentDataManager.getInstance().getVehiclesNameList().await()
    }

    fun getTaltazoVehicles(): LiveData<Resource<TaltazoVehicles>> = dashboardHttpService.fetchTaltazoVehicles()
}
