/*
 * Builds a filter tab bar from ActionableTab items through the FilterTabs base, which reads each
 * tab's id, icon, title, subtitle and visibility from the overrides below. Every created tab gets
 * a listener that forwards selection and reselection to actionableListener. selectedIndex is only
 * a stored number: it is set to -1 once addTabs has run and changes only through setSelectedIndex.
 * selectTab moves the bar's selection but does not touch selectedIndex.
 */
package com.ixlevio.alertsAndSubscriptions.controller

import android.content.ContentResolver
import androidx.lifecycle.LifecycleObserver
import app.landing3.FilterTabs
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.model.ActionableTab
import filtertab.CustomTabBar
import filtertab.TabSelectionListener

class AlertFilterController(
    actionableTabList: List<ActionableTab>,
    customTabsBar: CustomTabBar,
    private val actionableListener: TabSelectionListener
) : FilterTabs<ActionableTab>(actionableTabList, customTabsBar), LifecycleObserver {

    /**
     * Holds the same bar passed to the base, so selectTab can look tabs up by index on it.
     */
    private val tabsBar = customTabsBar
    private var selectedIndex = 0

    init {
        addTabs()
        // Set after addTabs has finished, so the starting value of 0 never lasts past
        // construction, and -1 stands until a caller sets an index.
        selectedIndex = -1
    }

    override fun onTabCreated(tab: CustomTabBar.Tab) {
        tab.setListener(object : TabSelectionListener {
            override fun onTabSelected(tab: CustomTabBar.Tab) {
                actionableListener.onTabSelected(tab)
            }

            override fun onTabReselected(tab: CustomTabBar.Tab) {
                actionableListener.onTabReselected(tab)
            }

            // Unselection is not forwarded to actionableListener.
            override fun onTabUnselected(tab: CustomTabBar.Tab) {
            }
        })
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    ///////////////////////////////////////////////////////////////////////////
    // Base overrides
    ///////////////////////////////////////////////////////////////////////////

    override fun getTabId(tab: ActionableTab): Int = tab.id

    override fun getTabIcon(tab: ActionableTab): String =
        if (tab.leftDrawable == 0) ""
        else "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${LocoApplication.getInstance().packageName}/${tab.leftDrawable}"

    override fun getTabTitle(tab: ActionableTab): String = tab.name

    override fun getTabSubtitle(tab: ActionableTab): String? = tab.subTitle

    /**
     * The tab's type byte is returned unchanged as its visibility value.
     */
    override fun getTabVisibility(tab: ActionableTab): Byte = tab.type

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    fun getActionableListener(): TabSelectionListener = actionableListener

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * A tab id with no tab (getTab returns null) is silently ignored. selectedIndex is not
     * updated here.
     */
    fun selectTab(index: Int) {
        tabsBar.getTab(index)?.let { tabsBar.selectTab(it) }
    }
}
