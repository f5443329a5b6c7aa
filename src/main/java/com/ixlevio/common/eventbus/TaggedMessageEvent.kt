/*
 * Bus event holding a message and an optional tag, which is stored as the base payload.
 */
package com.ixlevio.common.eventbus

class TaggedMessageEvent : BaseEvent {
    constructor(message: String) : super(message)
    constructor(message: String, tag: Any?) : super(message, tag)

    companion object {

    }
}
