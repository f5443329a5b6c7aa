/*
 * Adapts a list of ActionableTab models to a FilterTabsManager tab bar by giving BaseTabsAdapter
 * each tab's name, color, id, type and subtitle, with fixed defaults when a tab is null. As each
 * FilterTab is created, a listener is attached that restyles it and reports the selected position
 * to the dashboard fragment. selectTabAt lets callers drive the selection from outside.
 */
package com.ixlevio.device.filter

import app.device.dashboard.DeviceDashboardListFragment
import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleObserver
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import app.landing3.BaseTabsAdapter
import app.zenlabex.FilterTabsManager

class DeviceFilterController(
    private val actionableTabList: List<com.ixlevio.common.model.ActionableTab>,
    private val customTabsBar: FilterTabsManager,
    val actionableListener: DeviceDashboardListFragment
) : BaseTabsAdapter<ActionableTab>(actionableTabList, customTabsBar), LifecycleObserver {

    init {
        // Runs after the constructor properties are assigned, so actionableTabList and
        // customTabsBar are already set when initTabs is entered.
        initTabs()
    }

    override fun tabCount(tab: ActionableTab?): Int {
        return 0
    }

    override fun tabName(tab: ActionableTab?): String {
        return tab?.name ?: ""
    }

    override fun tabColor(tab: ActionableTab?): Int {
        return tab?.color ?: R.color.black_alpha_50
    }

    override fun tabId(tab: ActionableTab?): Int {
        return tab?.id ?: 0
    }

    override fun tabType(tab: ActionableTab?): Byte {
        return tab?.type ?: 0
    }

    override fun tabSubTitle(tab: ActionableTab?): String {
        return tab?.subTitle ?: ""
    }

    override fun createAdapter(list: List<ActionableTab>?): ArrayAdapter<ActionableTab>? {
        return null
    }

    override fun onSpinnerCreated(tab: FilterTabsManager.SpinnerTab?) {}

    override fun onTabCreated(tab: FilterTabsManager.FilterTab?) {
        tab?.setListener(object : FilterTabsManager.TabListener {
            override fun onTabSelected(tab: FilterTabsManager.FilterTab?) {
                tab?.applySelectedStyle()
                // A null tab reports position 0, so the fragment still receives a callback, with
                // the first position, rather than none.
                this@DeviceFilterController.actionableListener.onAssignTabResult(tab?.position ?: 0)
            }

            override fun onTabDeselected(tab: FilterTabsManager.FilterTab?) {
                tab?.applyDefaultStyle()
            }

            override fun onTabPreselect(tab: FilterTabsManager.FilterTab?) {}
        })
    }

    override fun onTabsChanged() {}

    fun selectTabAt(position: Int) {
        // Falls back to the first tab when no tab exists for the given position
        val tabWidget = customTabsBar.getTab(position) ?: customTabsBar.getTab(actionableTabList.first().id)
        customTabsBar.selectTab(tabWidget)
        customTabsBar.onTabDeselected(tabWidget)
    }
}
