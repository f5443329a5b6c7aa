/*
 * Keeps AlertDetail records in a shared, lazily created manager built on BaseDataManager, through
 * which lookups, single updates and full refreshes go. Callers reach it through
 * companion.instance, which creates it once under a class lock. destroyManager clears the stored
 * reference, so the next access through companion.instance builds a fresh manager.
 */
package app.alertdetail

import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent

class AlertDetailManager : BaseDataManager<AlertDetail>() {
    companion object {
        val companion = AlertDetailManagerInstances()
        @Volatile
        private var instance: AlertDetailManager? = null
        fun getInstance(): AlertDetailManager? {
            return instance
        }

        fun setInstance(newInstance: AlertDetailManager?) {
            instance = newInstance
        }
    }

    /**
     * Delegates to getDetailById, so both methods return the same object for a given id.
     */
    override fun getAndFetch(uniqueId: String): AlertDetail? {
        return getDetailById(uniqueId)
    }

    fun getDetailById(id: String): AlertDetail? {
        return getDataObject(id)
    }

    class AlertDetailManagerInstances internal constructor() {
        // Lazily creates the shared manager, double-checked under a class lock
        val instance: AlertDetailManager
            get() = getInstance() ?: synchronized(AlertDetailManager::class.java) {
                getInstance() ?: AlertDetailManager().also { setInstance(it) }
            }
    }

    override fun destroyManager() {
        instance = null
    }

    /**
     * The whole data set is replaced before softInit runs, so softInit always sees the new data.
     */
    fun refreshAll(newData: Collection<AlertDetail>) {
        updateAllData(newData)
        softInit()
    }

    fun updateDetail(alertDetail: AlertDetail) {
        updateData(alertDetail)
    }

    /**
     * An empty list declares that no other manager has to be set up before this one.
     */
    override fun provideDependencies(): List<BaseManager?> {
        return emptyList<BaseManager>()
    }

    protected override fun onInit(): Boolean {
        return true
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent(
            "alert_detail_data_manager_initialised",
            this
        )
    }
}
