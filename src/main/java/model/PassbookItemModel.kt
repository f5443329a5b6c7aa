package model

import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline

/**
 * One row of a vehicle's passbook: a movement from the timeline or an alert, one of the two.
 */
data class PassbookItemModel(
    val timeline: Timeline?,
    val alert: Alert?
)
