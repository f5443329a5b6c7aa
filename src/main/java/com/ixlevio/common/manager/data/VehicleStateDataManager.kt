/*
 * Holds vehicle states as a lazily created singleton and loads them in one background job started
 * by onInit. The job publishes any states cached in DriverLocalStore, fetches fresh ones from
 * VehicleStateService, saves them back to the store, and posts a StateManagerNotifier event saying
 * whether the data was initialised or refreshed.
 */
package com.ixlevio.common.manager.data

import app.di2.AppComponent
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.DriverLocalStore
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.initlializer.notify.StateManagerNotifier
import com.ixlevio.vehicle1.model.VehicleState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import vehicle.repository.VehicleStateService

class VehicleStateDataManager : BaseDataManager<VehicleState>() {

    private var initJob: Job? = null

    @Inject
    lateinit var stateRepo: VehicleStateService

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {
        @Volatile
        private var instance: VehicleStateDataManager? = null

        @JvmStatic
        fun getInstance(): VehicleStateDataManager = getOrCreate()

        fun getOrCreate(): VehicleStateDataManager {
            // The volatile read skips the lock once an instance exists, and the second check
            // inside the lock stops two racing threads from each building one.
            return instance ?: synchronized(VehicleStateDataManager::class.java) {
                instance ?: VehicleStateDataManager().also { instance = it }
            }
        }
    }

    fun getDataList(): List<VehicleState> {
        return getAllData().filterNotNull()
    }

    fun getById(id: Int): VehicleState? {
        // Ids are stored under their decimal string, so 7 looks up "7".
        return getByUniqueId(id.toString())
    }

    override fun destroyManager() {
        unRegisterEventBus()
        initJob?.cancel()
        // Clearing the instance makes the next getInstance call build a fresh manager, which is
        // injected again.
        instance = null
    }

    override fun provideDependencies(): MutableList<BaseManager> {
        return mutableListOf()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("state_data_manager_initialised", this)
    }

    override fun getAndFetch(uniqueId: String): VehicleState? {
        return getByUniqueId(uniqueId)
    }

    override fun onInit(): Boolean {
        initJob = CoroutineScope(defaultDispatcher).launch {
            val cachedData = DriverLocalStore.getInstance().getVehicleStates()
            // Set once cached states were published, so a failed fetch still counts as initialised
            var noNetwork = false
            // The cache is shown only on a first start, so an initialised manager keeps its
            // current data until the fetch returns.
            if (!isInitialised()) {
                if (cachedData.isNotEmpty()) {
                    updateAndNotify(cachedData)
                    noNetwork = true
                }
            }

            try {
                // A response whose success is not true is handled like one with no data: the
                // resulting empty list is still saved and published below.
                val stateResponse = stateRepo.getVehicleState().takeIf { it.success == true }
                val list = stateResponse?.data ?: listOf()
                DriverLocalStore.getInstance().saveVehicleStates(list)
                if (isInitialised() || noNetwork) {
                    // After the cache was published, the fetched list goes through updateAllData.
                    // A manager that was already initialised gets it through updateData instead.
                    // In both cases listeners get the refreshed event rather than a second
                    // initialised one.
                    if (noNetwork) updateAllData(list) else updateData(ArrayList(list))
                    EventBus.getDefault().post(StateManagerNotifier("notify_state_manager_refreshed"))
                } else
                    updateAndNotify(list)
                setInitialised(true)
            } catch (e: Exception) {
                setInitialised(noNetwork)
            }
        }
        return false
    }

    private fun updateAndNotify(list: List<VehicleState>) {
        updateAllData(list)
        EventBus.getDefault().post(StateManagerNotifier("notify_state_manager_initialised"))
    }

    fun getByUniqueId(uniqueId: String): VehicleState? {
        return getDataObject(uniqueId)
    }
}
