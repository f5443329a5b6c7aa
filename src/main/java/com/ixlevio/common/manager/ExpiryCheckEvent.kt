package com.ixlevio.common.manager

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Asks the expiring manager named by message (its class name) to check the object whose unique id
 * is the payload.
 */
class ExpiryCheckEvent(managerClassName: String, uniqueId: String?) : BaseEvent(managerClassName, uniqueId)
