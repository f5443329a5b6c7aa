/*
 * An event-bus event carrying a message, optional data, the date picker host to call back and an
 * optional request code.
 */
package com.ixlevio.common.widget.date_time_picker

import com.ixlevio.common.eventbus.BaseEvent

class DatePickerEvent : BaseEvent {

    /**
     * Both fields can only be set through a constructor, and the two-argument constructor leaves
     * requestCode null.
     */
    var callback: DatePickerFragment.Host? = null
        private set
    var requestCode: Int? = null
        private set

    constructor(message: String, callback: DatePickerFragment.Host?) : super(message) {
        this.callback = callback
    }

    constructor(
        message: String,
        data: Any?,
        callback: DatePickerFragment.Host?,
        requestCode: Int?
    ) : super(message, data) {
        this.callback = callback
        this.requestCode = requestCode
    }

    companion object
}
