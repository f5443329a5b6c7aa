/*
 * Wraps a message string, optionally with data, as an event through BaseEvent's two constructors.
 */
package com.ixlevio.solbeTo.models

import com.ixlevio.common.eventbus.BaseEvent

class ServiceScheduleEvent : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    /**
     * Message values for a schedule created or updated.
     */
    companion object {
        const val SCHEDULE_CREATED_SUCCESS = "SCHEDULE_CREATED_SUCCESS"
        const val SCHEDULE_UPDATED_SUCCESS = "SCHEDULE_UPDATED_SUCCESS"
    }
}
