package com.ixlevio.common.eventbus

/**
 * The setters are protected, so only subclasses can change message or object after construction.
 */
abstract class BaseEvent @JvmOverloads constructor(message: String, `object`: Any? = null) {
    var message: String = message
        protected set
    var `object`: Any? = `object`
        protected set
}
