package app.obbetix

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Bus event that carries a message and an optional payload, both passed straight to BaseEvent.
 */
class MobilizeEvent : BaseEvent {
    /**
     * Creates an instance of the class using the property message.
     *
     * @param message the string value to be assigned to the property message.
     */
    constructor(message: String) : super(message)

    /**
     * Creates an instance of the class using the properties message and object.
     *
     * @param message the string value to be assigned to the property message.
     * @param object the object to be assigned to the property object.
     */
    constructor(message: String, `object`: Any?) : super(message, `object`)

    companion object
}
