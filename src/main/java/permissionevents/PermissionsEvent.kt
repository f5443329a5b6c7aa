package permissionevents

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted when a permissions payload is at hand: the message names which one, the object carries it.
 */
class PermissionsEvent @JvmOverloads constructor(message: String, `object`: Any? = null) :
    BaseEvent(message, `object`)
