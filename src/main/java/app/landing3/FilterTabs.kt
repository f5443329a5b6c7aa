/*
 * Builds tabs on a custom tab bar from a list of items, and subclasses supply each tab's id, icon,
 * title, subtitle, order and visibility. addTabs creates a tab for each item whose visibility byte
 * is 1, passes it to onTabCreated, adds it and then refreshes the bar. updateTabs later rewrites
 * the title and subtitle of visible items whose tab already exists, matched by id.
 */
package app.landing3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import filtertab.CustomTabBar

abstract class FilterTabs<T>(
    private val mFilterTabList: List<T>,
    private val mCustomTabBar: CustomTabBar
) : BaseCardController() {

    private fun addTab(item: T) {
        val tab = mCustomTabBar.newTab(getTabId(item))
            .setIcon(getTabIcon(item))
            .setTitle(getTabTitle(item))
            .setSubtitle(getTabSubtitle(item))
            .setOrder(getTabOrder(item))
        // onTabCreated sees the fully configured tab before the bar receives it.
        onTabCreated(tab)
        mCustomTabBar.addTab(tab)
    }

    protected fun addTabs() {
        mFilterTabList.forEach { item ->
            if (getTabVisibility(item) == 1.toByte()) addTab(item)
        }
        mCustomTabBar.refresh()
    }

    fun updateTabs(newTabList: List<T>) {
        // The scope serves only as a receiver, so the loop runs at once on the calling thread.
        CoroutineScope(Dispatchers.Main).apply {
            newTabList.forEach { item ->
                if (getTabVisibility(item) == 1.toByte() && mCustomTabBar.findTab(getTabId(item)) != null)
                    mCustomTabBar.findTab(getTabId(item))?.setTitle(getTabTitle(item))?.setSubtitle(getTabSubtitle(item))
            }
        }
    }

    abstract fun getTabId(item: T): Int

    abstract fun getTabIcon(item: T): String?

    abstract fun getTabTitle(item: T): String?

    /** The tab's second line (a count); none unless overridden. */
    open fun getTabSubtitle(item: T): String? = null

    open fun getTabOrder(item: T): Int = 0

    abstract fun getTabVisibility(item: T): Byte

    abstract fun onTabCreated(tab: CustomTabBar.Tab)
}
