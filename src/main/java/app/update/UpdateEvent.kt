package app.update

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Event fired through EventBus for app update flow.
 */
class UpdateEvent(
    message: String
) : BaseEvent(message) {
    companion object Constants
}
