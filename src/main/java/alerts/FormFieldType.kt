/*
 * Form field kinds, each paired with its string identifier.
 */
package alerts

enum class FormFieldType(val value: String) {
    TEXT("text"),
    NUMBER("number"),
    TIME("time"),
    CLICKABLE_SPINNER("select"),
    RADIO_BUTTONS("radio"),
    DAY_WISE_TIME_RANGE("day_wise_time_range")
}
