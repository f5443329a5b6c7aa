/*
 * Renders a document's fields in a RecyclerView, picking a text, spinner or date/time row from
 * each field's inputType and collecting the user's edits. Each holder writes a change both onto
 * the row model in fieldsList and into valueMap through putFieldValue, and getFieldValueMap hands
 * that map to the caller. The editable flag is read at bind time, so rows on screen reflect a
 * change only after they are rebound. The expiry_date row also shows a set-reminder or
 * edit-reminder control, sends taps to navigationListener, and records its position so that
 * assigning reminder refreshes it.
 */
package app.documents.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.common.base.GalleryCameraActivity
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexListItem
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject
import com.ixlevio.documents.models.FieldTypes
import app.binding.DocumentEditTextBinding
import app.binding.DocumentSpinnerItemBinding
import app.callbacks.SubscriptionEditListener
import app.documents2.DocumentDataManager
import app.documents2.DocumentFieldViewHolder
import app.helpers.DatePickerHelper
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.hideKeyboard
import app.ui.tint.millisToSeconds
import app.ui.tint.show
import format.DateFormats
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * fieldsList is indexed by adapter position in every holder callback, so it must stay in step with
 * the item count the adapter last reported.
 */
class DocumentFieldsAdapter(
    var fieldsList: List<DocumentDetailsFieldsWithValues>,
    val documentId: String?,
    val navigationListener: SubscriptionEditListener
) : BaseRecyclerAdapter<DocumentFieldViewHolder, DocumentDetailsFieldsWithValues>() {

    /**
     * Filled by the edit callbacks below through putFieldValue; a field the user never touches
     * gets no entry from them.
     */
    var valueMap = HashMap<Int, DocumentValueObject>()
    /**
     * Read in each holder's setData to enable inputs and to attach or detach listeners; rows
     * already bound keep their old state until rebound.
     */
    var editable = false
    // Adapter position of the expiry date row, refreshed when the reminder changes
    var pendingPosition: Int? = null
    var reminder : ValraVex? = null
        set(value) {
            field = value
            // Nothing is refreshed until an expiry_date row has been bound, because only that bind
            // sets pendingPosition.
            pendingPosition?.let { notifyItemChanged(it) }
        }

    fun getFieldValueMap(): Map<Int, DocumentValueObject> {
        return valueMap
    }

    /**
     * The field's inputType doubles as the view type; a null inputType maps to -1, which
     * onCreateViewHolder sends to the default text row.
     */
    override fun getItemViewType(pos: Int): Int {
        val inputType = fieldsList[pos].inputType
        return inputType ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentFieldViewHolder {
        // TEXT and INTEGER share one holder that only switches the keyboard type; DATE and
        // DATETIME share another that differs only in whether a time picker follows the date
        // picker.
        val viewHolder: DocumentFieldViewHolder = if (viewType == FieldTypes.TEXT.value || viewType == FieldTypes.INTEGER.value) {
            val editTextBinding = DocumentEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EditTextViewHolder(editTextBinding, viewType)
        } else if (viewType == FieldTypes.DROPDOWN.value) {
            val spinnerItemBinding = DocumentSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SpinnerViewHolder(spinnerItemBinding)
        } else if (viewType == FieldTypes.DATETIME.value || viewType == FieldTypes.DATE.value) {
            val editTextBinding = DocumentEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DateTimeViewHolder(editTextBinding, viewType)
        } else {
            // Default case
            val editTextBinding = DocumentEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EditTextViewHolder(editTextBinding, viewType)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DocumentFieldViewHolder, position: Int) {
        holder.setData(fieldsList[position])
    }

    override fun getItemCount(): Int {
        return fieldsList.size
    }


    inner class EditTextViewHolder(
        private val editTextBinding: DocumentEditTextBinding,
        private val viewType: Int
    ) : DocumentFieldViewHolder(editTextBinding.root) {

        init {
            editTextBinding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Programmatic setText in setData also fires this watcher; requiring focus
                        // keeps a bind from writing the value back as if the user had edited it.
                        if (editTextBinding.inputEt.hasFocus()) {
                            // absoluteAdapterPosition ties the edit to whichever row this recycled
                            // holder is bound to at that moment.
                            fieldsList[absoluteAdapterPosition].value = s.toString()
                            putFieldValue(valueMap, fieldsList[absoluteAdapterPosition], s.toString())
                        }
                    }
                }
            })
        }

        override fun setData(rowItem: DocumentDetailsFieldsWithValues) {
            // Any view type other than INTEGER, including the -1 default, gets a plain text
            // keyboard.
            editTextBinding.inputEt.inputType = if (viewType == FieldTypes.INTEGER.value) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            editTextBinding.inputLayoutTil.hint = getDisplayTitle(rowItem)

            rowItem.helpText?.let {
                editTextBinding.helpTextTv.show()
                editTextBinding.helpTextTv.text = it
            } ?: run {
                editTextBinding.helpTextTv.hide()
            }

            editTextBinding.inputEt.isEnabled = editable

            // Clearing on null is needed because holders are recycled and would otherwise keep
            // showing the previous row's text.
            rowItem.value?.let {
                editTextBinding.inputEt.setText(it)
            } ?: run {
                editTextBinding.inputEt.text?.clear()
            }
        }
    }

    inner class DateTimeViewHolder(
        private val dateTimeBinding: DocumentEditTextBinding,
        private val viewType: Int
    ) : DocumentFieldViewHolder(dateTimeBinding.root) {
        /**
         * Key of the currently bound row; compared with "expiry_date" when a date is picked.
         */
        private var fieldKey: String? = null
        /**
         * Last known expiry in milliseconds, from the bound value or a picker; starts at 0 and is
         * sent as expiryDate when a reminder control is tapped.
         */
        private var expiryMillis = 0L

        private val clickListener: View.OnClickListener by lazy {
            View.OnClickListener {
                dateTimeBinding.root.hideKeyboard()
                onDateClicked()
            }
        }

        init {
            // Without touch focus the field never raises the keyboard, so a tap reaches the click
            // listener and opens the picker instead.
            dateTimeBinding.inputEt.isFocusableInTouchMode = false
            dateTimeBinding.inputEt.setOnClickListener(clickListener)
        }

        private fun onDateClicked() {
            openDatePicker()
        }

        private fun openDatePicker() {
            // The picker opens on the current date, not on the field's existing value.
            val calendar = Calendar.getInstance()
            val dateInstance: Long = calendar.timeInMillis
            // The context is cast to GalleryCameraActivity for its fragment manager; for DATETIME
            // the picked date goes on to the time picker, otherwise it is formatted and stored
            // here.
            DatePickerHelper.showDatePicker(
                (dateTimeBinding.root.context as GalleryCameraActivity).supportFragmentManager,
                dateInstance,
            ) { selection ->
                if (viewType == FieldTypes.DATETIME.value) showTimePicker(selection)
                else {
                    val dateFormat = DateFormats.dateFormat()
                    val formattedDate = dateFormat.format(Date(selection))
                    dateTimeBinding.inputEt.setText(formattedDate)
                    if (fieldKey == "expiry_date") expiryMillis = selection
                        // These lines run for every date row, whatever its key: the row model
                        // keeps milliseconds while valueMap receives seconds via millisToSeconds.
                        fieldsList[absoluteAdapterPosition].value = selection.toString()
                        putFieldValue(valueMap, fieldsList[absoluteAdapterPosition], selection.millisToSeconds().toString())
                }
            }
        }

        private fun showTimePicker(selection: Long) {
            val calendar = Calendar.getInstance()
            // The current hour and minute only preset the clock face; they are read before
            // calendar is moved to the picked day.
            val currentHour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            val minute: Int = calendar.get(Calendar.MINUTE)

            // calendar is captured by the listener below, so the chosen hour and minute are set on
            // the picked date. Example: a selection at 00:00 of some day plus 14:30 on the clock
            // yields 14:30 of that day in calendar's default time zone.
            calendar.timeInMillis = selection
            val picker =
                MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(currentHour)
                    .setMinute(minute)
                    .build()

            picker.addOnPositiveButtonClickListener {
                calendar[Calendar.HOUR_OF_DAY] = picker.hour
                calendar[Calendar.MINUTE] = picker.minute
                val calendarTimeInMillis = calendar.timeInMillis
                val timeFormat = DateFormats.dateTimeFormat()
                val formattedTime = timeFormat.format(Date(calendarTimeInMillis))
                dateTimeBinding.inputEt.setText(formattedTime)
                if (fieldKey == "expiry_date") expiryMillis = calendarTimeInMillis
                    // Same split as the date-only path: milliseconds on the row model, seconds in
                    // valueMap.
                    fieldsList[absoluteAdapterPosition].value = calendarTimeInMillis.toString()
                    putFieldValue(valueMap, fieldsList[absoluteAdapterPosition], calendarTimeInMillis.millisToSeconds().toString())
            }
            // picker.toString() serves only as the fragment tag.
            picker.show((dateTimeBinding.root.context as GalleryCameraActivity).supportFragmentManager, picker.toString())
        }

        override fun setData(rowItem: DocumentDetailsFieldsWithValues) {
            dateTimeBinding.inputLayoutTil.hint = getDisplayTitle(rowItem)
            fieldKey = rowItem.key
            // Recording the position here is what lets the reminder setter refresh this row later.
            if (rowItem.key == "expiry_date") pendingPosition = absoluteAdapterPosition
            dateTimeBinding.inputEt.isEnabled = editable
            // The listener is reset on every bind because a recycled holder may have been enabled
            // for another row.
            if(editable) dateTimeBinding.inputEt.setOnClickListener (clickListener)
            else dateTimeBinding.inputEt.setOnClickListener (null)
            rowItem.value?.let {
                if(rowItem.key == "expiry_date") {
                    // The stored value is parsed as milliseconds, matching what the pickers write
                    // to the row model.
                    expiryMillis = it.toLong()
                    pendingPosition = absoluteAdapterPosition
                }

                val dateFormat =
                    if (viewType == FieldTypes.DATETIME.value) DateFormats.dateTimeFormat() else DateFormats.dateFormat()
                val formattedDate = dateFormat.format(Date(it.toLong()))
                dateTimeBinding.inputEt.setText(formattedDate)
            } ?: run {
                dateTimeBinding.inputEt.text?.clear()
            }

            rowItem.helpText?.let {
                dateTimeBinding.helpTextTv.show()
                dateTimeBinding.helpTextTv.text = it
            } ?: run {
                dateTimeBinding.helpTextTv.hide()
            }

            // With a documentId the reminder comes from the stored document and may be null;
            // without one a list item is always built from the adapter's reminder, whose
            // overDueDate is null while reminder is unset.
            val valraVex = if(!documentId.isNullOrEmpty()) {
                val document = DocumentDataManager.getCurrentInstance().getDocument(documentId)
                document?.reminder
            } else {
                ValraVexListItem(
                    id = reminder?.id,
                    overDueDate = reminder?.dueDate
                )
            }

            if(rowItem.key == "expiry_date") {

                // Trace: a reminder with an overDueDate shows the edit view; one without it shows
                // the set view inside the let and clears the flag; no reminder at all leaves the
                // flag true, so the check after the block shows the set view. Each case shows
                // exactly one view.
                var showAddReminder = true
                valraVex?.let {
                    it.overDueDate?.let{
                        showEditReminderView(documentId , it, valraVex.id.toString())
                        showAddReminder = false
                    }
                    if(showAddReminder) showSetReminderView(documentId)
                    showAddReminder = false
                }

                if(showAddReminder) showSetReminderView(documentId)
            }
            else {
                // Date rows other than expiry_date never show reminder controls; hiding both is
                // needed because a recycled holder may have shown them for an expiry row.
                dateTimeBinding.reminderValueTv.hide()
                dateTimeBinding.setReminderTv.hide()
            }

        }

        /**
         * Opens the reminder flow with no reminder id and isReminder false; expiryMillis is read
         * when the tap happens, not when the view is set up.
         */
        private fun showSetReminderView(documentId: String?){
            dateTimeBinding.reminderValueTv.hide()
            dateTimeBinding.setReminderTv.show()
            dateTimeBinding.setReminderTv.gravity = Gravity.START
            dateTimeBinding.setReminderTv.text = dateTimeBinding.setReminderTv.getAppString(com.ixlevio.R.string.set_reminder)
            dateTimeBinding.setReminderTv.setOnClickListener {
                navigationListener.onSubscriptionSaved(
                    documentId = documentId,
                    reminderId = null,
                    expiryDate = expiryMillis,
                    reminderDate = null,
                    isReminder = false
                )
            }
        }

        /**
         * Edit mode passes the existing reminder id and due date with isReminder true, and shows
         * the formatted due date under the field.
         */
        private fun showEditReminderView(documentId: String?, overDueDate: Long, reminderId : String){

            dateTimeBinding.setReminderTv.show()
            dateTimeBinding.setReminderTv.gravity = Gravity.END
            dateTimeBinding.setReminderTv.text = dateTimeBinding.setReminderTv.getAppString(com.ixlevio.R.string.edit_reminder)
            dateTimeBinding.setReminderTv.setOnClickListener {
                navigationListener.onSubscriptionSaved(
                    documentId = documentId,
                    reminderId = reminderId,
                    expiryDate = expiryMillis,
                    reminderDate = overDueDate,
                    isReminder = true
                )
            }

            dateTimeBinding.reminderValueTv.show()
            // The app string is a format pattern filled with the due date rendered in the
            // date-only format.
            val reminderDate = String.format(
                dateTimeBinding.reminderValueTv.getAppString(com.ixlevio.R.string.reminder_date_value),
                DateFormats.dateFormat().format(Date(overDueDate))
            )
            dateTimeBinding.reminderValueTv.text = reminderDate
        }

    }

    inner class SpinnerViewHolder(private val spinnerBinding: DocumentSpinnerItemBinding) :
        DocumentFieldViewHolder(spinnerBinding.root) {

        override fun setData(rowItem: DocumentDetailsFieldsWithValues) {
            // Spinner rows use a heading text view rather than a hint, and have no help text.
            spinnerBinding.spinnerHeadingTv.text = getDisplayTitle(rowItem)
            val options = rowItem.options
            // With no options the spinner gets an empty adapter.
            if (options != null) {
                val adapter = ArrayAdapter<String>(spinnerBinding.root.context,
                    com.ixlevio.R.layout.spinner_view,
                    options
                )
                spinnerBinding.documentSpinner.adapter = adapter
            } else {
                spinnerBinding.documentSpinner.adapter = ArrayAdapter<String>(spinnerBinding.root.context,
                    com.ixlevio.R.layout.spinner_view,
                    mutableListOf<String>()
                )
            }
            // Example: options A, B, C with value "B" select index 1; a null value or null or
            // empty options select index 0.
            spinnerBinding.documentSpinner.setSelection(
                getSpinnerIndex(rowItem.options, rowItem.value)
            )
            // Disabling alone does not stop selections made in code from firing the listener, so
            // it is also detached below when not editable.
            spinnerBinding.documentSpinner.isEnabled = editable
            if(editable) spinnerBinding.documentSpinner.onItemSelectedListener = itemSelectedListener
            else spinnerBinding.documentSpinner.onItemSelectedListener = null
        }

        private fun getSpinnerIndex(options: List<String>?, value: String?): Int {
            // options is checked for null or empty first, so indexOf only runs on a real list.
            return options.takeIf { !it.isNullOrEmpty() }?.let { list -> value?.let { list.indexOf(it) } } ?: 0
        }

        /**
         * Created lazily and reused across binds, so attaching it again in setData does not
         * allocate a new listener.
         */
        private val itemSelectedListener: SpinnerSelectionListener by lazy {
            SpinnerSelectionListener()
        }

        init {
            // Attached once when the holder is created; each bind then keeps or removes it
            // according to editable.
            spinnerBinding.documentSpinner.onItemSelectedListener = itemSelectedListener
        }

        inner class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Re-selecting the position the spinner reported keeps the shown item in line with
                // what is stored.
                spinnerBinding.documentSpinner.setSelection(position)
                // The row model and valueMap receive the option text, not its index.
                fieldsList[absoluteAdapterPosition].value = spinnerBinding.documentSpinner.adapter.getItem(position) as String
                putFieldValue(valueMap, fieldsList[absoluteAdapterPosition], spinnerBinding.documentSpinner.adapter.getItem(position) as String)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

}
