/*
 * Passes requests for one subscription's response data to the repository and returns its LiveData.
 * The repository is injected in init, before any call.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import alerts.AlertsAndSubscriptionRepository
import app.di2.AppComponent
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import javax.inject.Inject
import viewmodel.Resource

class SubscriptionResponseViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    init {
        AppComponent.getInstance().getComponent().injectSubscriptionResponseViewModel(this)
    }

    /**
     * id and edit are passed straight through; the repository picks the request by edit.
     */
    fun getSubscriptionResponses(
        id: Int,
        edit: Boolean,
    ): LiveData<Resource<SubscriptionResponseDataModel>> =
        alertsAndSubscriptionRepository.getSubscriptionData(id, edit)
}
