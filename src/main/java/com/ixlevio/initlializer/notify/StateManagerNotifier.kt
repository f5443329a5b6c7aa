/*
 * Event type for the state-manager initialised and refreshed messages; its single constructor
 * takes only a message, so these events carry no payload.
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

public class StateManagerNotifier(message: String) : BaseEvent(message) {

    companion object {
        public const val NOTIFY_STATE_MANAGER_INITIALISED: String =
            "notify_state_manager_initialised"
        public const val NOTIFY_STATE_MANAGER_REFRESHED: String =
            "notify_state_manager_refreshed"
    }
}
