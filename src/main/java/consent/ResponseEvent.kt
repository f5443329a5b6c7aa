package consent

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Carries the agreement check's result over the event bus.
 */
class ResponseEvent(message: String, `object`: Any? = null) : BaseEvent(message, `object`)
