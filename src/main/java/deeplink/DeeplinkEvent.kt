/*
 * EventBus event pairing a deeplink key string with an optional payload such as the resolved Uri.
 */
package deeplink

import com.ixlevio.common.eventbus.BaseEvent

class DeeplinkEvent : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {
    }
}
