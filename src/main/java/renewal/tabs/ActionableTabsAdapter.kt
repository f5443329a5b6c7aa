/*
 * Adapts ActionableTab models to the FilterTabs base used by CustomTabBar. It maps id, name,
 * subtitle and type onto tab id, icon, title, subtitle and visibility. Selection and unselection
 * on each created tab are forwarded to the given listener.
 */
package renewal.tabs

import app.landing3.FilterTabs
import com.ixlevio.common.model.ActionableTab
import filtertab.CustomTabBar
import filtertab.CustomTabBar.Tab
import filtertab.TabSelectionListener

class ActionableTabsAdapter(
    actionableTabList: List<ActionableTab>,
    private val customTabsBar: CustomTabBar,
    val actionableListener: TabSelectionListener
) : FilterTabs<ActionableTab>(actionableTabList, customTabsBar) {

    init {
        // Kotlin runs initializers in declaration order, so addTabs runs before selectedPosition
        // is assigned -1.
        addTabs()
    }

    var selectedPosition = -1

    override fun onTabCreated(tab: Tab) {
        tab.setListener(object : TabSelectionListener {
            override fun onTabUnselected(tab: Tab) {
                actionableListener.onTabUnselected(tab)
            }

            override fun onTabSelected(tab: Tab) {
                actionableListener.onTabSelected(tab)

            }

            // Reselecting the current tab is ignored.
            override fun onTabReselected(tab: Tab) {}

        })
    }

    override fun getTabId(t: ActionableTab): Int {
        return t.id
    }

    /**
     * The tab name is returned as the icon value.
     */
    override fun getTabIcon(t: ActionableTab): String {
        return t.name
    }

    override fun getTabTitle(t: ActionableTab): String {
        return t.name
    }

    override fun getTabSubtitle(t: ActionableTab): String? {
        return t.subTitle
    }

    override fun getTabVisibility(t: ActionableTab): Byte {
        return t.type
    }

    fun selectTab(i: Int) {
        val tab = customTabsBar.getTab(i)
        // If getTab returns null, the current selection is left as it is.
        tab?.let {
            customTabsBar.selectTab(it)
        }
    }


}
