/*
 * Caches objects, stamps each one with an expiry time and refreshes expired ones in batches. Each
 * read posts an ExpiryCheckEvent tagged with the class name. The background subscriber queues the
 * id if it has expired and, unless a fetch is running, launches a coroutine. That coroutine
 * gathers a batch, waits a delay based on cache size, then calls the subclass's
 * makeFetchFreshDataCall. The subclass must call onDataFetched when the fetch finishes, which
 * posts the update and starts the next batch.
 */
package com.ixlevio.common.manager

import android.text.TextUtils
import app.ui.tint.registerToBus
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.BaseModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ExpiringDataManager<T : BaseModel> : BaseDataManager<T>() {

    /**
     * Set just before a batch of expired ids is fetched and cleared in onDataFetched. While it is
     * set, checks only add ids to the queue.
     */
    private var dataFetchInProgress = false
    /**
     * Runtime subclass name. Every manager on the bus receives each ExpiryCheckEvent, so this
     * tells it which events it posted.
     */
    private var className = javaClass.name
    /**
     * Ids waiting to be checked or fetched. It is locked as a whole while a batch is gathered.
     */
    private val toRefreshDataId = Collections.synchronizedList(ArrayList<String>())
    var makeFreshCallJob = CoroutineScope(Dispatchers.Default)

    init {
        // Expiry checks and the subclass's data events arrive on the bus.
        registerToBus()
    }

    /**
     * Runs on a background thread and ignores events posted by other manager classes.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReminderEventReceived(expiryCheckEvent: ExpiryCheckEvent) {
        if (className == expiryCheckEvent.message) {
            checkForDataExpiry(expiryCheckEvent.`object` as String?)
        }
    }

    protected abstract suspend fun makeFetchFreshDataCall(objectIds: Collection<String>?)
    protected abstract fun postRefreshedUpdate()

    /**
     * Every read schedules an expiry check, but returns the cached object at once, even if it has
     * expired.
     */
    override fun getDataObject(uniqueId: String): T? {
        postForDataCheck(uniqueId)
        return super.getDataObject(uniqueId)
    }

    @Synchronized
    private fun checkForDataExpiry(uniqueId: String?) {
        if (TextUtils.isEmpty(uniqueId)) {
            return
        }
        // Ids that are not cached count as valid, so only expired cached ids are queued.
        if (!isDataValid(uniqueId) && !toRefreshDataId.contains(uniqueId)) {
            toRefreshDataId.add(uniqueId!!)
        }

        if (dataFetchInProgress.not()) {
            makeFreshCallJob.launch {
                makeDataFetchCall()
            }
        }

    }

    /**
     * Splits queued ids into still-valid and expired ones, stopping once the fetch limit of
     * expired ids is reached. For example, with 150 cached objects it gathers at most 20 expired
     * ids and waits 500 ms before fetching.
     */
    private suspend fun makeDataFetchCall() {
        val freshDataRequiredId = HashSet<String>()
        val otherId = HashSet<String>()

        synchronized(toRefreshDataId) {
            for (id in toRefreshDataId) {
                if (!makeFreshCallJob.isActive) {
                    break
                }

                if (id != null) {
                    if (isDataValid(id)) {
                        otherId.add(id)
                    } else {
                        freshDataRequiredId.add(id)
                    }
                }
                if (freshDataRequiredId.size >= getDefaultFetchLimit()) {
                    break
                }
            }
        }

        if (!makeFreshCallJob.isActive) {
            return
        }

        // With nothing expired, the valid ids are dropped and the flag stays clear, so this chain
        // of batches ends until the next check.
        if (freshDataRequiredId.isEmpty()) {
            toRefreshDataId.removeAll(otherId)
            return
        } else {
            dataFetchInProgress = true
        }

        delay(getRequestFrequencyThreshold())
        makeFetchFreshDataCall(freshDataRequiredId)
        // Fetched ids stay queued. A later pass drops them once updateData has renewed their
        // expiry.
        toRefreshDataId.removeAll(otherId)
    }

    // Larger caches are refreshed in bigger batches.
    private fun getDefaultFetchLimit() = when {
        allData.size < 200 -> 20
        allData.size in 201 until 800 -> {
            30
        }
        allData.size in 801 until 2000 -> {
            40
        }
        else -> 50
    }

    // Delay in milliseconds before a refresh batch, growing with the cache size.
    private fun getRequestFrequencyThreshold() = when {
        allData.size < 100 -> 0L
        allData.size in 100 until 201 -> 500L
        allData.size in 201 until 800 -> 1500L
        allData.size in 801 until 2000 -> 2000L
        else -> 3000L
    }

    /**
     * True for as long as the id is queued, including while it is being fetched.
     */
    protected fun isDataObjectRefreshing(uniqueId: String?): Boolean {
        return toRefreshDataId.contains(uniqueId)
    }

    /**
     * Without this call, dataFetchInProgress stays true and no further batch starts.
     */
    @Synchronized
    protected fun onDataFetched() {
        postRefreshedUpdate()
        dataFetchInProgress = false
        makeFreshCallJob.launch {
            makeDataFetchCall()
        }
    }

    /**
     * A missing object counts as valid, so unknown ids never trigger a fetch.
     */
    private fun isDataValid(uniqueId: String?): Boolean {
        val dataObject = if (uniqueId != null) super.getDataObject(uniqueId) else null
        return if (dataObject != null) {
            System.currentTimeMillis() <= dataObject.dataExpiryTime
        } else {
            true
        }
    }

    protected fun getIdsInString(objects: Collection<String>?): List<String> {
        return ArrayList<String>(objects ?: ArrayList<String>())
    }

    protected open fun postForDataCheck(uniqueId: String?) {
        EventBus.getDefault().post(ExpiryCheckEvent(className, uniqueId))
    }

    /**
     * Ids that cannot be parsed as a Long are skipped, so the result can be shorter than the
     * input.
     */
    protected fun getIdInLong(objectUniqueIds: Collection<String>): List<Long> {
        val idLong = ArrayList<Long>()
        for (id in objectUniqueIds) {
            try {
                idLong.add(java.lang.Long.valueOf(id))
            } catch (e: Exception) {
            }
        }
        return idLong
    }

    override fun updateData(dataObject: T?) {
        super.updateData(dataObject)
        updateExpiry(dataObject)
    }

    private fun updateExpiry(dataObject: T?) {
        dataObject?.apply {
            this.dataExpiryTime = getDataExpiryTime(this)
        }
    }

    private fun updateExpiry(dataObject: Collection<T?>?) {
        dataObject?.apply {
            for (data in this) {
                updateExpiry(data)
            }
        }
    }

    override fun updateData(dataObjects: MutableCollection<T?>) {
        super.updateData(dataObjects)
        updateExpiry(dataObjects)
    }

    /**
     * Once the scope is cancelled, it starts no new batches.
     */
    override fun destroyManager() {
        makeFreshCallJob.cancel()
        toRefreshDataId.clear()
        allData.clear()
    }

    /**
     * With expiryDuration 60000 at time T, the result is T + 60000. A null object expires at the
     * current time.
     */
    private fun getDataExpiryTime(dataObject: T?) = System.currentTimeMillis() + (dataObject?.expiryDuration ?: 0L)

}
