/*
 * Wraps a shared AlertListDataManager session for a time range and exposes a loading flag, which
 * starts as true. initDateRangeSession must run before fetchDateRange. With no session,
 * fetchDateRange only sets the flag.
 */
package alerts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import alerts.AlertListDataManager
import alerts.AlertsAndSubscriptionRepository
import app.di2.AppComponent
import javax.inject.Inject
import pairs.Pair2

class DateRangeViewModel : ViewModel() {

    @Inject lateinit var alertsAndSubscriptionRepository: AlertsAndSubscriptionRepository

    var dateRangeSession: AlertListDataManager? = null
        private set

    var dateRange: Pair2<Long, Long>? = null

    init {
        AppComponent.getInstance().getComponent().injectDateRangeViewModel(this)
    }

    private val isLoadingData: MutableLiveData<Boolean> = MutableLiveData(true)
    val loadingStatus: LiveData<Boolean> = isLoadingData

    fun fetchDateRange(startTime: Long?, endTime: Long?) {
        isLoadingData.value = true
        dateRangeSession?.refreshAlerts(startTime, endTime)
    }

    fun initDateRangeSession(startTime: Long?, endTime: Long?) {
        // getOrCreate supplies the session. An already initialised session refreshes with the
        // range stored in AlertListDataManager, not these arguments; a new one gets softInit.
        dateRangeSession = AlertListDataManager.getOrCreate(startTime, endTime).apply {
            if (isInitialised())refreshAlerts(
                AlertListDataManager.getStartTimeValue(), AlertListDataManager.getEndTimeValue()
            ) else softInit()
        }
    }
}
