/*
 * Holds nearest-vehicle results for a map screen. getNearestVehicleData asks the injected
 * NALHttpApiService for a flow of wrapped vehicle lists and writes each emitted value into a
 * LiveData that callers observe through getNearestVehicles. The service is injected in init, so it
 * is set before any fetch can run.
 */
package mapfragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.assetlocator.model.VehicleLocation
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.DataWrapper

class BaseNALViewModel() : ViewModel() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var nalHttpApiService: NALHttpApiService

    private val vehicleLiveData: LiveData<DataWrapper<List<VehicleLocation>>> =
        MutableLiveData()

    fun getNearestVehicleData(latLng: LatLng, radius: Int) {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared; the safe
        // call skips collection if the service returns null.
        viewModelScope.launch {
            nalHttpApiService.getNearestVehicles(latLng.latitude, latLng.longitude, radius)
                ?.collect {
                    (getNearestVehicles() as MutableLiveData<DataWrapper<List<VehicleLocation>>>).value = it
                }
        }
    }

    fun getNearestVehicles(): LiveData<DataWrapper<List<VehicleLocation>>> {
        return vehicleLiveData
    }
}
