/*
 * Drives a paged, searchable and sortable list of TruckMileage items in a RecyclerView for one
 * PerformanceAssetModel, requesting each page from DashboardHttpService. Search text, sort-type
 * events, date-picker events, pull-to-refresh and scrolling near the end all lead to fetchPage,
 * usually after the adapter is cleared and the offset window is reset. Loaded lists come back
 * through onItemsLoaded, which fills the adapter, decides whether more pages exist and creates the
 * sorting menu the first time. The scroll listener and those entry points share the paging state
 * in pageOffset, pageLimit, isLoading and hasMore. fetchPage sends nothing until updateSortParams
 * has set sortKey.
 */
package app.dashboard.performance

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.DashboardPerformanceBinding
import app.dashboard.events.DashboardEventMessage
import app.di2.AppComponent
import app.performance.PerformanceAssetModel
import app.performance.TruckMileage
import app.zenlabex.RefreshableView
import app.scroll.EndlessScrollListener2
import app.sorting2.SortingMenuController
import app.ui.list.AssetListAdapter
import app.ui.tint.hide
import app.ui.tint.millisToSeconds
import app.ui.tint.show
import app.ui.tint.toLowerLocale
import app.ui.tint.registerToBus

import com.ixlevio.common.widget.date_time_picker.DatePickerEvent

import dashboard.service.DashboardHttpService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pairs.Pair2

import viewmodel.Resource

class PerformanceController(private val performanceAssetModel: PerformanceAssetModel, private val binding: DashboardPerformanceBinding,
                            private val fragmentManager: FragmentManager) : RefreshableView(binding.root) {

    /**
     * Size of the most recent list passed to onItemsLoaded, not a running total; resetPaging sets
     * it back to 0 and updateHasMore reads it.
     */
    var totalCount = 0
        private set
    /**
     * Set by loadMore and cleared in updateAdapter; the scroll listener reads it so it does not
     * request another page while one is pending.
     */
    private var isLoading = false
    private var hasMore = false
    private var adapter: AssetListAdapter? = null
    private var items: List<TruckMileage>? = null
    private var sortingMenuController: SortingMenuController? = null

    /**
     * Index chosen from the sorting menu event; updateSortParams maps 0 to 3 to a key and an
     * order, and any other value keeps the previous key and order.
     */
    private var sortType = 0
    private var searchJob: Job? = null
    private var sortKey: String? = null
    private var sortOrder = 0
    private var query: String? = null
    private var fromTime: Long = 0
    private var toTime: Long = 0

    /**
     * Offset and limit window sent with each request; it starts at 0 and 10, and each loadMore
     * moves it forward by PAGE_SIZE, so 0/10 becomes 10/20, then 20/30.
     */
    private var pageOffset: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    private var pageLimit: Int = pageOffset + PAGE_SIZE
    /**
     * Taken from the model's timeframe when that is present; it becomes "custom" once a date range
     * is picked.
     */
    private var dateFilter: String? = null

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    /**
     * Injection runs first because fetchPage needs dashboardHttpService, and setupRecycler must
     * run before setupPagination because the scroll listener takes the layout manager with a
     * non-null assertion.
     */
    init {
        AppComponent.getInstance().getAiService().injectPerformanceController(this)
        performanceAssetModel.timeframe?.let { dateFilter = it }
        setupRecycler()
        setupPagination()
    }

    private fun attachSortClickListener() {
        sortingMenuController?.attachClickListener()
    }

    private fun setupPagination() {
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener2(layoutManager!!) {
            override fun hasMorePages(): Boolean {
                return hasMore
            }

            override fun isLoadingMore(): Boolean {
                return isLoading
            }

            // Marks loading, slides the window forward by PAGE_SIZE and requests the next page
            // without clearing the adapter.
            override fun loadMore() {
                isLoading = true
                pageOffset = pageLimit
                pageLimit += PAGE_SIZE
                refreshList()
            }
        })
    }

    private fun cancelSearchJob() {
        searchJob?.cancel()
    }

    /**
     * Each keystroke or submit cancels the previous search job. Dispatchers.Main posts the launch
     * instead of running it inline, so a job cancelled before it starts never clears the list or
     * fetches.
     */
    private fun doSearch(newQuery: String) {
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            query = newQuery
            clearList()
            refreshList()
        }
    }

    /**
     * Sort key for the metric column: "idling" when the model type is 1, otherwise "mileage".
     */
    private fun getSortTypeName(): String {
        return if (performanceAssetModel.type == 1) "idling" else "mileage".toLowerLocale()
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        adapter = AssetListAdapter()
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
    }

    /**
     * sortType 0 gives order 1 on the metric key and 1 gives order 0 on it; 2 gives order 0 on
     * "vehicle" and 3 gives order 1 on "vehicle".
     */
    private fun updateSortParams() {
        when (sortType) {
            0 -> {
                sortOrder = 1
                sortKey = getSortTypeName()
            }
            1 -> {
                sortOrder = 0
                sortKey = getSortTypeName()
            }
            2 -> {
                sortOrder = 0
                sortKey = "vehicle"
            }
            3 -> {
                sortOrder = 1
                sortKey = "vehicle"
            }
        }
    }

    /**
     * Returns without a request while the model type or sortKey is null. Times go through
     * millisToSeconds. The result is not handled here: the controller exposes
     * dashboardHttpService.data as resultLiveData and receives lists through onItemsLoaded.
     */
    private fun fetchPage() {
        val type = performanceAssetModel.type ?: return
        val key = sortKey ?: return
        dashboardHttpService.fetchVehiclesDashboardCards(type, dateFilter, key, sortOrder, query,
                pageOffset, pageLimit,
                fromTime.millisToSeconds(), toTime.millisToSeconds())
    }

    private fun resetOffsets() {
        pageOffset = 0
        pageLimit = pageOffset + PAGE_SIZE
    }

    /**
     * Unlike clearList, this also zeroes totalCount and clears isLoading and hasMore, so the
     * scroll listener does not page until a later load sets hasMore again.
     */
    private fun resetPaging() {
        resetOffsets()
        totalCount = 0
        isLoading = false
        hasMore = false
        adapter?.clearItems()
    }

    /**
     * Recomputes the sort parameters before each request so that a new sortType takes effect on
     * the next fetch.
     */
    private fun refreshList() {
        progressBar.show()
        updateSortParams()
        fetchPage()
    }

    private fun clearList() {
        adapter?.clearItems()
        resetOffsets()
    }

    /**
     * The menu is built once, on the first load where the model type is non-null; later calls keep
     * the existing instance.
     */
    private fun ensureSortingMenu() {
        if (sortingMenuController == null) {
            val menuType = performanceAssetModel.type
            if (menuType != null) {
                sortingMenuController = SortingMenuController(binding, menuType, fragmentManager)
            }
        }
    }

    /**
     * A null list shows the adapter's empty state instead of setting items; isLoading is cleared
     * either way so paging can resume.
     */
    private fun updateAdapter() {
        isLoading = false
        items?.let {
            adapter?.setItems(it)
            updateHasMore()
        } ?: run {
            adapter?.showEmpty(true)
        }
    }

    /**
     * Stores the loaded page, records its size, stops the swipe-refresh spinner and the progress
     * bar, and reattaches the sort click listener that onRefresh detached.
     */
    fun onItemsLoaded(list: List<TruckMileage>?) {
        this.items = list
        list?.let { totalCount = it.size }
        swipeRefreshLayout.show()
        swipeRefreshLayout.isRefreshing = false
        updateAdapter()
        progressBar.hide()
        ensureSortingMenu()
        attachSortClickListener()
    }

    val resultLiveData: LiveData<Resource<List<TruckMileage>>>
        get() = dashboardHttpService.data

    fun bindSearchView(searchView: SearchView) {
        searchView.setOnQueryTextListener(createQueryListener())
    }

    /**
     * Sets the query to an empty string, not null, and reloads from the first page.
     */
    fun clearQuery() {
        query = ""
        clearList()
        refreshList()
    }

    fun createQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                cancelSearchJob()
                doSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                cancelSearchJob()
                doSearch(newText)
                return true
            }
        }
    }

    /**
     * A null bound in the picked range keeps the previous fromTime or toTime. The filter switches
     * to "custom" before paging is reset and the first page is requested.
     */
    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        val timeRange = datePickerBus.`object` as Pair2<Long?, Long?>?
        dateFilter = "Custom".lowercase()
        timeRange?.first?.let {
            fromTime = it
        }
        timeRange?.second?.let {
            toTime = it
        }
        resetAndRefresh()
    }

    private fun resetAndRefresh() {
        resetPaging()
        refreshList()
    }

    private fun detachSortClickListener() {
        sortingMenuController?.detachClickListener()
    }

    /**
     * Refetches from offset 0 with the current sort parameters, without recomputing them. It
     * detaches the sort click listener until onItemsLoaded reattaches it.
     */
    override fun onRefresh() {
        progressBar.show()
        detachSortClickListener()
        adapter?.clearItems()
        resetOffsets()
        fetchPage()
    }

    /**
     * The sorting menu controller exists only after the first onItemsLoaded, so a call before that
     * covers only the base class registration.
     */
    override fun registerEventBus() {
        super.registerEventBus()
        sortingMenuController?.let { registerToBus(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: DashboardEventMessage) {
        // Only the "sorting_type_selected" message is handled; its payload is cast to Int as the
        // new sortType, and the list reloads from the first page.
        if (dashboardEventBus.message == "sorting_type_selected") {
            sortType = dashboardEventBus.`object` as Int
            clearList()
            refreshList()
        }
    }

    override fun unregisterEventBus() {
        super.unregisterEventBus()
        sortingMenuController?.unregister()
    }

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * A 10-item page keeps paging on; a 7-item page ends it.
     */
    private fun updateHasMore() {
        // More pages are flagged only when the last page returned at least PAGE_SIZE items.
        hasMore = totalCount >= PAGE_SIZE
    }
}
