/*
 * Builds the rows of reminder intervals on the schedule screen and keeps the shared reminder's
 * condition list in step with them. Loading replaces the list with a fresh one and rebuilds a row
 * for each saved in-advance condition. Each row is tagged with its condition, so any edit
 * re-checks every row in the same layout and writes `isCurrentlyValid` onto the conditions. The
 * continue button is enabled only while no live condition is marked invalid. Pressing continue
 * updates the view model, notifies the parent step listener and moves on to the recipients screen.
 */
package com.ixlevio.valraVex.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import app.binding.ValraVexScheduleBinding
import app.binding.FragmentValraVexSetScheduleBinding
import com.ixlevio.R
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import com.ixlevio.valraVex.models.ValraVexCondition
import com.ixlevio.valraVex.models.ValraVexConditionKindEnum
import app.helpers.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reminder.ReminderBaseFragment
import app.sampledialog.setLayoutError
import app.stepper.StepListener
import app.ui.tint.isNullOrFalse
import app.ui.tint.setEnabledWithListener
import app.ui.tint.setVisible
import valraVex.viewmodels.ValraVexViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SetScheduleValraVexFragment : ReminderBaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through `?.`, so calls that
     * arrive after the view is gone do nothing.
     */
    internal var binding: FragmentValraVexSetScheduleBinding? = null
    /**
     * Reset by resetSchedule and set once by claimFirstAdvance, so only one in-advance row per
     * load gets the add-more option.
     */
    private var advanceShown = false
    private var conditionsLoaded = false

    /**
     * Scoped to the navigation graph, so the reminder edited here is the same object seen by the
     * other destinations in that graph.
     */
    internal val viewModel: ValraVexViewModel by navGraphViewModels(R.id.nav_graph_document_reminder)

    /**
     * The same listener is passed back through setEnabledWithListener whenever the button is
     * re-enabled.
     */
    private val clickListener = View.OnClickListener {

        viewModel.modifyConditionList()

        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let {
            if (it is StepListener)
                it.onHidden()
        }

        val bundle = Bundle()
        // The key is only put when `validated` is non-null; otherwise the bundle goes out without
        // it.
        viewModel.validated?.let {
            bundle.putBoolean("is_select_recipient_editable", it)
        }
        navigateToDestination(
            R.id.action_setScheduleValraVexFragment_to_addScheduleSelectRecipientsFragment,
            bundle
        )

    }

    override fun getScreenName(): String = "Document Reminder Set Schedule Fragment"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentValraVexSetScheduleBinding.inflate(inflater).also { binding = it }
            .root
    }

    /**
     * Clear the binding when the view is destroyed.
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Initialise the views of the current screen
     * */
    override fun initViews2() {
        // The current list reference is read before resetSchedule swaps in an empty list, so the
        // saved conditions can be re-added one by one as their rows are built.
        resetSchedule(viewModel.reminder?.reminderConditions)
        binding?.continueButton?.setOnClickListener(clickListener)
    }

    private fun resetSchedule(conditions: List<ValraVexCondition>?) {
        advanceShown = false
        conditionsLoaded = false
        // A fresh list is used because prepareCondition appends every condition it prepares;
        // reusing the old list would hold each reloaded condition twice.
        viewModel.reminder?.reminderConditions = ArrayList()
        lifecycleScope.launchWhenCreated(SetScheduleViewsCoroutine(conditions,this))
    }


    /**
     * Every condition goes through addAdvanceCondition, which only builds rows for the in-advance
     * kind. If none of them is live, one in-advance row with its delete option hidden is added,
     * prefilled from the due date.
     */
    internal suspend fun addScheduleViewsFromConditionList(conditions: List<ValraVexCondition>) {

        var advanceCreated = false
        conditions.forEach { condition ->
            addAdvanceCondition(condition)
            if (condition.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue) {
                // Conditions failing isNotDestroyed still go into the list through
                // prepareCondition, but they get no row and do not count here.
                if (!advanceCreated && isNotDestroyed(condition.isDestroy))
                    advanceCreated = true
            }
        }
        if (advanceCreated)
            return

        val advanceScheduleLayout = binding?.remindAdvanceLayout
        addAndInitialiseScheduleViewInLayout(advanceScheduleLayout, isHideDeleteButton = true)
    }

    /**
     * The default condition is built at call time. With isHideDeleteButton true and a known due
     * date, its value is daysUntilReminder(dueDate); in every other case the value is null and the
     * field starts empty.
     */
    suspend fun addAndInitialiseScheduleViewInLayout(
        layout: LinearLayoutCompat?,
        isHideDeleteButton: Boolean?,
        condition: ValraVexCondition? = ValraVexCondition(
            value = if (isHideDeleteButton == true) viewModel.reminder?.dueDate?.let {
                daysUntilReminder(it.toLong())
            } else {
                null
            }
        )
    ) {
        // Inflating and adding views needs the main thread, whatever dispatcher the caller runs
        // on.
        withContext(Dispatchers.Main) {
            // Runs before the destroy check, so a destroyed condition is still kept in the
            // reminder's list but gets no row.
            prepareCondition(layout, condition)

            if (condition?.isDestroy.isNullOrFalse()) {

                // An explicit flag wins. Null, which is what addAdvanceCondition passes, lets
                // claimFirstAdvance give add-more to the first in-advance condition only.
                val showAddMore: Boolean = isHideDeleteButton
                    ?: claimFirstAdvance(condition)

                val conditionItemBinding =
                    ValraVexScheduleBinding.inflate(layoutInflater)
                // The row keeps its condition, so each row is re-checked against its own.
                conditionItemBinding.root.tag = condition

                setupScheduleItemListeners(conditionItemBinding, condition, layout)

                // add view into layout
                layout?.addView(conditionItemBinding.root)
                // Runs after the row is added, so the layout-wide validation inside it also sees
                // the new row.
                initialiseConditionDataInViews(
                    conditionItemBinding,
                    condition,
                    showAddMore,
                    layout
                )

            }
        }
    }


    internal fun setupScheduleItemListeners(
        scheduleBinding: ValraVexScheduleBinding,
        condition: ValraVexCondition?,
        layout: LinearLayoutCompat?
    ) {

        scheduleBinding.addMoreTv.setOnClickListener {
            // add new view
            lifecycleScope.launchWhenCreated(ViewListenersCoroutine(this, layout))
        }
        scheduleBinding.removeTv.setOnClickListener {
            // A condition with an id stays in the list and is flagged destroyed. One without an id
            // is removed outright. Either way it stops counting for duplicate checks and for the
            // continue button.
            if (condition?.id != null)
                condition.isDestroy = true
            else {
                viewModel.reminder?.reminderConditions?.remove(condition)
            }
            validateAllConditionsAndEnableDisableContinueButton(condition, layout)
            layout?.removeView(scheduleBinding.root)
        }

        // edit-text
        scheduleBinding.timeIntervalEt.addTextChangedListener(
            ConditionTextWatcher(condition, this, layout)
        )
    }


    internal fun isNotDestroyed(isDestroy: Boolean?): Boolean = isDestroy.isNullOrFalse()

    /**
     * Returns true only for the first in-advance condition, marking that it has been shown.
     * */
    internal fun claimFirstAdvance(
        condition: ValraVexCondition?
    ): Boolean {
        // only the first in-advance item shows the add-more option instead of remove
        if (condition?.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue && !advanceShown) {
            advanceShown = true
            return true
        }

        return false
    }


    /**
     * Differences are truncated to whole days. For example, 10.5 days ahead gives 10, and 45 days
     * ahead is capped to 30. A past date gives a negative count, such as -2 for 2.5 days ago.
     */
    fun daysUntilReminder(timeInMillis: Long): Int {
        val currentDate = Calendar.getInstance()
        val currentTimeInMillis = currentDate.timeInMillis
        val timeDiffInMillis = timeInMillis - currentTimeInMillis
        val dayDiff =
            TimeUnit.MILLISECONDS.toDays(timeDiffInMillis)

        // capped at 30 days
        if (dayDiff < 30) {
            return dayDiff.toInt()
        }

        return 30
    }

    /**
     * Prepare the [condition] by adding the kind of the condition.
     * */
    internal fun prepareCondition(
        layout: LinearLayoutCompat?,
        condition: ValraVexCondition?
    ) {

        // prepare condition
        condition?.let {
            // The kind depends only on the target layout: remindAdvanceLayout gives IN_ADVANCE,
            // and any other layout gives AFTER_DUE_DATE.
            condition.kind = if (layout == binding?.remindAdvanceLayout) {
                ValraVexConditionKindEnum.IN_ADVANCE.enumValue
            } else {
                ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue
            }
        }

        // While the reminder has no id, the condition's id is cleared too, so a later remove drops
        // it from the list rather than flagging it.
        if (viewModel.reminder?.id == null)
            condition?.id = null

        // Appends without checking for an existing entry; only the fresh list from resetSchedule
        // prevents duplicates on reload.
        condition?.let { viewModel.reminder?.reminderConditions?.add(it) }
    }


    /**
     * Initialise the provided [scheduleBinding] with the value of the [condition], adjusting the
     * visibility of the add-more and remove options and validating the conditions of the [layout].
     * */
    internal suspend fun initialiseConditionDataInViews(
        scheduleBinding: ValraVexScheduleBinding,
        condition: ValraVexCondition?,
        showAddMore: Boolean,
        layout: LinearLayoutCompat?
    ) {
        // Add-more and remove are always shown in opposite states.
        scheduleBinding.addMoreTv.setVisible(showAddMore)
        scheduleBinding.removeTv.setVisible(!showAddMore)
        val value = condition?.value
        // A missing value leaves the field empty and skips validation for this row.
        if (condition == null || value == null) {
            scheduleBinding.timeIntervalEt.text?.clear()
            return
        }
        scheduleBinding.timeIntervalEt.setText(value.toInt().toString())

        // Checks every row of the layout, because the new value can create or clear a duplicate in
        // another row.
        validateAllViewsConditions(condition,layout)

    }

    /**
     * Validates the provided [condition] against the interval entered in [editable] and shows
     * the matching error on [layout].
     * */
    internal suspend fun validateTextAndSetError(
        editable: Editable?,
        layout: LocoTextInputLayout?,
        condition: ValraVexCondition?
    ) {

        // failsafe support
        if (condition == null)
            return

        // A number beyond Int range cannot be parsed, so it is marked as an invalid interval.
        if (editable?.isNotEmpty() == true && editable.toString().toIntOrNull() == null) {
            condition.isCurrentlyValid = false
            layout?.setLayoutError(getString(R.string.doc_reminder_invalid_interval))
            return
        }

        // check kind
        if (condition.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue) {

            // Without a due date, neither the condition's validity nor the error shown changes.
            val dueDate = viewModel.reminder?.dueDate ?: return

            // check if date is correct
            val isValidateDate = isIntervalDateValid(editable, dueDate.toLong())
            // The count must exceed one because the condition under edit is itself in the list.
            // Two live in-advance rows both holding 7 give a count of 2, which is a duplicate.
            val isDuplicate = isConditionDuplicate(editable, condition)

            // mark the condition's validity
            condition.isCurrentlyValid = isValidateDate && !isDuplicate
            // Copies this verdict onto every live condition of the same kind and value, so all
            // copies of a duplicate are marked invalid together.
            setIsCurrentlyValidForDuplicateConditions(editable, condition)

            // When both checks fail, the duplicate message is shown rather than the invalid-date
            // one.
            if (isValidateDate && !isDuplicate) {
                layout?.isErrorEnabled = false
            } else if (isDuplicate) {
                layout?.setLayoutError(getString(R.string.doc_reminder_duplicate_interval))
            } else {
                layout?.setLayoutError(getString(R.string.doc_reminder_invalid_interval))
            }

        } else if (condition.kind == ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue) {
            val isDuplicate = isConditionDuplicate(editable, condition)
            condition.isCurrentlyValid = !isDuplicate
            setIsCurrentlyValidForDuplicateConditions(editable, condition)
            if (!isDuplicate)
                layout?.isErrorEnabled = false
            else
                layout?.setLayoutError(getString(R.string.doc_reminder_duplicate_interval))
        }
    }

    private suspend fun isConditionDuplicate(
        editable: Editable?,
        condition: ValraVexCondition?
    ): Boolean {
        // The async block is started on the lifecycle scope and awaited at once, so the caller
        // suspends until the count is done.
        return lifecycleScope.async {
            val list = viewModel.reminder?.reminderConditions

            val isDuplicate =
                if (list.isNullOrEmpty()) false else list.count { conditionItem ->
                    conditionItem.kind == condition?.kind &&
                            editable?.isNotEmpty() == true &&
                            isNotDestroyed(conditionItem.isDestroy) &&
                            conditionItem.value == editable.toString().toInt()
                } > 1
            isDuplicate
        }.await()
    }

    /**
     * An empty field matches nothing, so no condition is changed. The matching set includes the
     * edited condition itself.
     */
    private fun setIsCurrentlyValidForDuplicateConditions(
        editable: Editable?,
        condition: ValraVexCondition?
    ) {
        // Runs on the main thread without being awaited, alongside the changes made to the list.
        lifecycleScope.launch {
            val list = viewModel.reminder?.reminderConditions

            list?.forEach { conditionItem ->
                if (conditionItem.kind == condition?.kind && editable?.isNotEmpty() == true && isNotDestroyed(
                        conditionItem.isDestroy
                    )
                ) {
                    if (conditionItem.value == editable.toString().toInt()) {
                        conditionItem.isCurrentlyValid = condition?.isCurrentlyValid
                    }
                }

            }
        }
    }


    /**
     * Returns a boolean indicating whether the due date moved back by the time interval in the
     * character sequence still falls on or after the start of tomorrow.
     * */
    private fun isIntervalDateValid(editable: Editable?, dueDate: Long): Boolean {
        // check if date is older than the start of tomorrow

        if (editable?.isEmpty() == true)
            return true

        // The interval is passed as a negative day offset from the due date, and the result is
        // compared with the start of the next day.
        val evaluatedDate = TimeUtils.startOfDayOffset(
            dueDate, -(editable.toString().toInt())
        )

        val startOfTomorrow = TimeUtils.getNextDayBeginningTime().toLong()

        return evaluatedDate >= startOfTomorrow
    }

    /**
     * Conditions of any other kind, or with no kind, are skipped here and get no row.
     */
    private suspend fun addAdvanceCondition(condition: ValraVexCondition?) {

        // general cases
        if (condition?.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue) {
            // add a view corresponding to a given schedule condition
            addAndInitialiseScheduleViewInLayout(binding?.remindAdvanceLayout, null, condition)
        }
    }


    internal fun validateAllConditionsAndEnableDisableContinueButton(
        condition: ValraVexCondition?,
        layout: LinearLayoutCompat?
    ) {
        // Validation finishes before the button state is computed, so the button reflects the
        // verdicts just written.
        lifecycleScope.launch {
            validateAllViewsConditions(condition, layout)
            enableOrDisableContinueButton()
        }
    }

    internal suspend fun validateAllViewsConditions(
        condition: ValraVexCondition?,
        layout: LinearLayoutCompat?
    ) {
        // Returns at once when there is no layout. Each row is expected to be a ConstraintLayout
        // whose first child is a LocoTextInputLayout. Any other child yields a null tag, which
        // validateTextAndSetError ignores.
        for (i in 0 until (layout?.childCount ?: return)) {
            val view = layout?.getChildAt(i)
            val inputLayout = (view as? ConstraintLayout)?.getChildAt(0) as? LocoTextInputLayout
            val text =
                (inputLayout?.editText as? LocoTextInputEditText)?.text
            // Every row is checked against its own condition, so all rows in one layout are
            // re-checked after any single edit.
            validateTextAndSetError(text, inputLayout, view?.tag as? ValraVexCondition)

        }
    }

    internal suspend fun enableOrDisableContinueButton() {
        val button = binding?.continueButton ?: return
        val isAllConditionsValid = validateAllConditions()
        button.setEnabledWithListener(isAllConditionsValid, clickListener)
    }

    /**
     * Returns a boolean indicating whether all the conditions are valid or not i.e. validation of
     * every condition
     * */
    private suspend fun validateAllConditions(): Boolean {
        return lifecycleScope.async {
            var isValid = true
            // With no list the result is valid. Only an explicit false on a condition passing the
            // isDestroy check blocks; null, meaning never validated, counts as valid, and the loop
            // stops at the first false.
            val list = viewModel.reminder?.reminderConditions ?: return@async isValid
            out@ for (condition in list) {

                if (condition.isDestroy.isNullOrFalse())
                    when (condition.isCurrentlyValid) {
                        false -> {
                            isValid = false
                            break@out
                        }
                        else -> {}
                    }
            }
            isValid
        }.await()
    }


}
