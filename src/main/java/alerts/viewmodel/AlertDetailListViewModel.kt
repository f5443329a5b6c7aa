/*
 * Backs a paged list of alert details that can be filtered. applyFilters stores the filter map,
 * adds the vehicle number, works out the filter count to show, raises filtersApplied and triggers
 * a refresh. onLoadPage sends alertId, the page bounds and the filters to the repository on the IO
 * dispatcher, and the repository reports the fetched count back through a callback. Lists handed
 * to updateAlertsList go into the adapter and into AlertDetailManager.
 */
package alerts.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.alertsAndSubscriptions.model.AlertDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import app.di2.AppComponent
import app.alertdetail.AlertDetailManager
import app.alerts.AlertDetailAdapter
import alerts.AlertsAndSubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertDetailListViewModel : BaseListViewModel<AlertDetail>() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository
    val filtersApplied = MutableLiveData<Boolean>()

    val filterCount = MutableLiveData(0)

    val alertsAdapter: AlertDetailAdapter = AlertDetailAdapter()

    /**
     * This map is replaced as a whole by applyFilters and is the caller's own map instance, which
     * gets mutated.
     */
    private var selectedFilters: HashMap<String, Any?> = hashMapOf()

    var alertId: Long? = null

    var vehicleNumber: String? = null

    private var loadedCount = 0

    private fun clearAdapter() {
        alertsAdapter.clearItems()
    }

    fun applyFilters(selectedFilters: HashMap<String, Any?>) {
        this.selectedFilters = selectedFilters
        selectedFilters["vehicle_number"] = vehicleNumber

        // The end_time and vehicle_number keys are left out of the count. For example, keys
        // status, type, end_time and vehicle_number give 4 - 2 = 2.
        filterCount.value = if (selectedFilters.containsKey("end_time") && selectedFilters.containsKey("vehicle_number")) {
            selectedFilters.size - 2
        } else if (!selectedFilters.containsKey("end_time") && !selectedFilters.containsKey("vehicle_number")){
            selectedFilters.size
        } else {
            selectedFilters.size - 1
        }

        filtersApplied.value = true
        refresh()
    }

    fun updateAlertsList(alertsList: List<AlertDetail>, clearExisting:Boolean?) {

        // The adapter is cleared before setData, so clearExisting true replaces the list and false
        // appends to it.
        viewModelScope.launch {
            if (clearExisting == true) {
                clearAdapter()
            }
            setData(alertsList)

            // The same list is passed on so that AlertDetailManager holds the alerts just shown.
            AlertDetailManager.companion.instance.refreshAll(alertsList as ArrayList<AlertDetail>)


        }

    }

    override fun getAdapter(): BasePaginatedListAdapter<AlertDetail> {
        return alertsAdapter
    }

    override fun isMoreAvailable(): Boolean {
        return loadedCount < getItemsPerPage()
    }

    override fun getItemsPerPage(): Int {
        return 50
    }

    override fun onLoadPage(
        offset: Int,
        end: Int,
        isFirstCall: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the comments request, end is passed as it is rather than as a page size.
            val fetchAlertRequestModel = AlertDataRequestModel(alertId, offset, end, selectedFilters
            )
            // loadedCount changes only here, set to the count the repository reports for this
            // page.
            alertsAndSubscriptionRepository.fetchAlertDetailList(fetchAlertRequestModel,isFirstCall) { fetchedCount ->
                loadedCount = fetchedCount
            }
        }

    }

}
