/*
 * Turns support ticket filter entries into ActionableTab objects and maps ticket status strings to
 * color resources.
 */
package app.helpdesk.tabs

import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.helpdesk.models.SupportTicketFilterModel

object SupportTicketTabs {
    private fun createTab(id: Int, name: String?, subtitle: String) = ActionableTab().apply {
        this.id = id
        this.name = name
        this.type = 1
        this.subTitle = subtitle
    }

    fun colorForStatus(status: String?): Int {
        // "open" and "in_progress" share yellow; null or any unlisted status falls back to
        // grey_02.
        return when (status) {
            "closed" -> R.color.green_01
            "open" -> R.color.yellow_01
            "in_progress" -> R.color.yellow_01
            "pending_on_client" -> R.color.red_01
            else -> R.color.grey_02
        }
    }

    fun buildTabs(list: List<SupportTicketFilterModel>?): ArrayList<ActionableTab> {
        val tabs = arrayListOf<ActionableTab>()
        // A null list yields an empty tab list; each tab's id is its position in the input, e.g.
        // the third entry gets id 2 with its count as subtitle.
        list?.forEachIndexed { index, data ->
            val tab = createTab(
                id = index, name = data.label, subtitle = data.count.toString()
            )
            tabs.add(tab)
        }
        return tabs
    }
}
