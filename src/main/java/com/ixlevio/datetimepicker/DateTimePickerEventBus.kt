package com.ixlevio.datetimepicker

/**
 * message is the event name, one of the constants below; object carries the picked epoch millis or
 * null.
 */
class DateTimePickerEventBus @JvmOverloads constructor(message: String, data: Any? = null) {
    var message = message.toString()
        protected set
    var `object` = data
        protected set

    /**
     * List of messages/events that we use with post events to bus.
     */
    companion object {
        /**
         * Posted with the selected time in millis after validation.
         */
        const val DATE_SELECTED = "date_selected"
        /**
         * Posted with null data when the user backs out.
         */
        const val DATE_SELECT_CANCEL = "date_selected_cancel"
    }
}
