/*
 * Builds the four reminder filter tabs in a fixed order, All, Complete, Upcoming and Overdue, with
 * ids 1 to 4 and their own colors. Each tab's count becomes its subtitle, and a null model or null
 * field gives 0.
 */
package app.maintenance.tabs

import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.solbeTo.models.RemindersCountModel

object ReminderTabsFactory {

    fun buildDefaultTabs(reminderCounts: RemindersCountModel?): ArrayList<ActionableTab> {
        return ArrayList<ActionableTab>().apply {
            add(createTab(1, getAppString(R.string.all_text), reminderCounts?.all ?: 0, R.color.black_alpha_54))
            add(createTab(2, getAppString(R.string.complete), reminderCounts?.completed ?: 0, R.color.running_color))
            add(createTab(3, getAppString(R.string.upcoming), reminderCounts?.upcoming ?: 0, R.color.light_orange))
            add(createTab(4, getAppString(R.string.overdue), reminderCounts?.overdue ?: 0, R.color.stopped_color))
        }
    }

    /**
     * The type is always 1, and the count is shown as text, so 5 becomes "5".
     */
    private fun createTab(id: Int, name: String, count: Int, color: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            this.name = name
            this.type = 1
            this.subTitle = count.toString()
            this.color = color
        }
    }
}
