/*
 * Keeps one shared list of alerts and their counts. On init it asks the repository to fetch alerts
 * and collects the repository's alert flow on the IO dispatcher. Each successful list is split
 * into batches of three for count requests. Once all pending requests have finished, the counts
 * are written onto the matching alerts, the list replaces both the base manager's data and the
 * alerts table, and the manager is marked initialised. The time window goes from the companion's
 * start/end values into the params map that is sent with each batch request.
 */
package alerts

import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Outcome
import app.network.result.Result
import app.ui.tint.getAppString
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.network.http.ErrorResponseParser
import db.DaoProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertListDataManager : BaseDataManager<Alert>() {
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var alertListRepository: AlertsAndSubscriptionRepository

    private var alerts: List<Alert>? = null

    companion object {
        @Volatile
        private var instance: AlertListDataManager? = null
        private var startTime: Long? = null
        private var endTime: Long? = null

        /**
         * Uses double-checked locking on the class. The time arguments are stored only when a new
         * instance is created, so later calls ignore them until destroyManager clears the
         * instance.
         */
        fun getOrCreate(startTime: Long?, endTime: Long?): AlertListDataManager {
            var manager = instance
            if (manager == null) {
                synchronized(AlertListDataManager::class.java) {
                    manager = instance
                    if (manager == null) {
                        manager = AlertListDataManager()
                        setStartTimeValue(startTime)
                        setEndTimeValue(endTime)
                        this.instance = manager
                    }
                }
            }
            return manager!!
        }

        fun getEndTimeValue() = endTime
        fun getStartTimeValue() = startTime
        fun setEndTimeValue(value: Long?) {
            endTime = value
        }

        fun setStartTimeValue(value: Long?) {
            startTime = value
        }
    }

    private val params = HashMap<String, Long>()
    /**
     * Holds every count request started by fetchAlertsCount so that waitAndSetAlertCount can await
     * them together and destroyManager can cancel them.
     */
    private val jobs = ArrayList<Deferred<Result<AlertCountResponseDataModel>?>>()
    private var observeJob: Job? = null

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Clearing the instance makes the next getOrCreate build a fresh manager. The static start/end
     * times are not reset here.
     */
    override fun destroyManager() {
        AlertListDataManager.instance = null
        jobs.forEach { it.cancel() }
        observeJob?.cancel()
    }

    fun refreshAlerts(startTime: Long?, endTime: Long?) {
        setAlertTimeParams(startTime, endTime)
        alertListRepository.fetchAlerts()
    }

    override fun onInit(): Boolean {
        refreshAlerts(AlertListDataManager.startTime, AlertListDataManager.endTime)
        observeAlertListResponse()
        // Initialisation is reported later, through setInitialised in waitAndSetAlertCount, after
        // the counts arrive.
        return false
    }

    override fun getAndFetch(uniqueId: String): Alert? {
        return getDataObject(uniqueId)
    }

    override fun provideDependencies(): List<BaseManager> {
        return emptyList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("alert_data_manager_initialised", this)
    }

    /**
     * Both bounds must be non-null. Otherwise params keep their earlier values, or stay empty.
     */
    private fun setAlertTimeParams(startTime: Long?, endTime: Long?) {
        if (startTime != null && endTime != null) {
            params["start_time"] = startTime
            params["end_time"] = endTime
        }
    }

    private fun observeAlertListResponse() {
        observeJob = CoroutineScope(ioDispatcher).launch {
            alertListRepository.alertsFlow.collect { it ->
                when (it) {
                    is Outcome.Success -> {
                        // A null value or list skips the emission. An empty list still reaches
                        // fetchAlertsCount, which goes straight to waiting and saving.
                        it.value?.alertList?.let {
                            alerts = it
                            fetchAlertsCount(it)
                        }
                    }
                    is Outcome.ServerFailure -> {
                        ToastUtils.showToast(it.message)
                    }

                    is Outcome.RandomFailure -> {
                        it.message?.let { message -> ToastUtils.showToastFromRes(message) }
                    }
                }
            }
        }
    }

    // Starts one count request per batch of 3 alerts, then waits for all of them
    private suspend fun fetchAlertsCount(alerts: List<Alert>) {
        withContext(ioDispatcher) {
            val tempAlerts = alerts.toMutableList()

            if (tempAlerts.isNotEmpty()) {
                // Example: 7 alerts are sent as batches of 3, 3 and 1 over three recursive calls,
                // and the fourth call sees an empty list and waits.
                val currentBatch = tempAlerts.take(3)

                jobs.add(async {
                    alertListRepository.getAlertsCountList(createBatchRequest(currentBatch))
                })

                // removeAll drops every element equal to one in the batch, including later
                // duplicates, not just the first three positions.
                tempAlerts.removeAll(currentBatch)

                fetchAlertsCount(tempAlerts)
            } else {
                waitAndSetAlertCount()
            }
        }
    }

    /**
     * Alerts with a null alertId are left out, and a null list yields an empty id list.
     */
    private fun createBatchRequest(alerts: List<Alert>?): BatchAlertCountDataRequestModel {
        val alertIds = ArrayList<Long>()
        alerts?.let {
            for (alert in it) {
                alert.alertId?.let { alertIds.add(it) }
            }
        }
        return BatchAlertCountDataRequestModel(alertIds, params)
    }

    private suspend fun waitAndSetAlertCount() {
        var message: String? = null
        // Each result overwrites message, and a success clears it. For example, a failure followed
        // by a success shows no toast.
        for (result in jobs.awaitAll()) {
            when (result) {
                is Result.Success -> {
                    result.value?.alertCountList?.forEach { response ->
                        alerts?.find { it.alertId == response.id }?.alertCount = response.count
                    }
                    message = null
                }

                is Result.ServerFailure -> {
                    message = result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                }

                is Result.RandomFailure -> {
                    message = result.message?.let { getAppString(it) }
                }

                null -> {}
            }
        }
        // With no alert list, nothing is saved and the manager stays uninitialised.
        alerts?.let {
            saveAlerts(it)
            setInitialised(true)
        }
        message.takeIf { !it.isNullOrEmpty() }?.let { ToastUtils.showToast(it) }
    }

    private fun saveAlerts(alerts: List<Alert>) {
        val alertList: ArrayList<Alert> = ArrayList(alerts)
        updateAllData(alertList)
        val mAlertsDao = DaoProvider.getAlertsDao()
        // The table is emptied before the insert, so it ends up holding exactly this list.
        mAlertsDao.deleteAllData()
        mAlertsDao.insertAllData(alertList)
    }
}
