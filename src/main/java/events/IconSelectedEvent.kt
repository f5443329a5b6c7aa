package events

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted by the icon list when an icon is picked; the object is the icon or its position.
 */
class IconSelectedEvent(message: String, data: Any?) : BaseEvent(message, data)
