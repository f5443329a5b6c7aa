package model

import com.ixlevio.common.base.SearchItem
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline

/**
 * One row of a vehicle's passbook: a movement from the timeline or an alert, one of the two.
 */
data class PassbookItemModel(
    val timeline: Timeline?,
    val alert: Alert?
) : SearchItem {
    /** A row matches a query found in its alert's type or its movement's status. */
    override fun doesSearchPresent(query: String): Boolean =
        (alert?.eventType ?: timeline?.movementStatus)?.contains(query, ignoreCase = true) == true
}
