package re

import com.ixlevio.common.eventbus.BaseEvent

/** The consent dialog check's result on the bus: the server's answer, or the failure. */
class ConsentEvent(message: String, `object`: Any?) : BaseEvent(message, `object`)
