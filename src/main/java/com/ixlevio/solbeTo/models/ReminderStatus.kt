/*
 * Statuses keyed by integer code; fromStatus returns null for unknown codes, e.g. 0.
 */
package com.ixlevio.solbeTo.models

enum class ReminderStatus(val value: Int) {
    INITIATED(1),
    UPCOMING(2),
    OVERDUE(3),
    COMPLETED(4);

    companion object {
        private val map = values().associateBy(ReminderStatus::value)
        fun fromStatus(type: Int) = map[type]
    }
}
