package app.landing3

import android.widget.ArrayAdapter
import app.zenlabex.FilterTabsManager

/**
 * Builds one filter tab per item on the tab bar, at the item's id; subclasses name, colour and
 * listen to the tabs.
 */
abstract class BaseTabsAdapter<T>(
    private var tabList: List<T>,
    private val tabsManager: FilterTabsManager
) {

    abstract fun tabName(data: T?): String
    abstract fun tabId(data: T?): Int
    abstract fun tabType(data: T?): Byte
    abstract fun tabSubTitle(data: T?): String
    abstract fun tabColor(data: T?): Int
    abstract fun tabCount(data: T?): Int
    abstract fun onTabsChanged()
    abstract fun onSpinnerCreated(spinnerTab: FilterTabsManager.SpinnerTab?)
    abstract fun createAdapter(customTabData: List<T>?): ArrayAdapter<T>?
    abstract fun onTabCreated(filterTab: FilterTabsManager.FilterTab?)

    fun initTabs() {
        tabList.forEach { data ->
            val tab = tabsManager.createTab(tabId(data))
                .setLabel(tabName(data))
                .setSubtitle(tabSubTitle(data))
                .setColor(tabColor(data))
            onTabCreated(tab)
            tabsManager.addTab(tab)
        }
        onTabsChanged()
    }

    /** New counts for the tabs already on the bar, matched by id. */
    fun updateTabs(tabs: List<T>) {
        tabList = tabs
        tabs.forEach { data ->
            tabsManager.getTab(tabId(data))?.setSubname(tabSubTitle(data))
        }
        onTabsChanged()
    }
}
