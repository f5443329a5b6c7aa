/*
 * Logs the tab position to analytics each time a tab is selected; reselecting or unselecting a tab
 * does nothing.
 */
package com.ixlevio.cards.controller

import com.google.android.material.tabs.TabLayout
import app.analytics.Analytics

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        Analytics.logTab(tab.getPosition())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }


}
