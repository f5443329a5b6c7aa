package com.ixlevio.cards.events

import com.ixlevio.common.eventbus.BaseEvent

/** Card screens' bus event: subscribers tell events apart by the message key; the object is its payload. */
class CardControllerEvent @JvmOverloads constructor(message: String, `object`: Any? = null) : BaseEvent(message, `object`)
