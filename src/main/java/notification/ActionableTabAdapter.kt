/*
 * Adapts a list of ActionableTab models to a CustomTabBar. The FilterTabs base reads each tab's
 * id, title, subtitle, visibility byte and icon through the overrides below, and the init block
 * builds the tabs once when the adapter is created. Each created tab forwards selection and
 * reselection to actionableListener, but unselection is not forwarded.
 */
package notification

import app.landing3.FilterTabs
import com.ixlevio.common.model.ActionableTab
import filtertab.CustomTabBar
import filtertab.TabSelectionListener

class ActionableTabAdapter(
    actionableTabList: List<ActionableTab>,
    private val customTabsBar: CustomTabBar,
    val actionableListener: TabSelectionListener
) : FilterTabs<ActionableTab>(actionableTabList, customTabsBar) {

    override fun getTabId(t: ActionableTab): Int = t.id

    override fun getTabTitle(t: ActionableTab): String? = t.name

    override fun getTabSubtitle(t: ActionableTab): String? = t.subTitle

    override fun getTabVisibility(t: ActionableTab): Byte = t.type

    /**
     * The tab icon and title both come from name, which the tab builders fill.
     */
    override fun getTabIcon(t: ActionableTab): String? = t.name

    init {
        // This runs after the constructor properties are assigned, so the overrides and
        // actionableListener are ready while the tabs are added.
        addTabs()
    }

    override fun onTabCreated(tab: CustomTabBar.Tab) {
        tab.setListener(object : TabSelectionListener {
            override fun onTabSelected(tabSelected: CustomTabBar.Tab) {
                actionableListener.onTabSelected(tabSelected)
            }

            override fun onTabReselected(tabReselected: CustomTabBar.Tab) {
                actionableListener.onTabReselected(tabReselected)
            }

            override fun onTabUnselected(tabUnselected: CustomTabBar.Tab) {

            }

        })
    }

    fun selectTab(position: Int) {
        // A position with no tab is ignored and nothing is selected.
        customTabsBar.getTab(position)?.let {
            customTabsBar.selectTab(it)
        }
    }

}
