/*
 * Builds the three alert tabs and decides which tab an alert belongs to. Tab ids double as name
 * indices, so getTabName's fallback names tab -1 "all". categoryIndex is shared by both alert
 * filters.
 */
package app.alerts2

import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.AlertCategory
import com.ixlevio.common.model.ActionableTab

// Tab indices: -1 = all, 0 = critical, 1 = non-critical
object AlertTabs {

    /**
     * Every tab gets type 1; leftDrawable 0 means no icon.
     */
    private fun createTab(id: Int, nameIndex: Int, leftDrawable: Int = 0): ActionableTab {
        val tab =  ActionableTab()
        tab.id = id
        tab.name = getTabName(nameIndex)
        tab.type = 1
        tab.leftDrawable = leftDrawable

        return tab
    }

    fun getTabName(index: Int): String = when (index) {
        0 -> getAppString(R.string.critical)
        1 -> getAppString(R.string.non_critical)
        else -> getAppString(R.string.all_text)
    }

    /**
     * Returns 0 only when subCategory equals the HIGH type; any other value, including one
     * matching no category, gives 1.
     */
    fun categoryIndex(alert: Alert): Int {
        return if (alert.subCategory == AlertCategory.HIGH.type) 0 else 1
    }

    /**
     * Order is all, critical, non-critical; only critical carries an icon.
     */
    fun createTabs(): ArrayList<ActionableTab> {
        val tabs = ArrayList<ActionableTab>()
        tabs.add(createTab(-1, -1))
        tabs.add(createTab(0, 0, R.drawable.ic_warning_circle_yellow_01))
        tabs.add(createTab(1, 1))

        return tabs
    }
}
