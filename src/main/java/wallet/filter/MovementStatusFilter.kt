package wallet.filter

import com.ixlevio.common.base.ListItem
import model.PassbookItemModel
import model.TimeRangeUtil

class MovementStatusFilter(
    private val allowedEventTypes: List<String>? = null,
    private val useTimeRange: Boolean = false,
    private val checkMovement: Boolean = false // Only used together with useTimeRange
) : ListItem<PassbookItemModel> {

    /**
     * Matches only stopped or idling movements whose start and end timestamps fall within the
     * range that TimeRangeUtil reports.
     */
    private val isInTimeRange = { item: PassbookItemModel? ->
        val movement = item?.timeline
        if (movement != null && (getEventTypeOrStatus(item) == "Stopped" || getEventTypeOrStatus(item) == "Idling")) {
            val startDateTimeMillis = movement.startedTs?.toLong()
            val endDateTimeMillis = movement.endedTs?.toLong()

            // When only idling is allowed, stopped items never match
            if (isIdlingOnly() && getEventTypeOrStatus(item) == "Stopped") {
                false
            } else {
                TimeRangeUtil.isWithinRange(startDateTimeMillis, endDateTimeMillis)
            }
        } else {
            false
        }
    }

    /**
     * Only stopped and idling entries are checked against the time range; every other status,
     * including the empty string, passes.
     */
    private val matchesMovement = { item: PassbookItemModel? ->
        when (getEventTypeOrStatus(item)) {
            "Stopped", "Idling" -> isInTimeRange(item)
            else -> true // Other statuses always match
        }
    }

    private val getEventTypeOrStatus = { item: PassbookItemModel? ->
        when {
            // An event takes priority over a movement when an item carries both.
            item?.alert != null -> item.alert.eventType // If it's an event, check event type
            item?.timeline != null -> item.timeline.movementStatus // If it's movement, check movement status
            else -> "" // Return empty string if neither is present
        }
    }

    private val isIdlingOnly = {
        allowedEventTypes != null && allowedEventTypes.size == 1 && allowedEventTypes.contains("Idling")
    }

    /**
     * checkMovement has an effect only when useTimeRange is also true; without useTimeRange the
     * allowed types list decides.
     */
    override fun test(item: PassbookItemModel?): Boolean {

        // Case 1: Check both movement and time range if checkMovement is true
        return if (checkMovement && useTimeRange) {
            matchesMovement(item)
        }
        // Case 2: Check time range only
        else if (useTimeRange) {
            isInTimeRange(item)
        }
        // Case 3: Check event type
        else {
            // A null allowedEventTypes lets every item through, while an empty list rejects every
            // item.
            allowedEventTypes?.contains(getEventTypeOrStatus(item)) ?: true
        }
    }
}
