package app.events.ui

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted with a report's result: the message names the report and whether it arrived or failed,
 * and the data is the parsed response.
 */
class ReportEvent(message: String, data: Any?) : BaseEvent(message, data)
