/*
 * Accepts an alert only when AlertTabs places it in the non-critical tab.
 */
package app.alerts2

import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.common.base.ListItem

class NonHighAlertFilter : ListItem<Alert> {
    override fun test(item: Alert): Boolean {
        return AlertTabs.categoryIndex(item) == 1
    }
}
