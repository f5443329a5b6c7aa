/*
 * Hosts a step-by-step flow for creating or editing a subscription, with the step screens shown in
 * a nested navigation host. Shared state (alert filter, subscription id, edit flag, push flag,
 * notification configs, sound name) lives in a view model scoped to the nested graph, so every
 * step fragment sees the same instance. initViews2 sets the graph first, then gets the view model,
 * reads the arguments into it, builds the stepper and observes the sound name. The stepper view
 * keeps its own step index, so back handling moves it and the nav controller together. Saving asks
 * the view model to create or update, and on success the activity is finished.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.CreateSubscriptionBinding
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.stepper.StepDataProvider
import notification.model.NotificationHost
import app.stepper.StepListener
import notification.model.Notification
import app.ui.tint.applyVisibility
import alerts.viewmodel.CreateSubscriptionNavViewModel
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import viewmodel.Resource

/**
 * Argument keys; KEY_ALERT_NAME holds a SubscriptionAlertFilter parcelable in the arguments but
 * only the alert name string in getExtras, and KEY_SOUND_NAME is only written, in getExtras.
 */
private const val KEY_ALERT_NAME = "key_alert_name"
private const val KEY_SUB_ID = "key_subscription_id"
private const val KEY_SOUND_NAME = "key_sound_name"
private const val KEY_SUB_NAME = "key_subscription_name"
private const val KEY_ALERT_ID = "key_alert_id"
private const val SUB_KIND = "key_subscription_kind"

class CreateSubscriptionFragment : BaseNavigationFragment(), StepListener, NotificationHost {

    /**
     * Assigned in initNavViewModel; any override that reads it before initViews2 runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navNavViewModel: CreateSubscriptionNavViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so
     * calls made while no view exists do nothing.
     */
    private var binding: CreateSubscriptionBinding? = null

    /**
     * The cast throws if the container is not a NavHostFragment, and the lazy value keeps the
     * first controller it finds.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.nav_host_create_subscription) as NavHostFragment).navController
    }

    private fun findRecipientsFragment(): SelectRecipientsFragment? {
        val hostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_create_subscription) as NavHostFragment

        // Only the first child of the nav host is checked; if it is any other screen the result is
        // null and callers skip their work.
        return hostFragment.childFragmentManager.fragments.firstOrNull() as? SelectRecipientsFragment
    }

    private fun setupFromArguments() {
        val parcelableExtra =
            requireArguments().getParcelable<SubscriptionAlertFilter?>(KEY_ALERT_NAME)
        // let returns its block's result, so isPreFilled is non-null only when a filter argument
        // was passed.
        val isPreFilled = parcelableExtra?.let {
            navNavViewModel.alertFilter = it
            setHostTitle(getString(R.string.create_new_subscription))

        }
        if (isPreFilled == null) {
            // getLong returns 0 when the key is absent, so a missing id falls through to create
            // mode.
            val subId = requireArguments().getLong(KEY_SUB_ID)
            if (subId > 0L) {
                navNavViewModel.subscriptionId = subId
                // In edit mode the filter is rebuilt from separate argument keys instead of a
                // parcelable.
                navNavViewModel.alertFilter = SubscriptionAlertFilter(
                    alertId = requireArguments().getLong(KEY_ALERT_ID),
                    alertKind = requireArguments().getString(SUB_KIND),
                    alertName = requireArguments().getString(KEY_SUB_NAME)
                )
                // isDirty marks edit mode; the titles, the save button text and the success
                // message all switch on it. isEditable asks for the subscription's edit form.
                navNavViewModel.isDirty = true
                navNavViewModel.isEditable = true
                setHostTitle(getString(R.string.edit_subscription))
            } else {
                setHostTitle(getString(R.string.create_new_subscription))
            }
        }
    }

    private fun initNavViewModel() {
        // getBackStackEntry throws if the graph is not on the back stack, so setStartDestination
        // must run before this.
        navNavViewModel = ViewModelProvider(
            navController.getBackStackEntry(R.id.nav_graph_create_subscription),
        ).get(CreateSubscriptionNavViewModel::class.java)
    }

    private fun setupStepper() {
        // Create mode with no filter gives three steps (0 pick category, 1 details, 2 recipients);
        // edit mode or a preselected filter gives only steps 1 and 2.
        val stepperTitles = arrayListOf(
            StepDataProvider(1, getString(R.string.enter_details)),
            StepDataProvider(2, getString(R.string.select_recipients)),
        )
        // The category step is only shown for a new subscription without a preselected alert
        if (navNavViewModel.isDirty || navNavViewModel.alertFilter != null)
            else stepperTitles.add(0, StepDataProvider(0,
                getString(R.string.pick_category)))
        binding?.stepperProgressView?.setList(stepperTitles)
    }

    private fun observeSoundName() {
        val soundName = navNavViewModel.soundNameLiveData
        val owner = viewLifecycleOwner
        // The guard keeps a single observer if this runs again while one is still attached to the
        // view lifecycle.
        if (!soundName.hasObservers()) {
            soundName.observe(owner) {
                passSoundToRecipients(this, it)
            }
        }
    }

    private fun launchSaveRecipients() {
        // launchWhenStarted holds the save until the fragment is at least STARTED; nothing happens
        // if the recipients screen is not showing.
        lifecycleScope.launchWhenStarted {
            findRecipientsFragment()?.saveData()
        }
    }

    private fun setStartDestination() {
        // Uses the same tests as setupFromArguments: a positive id or a filter argument skips the
        // category step.
        val isEditMode = requireArguments().getLong(KEY_SUB_ID) > 0
        val hasPrefilledData = requireArguments().getParcelable<SubscriptionAlertFilter>(KEY_ALERT_NAME) != null
        // The fragment's own arguments are handed to the graph's start destination.
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_graph_create_subscription).apply {
                setStartDestination(if (isEditMode || hasPrefilledData)
                    R.id.createSubscriptionEnterDetailsFragment
                    else R.id.createSubscriptionPickCategoryFragment)
            }, requireArguments()
        )
    }

    private fun passSoundToRecipients(
        owner: CreateSubscriptionFragment,
        soundName: String
    ) {
        owner.findRecipientsFragment()?.setSoundName(soundName)
    }

    private fun handleBackPress2() {
        // If the binding is gone, the left side is null, null != 0 is true, and the nav controller
        // still navigates up.
        if (binding?.stepperProgressView?.getCurrentStep() != 0) {
            binding?.stepperProgressView?.goToPreviousStep()
            navController.navigateUp()
        } else {
            super.handleBackPress()
        }
    }

    companion object {}

    override fun setSoundEnabled(isOn: Boolean) {
        navNavViewModel.isPushEnabled = isOn
    }

    fun getScreenTitle(): String {
        return if (navNavViewModel.isDirty) {
            getString(R.string.edit_subscription)
        } else getString(R.string.create_new_subscription)
    }

    override fun onShown() {
        handleBackPress2()
    }


    override fun getNotifications(): ArrayList<Notification>? {
        setStepperVisible(true)
        setHostTitle(getScreenTitle())
        return navNavViewModel.notificationConfigs
    }

    override fun getFragmentScreenName(): String {
        return "Create subscription host fragment"
    }

    fun setContentVisible(shouldBeVisible: Boolean) {
        binding?.subscriptionsFragLoader?.root?.applyVisibility(shouldBeVisible)
    }

    fun goToNextStep() {
        binding?.stepperProgressView?.goToNextStep()
    }

    fun setStepperVisible(shouldBeVisible: Boolean) {
        binding?.stepperProgressView?.applyVisibility(shouldBeVisible)
    }

    override fun getIsLoading(): Boolean {
        return UserUtil.isLoggedIn()
    }

    override fun onHidden() {
        binding?.stepperProgressView?.goToNextStep()
    }

    override fun isWebNotificationEnable(): Boolean {
        return navNavViewModel.isPushEnabled
    }

    override fun getIsVisibile(): Boolean {
        return true
    }

    /**
     * Hides the stepper and opens the search screen for picking active users (multi-select), then
     * saves the recipients chosen so far.
     */
    override fun clearNotifications() {
        setStepperVisible(false)
        val args = Bundle().apply {
            this.putString("display_name", getString(R.string.users))
            this.putString("autocomplete_id", "active_users")
            this.putSerializable("filter_type", AlertFilterType.USERS_ENTITY)
            this.putBoolean("is_multi_select", true)
            this.putString("filtering_id", "active_users")
        }
        navController.navigate(R.id.action_subscriptionSelectRecipientsFragment_to_alertFilterSearchFragment, args)
        launchSaveRecipients()
    }

    override fun setNotificationsList(list: ArrayList<Notification>) {
        navNavViewModel.notificationConfigs = list
    }

    override fun getSoundFlag(): Boolean? {
        return true
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getMessage(): String {
        // Edit mode labels the action as save; create mode labels it as create.
        return if (navNavViewModel.isDirty) {
            getString(R.string.save_text)
        } else {
            getString(R.string.create_subscription)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root becomes the fragment's view.
        binding = CreateSubscriptionBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getExtras(): Bundle {
        return Bundle().apply {
            // alertKind is only added when present, so readers of SELECTED_ALERT_KIND must allow a
            // missing key.
            this.putString(KEY_ALERT_NAME, navNavViewModel.alertFilter?.alertName)
            this.putString(KEY_SOUND_NAME, navNavViewModel.soundNameLiveData.value)
            navNavViewModel.alertFilter?.alertKind?.let { kind -> this.putString("SELECTED_ALERT_KIND", kind) }
        }
    }

    override fun handleBackPress() {
        launchSaveRecipients()
        // A hidden stepper means a screen outside the steps (such as the search screen opened by
        // clearNotifications) is shown, so only the nav controller goes back; getNotifications
        // shows the stepper again.
        if (binding?.stepperProgressView?.isVisible == true) {
            handleBackPress2()
        } else navController.navigateUp()
    }

    override fun addNotifications(list: ArrayList<Notification>) {
        setContentVisible(true)
        // The loader is shown first; the returned result is observed on the view lifecycle, and
        // the hasObservers guard stops a second observer on the same result.
        lifecycleScope.launch {
            val result = navNavViewModel.createOrUpdateSubscription()
            val owner = viewLifecycleOwner
            if (!result.hasObservers()) {
                result.observe(owner) {
                    showSaveResult(this@CreateSubscriptionFragment, it)
                }
            }
        }
    }

    override fun initViews2() {
        // Order matters: the graph must be set before the view model lookup, and the view model
        // must be filled before the stepper reads it.
        setStartDestination()
        initNavViewModel()
        setupFromArguments()
        setupStepper()
        observeSoundName()
    }

    private fun showSaveResult(
        fragment: CreateSubscriptionFragment, resource: Resource<*>
    ) {
        (resource.data as RequestSuccessDataResponse?)?.let {
            val resId =
                if (fragment.navNavViewModel.isDirty) R.string.subscription_update_message
                else R.string.subscription_created_message
            ToastUtils.showToast(fragment.getString(resId,
                fragment.navNavViewModel.alertFilter?.alertName))
            EventBus.getDefault().post(SubscriptionListEvents("refresh_subscriptions_list"))
            fragment.requireActivity().finish()
        }
        resource.error?.let { error ->
            error.message?.let { msg ->
                ToastUtils.showToast(msg)
            }
        }
        fragment.setContentVisible(false)
    }

}
