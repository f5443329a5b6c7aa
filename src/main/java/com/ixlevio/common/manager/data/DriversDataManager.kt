/*
 * Holds the app's driver data in a lazily created singleton. onInit fills it first from the local
 * cache and then from the driver service, and after that it records whether the manager is
 * initialised. Later updates arrive as DataManagerEvent messages on the EventBus. Each success
 * case is written into the held data, cached locally and announced again as a
 * DriverManagerNotifier message. destroyManager cancels the load job and clears the singleton, so
 * the next getInstance builds a fresh, newly injected manager.
 */
package com.ixlevio.common.manager.data

import accesscontrol.PermissionsManager
import app.di2.AppComponent
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.DriverLocalStore
import com.ixlevio.common.manager.ExpiringDataManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import driver.DriverService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class DriversDataManager private constructor() : ExpiringDataManager<DriverModel>() {
    @Inject
    lateinit var driversHttpApiService: DriverService

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private var job: Job? = null

    init {
        // Injection runs at construction, so the lateinit service and dispatcher are set before
        // any other method can use them.
        AppComponent.getInstance().component.inject(this)
    }

    private fun notifyRefreshSuccess() {
        EventBus.getDefault().post(DriverManagerNotifier("notify_driver_manager_refreshed_success"))
    }

    private fun updateAndNotify(drivers: List<DriverModel>) {
        updateAllData(drivers)
        EventBus.getDefault().post(DriverManagerNotifier("notify_driver_data_initialised"))
    }

    override fun destroyManager() {
        unRegisterEventBus()
        job?.cancel()
        // With instance cleared, getOrCreateInstance constructs a new manager on its next call.
        instance = null
    }

    override fun getAndFetch(uniqueId: String): DriverModel? {
        // uniqueId has to parse as a Long or toLong throws; the return reads whatever is held for
        // that id right after the fetch call.
        driversHttpApiService.fetchDriver(uniqueId.toLong())
        return driverById(uniqueId.toLong())
    }

    /**
     * Null entries from the base store are dropped.
     */
    fun getDataList(): List<DriverModel> = getAllData().filterNotNull()

    val dataList: List<DriverModel>
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getDataList() function,
         * which has the same signature.
         */
        @JvmName("dataList") get() = getDataList()

    fun driverById(driverId: Long): DriverModel? = getDataObject(driverId.toString())

    override suspend fun makeFetchFreshDataCall(uniqueIds: Collection<String>?) {
        // A null uniqueIds is passed through to the service as null; this method stores nothing
        // itself.
        driversHttpApiService.batchUpdateDrivers(uniqueIds?.let { getIdInLong(it) })
    }

    /**
     * BACKGROUND mode runs this handler off the main thread, whatever the method name says.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.message) {
            "data_driver_manager_refreshed_success" -> {
                // The event payload is cast without a check, so a payload of another type throws
                // ClassCastException.
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                notifyRefreshSuccess()
                DriverLocalStore.getInstance().cacheRefreshedDrivers(dataManagerEvent.`object` as List<DriverModel>?)
            }
            "data_driver_batch_updated_success" -> {
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                EventBus.getDefault().post(DriverManagerNotifier("notify_driver_batch_updated_success"))
                DriverLocalStore.getInstance().cacheBatchUpdatedDrivers(dataManagerEvent.`object` as List<DriverModel>?)
                // Only the batch update path calls onDataFetched.
                onDataFetched()
            }
            "data_driver_manager_refreshed_failure" -> {
                EventBus.getDefault().post(DriverManagerNotifier("notify_driver_manager_refreshed_failure"))
            }
            "data_single_driver_updated_success" -> {
                updateData(dataManagerEvent.`object` as DriverModel?)
                EventBus.getDefault().post(DriverManagerNotifier("notify_single_driver_updated_success", dataManagerEvent.`object`))
                DriverLocalStore.getInstance().cacheSingleDriver(dataManagerEvent.`object` as DriverModel?)
            }
        }
    }

    override fun onInit(): Boolean {
        // A null driverPermissions counts as unreadable, and the method returns true without
        // loading anything.
        if (PermissionsManager.driverPermissions?.isReadable != true) {
            // Do not initialise unless data is readable
            return true
        }

        job = CoroutineScope(defaultDispatcher).launch {
            var initialised = false
            val cachedData = DriverLocalStore.getInstance().getCachedDrivers()
            // The cache is applied only when nothing is initialised yet and it holds at least one
            // driver.
            if (!isInitialised() && cachedData.isNotEmpty()) {
                updateAndNotify(cachedData)
                initialised = true
            }
            try {
                val driversResponse = driversHttpApiService.getDrivers()
                DriverLocalStore.getInstance().cacheDrivers(driversResponse)
                if (isInitialised() || initialised) {
                    // Example: with an empty cache and no prior data, updateAndNotify sends the
                    // initialised notice. With a non-empty cache that notice was already sent, so
                    // the server list goes through updateAllData and only the refresh success is
                    // posted.
                    if (initialised) updateAllData(driversResponse) else updateData(ArrayList(driversResponse))
                    notifyRefreshSuccess()
                } else updateAndNotify(driversResponse)
                initialised = true
            } catch (e: Exception) {
                // On failure the state from the cached data is kept
            }
            // This stays false only when the cache was not applied and the service call threw.
            setInitialised(initialised)
        }

        // Returns at once while the launched job keeps loading.
        return false
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(DriverManagerNotifier("update_driver_ui"))
    }

    override fun provideDependencies(): List<BaseManager> = arrayListOf()

    override fun provideInitialisingEvent(): InitialisingEvent = InitialisingEvent("driver_manager_initialised", this)

    companion object {
        @Volatile
        private var instance: DriversDataManager? = null

        @JvmStatic
        fun getInstance(): DriversDataManager = getOrCreateInstance()

        fun getOrCreateInstance(): DriversDataManager {
            // The fast path reads the @Volatile field without the lock, and the synchronized block
            // checks again so that only one instance is created.
            instance?.let { return it }
            synchronized(DriversDataManager::class.java) {
                return instance ?: DriversDataManager().also { instance = it }
            }
        }
    }
}
