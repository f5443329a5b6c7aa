/*
 * Condition kinds, each paired with its integer code in enumValue.
 */
package com.ixlevio.solbeTo.models

enum class ReminderConditionKindEnum(val enumValue: Int) {
    BY_TIME(1),
    BY_MILEAGE(2),
    BY_ENGINE_RUNNING(3)
}
