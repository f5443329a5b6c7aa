/*
 * Builds and reads back the editable reminder-condition groups of a service schedule. Each group
 * card holds a time or date section, a mileage section and an engine-hours section, and each
 * section has an on/off switch, a value field and an optional remind-in-advance field.
 * initController reads serviceSchedule, sets isNew from its recurring flag and inflates one card
 * per live group through addConditionViewItem and addConditionViews. Those methods wire the
 * listeners, bind the stored values and append the card and its ScheduleConditionsGroup to
 * parallel lists. Every text or switch change runs validateCondition, which reports validity
 * through validationCallback using the shared checkedSwitches set, and getValuesFromViews later
 * copies the fields back into the same group objects.
 */
package app.maintenance

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.widget.LocoSpinner
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum
import com.ixlevio.solbeTo.models.ReminderConditionUnitEnum
import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ScheduleCondition
import com.ixlevio.solbeTo.models.ScheduleConditionsGroup
import com.ixlevio.solbeTo.models.ServiceSchedule
import app.binding.ScheduleConditionsBinding
import app.binding.TripConditionBinding
import format.DateFormats
import app.helpers.DatePickerHelper
import app.helpers.DimensionUtils
import app.helpers.TimeUtils
import app.sampledialog.setLayoutError
import app.sampledialog.setTextAndShow
import app.ui.tint.applyVisibility
import app.ui.tint.capitalizeFirst
import app.ui.tint.hide
import app.ui.tint.secondsToMillis
import app.ui.tint.setChildrenEnabled
import app.ui.tint.setConstraintValue
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.ui.tint.millisToSeconds
import pairs.ResponseCallback
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Works in two modes chosen by isNew. When it is true, time is a repeating interval with a unit
 * spinner, and groups live in newGroups and newViews. When it is false, time is a calendar date
 * kept as epoch seconds in the field's tag, cards can be removed, and groups live in
 * existingGroups and existingViews. distanceUnit becomes the unit of every enabled mileage
 * condition.
 */
class ConditionsGroupController(
    private val distanceUnit: ReminderConditionUnitEnum,
    private val layoutInflater: LayoutInflater,
    private val validationCallback: ResponseCallback<Boolean>?,
    private val showInfoDialog: (ReminderConditionKindEnum) -> Unit
) {

    /**
     * Must be set before initController; while it is null, initController adds no cards and
     * removeConditionView does nothing.
     */
    var conditionsContainer: LinearLayout? = null
    /**
     * Overwritten by initController whenever serviceSchedule.recurring is non-null. The setup
     * branch in addConditionViews and the lists read by getValuesFromViews both depend on it, so
     * it should not change once cards exist.
     */
    var isNew: Boolean = true
    /**
     * Only getValuesFromViews reads this. When true, a switched-off mileage or engine-hours
     * condition stays in its group flagged isDestroy; when false, it is dropped from the group.
     */
    var readOnly: Boolean = false
    /**
     * Supplies the recurring flag, the stored condition groups and the truckId used for the GPS
     * lookup; read by initController and loadVehicleGps.
     */
    var serviceSchedule: ServiceSchedule? = null

    /**
     * Kept index-aligned with existingViews: the group at position i backs the view at position i,
     * and removed groups follow. getValuesFromViews and removeConditionView both rely on this
     * pairing.
     */
    private var existingGroups: ArrayList<ScheduleConditionsGroup>? = ArrayList()
    /**
     * Filled only in isNew mode, one group per card. Each group is appended in the same call that
     * appends to newViews, so index i of both lists refers to the same card.
     */
    private var newGroups: ArrayList<ScheduleConditionsGroup>? = ArrayList()

    /**
     * Cards created while isNew is false; removeConditionView drops a card from this list when it
     * is removed.
     */
    private val existingViews = ArrayList<ScheduleConditionsBinding>()
    /**
     * Cards created while isNew is true; no entry is ever removed from this list.
     */
    val newViews = ArrayList<ScheduleConditionsBinding>()

    /**
     * Shared by all cards: holds each switch that is on and whose main field was non-empty at its
     * last validation. Turning a switch off reports true only while another entry remains, e.g.
     * turning off mileage while time is still filled in reports true.
     */
    private val checkedSwitches = HashSet<SwitchCompat>()

    /**
     * The order defines the unit codes: spinner position p is stored as unit p + 1, and
     * bindCondition selects position unit - 1. Reordering these labels would change the meaning of
     * saved values.
     */
    private fun getUnitLabels(context: Context): List<String> {
        return listOf(
            context.getString(R.string.days).trim().capitalizeFirst(),
            context.getString(R.string.weeks).trim().capitalizeFirst(),
            context.getString(R.string.months).trim().capitalizeFirst(),
            context.getString(R.string.years).trim().capitalizeFirst(),

            )
    }

    /**
     * Normalises an interval to days so that value and advance can be compared across units: 2
     * months gives 62, 3 weeks gives 21 and 1 year gives 365. Any other unit code, days included,
     * returns the value unchanged.
     */
    private fun convertToDays(value: Long, unit: Int): Long {
        return when (unit) {
            ReminderConditionUnitEnum.WEEKS.enumValue -> value * 7
            ReminderConditionUnitEnum.MONTHS.enumValue -> value * 31
            ReminderConditionUnitEnum.YEARS.enumValue -> value * 365
            else -> value
        }
    }

    /**
     * In isNew mode this is always false, so every stored group gets a card. Otherwise it is true
     * only when no condition has isDestroy == false; a null isDestroy counts as destroyed and an
     * empty list also gives true, so initController skips such a group.
     */
    private fun areAllDestroyed(conditionList: ArrayList<ScheduleCondition>): Boolean {
        for (condition in conditionList) {
            if (!isNew && condition.isDestroy == false) {
                return false
            }
        }
        if (isNew) {
            return false
        }
        return true
    }

    /**
     * Checks one section of a card. The remind-in-advance value must not exceed the main value,
     * and the switch state then updates checkedSwitches before the result goes to
     * validationCallback. An advance error returns early with false and leaves checkedSwitches
     * unchanged for that call.
     */
    internal fun validateCondition(binding: TripConditionBinding, kind: ReminderConditionKindEnum) {
        // In interval mode, and for mileage or engine hours in either mode, the main field is
        // parsed as a number. A blank or non-numeric entry gives null, which skips the comparison
        // below.
        val mileageReminder = if (isNew || kind != ReminderConditionKindEnum.BY_TIME)
            binding.layoutCondition.etCondition.text.toString().toLongOrNull()
        else {
            // For a one-off reminder the tag holds the chosen date in epoch seconds
            binding.layoutCondition.etCondition.tag?.toString()?.toLongOrNull()?.let { selectedSec ->
                val startOfDayMillis = TimeUtils.getNextDayBeginningTime().toLong()
                val startOfDaySeconds = startOfDayMillis.millisToSeconds()
                // Whole days from the boundary TimeUtils returns to the tag's time, truncated: a
                // date 3 days and 5 hours past that boundary counts as 3.
                TimeUnit.SECONDS.toDays(selectedSec - startOfDaySeconds)
            }
        }
        val mileageReminderInAdvance =
            binding.layoutInAdvCondition.etCondition.text.toString().toLongOrNull()

        if (mileageReminder != null && mileageReminderInAdvance != null) {
            var normalizedValue = mileageReminder
            var normalizedAdvanceValue = mileageReminderInAdvance
            // Only time needs its units aligned. Every 1 month with 5 weeks in advance becomes 31
            // against 35 days and fails, while 4 weeks (28 days) passes.
            if (kind == ReminderConditionKindEnum.BY_TIME) {
                normalizedValue = convertToDays(
                    mileageReminder,
                    binding.layoutCondition.spinnerTimeInterval.selectedItemPosition + 1
                )
                normalizedAdvanceValue =
                    convertToDays(
                        mileageReminderInAdvance,
                        binding.layoutInAdvCondition.spinnerTimeInterval.selectedItemPosition + 1
                    )
            }
            // Interval mode rejects equal values, so every 10 days with 10 days in advance is an
            // error.
            if (isNew) {
                if (normalizedAdvanceValue >= normalizedValue) {
                    binding.layoutInAdvCondition.inputCondition.setLayoutError(
                        binding.root.context.getString(
                            R.string.remind_in_adv_value_is_greater
                        )
                    )
                    validationCallback?.onResponse(false)
                    return
                }
                binding.layoutInAdvCondition.inputCondition.isErrorEnabled = false
            } else {
                // In date mode, an advance larger than the days left is an error, but an advance
                // equal to the days left is allowed. The next check rejects equal values for
                // mileage and engine hours, e.g. 500 with 500 in advance.
                if (normalizedAdvanceValue > normalizedValue) {
                    binding.layoutInAdvCondition.inputCondition.setLayoutError(
                        binding.root.context.getString(
                            R.string.remind_in_adv_value_is_greater
                        )
                    )
                    validationCallback?.onResponse(false)
                    return
                }
                if (normalizedAdvanceValue == normalizedValue && kind != ReminderConditionKindEnum.BY_TIME) {
                    binding.layoutInAdvCondition.inputCondition.setLayoutError(
                        binding.root.context.getString(
                            R.string.remind_in_adv_value_is_greater
                        )
                    )
                    validationCallback?.onResponse(false)
                    return
                }
                binding.layoutInAdvCondition.inputCondition.isErrorEnabled = false
            }
        } else {
            // With either value missing or unparsable there is nothing to compare, so any earlier
            // advance error is cleared.
            binding.layoutInAdvCondition.inputCondition.isErrorEnabled = false
        }

        if (binding.conditionSwitch.isChecked) {
            // A switched-on section counts as valid only while its main field has text; the
            // advance field is optional.
            if (binding.layoutCondition.etCondition.text?.isNotEmpty() == true) {
                validationCallback?.onResponse(true)
                checkedSwitches.add(binding.conditionSwitch)
            } else {
                validationCallback?.onResponse(false)
                checkedSwitches.remove(binding.conditionSwitch)
            }
        } else {
            // Turning a section off removes it from the set, and validity then depends only on the
            // other sections across all cards.
            if (checkedSwitches.contains(binding.conditionSwitch)) {
                checkedSwitches.remove(binding.conditionSwitch)
            }
            validationCallback?.onResponse(checkedSwitches.isNotEmpty())
        }
    }

    /**
     * Only cards from existingViews change the group data. The card always leaves the container,
     * and validity becomes whether any card is left in it.
     */
    private fun removeConditionView(conditionsBinding: ScheduleConditionsBinding) {
        conditionsContainer?.let { container ->
            container.removeView(conditionsBinding.root)
            if (existingViews.contains(conditionsBinding)) {
                // The index is looked up before existingViews.remove below, because that index is
                // what pairs the view with its group.
                val group = existingGroups?.removeAt(existingViews.indexOf(conditionsBinding))
                // getValuesFromViews only walks groups that still have a view, so this group is
                // returned as it is left here: no advance values and every condition marked
                // destroyed.
                group?.values?.forEach {
                    it.remindValue = null
                    it.isDestroy = true
                }
                // The group moves past the remaining views, so it keeps its destroyed flags and
                // the other groups stay aligned with their views.
                group?.let { existingGroups?.add(it) }
                existingViews.remove(conditionsBinding)
            }

            validationCallback?.onResponse(container.childCount > 0)
        }
    }

    /**
     * Fills one section from a stored condition. Setup runs before this in addConditionViews, so
     * writing the switch and the fields fires the listeners attached there, which expand the
     * section and run validateCondition.
     */
    private fun bindCondition(conditionBinding: TripConditionBinding, condition: ScheduleCondition?) {
        // A condition whose isDestroy is null or true stays switched off even when it has a value.
        conditionBinding.conditionSwitch.isChecked = condition?.value != null && condition.isDestroy == false
        // In date mode the stored value is epoch seconds. It is shown formatted as a date and also
        // kept in the tag, which validateCondition and getValuesFromViews read instead of the
        // text.
        if (!isNew && condition?.kind == ReminderConditionKindEnum.BY_TIME.enumValue) {
            condition.value?.let {
                setDateText(conditionBinding.layoutCondition.etCondition, it.secondsToMillis())
                conditionBinding.layoutCondition.etCondition.setTag(it)

            }
            condition.remindUnit?.let {
                // Spinner positions are unit codes minus one, matching the order in getUnitLabels.
                conditionBinding.layoutInAdvCondition.spinnerTimeInterval.setSelection(it - 1)
            }
        } else {
            // In interval mode, and for mileage or engine hours, the value is shown as plain text
            // and the stored unit selects the spinner position.
            condition?.value?.let { conditionBinding.layoutCondition.etCondition.setText(it.toString()) }
            condition?.unit?.let {
                conditionBinding.layoutCondition.spinnerTimeInterval.setSelection(it - 1)
            }
        }
        condition?.remindValue?.let { conditionBinding.layoutInAdvCondition.etCondition.setText(it.toString()) }
        condition?.remindUnit?.let {
            conditionBinding.layoutInAdvCondition.spinnerTimeInterval.setSelection(it - 1)
        }
    }

    /**
     * Writes the cards' contents into the groups of the current mode in place and returns that
     * same list. The group objects are the ones built in addConditionViews around the caller's
     * condition objects, so those objects change too. Groups of removed cards sit past the last
     * view index and come back untouched.
     */
    fun getValuesFromViews(): ArrayList<ScheduleConditionsGroup>? {
        val allViews = if (isNew) newViews else existingViews
        val allGroups = if (isNew) newGroups else existingGroups
        allViews.forEachIndexed { index, conditionsBinding ->
            val group = allGroups?.get(index) ?: return@forEachIndexed
            val itemsToRemove: ArrayList<ScheduleCondition> = arrayListOf()
            group.values?.forEach {
                when (it.kind) {
                    // The time condition is never dropped from its group; when its switch is off
                    // it is only flagged destroyed.
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        if (!conditionsBinding.conditionByTime.conditionSwitch.isChecked) {
                            it.isDestroy = true
                            return@forEach
                        }
                        it.isDestroy = false
                        it.kind = ReminderConditionKindEnum.BY_TIME.enumValue
                        conditionsBinding.conditionByTime.layoutCondition.etCondition.text?.let { text ->
                            if (isNew) {
                                if (text.isNotEmpty()) {
                                    // toLong throws on text that is not a whole number within Long
                                    // range.
                                    it.value = text.toString().toLong()
                                    it.unit =
                                        conditionsBinding.conditionByTime.layoutCondition.spinnerTimeInterval.selectedItemPosition + 1
                                }
                            } else {
                                // Date mode takes epoch seconds from the tag and clears the unit;
                                // with no tag the value becomes null.
                                it.value =
                                    conditionsBinding.conditionByTime.layoutCondition.etCondition.getTag()
                                        ?.toString()?.toLong()
                                it.unit = null
                            }
                        }
                        conditionsBinding.conditionByTime.layoutInAdvCondition.etCondition.text?.let { text ->
                            if (text.isNotEmpty()) {
                                // Advance values are written together with their unit, and both
                                // are cleared together when the field is empty.
                                it.remindUnit =
                                    conditionsBinding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.selectedItemPosition + 1
                                it.remindValue = text.toString().toLong()
                            } else {
                                it.remindUnit = null
                                it.remindValue = null
                            }
                        }
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        // With readOnly the condition stays in the group flagged destroyed;
                        // otherwise it is queued in itemsToRemove and dropped after the loop.
                        if (!conditionsBinding.conditionByEngineHours.conditionSwitch.isChecked) {
                            if (readOnly) {
                                it.isDestroy = true
                            } else {
                                itemsToRemove.add(it)
                            }
                            return@forEach
                        }
                        it.isDestroy = false
                        it.kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue
                        // Engine hours always use the hours unit for both value and advance. An
                        // empty value field keeps the previous value, while an empty advance field
                        // clears it.
                        it.unit = ReminderConditionUnitEnum.HOURS.enumValue
                        it.remindUnit = ReminderConditionUnitEnum.HOURS.enumValue
                        conditionsBinding.conditionByEngineHours.layoutCondition.etCondition.text?.let { text ->
                            if (text.toString().isNotEmpty()) {
                                it.value = text.toString().toLong()
                            }
                        }
                        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.etCondition.text?.let { remindValueText ->
                            if (remindValueText.toString().isNotEmpty()) {
                                it.remindValue = remindValueText.toString().toLong()
                            } else {
                                it.remindValue = null
                            }
                        }
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        if (!conditionsBinding.conditionByMileage.conditionSwitch.isChecked) {
                            if (readOnly) {
                                it.isDestroy = true
                            } else {
                                itemsToRemove.add(it)
                            }
                            return@forEach
                        }
                        it.isDestroy = false
                        val value =
                            conditionsBinding.conditionByMileage.layoutCondition.etCondition.text.toString().toLongOrNull()
                        val remindValue =
                            conditionsBinding.conditionByMileage.layoutInAdvCondition.etCondition.text.toString().toLongOrNull()
                        // This is the same check as in validateCondition, except that equal values
                        // pass here. For example, 1000 with 1200 in advance shows the error and
                        // skips the removeAll below for this group, so its queued removals are not
                        // applied.
                        if (value != null && remindValue != null && remindValue > value) {
                            conditionsBinding.conditionByMileage.layoutInAdvCondition.etCondition.setTextAndShow(
                                conditionsBinding.root.context.getString(R.string.remind_in_adv_value_is_greater)
                            )
                            // Leave the rest of this group untouched
                            return@forEachIndexed
                        }
                        it.kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue
                        // The unit comes from the constructor's distanceUnit rather than from a
                        // spinner, since the mileage spinners are hidden.
                        it.unit = distanceUnit.enumValue
                        conditionsBinding.conditionByMileage.layoutCondition.etCondition.text?.let { mileageValueText ->
                            if (mileageValueText.isNotEmpty()) {
                                it.value = mileageValueText.toString().toLong()
                            }
                        }
                        conditionsBinding.conditionByMileage.layoutInAdvCondition.etCondition.text?.let { remindValueText ->
                            if (remindValueText.isNotEmpty()) {
                                it.remindValue = remindValueText.toString().toLong()
                                it.remindUnit = distanceUnit.enumValue
                            } else {
                                it.remindUnit = null
                                it.remindValue = null
                            }
                        }

                    }
                }
            }
            // Removal waits until iteration ends, because removing from the list inside forEach
            // would throw ConcurrentModificationException.
            group.values?.removeAll(itemsToRemove)
        }
        return allGroups
    }

    /**
     * Must run after conditionsContainer and serviceSchedule are set. It suspends because each
     * card waits for the vehicle lookup before it is attached. When the schedule has no condition
     * list, one empty card is added in isNew mode and none otherwise; an empty list adds no card.
     */
    suspend fun initController() {
        // Runs first so that areAllDestroyed and the card setup below use the schedule's own mode.
        serviceSchedule?.recurring?.let { isNew = it }
        serviceSchedule?.conditions?.let {
            it.forEach { scheduleConditionGroup ->
                val values = scheduleConditionGroup.values
                // Groups whose values are null get no card, and neither do groups whose conditions
                // are all destroyed outside isNew mode.
                if (values != null && !areAllDestroyed(values)) {
                    conditionsContainer?.let {
                        addConditionViewItem(
                            layout = it,
                            list = values,
                            status = scheduleConditionGroup.status,
                        )
                    }
                }
            }
        } ?: run {
            if (isNew) {
                conditionsContainer?.let {
                    addConditionViewItem(
                        layout = it,
                    )
                }
            }
        }
    }

    /**
     * Marks a card as completed or overdue. The label gets its text, a dashed coloured outline and
     * coloured text, and all three sections and the remove button are disabled. Any other status
     * hides the label and enables the remove button.
     */
    private fun applyStatus(conditionsBinding: ScheduleConditionsBinding, statusInt: Int) {
        var color: Int? = null
        if (statusInt == ReminderStatus.COMPLETED.value) {
            conditionsBinding.conditionStatusTv.text = conditionsBinding.root.context.getString(
                R.string.already_completed
            )
            color = ContextCompat.getColor(conditionsBinding.root.context, R.color.running_color)
        }
        if (statusInt == ReminderStatus.OVERDUE.value) {
            conditionsBinding.conditionStatusTv.text = conditionsBinding.root.context.getString(
                R.string.already_overdue
            )
            color = ContextCompat.getColor(conditionsBinding.root.context, R.color.stopped_color)
        }

        if (color != null) {
            // Throws ClassCastException unless the label's background is a GradientDrawable.
            val drawable = conditionsBinding.conditionStatusTv.background as GradientDrawable
            // The stroke is 2 px wide with 15 px dashes and 5 px gaps.
            drawable.setStroke(2, color, 15f, 5f)
            conditionsBinding.conditionStatusTv.setTextColor(color)
            conditionsBinding.conditionByTime.layoutInAdvCondition.inputCondition.isErrorEnabled = false
            conditionsBinding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.isEnabled = false
        }

        // Only cards without a completed or overdue status stay editable and removable.
        val canRemove = color == null

        conditionsBinding.conditionStatusTv.applyVisibility(!canRemove)
        // setConditionEnabled ignores sections that are already disabled, so passing true here
        // does not re-enable sections that loadVehicleGps turned off for lack of GPS.
        setConditionEnabled(conditionsBinding.conditionByTime, canRemove)
        setConditionEnabled(conditionsBinding.conditionByMileage, canRemove)
        setConditionEnabled(conditionsBinding.conditionByEngineHours, canRemove)
        if (canRemove) {
            conditionsBinding.removeConditionFl.setEnabledWithListener(true) {
                removeConditionView(conditionsBinding)
            }
        } else {
            conditionsBinding.removeConditionFl.setEnabledWithListener(false, null)
        }
    }

    /**
     * Takes milliseconds, so callers holding epoch seconds convert first, as bindCondition does.
     */
    internal fun setDateText(text: EditText, time: Long) {
        text.setText(DateFormats.dateFormat().format(Date(time)))
    }

    private fun setupUnitSpinner(spinner: LocoSpinner, conditionBinding: TripConditionBinding) {
        val unitLabels: List<String> = getUnitLabels(spinner.context)
        val adapter = android.widget.ArrayAdapter(
            spinner.context, R.layout.spinner_view, unitLabels
        )
        spinner.setAdapter(adapter)
        // The listener receives both the section and this controller.
        spinner.onItemSelectedListener = ByTimeSpinnerListener(conditionBinding, this)
    }

    /**
     * Builds one card's data and behaviour: fresh conditions for the three kinds, the setup for
     * the current mode, and binding of any stored values. The group and the card are then appended
     * to the lists of the current mode, and the root is returned for the caller to attach.
     */
    private suspend fun addConditionViews(
        conditionsBinding: ScheduleConditionsBinding,
        initial: List<ScheduleCondition>? = null,
        status: Int? = null
    ): View {
        // These defaults are used when the stored list has no condition of a kind, so every group
        // always holds three conditions: time, mileage and engine hours.
        var timeCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_TIME.enumValue,
        )
        var mileageCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue,
        )
        var engineHoursCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue,
        )
        // Setup must come before the binding below, since binding relies on the listeners and
        // spinner adapters set up here.
        if (isNew) {
            conditionsBinding.conditionByEngineHours.bottomLineView.show()
            conditionsBinding.removeConditionFl.hide()
            setupTimeCondition(conditionsBinding)
            setupMileageCondition(conditionsBinding)
            setupEngineHoursCondition(conditionsBinding)
        } else {
            setupDateCondition(conditionsBinding)
            setupMileageCondition(conditionsBinding)
            setupEngineHoursCondition(conditionsBinding)
        }
        // Stored objects replace the defaults, so edits made by getValuesFromViews land in the
        // caller's objects. Kinds other than these three are ignored, and for a repeated kind the
        // last one wins.
        initial?.forEach { condition ->
            when (condition.kind) {

                ReminderConditionKindEnum.BY_TIME.enumValue -> {
                    timeCondition = condition
                    bindCondition(conditionsBinding.conditionByTime, condition)
                }

                ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                    mileageCondition = condition
                    bindCondition(conditionsBinding.conditionByMileage, condition)
                }

                ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                    engineHoursCondition = condition
                    bindCondition(conditionsBinding.conditionByEngineHours, condition)
                }
            }
        }

        when {
            isNew -> {
                val conditions = arrayListOf<ScheduleCondition>()
                conditions.add(timeCondition)
                conditions.add(mileageCondition)
                conditions.add(engineHoursCondition)
                // The id is computed before add, so the first group gets 1 and the second gets 2.
                newGroups?.add(
                    ScheduleConditionsGroup(
                        values = conditions,
                        id = newGroups?.size?.plus(1),
                        status = null
                    )
                )
                loadVehicleGps(conditionsBinding)

                newViews.add(conditionsBinding)
                return conditionsBinding.root
            }

            else -> {
                // Existing groups get their own rounded card with a working remove button;
                // applyStatus may disable that button afterwards.
                conditionsBinding.conditionByEngineHours.bottomLineView.hide()
                conditionsBinding.root.background = ContextCompat.getDrawable(
                    conditionsBinding.root.context,
                    R.drawable.round_corner_graybg_4dp
                )
                conditionsBinding.removeConditionFl.show()
                conditionsBinding.removeConditionFl.setOnClickListener {
                    removeConditionView(conditionsBinding)
                }
                val conditions = arrayListOf<ScheduleCondition>()
                conditions.add(timeCondition)
                conditions.add(mileageCondition)
                conditions.add(engineHoursCondition)

                // Inserting at existingViews.size places the group before the groups of removed
                // cards. The id also counts removed groups: with two live cards and one removed,
                // the new group goes to index 2 with id 4.
                existingGroups?.add(
                    existingViews.size,
                    ScheduleConditionsGroup(
                        values = conditions,
                        id = existingGroups?.size?.plus(1),
                        status = status
                    )
                )
                loadVehicleGps(conditionsBinding)
                // Runs after the GPS check, so a status can only disable further; see
                // setConditionEnabled.
                status?.let {
                    applyStatus(conditionsBinding, it)
                }
                // The group goes in before the removed groups and the view is added after it, so
                // index i in existingViews matches index i in existingGroups.
                existingViews.add(conditionsBinding)

                return conditionsBinding.root
            }
        }

    }

    /**
     * Inflates a card without a parent, so its width and height come from the layout params built
     * here, and outside isNew mode cards also get a 15 dp top margin. The card is added to layout
     * only after addConditionViews, including its vehicle lookup, has finished.
     */
    suspend fun addConditionViewItem(
        layout: LinearLayout,
        list: List<ScheduleCondition>? = null,
        status: Int? = null
    ) {
        val conditionsBinding = ScheduleConditionsBinding.inflate(layoutInflater)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        if (!isNew) {
            val padding = DimensionUtils.dpToPx(15f, conditionsBinding.root.context).toInt()
            layoutParams.setMargins(0, padding, 0, 0)
        }
        val root = addConditionViews(conditionsBinding, list, status)
        layout.addView(root, layoutParams)
    }

    /**
     * Sets up the time section for date mode: the main field opens a date picker instead of taking
     * typed input, and only the advance field has a unit spinner.
     */
    private fun setupDateCondition(conditionsBinding: ScheduleConditionsBinding) {

        conditionsBinding.conditionByTime.byConditionTv.text = conditionsBinding.root.context.getString(R.string.by_date)
        conditionsBinding.conditionByTime.layoutCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.on_text)
        conditionsBinding.conditionByTime.layoutCondition.inputCondition.hint =
            conditionsBinding.root.context.getString(R.string.date_text)

        conditionsBinding.conditionByTime.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }

        val datePickerDrawable =
            ContextCompat.getDrawable(conditionsBinding.root.context, R.drawable.ic_datepicker_grey)
        conditionsBinding.conditionByTime.layoutCondition.etCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            datePickerDrawable,
            null
        )

        conditionsBinding.conditionByTime.layoutCondition.itemConditionCl.setConstraintValue(
            R.id.input_condition,
            0.8f
        )
        // The unit spinner of the main field is hidden, since a date has no unit.
        conditionsBinding.conditionByTime.layoutCondition.conditionSpinnerCv.hide()
        // Not focusable, so a tap reaches the click listener instead of opening the keyboard.
        conditionsBinding.conditionByTime.layoutCondition.etCondition.setFocusable(false)
        conditionsBinding.conditionByTime.layoutCondition.etCondition.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The cast requires the card's context to be a BaseActivity and throws otherwise.
            val fragmentManager =
                (conditionsBinding.root.context as BaseActivity).supportFragmentManager
            val minAllowedDate = TimeUtils.endOfDayOffset(calendar.timeInMillis, 1)
            val datePickerOpenedCallback = TimeConditionBinder(this, conditionsBinding)
            // DateValidatorPointForward allows only days from the time
            // TimeUtils.getNextDayBeginningTime returns onward. The chosen date goes to a
            // TimeConditionBinder built with this controller and this card.
            DatePickerHelper.showDatePicker(
                fragmentManager,
                todayInMillis = minAllowedDate,
                listOf(DateValidatorPointForward.from(TimeUtils.getNextDayBeginningTime().toLong())),
                dateSelectedCallback = datePickerOpenedCallback
            )
        }


        conditionsBinding.conditionByTime.layoutInAdvCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.remind_in_advance_optional)
        conditionsBinding.conditionByTime.layoutInAdvCondition.inputCondition.hint =
            conditionsBinding.root.context.getString(R.string.time_interval)
        setupUnitSpinner(conditionsBinding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval, conditionsBinding.conditionByTime)

        // Only the advance field is watched here, since the main field is not typed into.
        conditionsBinding.conditionByTime.layoutInAdvCondition.etCondition.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

        })

        // Sections start collapsed; the switch listener expands them, and binding in
        // addConditionViews turns the switch on for stored values.
        setConditionVisible(conditionsBinding.conditionByTime, false)
        conditionsBinding.conditionByTime.conditionSwitch.setOnCheckedChangeListener { _, isChecked ->
            validateCondition(conditionsBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            setConditionVisible(conditionsBinding.conditionByTime, isChecked)
        }
    }

    /**
     * Sets up the time section for interval mode: value and advance each get a number field and a
     * unit spinner, and editing either field or toggling the switch revalidates the section.
     */
    private fun setupTimeCondition(conditionsBinding: ScheduleConditionsBinding) {

        conditionsBinding.conditionByTime.byConditionTv.text = conditionsBinding.root.context.getString(R.string.by_time)
        conditionsBinding.conditionByTime.layoutCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.every)
        conditionsBinding.conditionByTime.layoutCondition.inputCondition.hint =
            conditionsBinding.root.context.getString(R.string.time_interval)
        setupUnitSpinner(conditionsBinding.conditionByTime.layoutCondition.spinnerTimeInterval, conditionsBinding.conditionByTime)

        conditionsBinding.conditionByTime.layoutInAdvCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.remind_in_advance_optional)
        conditionsBinding.conditionByTime.layoutInAdvCondition.inputCondition.hint =
            conditionsBinding.root.context.getString(R.string.time_interval)
        conditionsBinding.conditionByTime.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }

        setupUnitSpinner(conditionsBinding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval, conditionsBinding.conditionByTime)
        conditionsBinding.conditionByTime.layoutCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

        })
        conditionsBinding.conditionByTime.layoutInAdvCondition.etCondition.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

        })

        setConditionVisible(conditionsBinding.conditionByTime, false)
        conditionsBinding.conditionByTime.conditionSwitch.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionsBinding.conditionByTime, isChecked)
            validateCondition(conditionsBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
        }
    }

    /**
     * The mileage section has no unit spinners, since the unit is fixed to distanceUnit, which
     * also labels the hints. The main label uses the every string in isNew mode and the from_now
     * string otherwise.
     */
    private fun setupMileageCondition(conditionsBinding: ScheduleConditionsBinding) {

        conditionsBinding.conditionByMileage.byConditionTv.text = conditionsBinding.root.context.getString(R.string.by_mileage)
        conditionsBinding.conditionByMileage.layoutCondition.conditionLabelTv.text =
            if (isNew) conditionsBinding.root.context.getString(R.string.every)
            else conditionsBinding.root.context.getString(R.string.from_now)
        conditionsBinding.conditionByMileage.layoutCondition.inputCondition.hint = conditionsBinding.root.context.getString(
            R.string.interval,
            ReminderDisplayHelper.unitLabel(distanceUnit.enumValue)
        )
        conditionsBinding.conditionByMileage.layoutCondition.conditionSpinnerCv.hide()
        conditionsBinding.conditionByMileage.layoutCondition.itemConditionCl.setConstraintValue(
            R.id.input_condition,
            0.2f
        )

        conditionsBinding.conditionByMileage.layoutInAdvCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.remind_in_advance_optional)
        conditionsBinding.conditionByMileage.layoutInAdvCondition.inputCondition.hint = conditionsBinding.root.context.getString(
            R.string.interval,
            ReminderDisplayHelper.unitLabel(distanceUnit.enumValue)
        )
        conditionsBinding.conditionByMileage.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_MILEAGE)
        }
        conditionsBinding.conditionByMileage.layoutInAdvCondition.conditionSpinnerCv.hide()
        conditionsBinding.conditionByMileage.layoutInAdvCondition.itemConditionCl.setConstraintValue(
            R.id.input_condition,
            0.2f
        )

        conditionsBinding.conditionByMileage.layoutCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByMileage, ReminderConditionKindEnum.BY_MILEAGE)
            }

        })
        conditionsBinding.conditionByMileage.layoutInAdvCondition.etCondition.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByMileage, ReminderConditionKindEnum.BY_MILEAGE)
            }

        })

        setConditionVisible(conditionsBinding.conditionByMileage, false)
        conditionsBinding.conditionByMileage.conditionSwitch.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionsBinding.conditionByMileage, isChecked)
            validateCondition(conditionsBinding.conditionByMileage, ReminderConditionKindEnum.BY_MILEAGE)
        }
    }

    /**
     * The engine-hours section always uses hours and hides both spinners; its root is made visible
     * here.
     */
    private fun setupEngineHoursCondition(conditionsBinding: ScheduleConditionsBinding) {
        conditionsBinding.conditionByEngineHours.root.show()

        conditionsBinding.conditionByEngineHours.byConditionTv.text =
            conditionsBinding.root.context.getString(R.string.by_engine_hours)
        conditionsBinding.conditionByEngineHours.layoutCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.from_now)
        conditionsBinding.conditionByEngineHours.layoutCondition.inputCondition.hint = conditionsBinding.root.context.getString(
            R.string.interval,
            conditionsBinding.root.context.getString(R.string.hours).trim().capitalizeFirst()
        )
        conditionsBinding.conditionByEngineHours.layoutCondition.conditionSpinnerCv.hide()
        conditionsBinding.conditionByEngineHours.layoutCondition.itemConditionCl.setConstraintValue(
            R.id.input_condition,
            0.2f
        )

        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.conditionLabelTv.text =
            conditionsBinding.root.context.getString(R.string.remind_in_advance_optional)
        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.inputCondition.hint =
            conditionsBinding.root.context.getString(
                R.string.interval,
                conditionsBinding.root.context.getString(R.string.hours)
                    .capitalizeFirst()
            )
        conditionsBinding.conditionByEngineHours.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_ENGINE_RUNNING)
        }
        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.conditionSpinnerCv.hide()
        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.itemConditionCl.setConstraintValue(
            R.id.input_condition,
            0.2f
        )
        conditionsBinding.conditionByEngineHours.layoutCondition.etCondition.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByEngineHours, ReminderConditionKindEnum.BY_ENGINE_RUNNING)
            }

        })
        conditionsBinding.conditionByEngineHours.layoutInAdvCondition.etCondition.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionsBinding.conditionByEngineHours, ReminderConditionKindEnum.BY_ENGINE_RUNNING)
            }

        })


        setConditionVisible(conditionsBinding.conditionByEngineHours, false)
        conditionsBinding.conditionByEngineHours.conditionSwitch.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionsBinding.conditionByEngineHours, isChecked)
            validateCondition(conditionsBinding.conditionByEngineHours, ReminderConditionKindEnum.BY_ENGINE_RUNNING)

        }
    }


    /**
     * Shows the input area and hides the bottom divider when a section is on, and does the reverse
     * when it is off.
     */
    private fun setConditionVisible(conditionBinding: TripConditionBinding, isVisible: Boolean) {
        conditionBinding.addConditionLayout.applyVisibility(isVisible)
        conditionBinding.bottomLineView.applyVisibility(
            !isVisible
        )
    }

    /**
     * Suspends on the vehicle lookup by the schedule's truckId; when no vehicle comes back, the
     * card is left unchanged. GPS counts as valid only when isGpsInstalled is true and isExpired
     * is false, so null flags count as invalid.
     */
    private suspend fun loadVehicleGps(conditionsBinding: ScheduleConditionsBinding) {
        val vehicle = VehicleFragmentDataManager.getInstance()
            .getVehicleById(serviceSchedule?.truckId.toString()).await()
        vehicle?.let { vehicleDataModel ->
            val hasValidGps =
                vehicleDataModel.isGpsInstalled == true && vehicleDataModel.isExpired == false
            setConditionEnabled(conditionsBinding.conditionByMileage, hasValidGps)
            setConditionEnabled(conditionsBinding.conditionByEngineHours, hasValidGps)
            if (!hasValidGps) {
                // Unchecking fires the switch listeners, which collapse these sections and
                // revalidate them.
                conditionsBinding.conditionByMileage.conditionSwitch.isChecked = false
                conditionsBinding.conditionByEngineHours.conditionSwitch.isChecked = false
            }
            conditionsBinding.noGpsText.applyVisibility(!hasValidGps)
            // A missing device takes precedence over an expired one in the note's text.
            if (vehicleDataModel.isGpsInstalled == false) {
                conditionsBinding.noGpsText.text = conditionsBinding.root.context.getString(R.string.no_gps_device_text)
            } else if (vehicleDataModel.isExpired == true) {
                conditionsBinding.noGpsText.text = conditionsBinding.root.context.getString(R.string.gps_expire_text)
            }
        }
    }

    /**
     * isChecked is used as the enabled state. A section whose root is already disabled is left as
     * it is, so disabling is one-way: a later call with true does not undo it.
     */
    private fun setConditionEnabled(conditionBinding: TripConditionBinding, isChecked: Boolean) {
        if (!conditionBinding.root.isEnabled) {
            return
        }
        // Besides the root itself, the children of the root and of both input rows are set through
        // setChildrenEnabled.
        conditionBinding.root.setEnabledWithListener(isChecked, null)
        conditionBinding.root.setChildrenEnabled(isChecked)
        conditionBinding.layoutCondition.root.setChildrenEnabled(isChecked)
        conditionBinding.layoutInAdvCondition.root.setChildrenEnabled(isChecked)
    }
}
