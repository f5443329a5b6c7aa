package events

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted by PassbookRepository and the passbook screens: the message names the step, the object
 * carries its payload (token, url or error text).
 */
class PassbookDownloadEvent @JvmOverloads constructor(message: String, data: Any? = null) : BaseEvent(message, data)
