/*
 * Event type whose only construction passes an empty string to BaseEvent.
 */
package app.eventbus.impl

import com.ixlevio.common.eventbus.BaseEvent

class DefaultEventBus protected constructor() : BaseEvent("")
