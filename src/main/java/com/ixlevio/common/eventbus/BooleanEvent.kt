/*
 * Bus event carrying a boolean flag, with the message empty by default and no payload.
 */
package com.ixlevio.common.eventbus

class BooleanEvent(val flag: Boolean, message: String = "") : BaseEvent(message)
