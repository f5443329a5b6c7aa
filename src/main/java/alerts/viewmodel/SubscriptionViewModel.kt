/*
 * Loads subscriptions page by page for the base list, sending the alert kinds of the selected
 * filters with each request. The repository reports page size and total count through callbacks,
 * and loaded pages enter the list through onSubscriptionsLoaded. applyAlertFilters swaps the
 * filter set, clears the adapter and reloads.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import alerts.AlertsAndSubscriptionRepository
import app.alerts.SubscriptionAdapter
import app.di2.AppComponent
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.Subscription
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListDataRequestModel
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.Resource

/**
 * Paged list of subscriptions, filtered by the alert kinds in selectedAlertFilters;
 * subscriptionAdapter is the data source.
 */
class SubscriptionViewModel : BaseListViewModel<Subscription>() {

    @Inject
    lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    var subscriptionAdapter: SubscriptionAdapter? = null
    val selectedAlertFilters = arrayListOf<SubscriptionAlertFilter>()
    private val _totalCount = MutableLiveData<Int>()
    private val _selectedCount = MutableLiveData<Int>()
    /**
     * Size of the latest page as reported by the repository callback; 0 until the first report
     * arrives.
     */
    private var loadedCount = 0

    val totalCount: LiveData<Int> get() = _totalCount
    val selectedCount: LiveData<Int> get() = _selectedCount

    override fun getItemsPerPage(): Int = PAGE_SIZE

    init {
        // Fills the lateinit repository; reading it before this runs throws
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getAdapter(): BasePaginatedListAdapter<Subscription>? = subscriptionAdapter

    override fun isMoreAvailable(): Boolean = loadedCount < getItemsPerPage()

    override fun onLoadPage(start: Int, end: Int, isFirstCall: Boolean) {
        viewModelScope.launch {
            val selectedAlertIds = arrayListOf<String>()
            // Filters whose alertKind is null are skipped, so the id list can be shorter than the
            // selection; no selection sends an empty list.
            selectedAlertFilters.forEach { filter -> filter.alertKind?.let { it -> selectedAlertIds.add(it) } }
            val requestModel = SubscriptionListDataRequestModel(start, end, selectedAlertIds)

            // The repository reports the list size and total count back through these callbacks;
            // the total is set with value, so it must arrive on the main thread.
            alertsAndSubscriptionRepository.fetchSubscriptions(
                requestModel,
                isFirstCall,
                { listSize -> loadedCount = listSize },
                { total -> _totalCount.value = total }
            )
        }
    }

    fun onSubscriptionsLoaded(subscriptions: List<Subscription>, reset: Boolean?) {
        // Only an explicit true clears the adapter; null and false keep its current items before
        // setData runs.
        if (reset == true) {
            subscriptionAdapter?.clearItems()
        }
        setData(subscriptions)
    }

    fun deleteSubscription(subscriptionId: Long): LiveData<Resource<RequestSuccessDataResponse>> {
        return alertsAndSubscriptionRepository.deleteSubscription(subscriptionId)
    }

    fun dismissPowerMenu() {
        subscriptionAdapter?.dismissPowerMenu()
    }

    fun applyAlertFilters(selectedAlertFilters: ArrayList<SubscriptionAlertFilter>) {
        // The caller's list is copied, so its later edits don't change the ids sent in requests.
        this.selectedAlertFilters.clear()
        this.selectedAlertFilters.addAll(selectedAlertFilters)
        // These setValue calls need the main thread; the count is the number of filters, so 3
        // selected filters publish 3 even when some have no alertKind.
        getEmptyLiveData().value = true
        _selectedCount.value = this.selectedAlertFilters.size
        subscriptionAdapter?.clearItems()
        refresh()
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
