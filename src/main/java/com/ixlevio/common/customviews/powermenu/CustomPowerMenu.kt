package com.ixlevio.common.customviews.powermenu

import adapter.BaseMenuAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import yc.MenuAnimation
import yc.OnMenuItemClickListener

/**
 * A popup list of menu items drawn by its adapter; a tapped row goes to the click listener with
 * its position and item.
 */
class CustomPowerMenu<T, E : BaseMenuAdapter<T>> private constructor(
    context: Context,
    private val adapter: E,
    width: Int,
    animation: MenuAnimation?,
    private val listener: OnMenuItemClickListener<T>?
) {
    private val listView = ListView(context).apply { adapter = this@CustomPowerMenu.adapter }
    private val popup = PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        elevation = 8f
        animation?.let { animationStyle = it.style }
    }
    private var anchor: View? = null

    val contentView: View
        get() = listView

    init {
        listView.setOnItemClickListener { _, _, position, _ -> listener?.onItemClick(position, adapter.getItem(position)) }
    }

    fun setItems(items: List<T>) = adapter.setItems(items)

    fun addItem(item: T) = adapter.addItem(item)

    fun clearItems() = adapter.clearItems()

    fun showAsDropDown(anchor: View) {
        this.anchor = anchor
        popup.showAsDropDown(anchor)
    }

    fun show() {
        anchor?.takeIf { !popup.isShowing }?.let { popup.showAsDropDown(it) }
    }

    fun dismiss() = popup.dismiss()

    class Builder<T, E : BaseMenuAdapter<T>>(private val context: Context, private val adapter: E) {
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var animation: MenuAnimation? = null
        private var listener: OnMenuItemClickListener<T>? = null

        fun setWidth(width: Int) = apply { this.width = width }

        fun setShowHeader(show: Boolean) = this

        fun setAnimation(animation: MenuAnimation) = apply { this.animation = animation }

        fun setOnMenuItemClickListener(listener: OnMenuItemClickListener<T>?) = apply { this.listener = listener }

        fun build() = CustomPowerMenu(context, adapter, width, animation, listener)
    }
}
