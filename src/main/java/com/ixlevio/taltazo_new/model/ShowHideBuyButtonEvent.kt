/*
 * Event whose message is meant to be one of the two constants below, optionally with a payload
 * object; both constructors pass straight to CardManagerNotifierEvent.
 */
package com.ixlevio.taltazo_new.model

import com.ixlevio.common.events.CardManagerNotifierEvent

class ShowHideBuyButtonEvent : CardManagerNotifierEvent {
    companion object {
        const val SHOW_BUY_BUTTON = "show_buy_button"
        const val HIDE_BUY_BUTTON = "hide_buy_button"
    }

    constructor(message: String) : super(message)
    constructor(message: String, obj: Any) : super(message, obj)
}
