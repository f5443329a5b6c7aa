/*
 * Hosts a three-step reminder flow inside a nested NavHostFragment and keeps a stepper progress
 * bar in step with it. The fragment's arguments seed edit mode and the nav graph, and a
 * ValraVexViewModel scoped to that graph's back-stack entry holds the reminder that the step
 * screens share. Back presses pop one nested destination and move the stepper back, and leave the
 * host from step 0. When addNotifications is called, the reminder is either handed to the
 * activity-scoped DocumentSharedViewModel or saved through the view model, and LiveData observers
 * then hide the loader, show a toast and close. initViews2 must run before any method that touches
 * navViewModel.
 */
package com.ixlevio.valraVex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import reminder.ReminderBaseFragment
import com.ixlevio.R
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.taltazo.model.SuccessMessageResponse
import app.binding.FragmentValraVexNavigationBinding
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import shared.DocumentSharedViewModel
import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import valraVex.viewmodels.ValraVexViewModel
import app.helpers.ToastUtils
import notification.model.NotificationHost
import notification.model.Notification
import app.stepper.StepDataProvider
import app.stepper.StepListener
import viewmodel.Resource

class ValraVexFragment : ReminderBaseFragment(), NotificationHost, StepListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so calls made
     * while there is no view do nothing.
     */
    private var binding: FragmentValraVexNavigationBinding? = null
    /**
     * Resolved on first use, so it must not be read before the view exists; the cast throws if the
     * container does not hold a NavHostFragment.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.nav_host_document_reminder_fragment) as NavHostFragment).navController
    }
    /**
     * Assigned only in setupNavGraph; getNotifications, setNotificationsList and addNotifications
     * throw UninitializedPropertyAccessException if they run before initViews2.
     */
    private lateinit var navViewModel: ValraVexViewModel
    /**
     * Activity-scoped, so a reminder stored here outlives this fragment and can be read by other
     * screens of the same activity.
     */
    private val documentViewModel: DocumentSharedViewModel by activityViewModels()

    private fun setupStepperList() {
        // The ids 0 to 2 match the step index that handleBackNavigation checks, where 0 is the
        // due-date screen.
        val progressStepsList = arrayListOf(
            StepDataProvider(
                0,
                getString(R.string.select_due_date)
            ),
            StepDataProvider(
                1,
                getString(R.string.set_schedule)
            ),
            StepDataProvider(
                2,
                getString(R.string.select_recipients)
            ),
        )
        binding?.stepperProgressView?.setList(progressStepsList)
    }

    override fun getScreenName() = "Document Reminder Host Fragment"

    override fun setNotificationsList(notifications: ArrayList<Notification>) {
        navViewModel.setNotifications(notifications)
    }

    /**
     * Uses the NotificationHost default implementation, picked explicitly with the qualified super
     * call.
     */
    override fun getExtras(): Bundle? {
        return super<NotificationHost>.getExtras()
    }

    /**
     * This and the following NotificationHost members return fixed values: not visible, empty
     * title, no sound, no web notifications; their setters and clearNotifications do nothing.
     */
    override fun getIsVisibile(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return ""
    }

    override fun clearNotifications() {}

    override fun getSoundFlag(): Boolean? {
        return false
    }

    override fun setSoundEnabled(soundEnabled: Boolean) {}

    override fun isWebNotificationEnable(): Boolean {
        return false
    }

    /**
     * Null when the view model holds no reminder yet.
     */
    override fun getNotifications(): ArrayList<Notification>? {
        return navViewModel.reminder?.reminderNotifications
    }

    override fun getMessage(): String {
        return getString(R.string.save_text)
    }

    /**
     * findNavController() here is the controller that contains this host, not the nested
     * navController; when it has nothing to pop, the whole activity is finished.
     */
    private fun finishIfNoBackStack() {
        val popped = findNavController().popBackStack()
        if (!popped) {
            requireActivity().finish()
        }
    }

    /**
     * Passing requireArguments() to setGraph hands them to the start destination. The view model
     * is keyed to the graph entry, so it can only be fetched after setGraph has put that entry on
     * the back stack.
     */
    private fun setupNavGraph() {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_document_reminder)
        navController.setGraph(graph, requireArguments())
        navViewModel = ViewModelProvider(
            navController.getBackStackEntry(R.id.nav_graph_document_reminder)
        )[ValraVexViewModel::class.java]
    }

    /**
     * The order matters: edit mode comes from "is_edit" (false when absent), then the graph
     * creates navViewModel, then the stepper gets its steps.
     */
    override fun initViews2() {
        setEditMode(
            requireArguments().getBoolean(
                "is_edit"
            )
        )
        setupNavGraph()
        setupStepperList()
    }

    /**
     * Showing the host runs the same step-back logic as a back press.
     */
    override fun onShown() {
        handleBackNavigation()
    }

    override fun onHidden() {
        binding?.stepperProgressView?.goToNextStep()
    }

    override fun handleBackPress() {
        // Fragments of the nested host; the last one is treated as the visible step.
        val currentFrag = (childFragmentManager.findFragmentById(R.id.nav_host_document_reminder_fragment) as NavHostFragment).childFragmentManager.fragments

        if (currentFrag.isNotEmpty()) {
            val currentFragment = currentFrag[currentFrag.size-1] as? SelectRecipientsFragment
            // store the recipients picked on the last step before leaving it
            if (currentFragment != null)
                // launchWhenStarted runs saveData as a coroutine once the lifecycle is at least
                // STARTED, so the navigation below does not wait for it.
                lifecycleScope.launchWhenStarted { currentFragment.saveData() }
        }
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        // False when binding is null, so the else branch then pops the nested graph.
        val currentStep = binding?.stepperProgressView?.getCurrentStep() == 0
        if (currentStep) {
            finishIfNoBackStack()
        } else {
            // For example, at step 2 the stepper moves to 1 and the recipients screen is popped
            // from the nested graph.
            binding?.stepperProgressView?.goToPreviousStep()
            navController.popBackStack()
        }
    }

    override fun getIsLoading(): Boolean {
        return false
    }

    override fun addNotifications(notifications: ArrayList<Notification>) {
        setNotificationsList(notifications)
        // A missing or empty id means the reminder is kept locally and passed back through the
        // shared view model instead of being sent.
        val documentId = requireArguments().getString("document_id")
        if(documentId.isNullOrEmpty()) {
            documentViewModel.valraVex = navViewModel.reminder
            finishIfNoBackStack()
        } else {
            // an existing reminder is updated, otherwise a new one is created
            navViewModel.reminder?.id?.let {
                // Shown before the request; only the observer hides it again.
                binding?.reminderLoader?.llLoader?.show()
                navViewModel.updateReminder()?.let { data ->
                    // skip when the result is already observed
                    if (!data.hasActiveObservers()) {
                        data.observe(
                            viewLifecycleOwner,
                            onReminderUpdated(this)
                        )
                    }
                }
            } ?: run {
                binding?.reminderLoader?.llLoader?.show()
                // The id string is parsed as an Int, so "42" becomes 42.
                navViewModel.saveWithDefaultConditions(
                    requireArguments().getString("document_id")?.toInt()
                )?.let { data ->
                    // skip when the result is already observed
                    if (!data.hasActiveObservers()) {
                        data.observe(
                            viewLifecycleOwner,
                            onReminderCreated(this)
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflated without a parent container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValraVexNavigationBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Each observer takes the fragment as a parameter, hides the loader first and then checks data
     * and error separately, so a Resource carrying both shows both toasts.
     */
    companion object {
        private fun onReminderUpdated(fragment: ValraVexFragment): Observer<Resource<ValraVex>> =
            Observer { reminderUpdation ->
                fragment.binding?.reminderLoader?.llLoader?.hide()
                reminderUpdation?.data?.let {
                    ToastUtils.showToast(fragment.getString(R.string.reminder_updation))
                    fragment.finishIfNoBackStack()
                }
                reminderUpdation?.error?.let {
                    ToastUtils.showToast(it.message)
                }
            }

        /**
         * Used only by the delete confirmation below.
         */
        private fun onReminderDeleted(fragment: ValraVexFragment): Observer<Resource<SuccessMessageResponse>> =
            Observer { reminderDeletion ->
                fragment.binding?.reminderLoader?.llLoader?.hide()
                reminderDeletion?.data?.let {
                    ToastUtils.showToast(fragment.getString(R.string.reminder_deletion))
                    fragment.finishIfNoBackStack()
                }
                reminderDeletion?.error?.let {
                    ToastUtils.showToast(it.message)
                }
            }

        private fun onReminderCreated(fragment: ValraVexFragment): Observer<Resource<ValraVex>> =
            Observer { reminderUpdation ->
                fragment.binding?.reminderLoader?.llLoader?.hide()
                reminderUpdation?.data?.let {
                    ToastUtils.showToast(fragment.getString(R.string.reminder_creation))
                    fragment.finishIfNoBackStack()
                }
                reminderUpdation?.error?.let {
                    ToastUtils.showToast(it.message)
                }
            }
    }

    /**
     * Returns true for every item, so any selection counts as handled, not only delete.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                onDeleteMenuClicked()
            }
        }
        return true
    }


    fun onDeleteMenuClicked() {
        // The title is empty and the cancel label is upper-cased with toUpperLocale.
        ConfirmDialog(
            requireContext(),
            "",
            getString(R.string.document_reminder_delete),
            getString(R.string.yes_text),
            getString(R.string.cancel_text).toUpperLocale(),
            object : DialogActions {
                override fun onPositiveClick() {
                    binding?.reminderLoader?.llLoader?.show()
                    // a reminder that was never saved is only cleared locally
                    navViewModel.reminder?.id?.let {
                        navViewModel.deleteReminder()?.let { data ->
                            // skip when the result is already observed
                            if (!data.hasActiveObservers()) {
                                data.observe(
                                    viewLifecycleOwner,
                                    onReminderDeleted(this@ValraVexFragment)
                                )
                            }
                        }
                    } ?: run {
                        // No request was made, so the loader is hidden at once and the shared
                        // reminder is cleared before closing.
                        binding?.reminderLoader?.llLoader?.hide()
                        documentViewModel.valraVex = null
                        finishIfNoBackStack()
                    }
                }

                // Cancel takes no action here.
                override fun onNegativeClick() {
                }
            }
        )
    }

}
