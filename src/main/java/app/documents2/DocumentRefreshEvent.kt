/*
 * Event-bus message, with optional data, that DocumentDataManager posts after document list
 * changes.
 */
package app.documents2

import com.ixlevio.common.eventbus.BaseEvent

class DocumentRefreshEvent : BaseEvent {

    constructor(message: String) : super(message)

    constructor(message: String, data: Any?) : super(message, data)

    companion object {
    }
}
