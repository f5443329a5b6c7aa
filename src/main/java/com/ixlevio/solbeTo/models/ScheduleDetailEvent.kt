package com.ixlevio.solbeTo.models

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Posted on the event bus when a schedule changes; its message "update_schedule_list" makes the
 * schedule list fetch again.
 */
class ScheduleDetailEvent(message: String) : BaseEvent(message)
