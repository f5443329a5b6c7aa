package com.ixlevio.common.events

import com.ixlevio.common.eventbus.BaseEvent

/**
 * The base of the events that the card, wallet and in-app managers post: a message and its
 * payload.
 */
open class CardManagerNotifierEvent @JvmOverloads constructor(message: String, `object`: Any? = null) :
    BaseEvent(message, `object`)
