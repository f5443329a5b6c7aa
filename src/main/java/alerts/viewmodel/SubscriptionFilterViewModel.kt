/*
 * Shared state for a subscription filter screen: the chosen subscription and the chosen alert
 * filters. The filters sit in a plain list that is replaced in place, so observers learn of an
 * edit only through filterChanged and then read selectedFilters.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.alertsAndSubscriptions.model.Subscription
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter

class SubscriptionFilterViewModel: ViewModel() {
    private val _selectedSubscription: MutableLiveData<Subscription> = MutableLiveData()
    private val _filterChanged: MutableLiveData<Boolean> = MutableLiveData()
    private val showAllDefault: MutableLiveData<Boolean> = MutableLiveData(true)
    val selectedFilters: ArrayList<SubscriptionAlertFilter> = arrayListOf()

    val selectedSubscription: LiveData<Subscription> get() = _selectedSubscription
    val filterChanged: LiveData<Boolean> get() = _filterChanged

    fun setFilters(alertFilterListById: List<SubscriptionAlertFilter>) {
        selectedFilters.clear()
        selectedFilters.addAll(alertFilterListById)
        setFilterChanged(true)
    }

    fun setFilterChanged(value: Boolean) {
        _filterChanged.value = value
    }

    fun selectSubscription(selectedSubscription: Subscription) {
        // postValue allows calls from any thread; observers get the value later on the main
        // thread, and of several quick posts only the last is delivered.
        this._selectedSubscription.postValue(selectedSubscription)
    }
}
