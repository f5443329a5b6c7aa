/*
 * Keeps a driver picker list in a RecyclerView in step with the shared driver data and a search
 * box. Construction injects the service and asks it to refresh drivers. When a refreshed event
 * arrives on the main thread, the controller copies the data manager's list, reports whether it is
 * empty, builds a fresh adapter and re-hooks any attached search view. Queries from applySearch
 * are kept in searchQuery so refreshData can re-apply them after the list is rebuilt.
 * attachSearchView may be called before or after the data arrives.
 */
package driver.list2

import javax.inject.Inject
import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.driverselect.DriverSelectAdapter
import app.landing3.BaseLandingController
import app.ui.tint.styleSearchView
import app.ui.tint.setVisible
import com.ixlevio.R
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import driver.DriverService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverListController(
    private val groupId: Long,
    private val recyclerView: RecyclerView,
    private val allowUnselect: Boolean,
    private val emptyDriverListListener: (isEmpty: Boolean) -> Unit
) : BaseLandingController<DriverModel>() {
    private val context: Context = recyclerView.context
    private var driverList: MutableList<DriverModel> = mutableListOf()
    private var adapter: DriverSelectAdapter? = null
    @Inject
    lateinit var driversHttpApiService: DriverService
    private var searchView: SearchView? = null
    private var searchQuery: String? = null

    init {
        // Injection must come first, because driversHttpApiService is lateinit and reading it
        // earlier throws.
        AppComponent.getInstance().getComponent().inject(this)
        driversHttpApiService.refreshDrivers()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Each call makes a new adapter over the current driverList, so search settings on the
        // previous adapter are not carried over.
        adapter = DriverSelectAdapter(groupId, driverList)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun attachQueryListener() {
        searchView?.apply {
            setOnQueryTextListener(createQueryTextListener())
        }
    }

    /**
     * If the data manager's list is null or not a list, nothing happens: the listener is not told
     * and visibility stays as it was. An empty list hides the RecyclerView and skips building the
     * adapter.
     */
    private fun refreshDriverList() {
        (DriversDataManager.getInstance().dataList as? MutableList<DriverModel>)?.let {model->
            emptyDriverListListener(model.isNullOrEmpty())
            recyclerView.setVisible(!model.isNullOrEmpty())
            if (!model.isNullOrEmpty()) {
                populateDriverList(model)
                setupRecyclerView(recyclerView)
                // Re-hooks the query listener onto the search view once the adapter has been
                // replaced.
                searchView?.let(::attachSearchView)
            }
        }
    }

    private fun populateDriverList(list: MutableList<DriverModel>?) {
        // The cast throws unless the data manager's list is an ArrayList; the list is copied, so
        // the unselect row added below stays out of the manager's list.
        driverList = ArrayList(list as ArrayList<DriverModel>)
        // With allowUnselect, index 0 holds a placeholder driver with unique id -1, so real
        // drivers start at index 1.
        if (allowUnselect) {
            val unselectDriver = DriverModel().apply {
                name = context.getString(R.string.unselect_driver)
                setUniqueId(-1)
            }
            driverList.add(0, unselectDriver)
        }
    }

    private fun configureSearchView() {
        searchView?.queryHint = context.getString(R.string.search_vehicle_number)
        searchView?.styleSearchView()
    }

    override fun applySearch(query: String) {
        searchQuery = query
        if (query.isNotEmpty()) block() else unblock()
        // isSearchEnabled is read from isBlocked() after block() or unblock() has run for this
        // query.
        adapter?.isSearchEnabled = isBlocked()
        adapter?.setSearchQueryAndApply(query)
    }

    override fun getCurrentEvent(): BaseEvent = DriverManagerNotifier(DRIVER_EVENT)

    override fun refreshData() {
        (DriversDataManager.getInstance().dataList as? MutableList<DriverModel>)?.let {
            populateDriverList(it)
        }
        adapter?.refreshData(driverList)

        // After the rebuild, the stored query is re-applied only while blocked. Otherwise, or when
        // no query was ever set, it is reset to an empty string.
        searchQuery?.let { query ->
            if (isBlocked()) adapter?.let { it.setSearchQueryAndApply(query) }
            else {
                searchQuery = ""
            }
        } ?: run {
            searchQuery = ""
        }
    }

    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        configureSearchView()
        attachQueryListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DriverManagerNotifier) {
        // Only the refreshed message is acted on, and any other message on this event type is
        // ignored.
        when (event.message) {
            DRIVER_REFRESHED_EVENT -> {
                refreshDriverList()
            }
        }
    }

    override fun setupViews() {}

    companion object {
        const val DRIVER_EVENT = "update_driver_ui"
        const val DRIVER_REFRESHED_EVENT = "notify_driver_manager_refreshed_success"
    }
}
