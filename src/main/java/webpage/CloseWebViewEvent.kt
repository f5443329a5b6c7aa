package webpage

import com.ixlevio.common.eventbus.BaseEvent

/** Asks the open web view screens to close; "CLOSE_WEB_VIEW" is the message they act on. */
class CloseWebViewEvent : BaseEvent {
    constructor(message: String) : super(message)
}
