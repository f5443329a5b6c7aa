/*
 * Accepts an alert only when AlertTabs places it in the critical tab.
 */
package app.alerts2

import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.common.base.ListItem

class HighAlertFilter : ListItem<Alert> {
    override fun test(item: Alert): Boolean {
        return AlertTabs.categoryIndex(item) == 0
    }
}
