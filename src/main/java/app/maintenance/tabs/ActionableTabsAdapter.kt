/*
 * Binds ActionableTab items to a FilterTabsManager bar through BaseTabsAdapter, mapping each tab's
 * name, id, type, subtitle and color with defaults for null data. Each created tab gets a listener
 * that switches its style and reports the selected position to the MaintenanceFragment. selectTab
 * lets callers select a tab from outside, and initTabs runs as soon as the adapter is constructed.
 */
package app.maintenance.tabs

import android.widget.ArrayAdapter
import app.landing3.BaseTabsAdapter
import app.zenlabex.FilterTabsManager
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.solbeTo.fragments.MaintenanceFragment

/**
 * Adapter for actionable tabs in maintenance lists.
 */
class ActionableTabsAdapter(
    actionableTabList: List<ActionableTab>,
    private val customTabsBar: FilterTabsManager,
    val actionableListener: MaintenanceFragment
) : BaseTabsAdapter<ActionableTab>(actionableTabList, customTabsBar) {

    /**
     * Kept so selectTab can fall back to the first tab's id.
     */
    private val actionableTabs: List<ActionableTab> = actionableTabList

    init {
        initTabs()
    }

    override fun tabName(data: ActionableTab?): String = data?.name ?: ""

    override fun tabId(data: ActionableTab?): Int = data?.id ?: 0

    override fun tabType(data: ActionableTab?): Byte = data?.type ?: 0

    override fun tabSubTitle(data: ActionableTab?): String = data?.subTitle ?: ""

    /**
     * A null tab gets the black_alpha_50 color resource.
     */
    override fun tabColor(data: ActionableTab?): Int = data?.color ?: R.color.black_alpha_50

    /**
     * Counts are not shown as badges; ReminderTabsFactory puts them in the subtitle instead.
     */
    override fun tabCount(data: ActionableTab?): Int = 0

    fun selectTab(position: Int) {
        var selectedTab = customTabsBar.getTab(position)
        if (selectedTab == null) {
            // Fall back to the first tab when no tab has the given id
            selectedTab = customTabsBar.getTab(actionableTabs.first().id)
        }
        customTabsBar.selectTab(selectedTab)
        // After selecting, the bar's onTabDeselected is called with the same tab.
        customTabsBar.onTabDeselected(selectedTab)
    }

    override fun onTabsChanged() { /* No-op */ }

    override fun onSpinnerCreated(spinnerTab: FilterTabsManager.SpinnerTab?) { /* No-op */ }

    /**
     * Returning null gives the tabs no spinner adapter.
     */
    override fun createAdapter(customTabData: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        return null
    }

    override fun onTabCreated(filterTab: FilterTabsManager.FilterTab?) {
        filterTab?.setListener(object : FilterTabsManager.TabListener {
            override fun onTabSelected(specTab: FilterTabsManager.FilterTab?) {
                specTab?.applySelectedStyle()
                // A null tab reports position 0.
                actionableListener.onFilterTabSelected(specTab?.position ?: 0)
            }

            override fun onTabDeselected(specTab: FilterTabsManager.FilterTab?) {
                specTab?.applyDefaultStyle()
            }

            override fun onTabPreselect(specTab: FilterTabsManager.FilterTab?) { /* No-op */ }
        })
    }
}
