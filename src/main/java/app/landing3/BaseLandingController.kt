/*
 * Base for landing controllers that listen on an event bus and debounce search input. Creating one
 * registers it on the bus and calls setupViews, which runs before any subclass property
 * initializers. A bus event calls refreshData only when its message equals the message of
 * getCurrentEvent. Search text changes wait 500 ms on the main thread before applySearch runs.
 * onDestroy unregisters from the bus and cancels a pending typed search.
 */
package app.landing3

import androidx.appcompat.widget.SearchView
import com.ixlevio.common.eventbus.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.BaseModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus

abstract class BaseLandingController<T : BaseModel> {

    /**
     * Only set and read here; subclasses check it through isBlocked.
     */
    private var blocked = false
    private var searchJob: Job? = null

    init {
        registerToBus(this)
        setupViews()
    }

    abstract fun setupViews()

    abstract fun getCurrentEvent(): BaseEvent?

    abstract fun refreshData()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataRefreshed(event: BaseEvent) {
        val message = event.message
        val targetEvent = getCurrentEvent()
        // If getCurrentEvent returns null, the comparison is against null, so only an event whose
        // message is null triggers a refresh.
        if (message == targetEvent?.message) refreshData()
    }


    fun block() {
        blocked = true
    }

    fun unblock() {
        blocked = false
    }

    protected fun isBlocked(): Boolean = blocked

    private fun cancelSearch() {
        searchJob?.takeIf { it.isActive }?.cancel()
    }

    protected fun createQueryTextListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // This job is not kept in searchJob, so later typing and onDestroy do not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                applySearch(query)
            }
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Cancelling the previous job first means only text left unchanged for 500 ms is
            // searched: typing "a" and then "ab" 200 ms later runs applySearch("ab") alone.
            cancelSearch()
            searchJob = CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                applySearch(newText)
            }
            return true
        }
    }

    abstract fun applySearch(query: String)

    open fun onDestroy() {
        unregisterFromBus(this)
        cancelSearch()
    }
}
