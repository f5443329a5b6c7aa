package wallet.filter

import com.ixlevio.common.base.ListItem
import model.PassbookItemModel

class PassbookEventTypeFilter(
    private val passbookEventType: String
) : ListItem<PassbookItemModel> {
    /**
     * Events are compared by event type and movements by movement status, so one filter value can
     * match either kind.
     */
    private val getEventType = { item: PassbookItemModel? ->
        when {
            item?.alert != null -> item.alert.eventType // If it's an event, check event type
            item?.timeline != null -> item.timeline.movementStatus // If it's movement, check movement status
            else -> ""
        }
    }

    override fun test(item: PassbookItemModel?): Boolean {
        // Items with neither an event nor a movement resolve to an empty string and match only an
        // empty filter value.
        return getEventType(item) == passbookEventType
    }
}
