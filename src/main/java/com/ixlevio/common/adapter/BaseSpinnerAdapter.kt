package com.ixlevio.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * Spinner adapter whose rows are inflated from one layout; each row takes its item's id as its view
 * id and the subclass binds the item's name into it. Drop-down rows use the large text.
 */
abstract class BaseSpinnerAdapter<T>(context: Context, private val layoutId: Int, items: List<T>) :
    ArrayAdapter<T>(context, layoutId, items) {

    abstract fun bindItemView(convertView: View, value: String, isLargeText: Boolean)
    abstract fun getInflater(): LayoutInflater
    abstract fun getTabId(tab: T?): Int
    abstract fun getTabName(tab: T?): String?

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent, true)
    }

    fun getCustomView(position: Int, parent: ViewGroup, isLargeText: Boolean): View {
        val item = getItem(position)
        val view = getInflater().inflate(layoutId, parent, false)
        view.id = getTabId(item)
        bindItemView(view, getTabName(item) ?: "", isLargeText)
        return view
    }
}
