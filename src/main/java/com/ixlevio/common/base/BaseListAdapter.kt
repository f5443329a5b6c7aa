/*
 * Keeps a RecyclerView list in step with a source list that passes through base filters, sorting
 * and an optional text search, all run on one HandlerThread. Input arrives through
 * submitPendingData, setFilter, setSorter, setFilterAndSorter and searchQuery, and each posts work
 * to the worker handler that rebuilds filteredItems. Every rebuild of filteredItems schedules a
 * debounced filterTask, which hands a copy to an AsyncListDiffer on the main thread.
 * setUpdating(true) is raised when a filter is set and cleared when the differ commits. Because
 * the lists are shared by queued tasks, posting order (back or front of queue) decides what each
 * task sees.
 */
package com.ixlevio.common.base

import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BaseViewHolder
import app.viewholder.PlaceholderViewHolder
import com.ixlevio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vehiclefilter.AcceptAllFilter

abstract class BaseListAdapter<T : SearchItem> protected constructor(itemList: List<T>) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * Started in init; its looper backs handler, so queued filter, sort and search tasks run one
     * at a time.
     */
    private val workerThread: UpdateThread = UpdateThread()


    abstract fun createDiffCallback(): DiffUtil.ItemCallback<T>
    open val nullViewType: Int
        get() = -1

    abstract fun getItemLayout(viewType: Int): Int

    abstract fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<T>
    private val originalItems: MutableList<T> = ArrayList(itemList)
    private val filteredItems: MutableList<T>
    /**
     * Copy of filteredItems taken after each applyAllFilters; in search mode queries run over it,
     * so they narrow the filtered set rather than the whole source.
     */
    private val snapshotItems: MutableList<T>


    // Falls back to the subclass's default sorter on first access.
    var baseSorter: Pair<ItemSorter<T>, Boolean>? = null
        get() {
            // If createDefaultSorter returns null, it is called again on the next read.
            if (field == null) {
                field = createDefaultSorter()
            }
            return field
        }
        private set

    private var baseFilters: MutableList<ListItem<T>>? = null
    /**
     * Written on the caller's thread in setFilter and read on the worker in setupFilters; once
     * set, it overrides the filters passed to every later setupFilters.
     */
    @Volatile private var latestFilter: ListItem<T>? = null
    private var activeFilters: List<ListItem<T>> = ArrayList()
    open var isSearchMode: Boolean = false
    open var isFilteringEnabled: Boolean = false
    var searchQuery = ""
        set(query) {
            field = query
            // Posted to the back of the queue, so the search runs after work already queued.
            handler.post { this.applySearch() }
        }

    @Volatile
    private var pendingList: List<T> = emptyList()

    /**
     * Built on first access, which includes getItemCount, so the diff callback is created then.
     */
    open val differ: AsyncListDiffer<T> by lazy { AsyncListDiffer(this, createDiffCallback()) }

    /**
     * When filtering is enabled, applySearch has already run transformResults, so the list is
     * submitted as is; otherwise it is transformed here. Either way it is transformed once.
     */
    private val filterTask = {
        if (isFilteringEnabled)
        {
            submitList(ArrayList(filteredItems))
        }
        else
            submitList(transformResults(ArrayList(filteredItems)))
    }


    open fun transformResults(finalList: ArrayList<T>): ArrayList<T> {
        return finalList
    }

    // Debounce delay grows with the number of filtered items.
    private fun getUpdateDelay(): Long {
        // when takes the first match, so 150 items gives 200 ms, not 300. 40 items gives 0, and
        // 1000 gives 800.
        return when (filteredItems.size) {
            in 0..50 -> 0
            in 51..150 -> 200
            in 150..250 -> 300
            in 251..800 -> 500
            else -> 800
        }
    }

    private fun scheduleFilter() {
        // Dropping the pending task first debounces: calls within the delay collapse into one
        // submit.
        this.handler.removeCallbacks(filterTask)
        this.handler.postDelayed(filterTask, getUpdateDelay())
    }

    private fun replaceItems(schedule: Boolean, itemList: MutableList<T>?, items: List<T>) {
        if (itemList != null) {
            itemList.clear()
            itemList.addAll(items)
        }
        // Only changes to filteredItems schedule a submit; replacing originalItems alone shows
        // nothing until filters run.
        if (schedule) scheduleFilter()
    }

    private fun replaceFilteredItems(items: List<T>) =
        replaceItems(true, filteredItems, items)

    private fun replaceOriginalItems(items: List<T>) =
        replaceItems(false, originalItems, items)


    abstract fun setUpdating(updating: Boolean)

    private lateinit var handler: Handler

    init {
        filteredItems = ArrayList(itemList)
        snapshotItems = ArrayList(itemList)

        this.workerThread.start()
        // Priority is raised after start.
        this.workerThread.priority = Thread.MAX_PRIORITY
        this.handler = Handler(this.workerThread.looper)
        // Queues the first filter, sort and search pass from the constructor's items.
        this.setupFilters(this.getDefaultFilters())

    }


    private fun applySorter() {
        // Sorts filteredItems in place and schedules a submit; with no sorter nothing happens.
        baseSorter?.let { sorter ->
            sorter.first?.sortList(filteredItems, sorter.second)
            scheduleFilter()
        }
    }


    private fun setupFilters(filters: MutableList<ListItem<T>>) {
        // Filter setup jumps ahead of queued search and sort work, so those tasks see the new base
        // filters. A filter set since stands: a later setup jumps ahead of the constructor's too.
        this.handler.postAtFrontOfQueue {
            setBaseFilters(latestFilter?.let { mutableListOf(it) } ?: filters)
            applyAllFilters()
            applySorter()
            if (isFilteringEnabled) applySearch()
        }
    }

    private fun createNullFilterList(): MutableList<ListItem<T>> {
        val list = ArrayList<ListItem<T>>()
        list.add(AcceptAllFilter())
        return list
    }


    private fun setBaseFilters(filters: MutableList<ListItem<T>>) {
        this.baseFilters = filters
    }

    private fun applyAllFilters() {
        applyBaseFilters()
        applyUserFilters(false)
        resetSnapshot()
    }

    protected open fun getDefaultFilters(): MutableList<ListItem<T>> {
        return createNullFilterList()
    }

    private fun applyBaseFilters() {
        val filters = baseFilters
        // A lone AcceptAllFilter skips per-item tests and takes originalItems as they are.
        if (!filters.isNullOrEmpty() && filters.size == 1 && filters.first() is AcceptAllFilter) {
            replaceFilteredItems(originalItems)
            onEmptyState(originalItems.isEmpty())
            return
        }

        val newFilteredItems = ArrayList<T>()
        val items = ArrayList(originalItems)
        // A null or empty filter list leaves this empty, so no item passes and the filtered list
        // becomes empty.
        val safeFilters: List<ListItem<T>> = ArrayList(baseFilters ?: emptyList())

        // An item is added once if it passes any filter.
        for (item in items) {
            for (filter in safeFilters) {
                // With filters A and B, an item failing A but passing B is added at B, and the
                // break skips later filters.
                if (filter.test(item)) {
                    newFilteredItems.add(item)
                    break
                }
            }
        }

        replaceFilteredItems(newFilteredItems)
        onEmptyState(newFilteredItems.isEmpty())
    }

    private fun applyUserFilters(fallbackToBase: Boolean) {
        // With no active filters, the base-filter result stands unless fallbackToBase asks for a
        // rebuild.
        if (activeFilters.isEmpty()) {
            if (fallbackToBase) applyBaseFilters()
            return
        }

        val filteredList = mutableListOf<T>()

        // An item is added once for each filter it passes, so passing two filters adds it twice.
        filteredItems.forEach { item ->
            activeFilters.forEach { filter ->
                if (filter.test(item)) {
                    filteredList.add(item)
                }
            }
        }

        replaceFilteredItems(filteredList)
    }

    open fun onEmptyState(isEmpty: Boolean) {}
    open fun onSearchResult(empty: Boolean, searchQuery: String) {}

    fun resetSnapshot() {
        snapshotItems.clear()
        snapshotItems.addAll(filteredItems)
    }

    fun submitPendingData(data: List<T>) {
        // Cancelling both tasks means only the newest data is sorted and submitted when calls
        // arrive in quick succession.
        handler.removeCallbacks(sortTask)
        handler.removeCallbacks(filterTask)
        pendingList = data
        handler.post(sortTask)
    }


    /**
     * replaceOriginalItems schedules nothing; the filter, sort and search steps after it schedule
     * the submit.
     */
    private val sortTask = {
        replaceOriginalItems(pendingList)
        applyAllFilters()
        applySorter()
        if (isFilteringEnabled) {
            applySearch()
        }
    }


    private fun applySearch() {
        if (!isFilteringEnabled) return
        val filteredResults = mutableListOf<T>()
        // Outside search mode the search reads originalItems, so base filters do not narrow its
        // results.
        val sourceList = if (isSearchMode) snapshotItems else originalItems

        if (searchQuery.isEmpty()) {
            filteredResults.addAll(sourceList)
            if (!isSearchMode) {
                // Refilled here, then replaced below with the sorted and transformed copy.
                filteredItems.clear()
                filteredItems.addAll(filteredResults)
            }
        } else {
            for (item in sourceList) {
                if (item.doesSearchPresent(searchQuery)) {
                    filteredResults.add(item)
                }
            }
        }

        baseSorter?.let { sorter -> sorter.first?.sortList(filteredResults, sorter.second) }
        // Replacing filteredItems schedules filterTask, which submits this list unchanged.
        replaceFilteredItems(transformResults(ArrayList(filteredResults)))
        // Runs on the worker thread, not the main thread.
        onSearchResult(filteredResults.isEmpty(), searchQuery)
    }


    abstract fun createDefaultSorter(): Pair<ItemSorter<T>, Boolean>?

    private class UpdateThread : HandlerThread("Update Thread")



    /**
     * The differ's committed list, which lags behind filteredItems while a debounce or diff is
     * pending.
     */
    val currentList: List<T>
        get() = differ.currentList



    fun setSorter(sorter: Pair<ItemSorter<T>, Boolean>) {
        handler.removeCallbacks(filterTask)

        // Runs ahead of queued work, so a queued search sees the new order.
        this.handler.postAtFrontOfQueue {
            baseSorter = sorter
            applySorter()
            if (isFilteringEnabled) applySearch()
        }
    }





    fun setFilter(baseFilter: ListItem<T>) {
        handler.removeCallbacks(this.filterTask)
        // The flag is cleared by submitList's commit callback.
        CoroutineScope(Dispatchers.Main).launch {
            setUpdating(true)
        }
        // A new list: the worker thread may be reading the current one while this runs. A later
        // call's setup jumps ahead of an earlier one's, so each setup takes the latest filter.
        latestFilter = baseFilter
        handler.postAtFrontOfQueue { setupFilters(mutableListOf(latestFilter!!)) }
    }

    open fun submitList(list: List<T>) {
        // The differ is driven from the main thread; the callback runs after the new list is
        // committed.
        CoroutineScope(Dispatchers.Main).launch {
            differ.submitList(list) {
                setUpdating(false)
            }
        }
    }

    fun setFilterAndSorter(baseFilter: ListItem<T>, sorter: Pair<ItemSorter<T>, Boolean>) {
        // Set on the caller's thread; the sorter takes effect when setupFilters reaches
        // applySorter.
        baseSorter = sorter
        setFilter(baseFilter)
    }


    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // Reads the differ's list, so positions match what the RecyclerView was last told.
        val item = differ.currentList[position]
        if (item == null) {
            return
        }
        holder.setData(item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // A placeholder holder is inflated for nullViewType; other types use the subclass layout
        // and holder.
        return if (viewType == nullViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_null_view, parent, false)
            PlaceholderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(getItemLayout(viewType), parent, false)
            createViewHolder(view, viewType)
        }
    }


    override fun getItemCount(): Int {
        // Counts the committed list, not filteredItems, so the count changes only when a diff is
        // applied.
        return differ.currentList.size
    }
}
