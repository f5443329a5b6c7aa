package app.vehicle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.Deferred
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/**
 * The vehicle detail screen's state, shared by the activity and its tab fragments: the vehicle id
 * they observe, its expiry, the fragment kept for each tab tag, the tag to show and the tab name.
 */
class VehicleViewModel : ViewModel() {

    var vehicleId: Long = 0L
        private set

    @get:JvmName("vehicleIdLiveData")
    val vehicleIdLiveData = MutableLiveData<Long>()

    val vehicleStatus = MutableLiveData<Boolean>()

    private val fragments = HashMap<String, Fragment>()
    private var currentTag = "location_fragment"
    private var sourceScreen: String? = null

    fun getVehicleIdLiveData() = vehicleIdLiveData

    fun getVehicleExpiredLiveData() = vehicleStatus

    fun setVehicle(id: Long) {
        vehicleId = id
        vehicleIdLiveData.value = id
    }

    /** The vehicle's stored record, or null when it is not known. */
    fun getVehicleAsync(): Deferred<VehicleDataModel?> =
        VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId)

    /** The fragment kept for [tag], if one was made. */
    fun getFragment(tag: String): Fragment? = fragments[tag]

    fun putFragment(tag: String, fragment: Fragment) {
        fragments[tag] = fragment
    }

    /** The name of the tab picked last. */
    fun getSourceScreen(): String? = sourceScreen

    fun setSourceScreen(name: String) {
        sourceScreen = name
    }

    /** The tag of the fragment to show. */
    fun getFragmentTag(): String = currentTag

    fun setFragmentTag(tag: String) {
        currentTag = tag
    }

    /** Hands the vehicle id to the fragments again, so live tracking picks it up. */
    fun refreshVehicleId() {
        vehicleIdLiveData.value = vehicleId
    }

    override fun onCleared() {
        fragments.clear()
    }
}
