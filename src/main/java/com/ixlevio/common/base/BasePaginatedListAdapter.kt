package com.ixlevio.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BaseViewHolder

abstract class BasePaginatedListAdapter<T : Any?> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val items: MutableList<T> = mutableListOf()

    /**
     * Appends paginated data to the end of the list,
     * then calls [onPaginatedDataAdded].
     */
    fun addPaginatedItems(paginatedDataList: List<T>) {
        // Each item is notified individually, so the adapter sees one insert per item.
        paginatedDataList.forEach { item ->
            addItem(item)
        }
        // Called once per batch, after all items are added.
        onPaginatedDataAdded() // Notify that the paginated data is added
    }

    /**
     * Add item to the end of the list.
     */
    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun clearItems() {
        // Removes from the front one at a time, sending a removal notification for each; null
        // items are removed the same way.
        while (itemCount > 0) removeItem(getItem(0))
    }

    fun removeItem(item: T) {
        // indexOf uses equals, so the first equal item is removed, not necessarily the same
        // instance.
        val pos = items.indexOf(item)
        if (pos > -1) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder<T> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(getLayoutResId(viewType), parent, false)
        return createViewHolder(viewType, itemView, parent)
    }

    override fun getItemCount(): Int = items.size

    fun getItems(): MutableList<T> = items

    abstract fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<T>

    /** Method should return a valid layout resource id */
    abstract fun getLayoutResId(viewType: Int): Int

    /** Notify when new paginated data is added */
    open fun onPaginatedDataAdded() {
        // Default implementation does nothing, can be overridden by subclasses
    }
}
