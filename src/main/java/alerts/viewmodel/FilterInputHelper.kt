/*
 * Formats, validates and collects input for subscription filter fields. Display text is built from
 * the field model and from lookups on CreateSubscriptionNavViewModel. Numeric range checks parse
 * the text as a float. The input type of a field is chosen from its attribute string. The time
 * picker writes the chosen hour and minute into an EditText through the given formatter.
 */
package alerts.viewmodel

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import alerts.FormFieldType
import com.google.android.material.timepicker.MaterialTimePicker
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.common.newWidgets.LocoEditTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Display, validation and input helpers for subscription filter fields.
 */
object FilterInputHelper {

    /**
     * Compares sizes only, not contents. For example, 4 chosen out of 4 loaded options counts as
     * all. A remote field with no locally loaded options also counts as all.
     */
    private fun isAllSelected(
        list: List<*>,
        navViewModel: CreateSubscriptionNavViewModel,
        model: SubscriptionFieldsModel,
    ): Boolean {
        val allVehiclesList =
            navViewModel.entityFilterOptions[model.autoCompleteId]
        if (allVehiclesList?.size == list.size) return true
        if (
            navViewModel.isRemoteFilterKey(model.autoCompleteId) &&
            navViewModel.entityFilterOptions[model.autoCompleteId].isNullOrEmpty()
        ) return true
        return false
    }

    fun formatFieldValue(
        model: SubscriptionFieldsModel?,
        navViewModel: CreateSubscriptionNavViewModel,
        context: Context,
    ): String {
        // Only multi-select list values get the all, please-select, single-name and count texts.
        // The all check comes first, so it wins over the empty and single cases. A list of 3
        // formats str_braces with displayName and 3. Other values are parsed to a Long id for
        // getOptionName, and non-numeric text gives a null id. A null model or value gives
        // please_select.
        return model?.fieldValue?.let { value ->
            if (model.multipleAllowed == true && value is List<*>) {
                when {
                    isAllSelected(value, navViewModel, model) -> context.getString(R.string.all_text)

                    value.isEmpty() -> context.getString(R.string.please_select)

                    value.size == 1 -> navViewModel.findFilterName(
                        model.autoCompleteId,
                        value.first(),
                    )

                    else -> String.format(
                        context.getString(R.string.str_braces),
                        model.displayName,
                        value.size,
                    )
                }
            } else {
                navViewModel.getOptionName(
                    model.fieldKey,
                    value.toString().toLongOrNull(),
                )
            }
        } ?: context.getString(R.string.please_select)
    }

    /**
     * Empty input counts as valid; non-numeric input is invalid. Bounds are inclusive, and either
     * bound may be given alone.
     */
    fun isValueInRange(value: String?, min: Int?, max: Int?): Boolean {
        if (value.isNullOrEmpty()) return true
        // Parsed as a float, so "7.5" with min 1 and max 10 passes, while "0" with only min 1
        // fails.
        val number = value.toFloatOrNull() ?: return false
        return when {
            min != null && max != null -> number in min.toFloat()..max.toFloat()
            min != null -> number >= min.toFloat()
            max != null -> number <= max.toFloat()
            else -> true
        }
    }

    fun EditText.applyInputType(attributes: String?) {
        // Any attribute other than the NUMBER value, null included, gives plain text input.
        inputType = when (attributes) {
            FormFieldType.NUMBER.value -> InputType.TYPE_CLASS_NUMBER

            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    fun LocoEditTextView.applyLocoInputType(attributes: String?) {
        setInputType(
            when (attributes) {
                FormFieldType.NUMBER.value -> InputType.TYPE_CLASS_NUMBER

                else -> InputType.TYPE_CLASS_TEXT
            },
        )
    }

    fun showTimePicker(
        edittext: EditText,
        fragmentManager: FragmentManager,
        dateFormatter: SimpleDateFormat,
        onTimeSet: (() -> Unit)? = null,
    ) {
        // The calendar is taken when the picker opens. Only the hour and minute are replaced
        // later, so the date and seconds still come from that moment.
        val calendar: Calendar = Calendar.getInstance()
        val timePickerFragment: MaterialTimePicker = MaterialTimePicker.Builder().build()
        timePickerFragment.addOnPositiveButtonClickListener {
            updateTime(
                calendar,
                timePickerFragment,
                dateFormatter,
                edittext,
                onTimeSet,
                it,
            )
        }
        // The fragment's own toString serves as its tag.
        timePickerFragment.show(fragmentManager, timePickerFragment.toString())
    }

    private fun updateTime(
        calendar: Calendar,
        timePickerFragment: MaterialTimePicker,
        dateFormatter: SimpleDateFormat,
        edittext: EditText,
        onTimeSet: (() -> Unit)?,
        view: View?,
    ) {
        // The picker's hour is 24-hour based, matching HOUR_OF_DAY. The formatted result replaces
        // the EditText text before onTimeSet runs.
        calendar.set(Calendar.HOUR_OF_DAY, timePickerFragment.getHour())
        calendar.set(Calendar.MINUTE, timePickerFragment.getMinute())

        edittext.setText(dateFormatter.format(Date(calendar.timeInMillis)))

        onTimeSet?.invoke()
    }
}
