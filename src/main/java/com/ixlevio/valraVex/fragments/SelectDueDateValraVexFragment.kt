/*
 * Runs the due-date step of a reminder flow: it picks or loads a reminder, fills in a due date,
 * and enables Continue only once a date is set. Reminder state lives in a view model scoped to the
 * reminder navigation graph, so later steps see the same object; an activity-scoped shared view
 * model supplies a reminder when editing without a document id. initViews2 chooses where the
 * reminder comes from, and every source ends in refreshDueDateUi, which shows the stored date or
 * prefills one from the arguments. Picking a date goes through updateDueDate, which also resets
 * saved conditions when the date changes.
 */
package com.ixlevio.valraVex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ixlevio.R
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexCondition
import app.binding.ValraVexDueDateBinding
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import extensions.setVisible
import app.ui.tint.show
import format.DateFormats
import app.helpers.DatePickerHelper
import app.helpers.TimeUtils
import reminder.ReminderBaseFragment
import shared.DocumentSharedViewModel
import app.stepper.StepListener
import viewmodel.Resource
import valraVex.viewmodels.ValraVexViewModel
import java.util.Calendar
import java.util.Date

class SelectDueDateValraVexFragment : ReminderBaseFragment() {
    private var binding: ValraVexDueDateBinding? = null

    /**
     * Lazy because findNavController only works once the fragment is attached to a navigation
     * host.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_document_reminder)
    }

    /**
     * Scoped to the graph's back stack entry rather than this fragment, so the reminder edited
     * here outlives this screen and is shared with the schedule step.
     */
    private val reminderViewModel by createViewModelLazy(
        viewModelClass = ValraVexViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        extrasProducer = { navGraphEntry.defaultViewModelCreationExtras },
        factoryProducer = { navGraphEntry.defaultViewModelProviderFactory },
    )

    private val sharedViewModel by createViewModelLazy(
        viewModelClass = DocumentSharedViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    override fun getScreenName(): String = "Document Reminder Select Due Date Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ValraVexDueDateBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access uses safe calls, so work that finishes after the view is gone
        // does nothing instead of touching a dead view.
        binding = null
    }

    override fun initViews2() {
        // Starts disabled with no listener; only a shown due date turns it on.
        binding?.continueButton?.setEnabledWithListener(false, null)

        reminderViewModel.validated = requireArguments().getBoolean("is_edit")

        when {
            // A reminder already holding a due date, for example after navigating back to this
            // step, wins over reloading or creating one.
            reminderViewModel.reminder?.dueDate != null -> refreshDueDateUi()
            requireArguments().getBoolean("is_edit") -> {
                val documentId = requireArguments().getString("document_id")
                val reminderId = requireArguments().getString("reminder_id")
                // Ids arrive as strings and are parsed with toInt; a fetch happens only when both
                // are present.
                if (documentId != null) {
                    if (reminderId != null) {
                        binding?.reminderLoader?.llLoader?.show()
                        val reminderResource =
                            reminderViewModel.fetchReminder(
                                documentId = documentId.toInt(),
                                reminderId = reminderId.toInt(),
                            )
                        // Skips registering when the returned LiveData already has an active
                        // observer, so onReminderLoaded does not run twice for one result.
                        if (!reminderResource.hasActiveObservers()) {
                            reminderResource.observe(viewLifecycleOwner) { resource ->
                                onReminderLoaded(resource)
                            }
                        }
                    }
                } else {
                    // Editing without a document id takes the reminder from the activity-scoped
                    // shared view model.
                    val currentReminder = sharedViewModel.valraVex
                    if (currentReminder != null) {
                        reminderViewModel.reminder = currentReminder
                        refreshDueDateUi()
                    }
                }
            }
            else -> {
                // A new reminder starts empty, so refreshDueDateUi goes straight to the argument
                // fallback.
                reminderViewModel.reminder = ValraVex()
                refreshDueDateUi()
            }
        }

        // An absent or empty heading shows the generic other-document text.
        binding?.entityHeadingTv?.text = if (requireArguments().getString("entity_heading")
                .isNullOrEmpty()
        ) {
            getString(R.string.other_document)
        } else {
            requireArguments().getString("entity_heading")
        }

        if (requireArguments().getString("entity_value").isNullOrEmpty()) {
            binding?.entityValueTv?.hide()
        } else {
            binding?.entityValueTv?.show()
            binding?.entityValueTv?.text = requireArguments().getString("entity_value")
        }
        binding?.documentTypeTv?.text = requireArguments().getString("template_name")

        binding?.expiryDateTv?.let {
            // A missing expiry_date reads as 0, which means the document has no expiry.
            if (requireArguments().getLong("expiry_date") != 0L) {
                it.text = String.format(
                    getString(R.string.expiry_date_value),
                    DateFormats.getDateFormat().format(Date(requireArguments().getLong("expiry_date"))),
                )
            } else {
                it.text = getString(R.string.document_no_expiry_date)
            }
        }

        binding?.dueDateEt?.setOnClickListener { onDueDateClick(it) }
    }

    private fun onReminderLoaded(resource: Resource<ValraVex>) {
        // The loader is hidden whatever the result; null data leaves the current reminder
        // untouched.
        binding?.reminderLoader?.llLoader?.hide()
        val reminder = resource.data
        if (reminder != null) {
            reminderViewModel.reminder = reminder
            refreshDueDateUi()
        }
    }

    private fun refreshDueDateUi() {
        val existingDueDate = reminderViewModel.reminder?.dueDate
        // Holds null when the reminder has no due date, which sends control into the argument
        // fallback below.
        val existingDueDateShown = if (existingDueDate != null) {
            binding?.dueDateEt?.setText(DateFormats.getDateFormat().format(Date(existingDueDate)))
            binding?.continueButton?.setEnabledWithListener(true, continueClickListener)
        } else {
            null
        }
        // Falls back to the due or expiry date passed in the arguments
        if (existingDueDateShown == null) {
            // Argument dates are only used if not in the past: a due_date of 0 and a future
            // expiry_date prefills the expiry date instead.
            if (requireArguments().getLong("due_date") != 0L) {
                val now = Calendar.getInstance().timeInMillis
                if (requireArguments().getLong("due_date") >= now) {
                    updateDueDate(requireArguments().getLong("due_date"))
                    binding?.continueButton?.setEnabledWithListener(true, continueClickListener)
                }
            } else if (requireArguments().getLong("expiry_date") != 0L) {
                val now = Calendar.getInstance().timeInMillis
                if (requireArguments().getLong("expiry_date") >= now) {
                    updateDueDate(requireArguments().getLong("expiry_date"))
                    // The note explaining the expiry-based default appears only for new reminders,
                    // not edits.
                    binding?.expiryNoteTv?.setVisible(!requireArguments().getBoolean("is_edit"))
                    binding?.continueButton?.setEnabledWithListener(true, continueClickListener)
                }
            }
        }
    }

    /**
     * Built once at construction, so refreshDueDateUi can pass it even when called during
     * initViews2.
     */
    private val continueClickListener = View.OnClickListener { view ->
        navigateToSetSchedule(view)
    }

    /**
     * Tells the stepping parent, two fragments up through the NavHostFragment, that this step is
     * hidden before moving on.
     */
    private fun navigateToSetSchedule(view: View) {
        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let {
            (it as? StepListener)?.onHidden()
        }
        navigateToDestination(R.id.action_selectDueDateValraVexFragment_to_setScheduleValraVexFragment)
    }

    private fun onDueDateClick(view: View) {
        showDatePicker()
    }

    private fun showDatePicker() {
        val now = Calendar.getInstance()
        // The picker opens on the value TimeUtils.endOfDayOffset gives for now with offset 1,
        // while the validator below blocks any day before the start of the next day.
        val selectedDateConstraint = TimeUtils.endOfDayOffset(now.timeInMillis, 1)
        DatePickerHelper.show(
            supportFragmentManager = requireActivity().supportFragmentManager,
            selectedDate = selectedDateConstraint,
            constraints = listOf(
                DateValidatorPointForward.from(TimeUtils.getNextDayBeginningTime().toLong())
            ),
        ) {
            updateDueDate(it)
            binding?.continueButton?.setEnabledWithListener(
                true,
                continueClickListener
            )
        }
    }

    private fun updateDueDate(dueDate: Long) {
        // A changed due date marks the already saved reminder conditions for deletion
        if (reminderViewModel.reminder?.dueDate != dueDate) {
            // Conditions without an id were never saved, so they are dropped; saved ones are kept
            // with isDestroy set. With conditions id 5 and id null, the list becomes only id 5
            // marked for destroy.
            val newConditions = arrayListOf<ValraVexCondition>()
            reminderViewModel.reminder?.reminderConditions?.let { conditionList ->
                conditionList.forEach { condition ->
                    if (condition.id != null) {
                        condition.isDestroy = true
                        newConditions.add(condition)
                    }
                }
            }
            // Not reached when the date is unchanged, so reselecting the same day keeps the
            // conditions as they are.
            reminderViewModel.reminder?.reminderConditions = newConditions
        }
        binding?.dueDateEt?.setText(DateFormats.getDateFormat().format(Date(dueDate)))
        // Written after the comparison above, which needs the old date.
        reminderViewModel.reminder?.dueDate = dueDate
    }
}
