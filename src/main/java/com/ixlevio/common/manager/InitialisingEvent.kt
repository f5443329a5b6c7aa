package com.ixlevio.common.manager

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted on the event bus when a manager has finished initialising; the message names the manager.
 */
class InitialisingEvent(message: String, manager: BaseManager?) : BaseEvent(message, manager)
