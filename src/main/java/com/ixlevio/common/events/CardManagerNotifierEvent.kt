package com.ixlevio.common.events

import com.ixlevio.common.eventbus.BaseEvent

/** Base of the card managers' bus events: a message, optionally with a payload. */
open class CardManagerNotifierEvent : BaseEvent {
    constructor(message: String) : super(message)

    constructor(message: String, `object`: Any?) : super(message, `object`)
}
