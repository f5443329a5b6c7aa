package com.ixlevio.common.base

import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base adapter for multi-select lists with built-in search and selection logic.
 *
 * Subclasses must implement [getHeaderItem] to provide the "select all" item.
 *
 * @param T item type that extends [BaseMultiSelectSupportDataModel]
 * @param itemList initial full list of items
 * @param selectable whether items can be toggled; when false, [getSelectedItems] returns a single matching item
 */
abstract class BaseMultiSelectListAdapter<T : BaseMultiSelectSupportDataModel>(
    itemList: List<T>,
    private val selectable: Boolean = true
) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /** Full list as passed in; used for select-all. */
    private val allItems: List<T> = itemList
    /**
     * Copy of the initial list that search filters against; it never contains the header item.
     */
    private val originalItems: List<T> = ArrayList(itemList)
    /**
     * Mutable list the RecyclerView renders; rebuilt by recreateDataSet, with the header at index
     * 0 when no search is active.
     */
    private val displayItems: MutableList<T> = ArrayList(itemList)

    private var allSelected: Boolean = false
    private var searchQuery: String = ""
    /**
     * Ids of selected items as Long; uniqueId strings must parse as Long or toggling throws.
     */
    private val selectedIds: HashSet<Long> = HashSet()
    private var multiSelectEnabled: Boolean = false

    /**
     * Creates the "select all" header item. Return null if no header is needed.
     */
    protected abstract fun getHeaderItem(): T?

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.setData(getDisplayList()[position])
    }

    override fun getItemCount(): Int = getDisplayList().size

    protected fun getDisplayList(): List<T> = displayItems

    protected val displayList: List<T>
        @JvmName("displayListView") get() = displayItems

    /** Returns the full item list passed to the adapter. */
    fun getAllItems(): List<T> = allItems

    fun getSearchQuery(): String = searchQuery

    /**
     * Runs on the main thread, at once when called there. Returns a single item when not
     * selectable (throws NoSuchElementException if nothing is selected), otherwise a List<Long> of
     * ids.
     */
    suspend fun getSelectedItems(): Any? = withContext(Dispatchers.Main.immediate) {
        if (!selectable) {
            originalItems.firstOrNull {
                it.uniqueId == selectedIds.first().toString()
            }
        } else {
            // Removes the header's id so select-all never reports the header as a chosen entry.
            getHeaderItem()?.uniqueId?.let { selectedIds.remove(it.toLong()) }
            ArrayList(selectedIds)
        }
    }

    fun getSelectedIds(): HashSet<Long> = selectedIds

    fun getMultiSelectEnabled(): Boolean = multiSelectEnabled

    /**
     * Toggles selection for the item at [position].
     * Position 0 is treated as the header and triggers select-all/deselect-all.
     */
    protected fun toggleItemSelection(position: Int) {
        if (position < 0 || !selectable) return

        // Index 0 is the header only while no search is active; during a search it is an ordinary
        // item.
        if (position == 0 && searchQuery.isEmpty() && hasHeader()) {
            if (allSelected) deselectAll() else selectAll()
            return
        }

        val item = displayItems[position]
        item.isSelected = !item.isSelected

        if (item.isSelected) selectedIds.add(item.uniqueId!!.toLong())
        else selectedIds.remove(item.uniqueId!!.toLong())

        // All are selected when the ids cover every item of the full list, which holds no header.
        allSelected = selectedIds.size == originalItems.size

        if (searchQuery.isEmpty() && hasHeader()) {
            displayItems[0].isSelected = allSelected
            notifyItemChanged(0)
        }
        notifyItemChanged(position)
    }

    protected fun selectAll() {
        allSelected = true
        allItems.forEach { item ->
            item.isSelected = true
            // Items without an id are marked selected but not recorded.
            val id = item.uniqueId?.toLong() ?: return@forEach
            // Only positive ids are stored.
            if (id > 0L) selectedIds.add(id)
        }
        updateDisplayList(allItems)
    }

    protected fun deselectAll() {
        allSelected = false
        selectedIds.clear()
        allItems.forEach { it.isSelected = false }
        updateDisplayList(allItems)
    }

    /**
     * Pre-selects all items or a specific subset identified by [selectedItemList].
     * Pass [selectedItemList] only when [selectAllItems] is false.
     */
    fun setDefaultSelectedItemSet(
        selectAllItems: Boolean,
        selectedItemList: HashSet<Long> = HashSet()
    ): HashSet<Long> {
        if (selectAllItems) {
            selectAll()
        } else {
            selectedItemList.forEach { id -> selectedIds.add(id) }
            allItems.forEach { item ->
                if (item.uniqueId?.toLongOrNull()?.let { selectedIds.contains(it) } == true) item.isSelected = true
            }
            // Compares against allItems, which holds no header item.
            allSelected = selectedIds.size == allItems.size
            updateDisplayList(allItems)
        }
        // Returns the live set, so later toggles show up in the caller's reference.
        return selectedIds
    }

    open fun search(searchQuery: String) {
        this.searchQuery = searchQuery
        filterItems()
    }

    /** Called after every search with whether results are empty. */
    open fun onSearchResult(isEmpty: Boolean, searchQuery: String) = Unit

    fun setMultiSelectEnabled(enabled: Boolean) {
        multiSelectEnabled = enabled
    }

    private fun updateHeaderItem() {
        if (searchQuery.isNotBlank()) {
            // The header is hidden while a search is active.
            getHeaderItem()?.let { displayItems.remove(it) }
            return
        }
        getHeaderItem()?.let { header ->
            header.isSelected = allSelected
            // Inserted at index 0 so position 0 maps to the header in toggleItemSelection.
            if (!displayItems.contains(header)) displayItems.add(0, header)
        }
    }

    private fun hasHeader(): Boolean =
        getHeaderItem()?.let { displayItems.contains(it) } == true

    /**
     * Filters [originalItems] by the search query and shows the result.
     * Does nothing unless multi-select is enabled.
     */
    private fun filterItems() {
        // Searching is ignored until setMultiSelectEnabled(true) has been called.
        if (!multiSelectEnabled) return
        val filteredList = mutableListOf<T>()
        if (searchQuery.isEmpty()) {
            filteredList.addAll(originalItems)
        } else {
            originalItems.forEach { item ->
                if (item.doesSearchPresent(searchQuery)) filteredList.add(item)
            }
        }
        updateDisplayList(filteredList)
        onSearchResult(filteredList.isEmpty(), searchQuery)
    }

    private fun recreateDataSet(itemList: List<T>) {
        displayItems.clear()
        displayItems.addAll(itemList)
        updateHeaderItem()
        notifyDataSetChanged()
    }

    private fun updateDisplayList(itemList: List<T>) {
        // Each call starts a new unscoped coroutine, so the display list updates asynchronously
        // after this returns. The list the RecyclerView reads changes on the main thread only,
        // together with the notification.
        CoroutineScope(Dispatchers.Main).launch { recreateDataSet(itemList) }
    }
}
