package com.ixlevio.common.widget

import com.ixlevio.common.eventbus.BaseEvent

/** Asks the registered swipe-refresh screens to reload. */
class SwipeRefreshEvent(message: String) : BaseEvent(message)
