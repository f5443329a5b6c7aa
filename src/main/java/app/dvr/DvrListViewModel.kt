/*
 * Loads the DVR list for the vehicle and date range that DvrListFragment writes into
 * selectedVehicleId and selectedRange, and publishes each result through dvrList.
 */
package app.dvr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.network.result.Result
import com.ixlevio.vt.dvr.data.DvrItemModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pairs.Pair2
import dvr.DvrRepository

class DvrListViewModel : ViewModel() {

    init {
        AppComponent.getInstance().component().inject(this)
    }

    @Inject
    lateinit var dvrRepository: DvrRepository

    var selectedVehicleId: Long? = null
    var selectedRange: Pair2<Long?, Long?>? = null

    private val mutableDvrList = MutableLiveData<List<DvrItemModel>>()
    val dvrList: LiveData<List<DvrItemModel>> = mutableDvrList

    fun fetchDvrList() {
        viewModelScope.launch {
            val startDate = selectedRange?.first
            val endDate = selectedRange?.second
            // A missing range end or vehicle id ends the coroutine without a request, and failed
            // or null results leave dvrList unchanged, so observers keep the last list.
            if (startDate == null || endDate == null) return@launch

            val result = dvrRepository.getDvrList(selectedVehicleId ?: return@launch, startDate, endDate)
            if (result is Result.Success) {
                result.value?.let { mutableDvrList.value = it }
            }
        }
    }
}
