package com.ixlevio.common.eventbus

/**
 * The setters are protected, so only subclasses can change message or object after construction.
 */
abstract class BaseEvent @JvmOverloads constructor(message: String, `object`: Any? = null) {
    var message: String = message
        protected set
    var `object`: Any? = `object`
        @JvmName("getObjectValue") get
        protected set

    /** The payload, in the call form that subscribers use. */
    fun getObject(): Any? = `object`
}
