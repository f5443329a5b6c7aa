/*
 * Bus event whose tag becomes the base payload; the one-argument form leaves it null.
 */
package com.ixlevio.common.eventbus

class PayloadEvent(message: String, tag: Any?) : BaseEvent(message, tag) {
    constructor(message: String) : this(message, null)
}
