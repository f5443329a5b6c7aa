/*
 * Accepts only passbook items that carry an alert whose event type is not DtcAlert.
 */
package wallet.filter

import com.ixlevio.common.base.ListItem
import model.PassbookItemModel

class NotDtcAlertFilter : ListItem<PassbookItemModel> {
    override fun test(item: PassbookItemModel?): Boolean {
        return item?.alert != null && item.alert.eventType != "DtcAlert"
    }
}
