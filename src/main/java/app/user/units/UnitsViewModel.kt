/*
 * Backs a unit-picker screen. The units list is filled by the caller, its names are offered for
 * selection, and selectUnit records the chosen item's value for changeUnit to send. The stored
 * distance_unit preference is compared with the choice to flag a pending change.
 */
package app.user.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.prefs.SharedPrefs
import app.user.session.UserRepository
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsItem
import com.ixlevio.user.data.model.UnitsListModel
import javax.inject.Inject
import viewmodel.Resource

class UnitsViewModel : ViewModel() {

    @Inject
    lateinit var userHttpApiService: UserRepository

    val loadingState = MutableLiveData<Boolean>(false)
    private var selectedUnitId: Int? = null
    var units: List<UnitsItem> = listOf()

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }
    fun observeUnits(): LiveData<Resource<UnitsListModel>> = userHttpApiService.fetchUnits()

    /**
     * With no selection, or after an unmatched name, id 0 is sent.
     */
    fun changeUnit(): LiveData<Resource<UnitChangeResponse>> = with(userHttpApiService) { changeUnit(selectedUnitId ?: 0) }

    fun getDistanceUnit(): String? {
        return SharedPrefs.getInstance()
            .getString("distance_unit", null)
    }

    fun getDistanceUnitName(): String = units.firstOrNull { it.abbrv == getDistanceUnit() }?.name ?: ""

    fun getUnitNames(): List<String> = units.mapNotNull { it.name }

    fun selectUnit(unit: String) {
        val unitItem = units.firstOrNull { it.name == unit }
        // True only when the chosen abbreviation differs from the stored one. An unmatched name
        // gives null, which counts as different unless no preference is stored.
        loadingState.value = getDistanceUnit() != unitItem?.abbrv
        selectedUnitId = unitItem?.value
    }
}
