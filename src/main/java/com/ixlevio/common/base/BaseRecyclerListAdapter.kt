/*
 * Keeps two copies of the supplied items: allItems holds the full data set, and visibleItems holds
 * the filtered, sorted and searched subset that the RecyclerView counts and binds through items.
 * Data moves from allItems through the filters list into visibleItems, is then ordered by the
 * lazily created sorter, and is narrowed by the search query when search is enabled. refreshData
 * and setSearchQueryAndApply rerun this pipeline in coroutines on the main dispatcher and end with
 * notifyDataSetChanged. Subclasses supply the sorter, layouts and view holders, and may replace
 * the default accept-all filter.
 */
package com.ixlevio.common.base

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BaseViewHolder
import app.viewholder.PlaceholderViewHolder
import com.ixlevio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vehiclefilter.AcceptAllFilter

/**
 * The constructor list is copied into both internal lists, so later changes to the caller's list
 * are not seen until refreshData.
 */
abstract class BaseRecyclerListAdapter<T : SearchItem> protected constructor(list: List<T>) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * The sorter is cached after the first getSorter call; first is the sorter and second is the
     * ascending flag passed to sortList.
     */
    private var sorter: Pair<ItemSorter<T>?, Boolean>? = null
    private var filters: MutableList<ListItem<T>>? = null
    var isSearchEnabled = false
    /**
     * onCreateViewHolder maps this view type to the placeholder layout instead of asking the
     * subclass.
     */
    private val nullViewType = -1

    protected val items: MutableList<T>
        get() = visibleItems

    private var activeFilters: List<ListItem<T>> = arrayListOf()

    var searchQuery = ""
        private set


    private val allItems: MutableList<T> = ArrayList<T>(list)
    private val visibleItems: MutableList<T> = ArrayList<T>(list)

    protected open fun createFilters(): MutableList<ListItem<T>> {
        return createDefaultFilters()
    }

    abstract fun createSorter(): Pair<ItemSorter<T>?, Boolean>?
    abstract fun getLayoutResId(viewType: Int): Int
    abstract fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<T>

    init {
        // createFilters is open, so a subclass override runs here during construction, before the
        // subclass's own property initialisers have run.
        setupFilters(createFilters())
    }

    private fun setupFilters(list: MutableList<ListItem<T>>) {
        setFilters(list)
        // Runs later, and sorting follows filtering in the same coroutine so the sorted order is
        // what stays visible. The lists the RecyclerView reads change on the main thread only,
        // here and below.
        CoroutineScope(Dispatchers.Main).launch {
            applyFilters(false)
            sortItems(true)
        }
    }

    /**
     * Rebuilds visibleItems from allItems through filters, then narrows it with activeFilters, and
     * notifies only when updateUi is true.
     */
    private suspend fun applyFilters(updateUi: Boolean) {
        applyFilterList()
        applyActiveFilters(false)
        if (updateUi.not()) return
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private suspend fun applySearchFilter() {
        // With search disabled, a query set through setSearchQueryAndApply is only stored and the
        // list is left as it is.
        if (isSearchEnabled.not()) return
        // Starting again from allItems lets a shorter query bring back items that an earlier,
        // longer query removed.
        applyFilters(false)
        sortItems(false)
        val filteredList: MutableList<T> = arrayListOf()
        if (searchQuery.isEmpty()) {
            // Keep every filtered, sorted item in the visible list
            filteredList.addAll(visibleItems)
        } else {
            visibleItems.forEach { item ->
                if (item != null && item.doesSearchPresent(searchQuery)) {
                    filteredList.add(item)
                }
            }
        }
        applyVisibleItems(filteredList)
    }

    private suspend fun applyActiveFilters(shouldUpdateUi: Boolean) {
        // With no active filters, visibleItems stays as the filter list left it, and a true
        // shouldUpdateUi reapplies that filter list.
        if (activeFilters.isEmpty()) {
            if (shouldUpdateUi) applyFilterList()
            return
        }
        val filteredItems: MutableList<T> = arrayListOf()

        // An item passing any of the active filters is added once.
        visibleItems.forEach { item ->
            if (activeFilters.any { filter -> filter.test(item) }) {
                filteredItems.add(item)
            }
        }
        applyVisibleItems(filteredItems)
    }

    private suspend fun applyFilterList() {
        var filteredItems: MutableList<T> = arrayListOf()
        // When filters is null, visibleItems is left unchanged.
        filters?.let { filters ->
            // A single accept-all filter keeps every item
            if (filters.size == 1 && filters[0] is AcceptAllFilter) {
                filteredItems = allItems
            } else {
                // An item passing any of the filters is added once.
                allItems.forEach { item ->
                    if (filters.any { filter -> filter.test(item) }) {
                        filteredItems.add(item)
                    }
                }
            }
            applyVisibleItems(filteredItems)
        }
    }

    private fun createDefaultFilters(): MutableList<ListItem<T>> {
        val listFilters = ArrayList<ListItem<T>>()
        listFilters.add(AcceptAllFilter())
        return listFilters
    }

    private suspend fun applyVisibleItems(filteredItems: List<T>) {
        updateDataSet(true, visibleItems, filteredItems)
    }

    private suspend fun replaceAllItems(filteredItems: List<T>) {
        updateDataSet(false, allItems, filteredItems)
    }

    /**
     * Clears and refills the existing list in place, so items keeps pointing at the same
     * visibleItems object that the RecyclerView reads.
     */
    private suspend fun updateDataSet(
        shouldUpdateUI: Boolean,
        targetSet: MutableList<T>?,
        filteredItems: List<T>
    ) {
        if (targetSet != null) {
            targetSet.clear()
            targetSet.addAll(filteredItems)
        }
        if (shouldUpdateUI) {
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    private fun setFilters(filters: MutableList<ListItem<T>>?) {
        this.filters = filters
    }

    /**
     * Sorts visibleItems in place; when there is no sorter, or its first element is null, the
     * current order stays.
     */
    private fun sortItems(shouldRefreshUI: Boolean) {
        val sorterPair = getSorter()
        if (sorterPair != null && sorterPair.first != null) {
            sorterPair.first!!.sortList(visibleItems, sorterPair.second)
        }
        if (shouldRefreshUI) {
            CoroutineScope(Dispatchers.Main).launch {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Order matters here: the new data replaces allItems, the filters rebuild visibleItems,
     * sorting follows, and search then narrows the sorted list, with one notify at the end.
     */
    fun refreshData(data: List<T>) {
        CoroutineScope(Dispatchers.Main).launch {
            replaceAllItems(data)
            applyFilters(false)
            sortItems(false)
            if (isSearchEnabled) {
                applySearchFilter()
            }
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    open fun setSearchQueryAndApply(searchQuery: String) {
        this.searchQuery = searchQuery
        CoroutineScope(Dispatchers.Main).launch {
            applySearchFilter()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // Because items is visibleItems, position indexes the filtered and sorted list, not
        // allItems.
        val item = items[position]
        if (item != null) {
            holder.setData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return if (viewType == nullViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_null_view, parent, false)
            PlaceholderViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(getLayoutResId(viewType), parent, false)
            createViewHolder(view, viewType)
        }
    }

    /**
     * While createSorter returns null it is called again on every request; once it returns a
     * non-null value, that result is reused.
     */
    fun getSorter(): Pair<ItemSorter<T>?, Boolean>? {
        if (sorter == null) {
            sorter = createSorter()
        }
        return sorter
    }
}
