/*
 * Carries a contact sync error message as a BaseEvent subclass.
 */
package app.contacts

import com.ixlevio.common.eventbus.BaseEvent

class ContactSyncException(message:String) : BaseEvent(message) {
    companion object
}
