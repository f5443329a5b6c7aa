package com.ixlevio.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list: rows of view type 0, then, while the next page loads, one row of type 1.
 */
abstract class LoadMoreListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<T>()
    private var progress = false
    private var error = false

    abstract fun getLayoutId(viewType: Int): Int

    /** [parent] is the row inflated from [getLayoutId]. */
    abstract fun getViewHolder(viewType: Int, parent: View): RecyclerView.ViewHolder

    fun getItem(position: Int): T = items[position]

    fun getError() = error

    /** Appends a page; the loading row goes. */
    fun setItems(page: List<T>?) {
        items.addAll(page.orEmpty())
        progress = false
        notifyDataSetChanged()
    }

    fun showProgress(show: Boolean) {
        progress = show
        notifyDataSetChanged()
    }

    /** Shows the last row as failed, in place of a page that could not be had. */
    fun showEmpty(show: Boolean) {
        error = show
        progress = show
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + if (progress) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(viewType, LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
}
