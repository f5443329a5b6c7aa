package events

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Asks the hosting screen to show or hide its bars while a full-screen view is up.
 */
class UiEvent(message: String) : BaseEvent(message)
