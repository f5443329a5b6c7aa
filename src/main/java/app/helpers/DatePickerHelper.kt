/*
 * Opens a Material date picker that starts on a given day and allows only days that every supplied
 * validator accepts. The picked day's epoch milliseconds go to a callback. show passes its
 * arguments unchanged to showDatePicker.
 */
package app.helpers

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker

/** Opens the Material date picker; the picked day comes back in epoch milliseconds. */
object DatePickerHelper {

    fun showDatePicker(
        fm: FragmentManager,
        todayInMillis: Long,
        validators: List<CalendarConstraints.DateValidator> = emptyList(),
        dateSelectedCallback: (Long) -> Unit
    ) {
        // CompositeDateValidator.allOf accepts a day only when every validator does, so an empty
        // list leaves every day selectable.
        val constraints = CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(validators))
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(todayInMillis)
            .setCalendarConstraints(constraints)
            .build()
        // Only the positive button reports a day; dismissing the picker calls nothing.
        picker.addOnPositiveButtonClickListener { dateSelectedCallback(it) }
        picker.show(fm, picker.toString())
    }

    fun show(
        supportFragmentManager: FragmentManager,
        selectedDate: Long,
        constraints: List<CalendarConstraints.DateValidator>,
        dateSelectedCallback: (Long) -> Unit
    ) = showDatePicker(supportFragmentManager, selectedDate, constraints, dateSelectedCallback)
}
