/*
 * Exposes the repository's subscription filter list as LiveData; each call asks the repository
 * again and adds no caching or state of its own.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import alerts.AlertsAndSubscriptionRepository
import app.di2.AppComponent
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFilterListResponse
import javax.inject.Inject
import viewmodel.Resource

class SubscriptionFilterListViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubsRepository: AlertsAndSubscriptionRepository

    init {
        AppComponent.getInstance().getComponent().injectSubscriptionFilterListViewModel(this)
    }

    fun getSubscriptionFilterList(): LiveData<Resource<SubscriptionFilterListResponse>> =
        alertsAndSubsRepository.fetchSubscriptionFilterList()
}
