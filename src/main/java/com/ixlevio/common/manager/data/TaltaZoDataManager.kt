/*
 * Keeps the app's list of TaltaZo records on top of ExpiringDataManager and keeps it in step with
 * the local store, the remote API and EventBus. onInit launches a coroutine that first shows
 * cached records, then pulls every page from the API, saves the list locally, puts it into the
 * manager and posts a notification. Later single or batch updates arrive as DataManagerEvents, are
 * merged into the data, re-posted for the UI and saved. The count helpers each work on a fresh
 * copy of the list on Dispatchers.Default, and one shared instance lives until destroyManager
 * clears it.
 */
package com.ixlevio.common.manager.data

import accesscontrol.PermissionsManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.DriverLocalStore
import com.ixlevio.common.manager.ExpiringDataManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import app.di2.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.registerToBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class TaltaZoDataManager private constructor() : ExpiringDataManager<TaltaZo>() {
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    private var initJob: Job? = null
    /**
     * Page size: it sets the width of each requested index range and is also the threshold that
     * decides whether another page is fetched.
     */
    private val taltazoCardsPageOffset = 100
    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(TaltazoManagerNotifier("update_taltazo_ui"))
    }

    init {
        // Injection runs before the bus registration so the lateinit fields are set before any
        // subscribed event can be handled.
        AppComponent.getInstance().getComponent().inject(this)
        registerToBus()
    }

    private suspend fun addFakeFastags(fastTagList: MutableList<TaltaZo>) {
        // Suspends onInit until the block finishes, so the save that follows sees the list as the
        // block left it.
        withContext(Dispatchers.Default, AddFakeFastagsCoroutine(fastTagList))
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("taltazo_manager_initialised", this)
    }

    override fun provideDependencies(): List<BaseManager> {
        return ArrayList()
    }

    override fun onInit(): Boolean {
        // The job is kept so destroyManager can cancel it, and onInit returns before this work
        // finishes.
        initJob = CoroutineScope(Dispatchers.Default).launch {
            var taltazoInitialised = false
            val cachedData = DriverLocalStore.getInstance().getCachedFastags()
            // The cache is shown only on a first load; taltazoInitialised records that data has
            // already been handed out.
            if (!isInitialised && cachedData.isNotEmpty()) {
                updateAndNotify(cachedData)
                taltazoInitialised = true
            }
            try {
                val taltazoList = ArrayList<TaltaZo>()
                var startIndex = 0
                var endIndex = taltazoCardsPageOffset - 1
                // Pages are requested by index range until a page comes back short
                do {
                    val taltazoData: List<TaltaZo> = taltazoHttpApiService.getAllFasTags(startIndex, endIndex)
                    val nextStartIndex = endIndex + 1
                    // Trace: the first call asks for 0..99, then 100..199. A page of 100 leads to
                    // another request; a page of 40 ends the loop. If the last full page holds
                    // exactly 100 items, one more request is made, and it returns nothing.
                    endIndex += taltazoCardsPageOffset
                    taltazoList.addAll(taltazoData)
                    startIndex = nextStartIndex
                } while (taltazoData.size >= taltazoCardsPageOffset)
                // Fake cards are added only when the FASTag permissions are readable. They are
                // added before saving, so the cache stores them too.
                val permissions = PermissionsManager.fastagsPermissions
                if (permissions?.isReadable == true) {
                    addFakeFastags(taltazoList)
                }
                DriverLocalStore.getInstance().saveFastags(taltazoList)
                if (isInitialised || taltazoInitialised) {
                    // After the cached cards the fetched list replaces them; a later refresh merges.
                    if (taltazoInitialised) updateAllData(taltazoList) else updateData(ArrayList(taltazoList))
                    notifyBatchUpdatedSuccess()
                } else {
                    updateAndNotify(taltazoList)
                }
                taltazoInitialised = true
            } catch (e: Exception) {
            }
            // If the fetch throws and the cache step was skipped, the flag is still false here, so
            // isInitialised ends false.
            isInitialised = taltazoInitialised
        }
        return false
    }

    /**
     * Stops at the first non-null item whose status is 1 or more; an empty list gives false.
     */
    suspend fun isAnyTaltazoInitialised(): Boolean {
        return withContext(Dispatchers.Default) {
            var isAnyTaltazoInitialised = false
            val iterator: Iterator<TaltaZo?> = getDataList().iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next != null && next.status != null && next.status!! >= 1) {
                        isAnyTaltazoInitialised = true
                        break
                    }
                } else {
                    break
                }
            }
            isAnyTaltazoInitialised
        }
    }

    fun getItemFromId(id: String): TaltaZo? {
        return getDataObject(id)
    }

    fun getItemFromId(taltazoId: Long): TaltaZo? {
        return getDataObject(taltazoId.toString())
    }

    val dataList: List<TaltaZo>
        @JvmName("dataList") get() = getDataList().filterNotNull()

    fun getDataList(): List<TaltaZo?> {
        // Returns a new ArrayList, so callers iterate a snapshot that later changes to allData
        // don't touch.
        return ArrayList(allData)
    }

    override fun getAndFetch(uniqueId: String): TaltaZo? {
        // Returns whatever is stored for the id when the call returns, which may be null.
        taltazoHttpApiService.getTaltazoInfoDetail(uniqueId)
        return getItemFromId(uniqueId)
    }

    override suspend fun makeFetchFreshDataCall(keys: Collection<String>?) {
        taltazoHttpApiService.getTaltazoAllItemList(getIdsInString(keys))
    }

    fun isTaltazoInAnyStatePresent(): Boolean {
        return getDataList().isNotEmpty()
    }

    fun hasTaltazoButNoActiveVehicle(): Boolean {
        // Gives true only when VehicleFragmentDataManager reports no GPS vehicle and at least one
        // record exists.
        return !VehicleFragmentDataManager
            .getInstance().hasGpsVehicle() && isTaltazoInAnyStatePresent()
    }

    suspend fun openTaltazoCount(): Int {
        return withContext(Dispatchers.Default) {
            var openTaltazoCount = 0
            val dataList = getDataList()
            for (taltaZo in dataList) {
                // A null item or a null status counts as neither 0 nor 1, so it is skipped.
                if (taltaZo?.status == 1 || taltaZo?.status == 0) {
                    openTaltazoCount++
                }
            }
            openTaltazoCount
        }
    }

    suspend fun activeTaltazoCount(): Int {
        return getTaltazoCountAccToState(11)
    }

    suspend fun allRequestedTaltazo(): Int {
        return withContext(Dispatchers.Default) {
            var allRequestedTaltazo = 0
            val dataList = getDataList()
            for (taltaZo in dataList) {
                // Null items and null statuses pass all three tests and are counted. Example:
                // statuses [0, 5, null, 12] give 2.
                if (taltaZo?.status != 1 && taltaZo?.status != 0 && taltaZo?.status != 12) {
                    allRequestedTaltazo++
                }
            }
            allRequestedTaltazo
        }
    }

    suspend fun dispatchedTaltazoCount(): Int {
        return getTaltazoCountAccToState(7)
    }

    suspend fun appliedTaltazoCount(): Int {
        return withContext(Dispatchers.Default) {
            var appliedTaltazoCount = 0
            val dataList = getDataList()
            for (taltaZo in dataList) {
                if (taltaZo?.status == 6 || taltaZo?.status == 3) {
                    appliedTaltazoCount++
                }
            }
            appliedTaltazoCount
        }
    }

    suspend fun rejectedTaltazoCount(): Int {
        return getTaltazoCountAccToState(12)
    }

    internal suspend fun getTaltazoCountAccToState(taltazoStatus: Int): Int {
        return withContext(Dispatchers.Default) {
            val dataList = getDataList()
            var count = 0
            for (taltazo in dataList) {
                taltazo?.let {
                    // Exact match only. Because taltazoStatus can't be null, a record with a null
                    // status never counts.
                    if (taltazo.status == taltazoStatus) {
                        count += 1
                    }
                }
            }
            count
        }
    }

    private fun notifyBatchUpdatedSuccess() {
        EventBus.getDefault().post(TaltazoManagerNotifier("notify_taltazo_batch_updated_success"))
    }

    /**
     * Handlers run on a background thread. Only two messages are acted on, and all others are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        val message = dataManagerEvent.message
        if (message == "data_single_taltazo_updated_success") {
            // A payload that isn't a TaltaZo reaches updateData and updateTaltazo as null.
            updateData(dataManagerEvent.getObject() as? TaltaZo)
            EventBus.getDefault().post(
                TaltazoManagerNotifier(
                    "notify_single_taltazo_updated_success",
                    dataManagerEvent.getObject()
                )
            )
            DriverLocalStore.getInstance().updateTaltazo(dataManagerEvent.getObject() as? TaltaZo)
        } else if (message == "data_taltazo_batch_updated_success") {
            // The payload must be an ArrayList here. Any other type makes the cast throw before
            // the notification, the save or onDataFetched run.
            updateData(dataManagerEvent.getObject() as ArrayList<TaltaZo?>)
            notifyBatchUpdatedSuccess()
            DriverLocalStore.getInstance().updateFastags(dataManagerEvent.getObject() as? List<TaltaZo?>)
            onDataFetched()
        }
    }

    companion object {
        const val TALTAZO_ = "taltazo_"
        private const val DEFAULT_TALTAZO_SERIAL_NUMBER = "XXXXXX-XXX-XXXXXXX"

        @Volatile
        private var instance: TaltaZoDataManager? = null

        @JvmStatic
        fun getInstance(): TaltaZoDataManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(TaltaZoDataManager::class.java) {
                instance ?: TaltaZoDataManager().also { instance = it }
            }
        }
    }

    private fun updateAndNotify(list: List<TaltaZo>) {
        // Replaces the whole data set before posting, so listeners see the new list when they read
        // it.
        updateAllData(list)
        EventBus.getDefault().post(TaltazoManagerNotifier("notify_fastags_initialised"))
    }

    override fun destroyManager() {
        super.destroyManager()
        unRegisterEventBus()
        initJob?.cancel()
        // Clearing the instance last makes the next getInstance build a fresh, newly injected and
        // registered manager.
        instance = null
    }

    override fun postForDataCheck(eventKey: String?) {
        // Keys with the taltazo_ prefix are not passed on for a data check
        if (eventKey != null && !eventKey.startsWith(TALTAZO_)) {
            super.postForDataCheck(eventKey)
        }
    }
}
