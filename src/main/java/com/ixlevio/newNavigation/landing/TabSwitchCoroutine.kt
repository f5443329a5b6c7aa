/*
 * Switches the landing screen to the tab named by tag, and the first matching case wins. A visible
 * tag becomes the primary tab; otherwise, if the current fragment's tab is visible, the tag is
 * selected; otherwise it is reloaded as a secondary tab.
 */
package com.ixlevio.newNavigation.landing

import kotlinx.coroutines.CoroutineScope
import ui.landing.V3LandingTabsViewModel

internal class TabSwitchCoroutine(
    private val tabs: V3LandingTabsViewModel,
    private val tag: String,
    private val activity: V3LandingNavigationActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            tabs.hasVisibleTab(tag) ->
                activity.setPrimaryLandingTabFromSecondaryTab(tag)
            tabs.isTabVisible(activity.currentFragment()?.tag) ->
                tabs.selectTab(tag)
            else -> activity.reloadSecondaryLandingTabFromTag(tag)
        }
    }
}
