/*
 * Event bus event carrying a message string and a payload object.
 */
package app.network

import com.ixlevio.common.eventbus.BaseEvent

class BusEvent(private val message1: String, private val obj: Any) : BaseEvent(message1, obj) {
    companion object;
}
