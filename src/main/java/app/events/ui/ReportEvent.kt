package app.events.ui

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted with a report's result: the message names the report and whether it arrived or failed,
 * the data is the parsed response and payloadId the id that the report was asked for.
 */
class ReportEvent @JvmOverloads constructor(message: String, data: Any?, val payloadId: Long = 0) : BaseEvent(message, data)
