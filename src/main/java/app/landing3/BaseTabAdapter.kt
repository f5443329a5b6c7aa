package app.landing3

import android.widget.ArrayAdapter
import app.zenlabex.FilterTabsManager

/**
 * Puts one filter tab per item on the tab bar, at the item's id, and a spinner after them when a
 * subclass supplies its adapter; subclasses name, colour and listen to the tabs.
 */
abstract class BaseTabAdapter<T>(
    private var tabList: List<T>?,
    private val tabsManager: FilterTabsManager?
) {

    abstract fun getTabId(tab: T?): Int
    abstract fun getTabName(tab: T?): String
    abstract fun getTabSubtitle(tab: T?): String
    abstract fun getTabType(tab: T?): Byte
    abstract fun getTabColor(tab: T?): Int
    abstract fun getLabelColor(tab: T?): Int
    abstract fun createSpinnerAdapter(list: List<T>?): ArrayAdapter<T>?
    abstract fun onSpinnerTabSelected(spinnerTab: FilterTabsManager.SpinnerTab)
    abstract fun registerListener()
    abstract fun onTabBound(tab: FilterTabsManager.FilterTab)

    fun initTabs() {
        val manager = tabsManager ?: return
        tabList?.forEach { data ->
            val tab = manager.createTab(getTabId(data))
                .setLabel(getTabName(data))
                .setSubtitle(getTabSubtitle(data))
                .setColor(getTabColor(data))
            // A label colour of 0 keeps the tab's own.
            getLabelColor(data).takeIf { it != 0 }?.let { tab.setNameColor(it) }
            onTabBound(tab)
            manager.addTab(tab)
        }
    }

    fun setupSpinner() {
        val manager = tabsManager ?: return
        val adapter = createSpinnerAdapter(tabList) ?: return
        val spinnerTab = manager.createSpinnerTab(tabList?.size ?: 0).withAdapter(adapter)
        spinnerTab.setListener(object : FilterTabsManager.SpinnerTabListener {
            override fun onSpinnerSelected(spinnerTab: FilterTabsManager.SpinnerTab) = onSpinnerTabSelected(spinnerTab)
            override fun onSpinnerReselected(spinnerTab: FilterTabsManager.SpinnerTab) = onSpinnerTabSelected(spinnerTab)
            override fun onSpinnerUnselected(spinnerTab: FilterTabsManager.SpinnerTab) {}
        })
        manager.addSpinner(spinnerTab)
        spinnerTab.resetSelection()
    }

    /** New counts for the tabs already on the bar, matched by id. */
    fun setItems(tabs: List<T>) {
        tabList = tabs
        tabs.forEach { data ->
            tabsManager?.getTab(getTabId(data))?.setSubname(getTabSubtitle(data))
        }
    }

    open fun release() {
    }

    fun cleanup() = release()
}
