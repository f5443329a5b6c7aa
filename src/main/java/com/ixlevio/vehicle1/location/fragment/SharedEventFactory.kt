/*
 * A no-argument function object that returns a new SharedEvent on each call.
 */
package com.ixlevio.vehicle1.location.fragment

import event.SharedEvent

internal object SharedEventFactory :
    () -> SharedEvent {
    override fun invoke(): SharedEvent = SharedEvent()
}
