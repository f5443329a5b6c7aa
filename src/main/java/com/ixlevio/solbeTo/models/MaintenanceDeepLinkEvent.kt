/*
 * Event-bus message type built on BaseEvent, with an optional data payload; its companion holds
 * one message constant.
 */
package com.ixlevio.solbeTo.models

import com.ixlevio.common.eventbus.BaseEvent

class MaintenanceDeepLinkEvent : BaseEvent {
    companion object {
        const val OPEN_REMINDER_LIST_SCREEN = "OPEN_REMINDER_LIST_SCREEN"
    }

    constructor(message: String) : super(message) {}
    constructor(message: String, data: Any?) : super(message, data) {}
}
