/*
 * Builds the details step of a subscription creation flow. It loads a subscription's field
 * definitions, renders one input view per field model into a container, and enables the continue
 * button only while no mandatory field is missing. Field definitions and notification settings
 * live in a view model scoped to the creation navigation graph, so returning to this step
 * re-renders them without a new fetch. The set missingMandatoryKeys is shared state: view
 * builders, validateField and the day-wise time range callback add or remove keys, then call
 * updateContinueButton. Continuing runs a full check on a background dispatcher before navigating
 * to recipient selection.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.ixlevio.alertsAndSubscriptions.controller.DayWiseTimeRangeViewController
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.newWidgets.LocoEditTextView
import app.binding.CreateSubscriptionDetailsBinding
import app.binding.DayWiseTimeRangeBinding
import app.binding.MultipleEditTextBinding
import alerts.FormFieldType
import app.helpers.ToastUtils
import app.helpers.UserUtil
import alerts.viewmodel.CreateSubscriptionNavViewModel
import alerts.viewmodel.FilterInputHelper
import alerts.viewmodel.SubscriptionResponseViewModel
import extensions.setButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashSet
import format.DateFormats
import com.ixlevio.R

/**
 * initViews2 uses viewLifecycleOwner, so it may only run after onCreateView has returned a view.
 */
class CreateSubscriptionEnterDetailsFragment : BaseNavigationFragment() {

    private var binding: CreateSubscriptionDetailsBinding? = null
    /**
     * Null before initViews and after onDestroyView; every access uses a safe call, so updates
     * made while it is null are dropped. Keys are nullable because fieldKey is nullable.
     */
    private var missingMandatoryKeys: HashSet<String?>? = null
    /**
     * Created in initViews and handed to the button only when it is enabled.
     */
    private var continueClickListener: View.OnClickListener? = null
    /**
     * Shared by every destination in the creation graph, so entered values survive the trip to
     * filter search and back.
     */
    private val createSubscriptionViewModel: CreateSubscriptionNavViewModel by navGraphViewModels(
        R.id.nav_graph_create_subscription
    )
    private val subscriptionViewModel: SubscriptionResponseViewModel by viewModels()
    /**
     * Holds the most recently built controller; the validity callback reads time ranges through
     * this field.
     */
    private var dayWiseTimeRangeController: DayWiseTimeRangeViewController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own inflater and does not attach to the container.
        binding = CreateSubscriptionDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initViews2() {
        // The host sits two levels up: this fragment's parent is the NavHostFragment, whose parent
        // should be CreateSubscriptionFragment. Any other arrangement yields null, and a null
        // title is passed on.
        val hostFragment =
            (requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment
        setHostTitle(hostFragment?.getScreenTitle())
        observeReloadFields()
        initViews()
    }

    override fun getFragmentScreenName(): String {
        return "Create subscription enter details"
    }

    private fun loadSubscriptionData() {
        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let { fragment ->
            if (fragment is CreateSubscriptionFragment) {
                // Content is shown here, and renderFields sets it back to false when it finishes.
                fragment.setContentVisible(true)
            }
        }
        // The explicit subscription id wins; otherwise the alert id of the chosen filter is used.
        val subscriptionId =
            createSubscriptionViewModel.subscriptionId
                ?: createSubscriptionViewModel.alertFilter?.alertId
        // Fetches only on a first visit, when there are neither cached fields nor notification
        // settings; later visits take the else branch and re-render the cached list.
        if (createSubscriptionViewModel.subscriptionFields.isEmpty() && createSubscriptionViewModel.notificationConfigs == null) {
            if (subscriptionId == null) {
                // Returning here also skips updateContinueButton, so the button keeps whatever
                // state it had.
                return
            }
            val responseLiveData = subscriptionViewModel.getSubscriptionResponses(
                subscriptionId.toInt(), createSubscriptionViewModel.isEditable
            )
            // Skip observing when the LiveData is already being observed
            if (!responseLiveData.hasActiveObservers()) {
                // Bound to the view lifecycle, so the observer is removed when the view is
                // destroyed.
                responseLiveData.observe(viewLifecycleOwner) { resource ->
                    resource.data?.let { responseModel ->
                        responseModel.subscriptionData?.smsEnabled?.let {
                            createSubscriptionViewModel.isPushEnabled = it
                        }
                        responseModel.subscriptionData?.alertConfig?.let { alertConfig ->
                            createSubscriptionViewModel.subscriptionFields.clear()
                            createSubscriptionViewModel.subscriptionFields.addAll(alertConfig)
                            // Fields are rendered first, then autocomplete lists load for the same
                            // list, in order, on the fragment's lifecycle scope.
                            lifecycleScope.launch {
                                renderFields(createSubscriptionViewModel.subscriptionFields)
                                createSubscriptionViewModel.loadAutocompleteLists(createSubscriptionViewModel.subscriptionFields)
                            }
                        }
                        responseModel.subscriptionData?.subscriptionNotification?.let {
                            createSubscriptionViewModel.notificationConfigs = it
                        } ?: run {
                            createSubscriptionViewModel.notificationConfigs = createSubscriptionViewModel.createDefaultNotificationConfigs()
                        }
                    }
                }
            }

            // The alert sound is requested independently of the response, and only when the user
            // setting allows it.
            if(UserUtil.isAlertSoundEnabled()) {
                createSubscriptionViewModel.getAlertNotificationSound()
            }
        } else {
            renderFields(createSubscriptionViewModel.subscriptionFields)
        }

        // An empty missing set enables the button here; mandatory fields rendered later add keys
        // and disable it again.
        updateContinueButton()
    }

    private fun observeReloadFields() {
        val canSubmitLiveData = createSubscriptionViewModel.canSubmitLiveData
        // Skip observing when the LiveData is already being observed
        if (!canSubmitLiveData.hasActiveObservers()) {
            // Each true emission rebuilds every field from the shared list.
            canSubmitLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    renderFields(createSubscriptionViewModel.subscriptionFields)
                }
            }
        }
    }


    /**
     * Clears the container, records dependencies, then adds each field view asynchronously. For
     * example, a field "b" with dependentOn ["a"] adds "b" to the set under key "a"; repeats are
     * absorbed by the set.
     */
    private fun renderFields(subscriptionFieldsModelList: List<SubscriptionFieldsModel>?) {
        binding?.entityLayout?.removeAllViews()

        subscriptionFieldsModelList?.forEach { model ->
            model.dependentOn?.forEach { dependencyKey ->
                if (createSubscriptionViewModel.dependentFieldsMap[dependencyKey] == null) {
                    createSubscriptionViewModel.dependentFieldsMap[dependencyKey] =
                        HashSet<String>()
                }

                model.fieldKey?.let { createSubscriptionViewModel.dependentFieldsMap[dependencyKey]?.add(it) }
            }

            // Each field gets its own coroutine that waits for the STARTED state, so its view may
            // be added after this method has returned.
            lifecycleScope.launchWhenStarted {
                renderFieldUnlessNotified(model)
            }

        }

        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let { fragment ->
            if (fragment is CreateSubscriptionFragment) {
                // Runs immediately, before the launched field coroutines have added their views.
                fragment.setContentVisible(false)
            }
        }
    }


    /**
     * Chooses the view by priority: a non-empty options list wins over any fieldType, then the
     * spinner type, then the day-wise type; everything else becomes a plain text field. The view
     * is appended to the end of the container.
     */
    internal fun renderField(model: SubscriptionFieldsModel) {
        val view: View = when {
            !model.options.isNullOrEmpty() -> {
                createOptionsGroupView(model)
            }

            model.fieldType == FormFieldType.CLICKABLE_SPINNER.value -> {
                createClickableSpinnerView(model)
            }
            model.fieldType == FormFieldType.DAY_WISE_TIME_RANGE.value -> {
                createDayWiseTimeRangeView(model)
            }

            else -> {
                createEditTextView(model, null)
            }
        }

        // Detaches the view if the container already holds it, so it is never added twice.
        if (binding?.entityLayout?.indexOfChild(view) != -1) {
            binding?.entityLayout?.removeView(view)
        }
        binding?.entityLayout?.addView(view)
    }

    private fun createClickableSpinnerView(model: SubscriptionFieldsModel): View {
        val dropDown = LocoDropDown(requireContext())
        dropDown.setTitleText(
            String.format(
                getString(R.string.select_entity),
                model.displayName
            )
        )
        // The hint shows the field's current value as formatted by FilterInputHelper.
        dropDown.setHintText(
            FilterInputHelper.formatFieldValue(
                model,
                createSubscriptionViewModel,
                requireContext()
            )
        )

        // Stores the field's option values in the shared view model before navigating, so the
        // search destination can read them from there.
        dropDown.setOnClickListener { _ ->
            createSubscriptionViewModel.entityList = model.optionValues
            openAlertFilterSearch(model)
        }
        return dropDown
    }

    /**
     * Builds a titled row with one text field per option.
     */
    private fun createOptionsGroupView(model: SubscriptionFieldsModel): View {
        val multipleEditTextBinding = MultipleEditTextBinding.inflate(layoutInflater)
        multipleEditTextBinding.fieldTitleTv.text = model.displayName

        model.options?.forEach {
            // The group takes the first non-null option value; if the first option's value is
            // null, the second option's value is tried, and so on.
            if (model.fieldValue == null) {
                model.fieldValue = it.fieldValue
            }
            // Passing the group as parent lets each option inherit the group's mandatory flag and
            // row layout.
            multipleEditTextBinding.durationLl.addView(createEditTextView(it, model))
        }
        return multipleEditTextBinding.root
    }

    private fun createDayWiseTimeRangeView(model: SubscriptionFieldsModel): View {
        val dayWiseTimeRangeBinding = DayWiseTimeRangeBinding.inflate(layoutInflater)
        dayWiseTimeRangeBinding.fieldTitleTv.text = model.displayName
        dayWiseTimeRangeBinding.timingsTv.text = getString(R.string.timings)
        // The controller reports validity: valid removes the key and copies the time ranges into
        // fieldValue, invalid adds the key back.
        dayWiseTimeRangeController = DayWiseTimeRangeViewController(
            dayWiseTimeRangeBinding,
            model.fieldValue,
            childFragmentManager,
            createSubscriptionViewModel
        ) { isValid ->
            if (isValid) {
                missingMandatoryKeys?.remove(model.fieldKey)
                model.fieldValue = dayWiseTimeRangeController?.getTimeRanges()
                updateContinueButton()
            } else {
                missingMandatoryKeys?.add(model.fieldKey)
                updateContinueButton()
            }
        }
        return dayWiseTimeRangeBinding.root
    }


    private fun createEditTextView(
        model: SubscriptionFieldsModel, parent: SubscriptionFieldsModel?
    ): View {
        val locoEditTextView = LocoEditTextView(requireContext())
        if (parent != null) {
            // Options in a group share the row equally, with zero width, weight 1 and equal
            // margins on all sides.
            locoEditTextView.layoutParams =
                LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f).apply {
                    val dimen = locoEditTextView.resources.getDimensionPixelSize(R.dimen.dimen_02_dp)
                    setMargins(dimen, dimen, dimen, dimen)
                }
        }
        locoEditTextView.setTitleText(model.displayName)
        locoEditTextView.setHintText(model.displayName)
        with(FilterInputHelper) { locoEditTextView.applyLocoInputType(model.fieldType) }
        // Optional only when neither the field nor its group is mandatory.
        locoEditTextView.setIsOptional(model.isMandatory != true && parent?.isMandatory != true)
        if (model.isMandatory == true || parent?.isMandatory == true) {
            // The key is added up front and is cleared only when validateField finds acceptable
            // text.
            missingMandatoryKeys?.add(model.fieldKey)
        }
        if (model.fieldValue != null) {
            locoEditTextView.setText(model.fieldValue.toString())
            // A prefilled value is validated at once, which may remove the key just added.
            validateField(locoEditTextView, model)
        }

        attachTextWatcher(locoEditTextView, model, parent)

        // Time fields take input only from the picker; turning off touch focus keeps the keyboard
        // from opening.
        if (model.fieldType == FormFieldType.TIME.value) {
            locoEditTextView.setOnClickListener {
                FilterInputHelper.showTimePicker(
                    edittext = locoEditTextView.editTextView,
                    fragmentManager = childFragmentManager,
                    dateFormatter = DateFormats.getTimeFormat()
                )
            }
            locoEditTextView.editTextView.isFocusableInTouchMode = false
        }
        updateContinueButton()
        return locoEditTextView
    }

    private fun attachTextWatcher(
        locoEditTextView: LocoEditTextView,
        model: SubscriptionFieldsModel,
        parent: SubscriptionFieldsModel?
    ) {
        // Only afterTextChanged forwards to the listener, passing it the edited text.
        val listener = FieldTextChangeListener(model, parent, this, locoEditTextView)
        locoEditTextView.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener(s)
        })
    }

    /**
     * A numeric field outside its allowed range shows the error and adds the key even when
     * optional, then returns early. With a minimum of 1 and a maximum of 10, the text "15"
     * disables the continue button.
     */
    internal fun validateField(locoEditTextView: LocoEditTextView, model: SubscriptionFieldsModel) {
        if (locoEditTextView.inputType == InputType.TYPE_CLASS_NUMBER && !FilterInputHelper.isValueInRange(
                locoEditTextView.text, model.minimumAllowedValue, model.maximumAllowedValue
            )
        ) {
            locoEditTextView.setError(model.fieldError)
            missingMandatoryKeys?.add(model.fieldKey)
            updateContinueButton()
            return
        }
        locoEditTextView.clearError()

        // Required if the field is mandatory itself, or if it is, by reference identity, one
        // option of a mandatory group; an equal copy does not match.
        val isRequired = model.isMandatory == true ||
            createSubscriptionViewModel.subscriptionFields.any { group ->
                group.isMandatory == true && group.options?.any { it === model } == true
            }
        // Empty and required adds the key; otherwise it is removed, which also clears an earlier
        // range failure.
        if (locoEditTextView.text.isEmpty() && isRequired) {
            missingMandatoryKeys?.add(model.fieldKey)
        } else {
            missingMandatoryKeys?.remove(model.fieldKey)
        }
        updateContinueButton()
    }

    private fun updateContinueButton() {
        // A null set takes the else branch, so the button is enabled when the set was never
        // created.
        if (missingMandatoryKeys?.isNotEmpty() == true) {
            binding?.continueButton?.setButtonState(false, null)
        } else {
            // Disabling passes a null listener, so a disabled button carries no click handler.
            binding?.continueButton?.setButtonState(true, continueClickListener)
        }
    }

    private fun validateAndContinue() {
        // Waits until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            // The check runs on the Default dispatcher; a non-null result names the missing field
            // shown in the toast.
            val missingField = createSubscriptionViewModel.hasAllRequiredFields(Dispatchers.Default)
            if (missingField != null) {
                ToastUtils.showToast(
                    String.format(
                        getString(R.string.please_enter), missingField.displayName
                    )
                )
            } else {
                openSelectRecipients()
            }
        }

    }

    private fun openAlertFilterSearch(subscriptionFieldsModel: SubscriptionFieldsModel?) {
        // Navigates only when the parent fragment manager holds at least one fragment.
        if (parentFragmentManager.fragments.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("display_name", subscriptionFieldsModel?.displayName)
                putString("autocomplete_id", subscriptionFieldsModel?.autoCompleteId)
                putSerializable(
                    "filter_type", AlertFilterType.ALERT_SUBSCRIPTION_ENTITY
                )
                // Multi-select is assumed when the flag or the model is absent.
                putBoolean("is_multi_select", subscriptionFieldsModel?.multipleAllowed ?: true)
                putString("filtering_id", subscriptionFieldsModel?.fieldKey)
            }
            navigateToDestination(
                R.id.action_createSubscriptionEnterDetailsFragment_to_alertFilterSearchFragment,
                bundle
            )
            (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let { fragment ->
                if (fragment is CreateSubscriptionFragment) {
                    // The stepper stays hidden while search is shown; initViews shows it again
                    // when this view is rebuilt.
                    fragment.setStepperVisible(false)
                }
            }
        }
    }

    private fun openSelectRecipients() {
        if (parentFragmentManager.fragments.isNotEmpty()) {
            (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let { fragment ->
                if (fragment is CreateSubscriptionFragment) {
                    // The host advances its step and shows the stepper before navigation starts.
                    fragment.goToNextStep()
                    fragment.setStepperVisible(true)
                }
            }

            val bundle = Bundle().apply {
                putBoolean(
                    "is_select_recipient_editable",
                    createSubscriptionViewModel.isEditable
                )
                // Carries isPushEnabled, which loadSubscriptionData sets from the response's
                // smsEnabled flag.
                putBoolean(
                    "is_sms_enabled",
                    createSubscriptionViewModel.isPushEnabled
                )
            }
            navigateToDestination(
                R.id.action_createSubscriptionEnterDetailsFragment_to_createSubscriptionSelectRecipientsFragment,
                bundle
            )
        }
    }

    private fun initViews() {
        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let { fragment ->
            if (fragment is CreateSubscriptionFragment) {
                fragment.setStepperVisible(true)
            }
        }
        // A fresh set is created with each view, and rendering fills it again.
        missingMandatoryKeys = HashSet()
        continueClickListener = View.OnClickListener {
            validateAndContinue()
        }
        binding?.categoryNameText?.text = createSubscriptionViewModel.alertFilter?.alertName
        // Must run last, because rendering and the button state need the set and the listener.
        loadSubscriptionData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view and view-bound state are released with the view; pending callbacks then find
        // null references and skip their work.
        binding = null
        missingMandatoryKeys = null
        continueClickListener = null
        dayWiseTimeRangeController = null
    }
}
