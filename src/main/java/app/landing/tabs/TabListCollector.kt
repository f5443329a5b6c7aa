/*
 * Receives tab lists from a flow and passes each list to the primary fragment, adding the tabs
 * before the selection is applied.
 */
package app.landing.tabs

import app.landing.LandingTabListItem
import kotlinx.coroutines.flow.FlowCollector

internal class TabListCollector(
    private val fragment: V3LandingPrimaryFragment
) : FlowCollector<List<LandingTabListItem>> {
    override suspend fun emit(value: List<LandingTabListItem>) {
        fragment.addTabsFromList(value.toMutableList())
        fragment.setTabSelection()
    }
}
