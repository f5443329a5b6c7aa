package com.ixlevio.cards.controller

import com.google.android.material.tabs.TabLayout
import com.ixlevio.base.analytics.Analytics

/**
 * Tab listener that only reports a tab selection to analytics.
 */
class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun g(tab: TabLayout.Tab) {
    }

    /**
     * This is the only callback that does anything; the other two are empty.
     */
    override fun d(tab: TabLayout.Tab) {
        Analytics.logTab(tab.getPosition())
    }

    override fun a(tab: TabLayout.Tab) {

    }


}
