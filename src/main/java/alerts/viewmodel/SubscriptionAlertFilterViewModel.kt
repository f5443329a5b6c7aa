/*
 * Gives an alert filter screen the repository's subscription filter list. It also builds a
 * synthetic entry that covers all alert types. subscriptionAlertFilters stays null until a caller
 * sets it.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import alerts.AlertsAndSubscriptionRepository
import app.di2.AppComponent
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import javax.inject.Inject
import viewmodel.Resource

class SubscriptionAlertFilterViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    init {
        AppComponent.getInstance().getComponent().injectSubscriptionAlertFilterViewModel(this)
    }

    var subscriptionAlertFilters: MutableList<SubscriptionAlertFilter>? = null

    fun getSubscriptionFilterList(): LiveData<Resource<SubscriptionFilterListResponse>> =
        alertsAndSubscriptionRepository.fetchSubscriptionFilterList()

    /**
     * Builds a new entry on each call, with alertId -1 and the localized all-alert-types label.
     */
    fun createAllAlertTypesFilter(): SubscriptionAlertFilter = SubscriptionAlertFilter(
        alertId = -1,
        alertName = getAppString(R.string.all_alert_types),
    )
}
