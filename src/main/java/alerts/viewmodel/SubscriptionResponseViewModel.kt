package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import alerts.AlertsAndSubscriptionRepository
import app.di2.AppComponent
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import javax.inject.Inject
import viewmodel.Resource

/**
 * Provides paged subscription responses for list screens.
 */
class SubscriptionResponseViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    init {
        AppComponent.getInstance().getComponent().injectSubscriptionResponseViewModel(this)
    }

    /**
     * Page and readOnly are passed straight through; paging and read-only handling stay in the
     * repository.
     */
    fun getSubscriptionResponses(
        page: Int,
        readOnly: Boolean,
    ): LiveData<Resource<SubscriptionResponseDataModel>> =
        alertsAndSubscriptionRepository.getSubscriptionData(page, readOnly)
}
