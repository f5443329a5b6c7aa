/*
 * Backs the notification centre screen by loading filter definitions, active vehicles and pages of
 * notifications. The screen sets selectedFilterIndex, where -1 means no filter, and
 * selectedVehicle. Each onLoadPage call then reads both to build its request and publishes the
 * page through notifications. The coroutines run in viewModelScope, which uses the main
 * dispatcher, so the LiveData values are set directly.
 */
package notification

import alerts.AlertsAndSubscriptionRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.network.result.doOnSuccess
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.notificationCentre.model.NotificationFilter
import com.ixlevio.notificationCentre.model.NotificationFilterResponse
import com.ixlevio.notificationCentre.model.NotificationModel
import com.ixlevio.notificationCentre.model.NotificationVehicleModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationCentreViewModel : BaseListViewModel<NotificationModel>() {
    @Inject
    lateinit var notificationsRepository: NotificationRepository

    @Inject
    lateinit var subscriptionRepository: AlertsAndSubscriptionRepository

    init {
        AppComponent.instance.component.inject(this)
    }

    private val selectedFilterKey: String
        get() {
            // An index of -1 gives an empty key, and so does a filter whose key is null. Any other
            // index must lie within filters.
            return if (selectedFilterIndex != -1)
                filters[selectedFilterIndex].key ?: ""
            else
                ""
        }

    fun getFilterKeyAt(index: Int): String {
        // Index -1 maps to the literal "All". For any other index, a null key falls back to the
        // current selectedFilterIndex as text: with index 2 selected and a null key, the result is
        // "2".
        return when (index) {
            -1 -> "All"
            else -> (filters[index].key) ?: "$selectedFilterIndex"
        }
    }

    var selectedFilterIndex: Int = -1

    var filters: List<NotificationFilter> = emptyList()

    var vehicles: List<NotificationVehicleModel> = emptyList()

    val pager by lazy { NotificationAdapter() }

    private val notificationsMutable = MutableLiveData<PaginatedResponse<NotificationModel>>()
    val notifications: LiveData<PaginatedResponse<NotificationModel>> get() = notificationsMutable

    private var loadedCount = 0

    private val filterResponseMutable = MutableLiveData<NotificationFilterResponse>()
    val filterResponse: LiveData<NotificationFilterResponse> get() = filterResponseMutable

    fun fetchFilterList() {
        viewModelScope.launch {
            notificationsRepository.getNotificationFilters().doOnSuccess {
                // A null result on success leaves the previous filter response in place.
                it?.let {
                    filterResponseMutable.value = it
                }
            }
        }
    }

    var selectedVehicle: NotificationVehicleModel? = null

    fun fetchVehicleList() {
        viewModelScope.launch {
            subscriptionRepository.getSubscriptionEntityListByAutocompleteId("active_trucks_with_tlm", null).doOnSuccess {
                // vehicles changes only on success. Each entity keeps its id and name, both of
                // which may be null, and a null entity list clears the vehicles.
                vehicles = it.second?.map { NotificationVehicleModel(it?.entityId, it?.entityName) } ?: emptyList()
            }
        }
    }

    override fun getAdapter(): BasePaginatedListAdapter<NotificationModel> = pager
    override fun isMoreAvailable(): Boolean = loadedCount < getItemsPerPage()
    override fun getItemsPerPage(): Int = 20
    override fun onLoadPage(page: Int, end: Int, showShimmer: Boolean) {
        // The second argument is end minus page, so 40 and 60 request 20 items.
        viewModelScope.launch {
            // With no vehicle selected, this sends an empty list.
            notificationsRepository.getNotificationsList(page, end - page, selectedFilterKey, listOfNotNull(selectedVehicle?.entityId))
                .doOnSuccess {
                    // A null list leaves both loadedCount and notifications unchanged. Otherwise
                    // loadedCount records this page's size, which isMoreAvailable compares with
                    // 20.
                    it?.notificationList?.let { notificationList ->
                        loadedCount = notificationList.size
                        notificationsMutable.value = PaginatedResponse(showShimmer, notificationList)
                    }
                }
        }
    }

    companion object
}
