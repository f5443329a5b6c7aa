/*
 * Condition units with integer codes; the companion map turns a code back into its unit.
 */
package com.ixlevio.solbeTo.models

enum class ReminderConditionUnitEnum(val enumValue: Int) {
    DAYS(1),
    WEEKS(2),
    MONTHS(3),
    YEARS(4),
    KM(5),
    MILES(6),
    HOURS(7);

    companion object {
        private val map = values().associateBy(ReminderConditionUnitEnum::enumValue)
        /**
         * Returns null for an unknown code, e.g. 8.
         */
        fun fromUnitEnum(type: Int) = map[type]
    }
}
