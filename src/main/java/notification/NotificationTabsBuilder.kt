/*
 * Turns the notification filters into the tab models that ActionableTabAdapter shows.
 */
package notification

import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.notificationCentre.model.NotificationFilter

object NotificationTabsBuilder {

    private fun createActionableTab(id: Int, name: String?): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = name
            this.type = 1
        }
    }

    fun buildTabs(filterList: List<NotificationFilter>): ArrayList<ActionableTab> {
        val actionableTabList = ArrayList<ActionableTab>()
        // The "All" tab gets id -1, and each filter's tab gets its list index, so filters [A, B]
        // give ids -1, 0 and 1. This matches how the view model treats selectedFilterIndex and
        // getFilterKeyAt.
        actionableTabList.add(createActionableTab(-1, actionableTabList.getAppString(R.string.all_text)))

        filterList.forEachIndexed { index, notificationFilter ->
            actionableTabList.add(createActionableTab(index, notificationFilter.displayName))
        }
        return actionableTabList
    }
}
