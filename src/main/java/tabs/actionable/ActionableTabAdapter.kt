/*
 * Adapts a list of actionable tabs to a custom tab bar through the FilterTabs base, supplying each
 * tab's id, name, subtitle and type. Tabs are added on construction, and each created tab forwards
 * selection and unselection to the supplied listener.
 */
package tabs.actionable

import com.ixlevio.common.model.ActionableTab
import app.landing3.FilterTabs
import filtertab.CustomTabBar
import tabs.bar.CustomTabBar.Tab
import tabs.bar.TabSelectionListener

class ActionableTabAdapter(
    actionableTabList: List<ActionableTab>,
    private val customTabsBar: CustomTabBar,
    val actionableListener: TabSelectionListener,
) :
    FilterTabs<ActionableTab>(actionableTabList, customTabsBar) {

    init {
        addTabs()
    }

    override fun onTabCreated(tab: Tab) {
        tab.setSelectionListener(object : TabSelectionListener {
            override fun onTabSelected(tab: Tab) {
                actionableListener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: Tab) {
                actionableListener.onTabUnselected(tab)
            }

            // Reselection is not forwarded to actionableListener.
            override fun onTabReselected(tab: Tab) {
            }

        })
    }

    override fun getTabId(tab: ActionableTab): Int {
        return tab.id
    }

    override fun getTabName(tab: ActionableTab): String {
        return tab.name
    }

    override fun getTabSubtitle(tab: ActionableTab): String? {
        return tab.subTitle
    }

    override fun getTabType(tab: ActionableTab): Byte {
        return tab.type
    }

    /**
     * If the bar has no tab at this position, nothing is selected.
     */
    fun selectTab(position: Int) {
        customTabsBar.getTab(position)?.let { customTabsBar.setSelectedTab(it) }
    }
}
