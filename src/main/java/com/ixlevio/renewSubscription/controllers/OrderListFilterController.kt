/*
 * Drives a CustomTabBar of order-list filter tabs built from ActionableTab items, mapping each
 * item's id, name and type onto the FilterTabs hooks. Tabs are added during construction. Each
 * created tab forwards select and unselect events to the supplied listener, and reselects are
 * dropped.
 */
package com.ixlevio.renewSubscription.controllers

import androidx.lifecycle.LifecycleObserver
import com.ixlevio.common.model.ActionableTab
import app.landing3.FilterTabs
import filtertab.CustomTabBar
import filtertab.TabSelectionListener

class OrderListFilterController(
    actionableTabList: List<ActionableTab>,
    private val customTabBar: CustomTabBar,
    private val actionableListener: TabSelectionListener
) : FilterTabs<ActionableTab>(actionableTabList, customTabBar), LifecycleObserver {
    var selectedTabIndex = -1

    /**
     * addTabs runs in init, after the constructor properties are assigned, so onTabCreated can
     * already reach actionableListener.
     */
    init {
        addTabs()
    }

    override fun onTabCreated(tab: CustomTabBar.Tab) {
        tab.setListener(object : TabSelectionListener {
            override fun onTabSelected(tab: CustomTabBar.Tab) {
                actionableListener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: CustomTabBar.Tab) {
                actionableListener.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: CustomTabBar.Tab) {
            }

        })
    }

    override fun getTabId(t: ActionableTab): Int {
        return t.id
    }

    override fun getTabTitle(t: ActionableTab): String {
        return t.name
    }

    override fun getTabIcon(t: ActionableTab): String {
        return ""
    }

    /**
     * The tab's type byte is passed through unchanged as its visibility value.
     */
    override fun getTabVisibility(t: ActionableTab): Byte {
        return t.type
    }

    /**
     * An index with no tab is ignored, because a null from getTab skips the selection.
     */
    fun selectTab(index: Int) {
        customTabBar.getTab(index)?.let {
            customTabBar.selectTab(it)
        }
    }
}
