/*
 * Shows the schedule step of a multi-step flow, where the user picks recurring or custom
 * conditions for the schedule held in an activity-scoped ScheduleDetailViewModel. The base class
 * calls initViews2, which leads to initViews and then setDataInViews. setDataInViews builds a
 * ConditionsGroupController in a coroutine and opens the recurring or custom layout.
 * showRecurringSchedule and showCustomSchedule point the controller at that layout's container,
 * set the schedule's recurring flag and the controller's isNew flag, and swap the radio selection.
 * The Continue button's state flows through continueEnabledObserver, which the controller also
 * receives. Both Continue and Back copy the condition values from the views into the schedule
 * before navigating.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import pairs.ResponseCallback
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.solbeTo.models.ReminderConditionKindEnum
import app.binding.AddScheduleSetScheduleBinding
import format.DateFormats
import app.helpers.DatePickerHelper
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.millisToSeconds
import app.ui.tint.secondsToMillis
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.dialog.InfoDialogFragment
import kotlinx.coroutines.launch
import app.maintenance.ConditionsGroupController
import app.maintenance.reminder.ScheduleDetailViewModel
import app.maintenance.schedule.ServiceScheduleFragmentBase
import app.stepper.StepListener
import java.util.Calendar
import java.util.Date

class AddScheduleSetScheduleFragment : ServiceScheduleFragmentBase() {

    lateinit var binding: AddScheduleSetScheduleBinding
    /**
     * Scoped to the activity, so the schedule and its edits are shared with the other steps hosted
     * by the same activity.
     */
    private val viewModel: ScheduleDetailViewModel by activityViewModels()
    override fun getScreenName(): String = "Add Schedule Schedule fragment"
    /**
     * Stays null until the coroutine in setDataInViews creates it. Every use goes through a safe
     * call, so a click handled before then does nothing.
     */
    var conditionsManager: ConditionsGroupController? = null

    private val continueClickListener: View.OnClickListener =
        View.OnClickListener { onContinueClicked(it) }

    private val customClickListener: View.OnClickListener =
        View.OnClickListener { onCustomClicked(it) }

    private val recurringClickListener: View.OnClickListener =
        View.OnClickListener { onRecurringClicked(it) }

    /**
     * Also handed to the controller, so both this fragment and the controller can enable or
     * disable Continue through this one callback.
     */
    private val continueEnabledObserver: ResponseCallback<Boolean> = ResponseCallback {
        onContinueEnabledChanged(it)
    }

    private fun onContinueClicked(view: View) {
        navigateToRecipients()
    }

    private fun onCustomClicked(view: View) {
        showCustomSchedule()
    }

    /**
     * Condition values are written into the schedule before leaving the screen. Without this,
     * edits made here would not reach later steps. onHidden here pairs with onShown in the back
     * handler.
     */
    private fun navigateToRecipients() {
        (requireActivity() as? StepListener)?.onHidden()
        viewModel.schedule?.conditions = conditionsManager?.getValuesFromViews()
        val bundle = Bundle().apply {
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE")
            // The recipients step gets the same edit-mode flag that makes this screen read-only
            // here, so both steps share one editable state.
            putBoolean("is_select_recipient_editable", viewModel.isEditMode)
        }
        navigateToDestination(
            R.id.action_addScheduleSetScheduleFragment_to_reminderSelectRecipientsFragment,
            bundle
        )
    }

    private fun showStartDatePicker() {
        val calendar: Calendar = Calendar.getInstance()
        val activity: BaseActivity =
            binding.root.context as BaseActivity
        // Only today and later dates can be picked
        DatePickerHelper.showDatePicker(
            activity.supportFragmentManager,
            calendar.timeInMillis,
            listOf<CalendarConstraints.DateValidator>(DateValidatorPointForward.now())
        ) {
            // The picked instant is shown in the app's date format and stored on the schedule
            // through millisToSeconds.
            val dateFormatted = DateFormats.getDateFormat().format(Date(it))
            binding.layoutRecurringSchedule.startDateTv.setText(dateFormatted)
            viewModel.schedule?.startDate = millisToSeconds(it)
        }
    }

    private fun onContinueEnabledChanged(enable: Boolean) {
        binding.continueBtn.setEnabledWithListener(
            enable,
            continueClickListener
        )
    }

    /**
     * Switches to the recurring layout inside a coroutine, then adds a first condition row only if
     * the controller has no new views yet. This keeps repeated taps from stacking extra rows. A
     * null controller or null newViews fails the == true check, so no row is added.
     */
    private fun onRecurringClicked(view: View) {
        lifecycleScope.launch {
            showRecurringSchedule()
            if (conditionsManager?.newViews?.isEmpty() == true) {
                conditionsManager?.addConditionViewItem(
                    binding.layoutRecurringSchedule.conditionLl
                )
            }
        }
    }

    /**
     * In custom mode, Continue starts enabled only if the custom container already holds rows. For
     * example, zero children gives false and the button is disabled until a condition is added.
     */
    private fun showCustomSchedule() {
        conditionsManager?.conditionsContainer = binding.layoutCustomSchedule.conditionLl
        viewModel.schedule?.recurring = false
        conditionsManager?.isNew = false
        binding.recurringRadioButton.isSelected = false
        binding.customRadioButton.isSelected = true
        binding.layoutCustomSchedule.root.show()
        binding.layoutRecurringSchedule.root.hide()
        continueEnabledObserver.onResponse(binding.layoutCustomSchedule.conditionLl.childCount > 0)
    }

    private fun setDataInViews() {
        lifecycleScope.launch {
            // The editable group and the read-only text are always shown opposite to each other,
            // decided by isEditMode.
            binding.editableGroup.applyVisibility(!viewModel.isEditMode)
            binding.nonEditableTv.applyVisibility(viewModel.isEditMode)
            // Only an explicit true picks the recurring label. False, null, or a missing schedule
            // shows the custom label.
            if (viewModel.schedule?.recurring == true) {
                binding.nonEditableTv.text = getString(R.string.recurring_schedule)
            } else {
                binding.nonEditableTv.text = getString(R.string.custom_schedule)
            }
            conditionsManager = ConditionsGroupController(
                viewModel.getDistanceUnit(),
                layoutInflater,
                continueEnabledObserver,
                showInfoDialog = {
                    showConditionInfoDialog(it)
                }
            ).apply {
                serviceSchedule = viewModel.schedule
                // While isEditMode is true the controller is read-only and the editable group is
                // hidden in favour of the plain schedule text.
                readOnly = viewModel.isEditMode
            }
            // Only an explicit false opens the custom layout. Null falls through to
            // showRecurringSchedule, which then sets recurring to true on the schedule.
            if (viewModel.schedule?.recurring == false) {
                showCustomSchedule()
            } else {
                showRecurringSchedule()
            }
            // Runs after the show call above has set conditionsContainer and isNew on the
            // controller.
            conditionsManager?.initController()
            binding.recurringRadioButton.setOnClickListener(recurringClickListener)
            binding.recurringText.setOnClickListener(recurringClickListener)
            binding.customRadioButton.setOnClickListener(customClickListener)
            binding.customText.setOnClickListener(customClickListener)
            // The custom layout has its own add button. The recurring layout gets its first row
            // from onRecurringClicked instead.
            binding.layoutCustomSchedule.addConditionBtn.setOnClickListener {
                onAddConditionClicked(it)
            }
        }
    }

    private fun onAddConditionClicked(view: View) {
        lifecycleScope.launch {
            conditionsManager?.addConditionViewItem(binding.layoutCustomSchedule.conditionLl)
        }
    }

    /**
     * Recurring mode marks the controller as new, and custom mode clears that flag. Continue's
     * state is not recomputed here; it is left to the controller's callback.
     */
    private fun showRecurringSchedule() {
        conditionsManager?.conditionsContainer = binding.layoutRecurringSchedule.conditionLl
        viewModel.schedule?.recurring = true
        conditionsManager?.isNew = true
        binding.recurringRadioButton.isSelected = true
        binding.customRadioButton.isSelected = false
        binding.layoutCustomSchedule.root.hide()
        binding.layoutRecurringSchedule.root.show()
        // Uses the stored start date, converted from seconds, if there is one; otherwise it uses
        // the current time. The value is written back, so a schedule with no start date gets
        // today's date as soon as this layout is shown.
        val startDate = if (viewModel.schedule != null && viewModel.schedule?.startDate != null) {
            secondsToMillis(viewModel.schedule?.startDate!!)
        } else {
            Calendar.getInstance().timeInMillis
        }
        val dateFormatted = DateFormats.getDateFormat().format(Date(startDate))
        binding.layoutRecurringSchedule.startDateTv.setText(dateFormatted)
        viewModel.schedule?.startDate = millisToSeconds(startDate)
        binding.layoutRecurringSchedule.startDateTil.hint = getString(R.string.start_date)
        // The listener is set again each time recurring mode is shown, replacing the earlier one.
        binding.layoutRecurringSchedule.startDateTv.setOnClickListener { onStartDateClicked(it) }
    }

    private fun onStartDateClicked(view: View) {
        showStartDatePicker()
    }

    /**
     * The controller calls this for its info action. Time, mileage and engine hours each map to
     * their own title and description. Any other kind opens the dialog with empty text.
     */
    private fun showConditionInfoDialog(conditionKind: ReminderConditionKindEnum) {
        val title: String
        val description: String

        when (conditionKind) {
            ReminderConditionKindEnum.BY_TIME -> {
                title = getString(R.string.by_time)
                description = getString(R.string.by_time_des)
            }
            ReminderConditionKindEnum.BY_MILEAGE -> {
                title = getString(R.string.by_mileage)
                description = getString(R.string.by_mileage_des)
            }
            ReminderConditionKindEnum.BY_ENGINE_RUNNING -> {
                title = getString(R.string.by_engine_hours)
                description = getString(R.string.by_engine_hour_des)
            }
            else -> {
                title = ""
                description = ""
            }
        }
        InfoDialogFragment.newInstance(title, description)
            .show(requireActivity().supportFragmentManager, "Service Schedule info dialog")
    }

    companion object {
    }

    /**
     * Continue is disabled first, before the asynchronous setup can re-enable it through the
     * controller or showCustomSchedule.
     */
    private fun initViews() {
        updateTitle(viewModel.isEditMode)
        continueEnabledObserver.onResponse(false)
        setDataInViews()
        viewModel.saveEnabledLiveData.value = true
        // Saves the conditions and calls onShown before going back to service selection, the
        // reverse of what navigateToRecipients does.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                viewModel.schedule?.conditions = conditionsManager?.getValuesFromViews()
                (requireActivity() as? StepListener)?.onShown()
                navigateToDestination(
                    R.id.action_addScheduleSetScheduleFragment_to_addScheduleSelectServiceFragment
                )
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    /**
     * Hook the base class calls to set up the views. It simply forwards to initViews.
     */
    override fun initViews2() {
        initViews()
    }

    override fun getFragmentScreenName(): String = "Add Schedule set Schedule fragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only here. It is lateinit, so touching it before onCreateView
        // throws.
        binding = AddScheduleSetScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }
}
