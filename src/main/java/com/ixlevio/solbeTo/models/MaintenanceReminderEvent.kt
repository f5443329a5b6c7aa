/*
 * Event-bus message type built on BaseEvent that adds a source tag; the companion constants are
 * the message names, and the optional data payload goes to BaseEvent.
 */
package com.ixlevio.solbeTo.models

import com.ixlevio.common.eventbus.BaseEvent

class MaintenanceReminderEvent : BaseEvent {
    /**
     * Stays MAINTENANCE_FRAGMENT unless the three-argument constructor is used.
     */
    var source: ReminderSource = ReminderSource.MAINTENANCE_FRAGMENT
    companion object {
        const val REMINDER_LIST_RECEIVED = "reminder_list_received"
        const val SCHEDULE_LIST_RECEIVED = "schedule_list_received"
        const val SERVICE_TASK_SELECTED_LIST_RECEIVED = "SERVICE_TASK_SELECTED_LIST_RECEIVED"
        const val SELECTED_VENDOR_RECEIVED = "SELECTED_VENDOR_RECEIVED"
        const val SELECTED_VEHICLE_RECEIVED = "SELECTED_VEHICLE_RECEIVED"
        const val UPDATE_REMINDER_LIST = "update_reminder_list"
    }

    constructor(message: String) : super(message) {}
    constructor(message: String, data: Any?) : super(message, data) {}
    /**
     * The data payload goes to BaseEvent first, and source is set afterwards.
     */
    constructor(message: String, data: Any?, source: ReminderSource) : super(message, data) {
        this.source = source
    }

    enum class ReminderSource {
        MAINTENANCE_FRAGMENT,
        SCHEDULE_DETAILS
    }
}
