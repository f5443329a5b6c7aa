package repository

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted by DutyRepository: the message names the request and its outcome, the object carries the
 * response body or the error text.
 */
class DutyEvent(message: String, `object`: Any? = null) : BaseEvent(message, `object`)
