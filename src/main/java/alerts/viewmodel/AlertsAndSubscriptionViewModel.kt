/*
 * Keeps the filter state of an alert list screen and reaches the repository for filter data.
 * Pending edits collect in requestParams and are copied into appliedParams only when a filter is
 * applied. Selected ids are kept per filter key. loadingState, alertFiltersLoaded and refreshState
 * are LiveData that report progress to observers.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import alerts.AlertsAndSubscriptionRepository
import app.alertdetail.DataUpdateType
import app.di2.AppComponent
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.AlertFilters
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.Resource

class AlertsAndSubscriptionViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    /**
     * Edited params go here first; appliedParams trails it until an applied call copies every
     * entry across.
     */
    var requestParams: HashMap<String, Any?> = hashMapOf()
    var appliedParams: HashMap<String, Any?> = hashMapOf()
        private set
    /**
     * Maps a filter key, which may be null, to the ids selected for it; setAllVehicleSelected
     * replaces a key's whole list.
     */
    var selectedFilterIds = hashMapOf<String?, ArrayList<Long>>()
    var alertFilters: AlertFilters? = null
    var alertFilterId: Long? = null
    var filterLoaded = false
    var filterKey: String? = null

    var appliedDateOption: Int? = null
        private set

    var startTime: Long? = null
        private set

    var endTime: Long? = null
        private set

    var loadingState = MutableLiveData<Boolean>()
        private set
    val alertFiltersLoaded = MutableLiveData<Boolean>()

    private val mutableRefreshState = MutableLiveData<Boolean>()
    val refreshState: LiveData<Boolean>
        get() = mutableRefreshState

    var dateOption: Int? = null
    var pageNumber: Int? = 0

    var filterType: AlertFilterType? = AlertFilterType.OTHER_FILTER
    val resultCount = MutableLiveData<Int>()

    var selectionMode: DataUpdateType = DataUpdateType.NONE

    init {
        // Injection runs in init, so the lateinit repository is set before any method can use it.
        AppComponent.getInstance().getComponent().injectAlertsAndSubscriptionViewModel(this)
    }

    fun applyDateFilter(option: Int?, start: Long?, end: Long?, isAppliedFilter: Boolean = false) {
        dateOption = option
        requestParams["start_time"] = start
        requestParams["end_time"] = end
        // An applied call copies all request params, not just the two dates, and also records the
        // applied option and range. Otherwise only dateOption and requestParams change.
        if (isAppliedFilter) {
            appliedParams.putAll(requestParams)
            applyDateRange(option, start, end)
        }
    }

    private fun applyDateRange(option: Int?, start: Long?, end: Long?) {
        appliedDateOption = option
        startTime = start
        endTime = end
    }

    suspend fun setAllVehicleSelected(
        filterKey: String?,
        filterList: List<FilterListDataModel>?
    ) =
        withContext(Dispatchers.Default) {
            val ids = arrayListOf<Long>()
            // Runs on Dispatchers.Default. A null list leaves the key's old selection as it was,
            // and entries without a filterId are skipped.
            filterList?.let { list ->
                list.forEach { model ->
                    model.filterId?.let { id ->
                        ids.add(id.toLong())
                    }
                }
                selectedFilterIds[filterKey] = ids
            }
        }

    fun loadAlertFilters() {
        // Fetches at most once while alertFilters is cached. If alertFilterId is null, nothing is
        // requested and nothing is posted.
        if (alertFilters == null) {
            val filterId = alertFilterId
            if (filterId != null) {
                alertsAndSubscriptionRepository.fetchAlertFilters(filterId) { filters ->
                    alertFilters = filters
                    alertFiltersLoaded.value = false
                }
            }
        } else alertFiltersLoaded.value = false
    }

    fun fetchFilterList(filterKey: String?, callback: (Resource<AlertFilterListResponse>) -> Unit) {
        // Loading goes true before the request and goes false only after the caller's callback has
        // returned.
        loadingState.value = true
        alertsAndSubscriptionRepository.fetchAlertFilterList(filterKey, selectedFilterIds as HashMap<String, ArrayList<Long>>) {
            callback.invoke(it)
            loadingState.value = false
        }
    }

    fun setRefreshState(refresh: Boolean) {
        mutableRefreshState.value = refresh
    }
}
