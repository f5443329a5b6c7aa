/*
 * Lets a user type or scan a device serial number, verifies it through the activity-scoped view
 * model, and then either shows the verified device's details or moves on to the add-vehicle step.
 * For logged-in users, a successful serial check leads to fetchVerifiedDeviceInfo on the
 * fragment-scoped view model, whose result fills the device fields. Those fields are later passed
 * as navigation arguments. State that must survive view recreation (label, currentDeviceView,
 * serialNumberRejected, loading) lives in deviceViewModel. Both observers are registered in
 * initViews2 before proceedToNext can start any request.
 */
package com.ixlevio.syleTia.fragment

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse
import dagger.Lazy
import app.binding.AddDeviceFragmentBinding
import app.di2.AppComponent
import extensions.applyColorSpan
import app.ui.tint.hide
import extensions.loadImage
import extensions.observeWith
import extensions.setVisibilityState
import app.ui.tint.show
import app.landing2.FeatureManager
import app.helpers.ToastUtils
import app.helpers.UserUtil
import javax.inject.Inject
import app.deeplink.ActivityNavigator
import app.syletia.SyleTiaHelper
import storage.prefs.PreferenceStore
import app.stepper.StepListener
import syletia.viewmodel.AddDeviceViewModel
import syletia.viewmodel.SyleTiaViewModel

class AddDeviceFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so observer
     * or click code that runs without a view does nothing instead of crashing.
     */
    private var binding: AddDeviceFragmentBinding? = null

    // ViewModel
    private val verificationViewModel: AddDeviceViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so any fragment using activityViewModels in that activity
     * gets this same instance, and its fields outlive this fragment's view.
     */
    private val deviceViewModel: SyleTiaViewModel by activityViewModels()

    /**
     * Lazy defers building the PreferenceStore until the first get(). Injection happens in
     * onCreateView, so neither lateinit field may be touched before that.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * These three are set only from a successful verified-device-info result. They stay null when
     * navigation happens first, for example for a user who is not logged in.
     */
    private var deviceType: String? = null
    private var deviceCategory: String? = null
    private var deviceSubscriptionTime: String? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflation, so every later method can rely on the lateinit fields.
        AppComponent.getInstance().getComponent().inject(this)
        binding = AddDeviceFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun getScreenName(): String {
        return "Add Device Fragment"
    }

    /**
     * Listeners and observers are attached first, so a result triggered by proceedToNext below
     * already has a handler.
     */
    override fun initViews2() {
        setClickListeners()
        observeViewModels()
        showCustomerCareHelp()

        // currentDeviceView lives in the activity-scoped view model, so it outlasts this view; if
        // the device was already verified, the input form is skipped.
        if (deviceViewModel.currentDeviceView == VERIFY_DEVICE_VIEW) {
            proceedToNext()
        } else {
            updateImeiInput()
            setupAmazonLink()
        }

        // Hide the continue button when B2C installation is disabled
        if (PermissionsManager.deviceInstallationPermissions?.isB2cInstallationEnabled == false) {
            binding?.continueBtn?.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showCustomerCareHelp() {
        SyleTiaHelper.bindHelpText(
                binding?.customerCareCard,
                sharedPref.get().getString(PREF_CUSTOMER_CARE_NUMBER, null),
                requireContext(),
                deviceStringResKey = R.string.need_help_question_mar
        )
        // The card is bound and then hidden; it is shown again with its contact container, by
        // showImeiValidationError, when a care number passes shouldShowHelp.
        binding?.customerCareCard?.root?.hide()
    }

    /**
     * Logged-in users go through the verified-device-info fetch. Everyone else skips it and
     * navigates with the device fields still null.
     */
    private fun proceedToNext() {
        if (UserUtil.isLoggedIn()) {
            startVerification()
        } else {
            navigateToAddVehicle()
        }
    }

    private fun startVerification() {
        // Passing true shows the verify container and hides the input form. If label is null, no
        // request is made and the loader is not shown.
        setLoadingState(true)
        deviceViewModel.label?.let {
            binding?.loaderInclude?.llLoader?.show()
            verificationViewModel.fetchVerifiedDeviceInfo(it)
        }
    }

    private fun navigateToAddVehicle() {
        // requireParentFragment throws when this fragment has no parent. If the parent is not a
        // NavHostFragment, the safe cast gives null and no stepper callback runs.
        val addDeviceToVehicleFragment =
                requireParentFragment() as? NavHostFragment?
        var parentFragment = addDeviceToVehicleFragment?.requireParentFragment()
        if (parentFragment is StepListener) {
            parentFragment.onHidden()
        }
        (requireArguments()).apply {
            putString("install device type", deviceType)
            putString("device category", deviceCategory)
            putString("device_subscription_time", deviceSubscriptionTime)
        }.also {
            navigateToDestination(R.id.action_addDeviceFragment_to_addVehicleDeviceFragment, it)
        }
    }

    private fun setClickListeners() {
        binding?.run {
            // Reaches through the NavHostFragment to its parent. If the hierarchy is different,
            // the casts yield null and the click does nothing.
            scanBtn.setOnClickListener {
                ((parentFragment as? NavHostFragment)?.parentFragment as? AddDeviceToVehicleFragment)
                        ?.navigateToDeviceCodeScanner()
            }
            // A null addDeviceLayout counts as visible here, because the check is != false.
            // Example: the form is shown and the text is "ABC", so label becomes "ABC" and
            // verification starts. Empty text shows the default validation error instead.
            continueBtn.setOnClickListener {
                // Verify the entered serial number while the input form is shown, otherwise move on
                if (deviceViewModel.currentDeviceView != VERIFY_DEVICE_VIEW &&
                        binding?.addDeviceLayout?.isVisible != false
                ) {
                    binding?.serialNumberEt?.text
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                deviceViewModel.label = it
                                binding?.loaderInclude?.llLoader?.show()
                                deviceViewModel.verifyDeviceSerialNumber(
                                        false,
                                        it
                                )
                            }
                            ?: showImeiValidationError()
                } else {
                    navigateToAddVehicle()
                }
            }
            verifyDeviceLayout.editDetailsButton.setOnClickListener {
                // Resetting currentDeviceView sends the next continue click back through serial
                // verification instead of straight on to navigation.
                deviceViewModel.currentDeviceView = ADD_DEVICE_VIEW
                updateImeiInput()
            }
        }
    }

    /**
     * Returns the screen to the input form. The scan error text and icon follow
     * deviceViewModel.loading, with null treated as false, and the field is refilled from label.
     */
    private fun updateImeiInput(errorMessage: String? = null) {
        setLoadingState(false)
        binding?.scanErrorTv?.setVisibilityState(deviceViewModel.loading ?: false)
        binding?.scanErrorIv?.setVisibilityState(deviceViewModel.loading ?: false)
        binding?.serialNumberEt?.setText(deviceViewModel.label)
        // A true serialNumberRejected means the last failure was tied to the serial number field,
        // so the error is shown again when the form is rebuilt, e.g. after coming back from
        // another screen.
        if (deviceViewModel.serialNumberRejected == true)
            showImeiValidationError(errorMessage)
    }

    /**
     * When errorMessage is null, the generic imei_number_validation string is used.
     */
    private fun showImeiValidationError(errorMessage: String? = null) {
        binding?.serialNumberEt?.setError(errorMessage ?: getString(R.string.imei_number_validation))
        val showHelp = SyleTiaHelper.shouldShowHelp(sharedPref.get().getString(PREF_CUSTOMER_CARE_NUMBER, null))
        binding?.customerCareCard?.root?.setVisibilityState(showHelp)
        binding?.customerCareCard?.contactContainer?.setVisibilityState(showHelp)
    }

    private fun observeViewModels() {
        with(verificationViewModel) {
            // On success, the loading layout set by startVerification stays in place, so the
            // verify container now shows the bound device details.
            verifiedDeviceInfo.observeWith(viewLifecycleOwner) { result ->
                binding?.loaderInclude?.llLoader?.hide()
                result.takeIf { it.success == true }?.let {
                    bindDeviceInfo(it)
                    deviceType = it.data?.deviceType
                    deviceCategory = it.data?.deviceCategory
                    deviceSubscriptionTime = it.data?.deviceSubscriptionTime
                } ?: run {
                    // A failure on the serial number field marks serialNumberRejected as true so
                    // updateImeiInput shows the error inline; any other failure clears the flag
                    // and falls back to a toast.
                    if (result.fieldName == "serial_number") {
                        deviceViewModel.serialNumberRejected = true
                        updateImeiInput(result.errorMessage)
                    } else {
                        deviceViewModel.serialNumberRejected = null
                        ToastUtils.showToast(result.errorMessage)
                    }
                    // For either kind of failure, a non-empty deeplink is also opened in the
                    // browser.
                    result.deeplink?.takeIf { it.isNotEmpty() }?.let {
                        activityNavigator.openUrlInBrowser(requireContext(), it, false)
                    }
                }
            }
        }

        with(deviceViewModel) {
            // This observer is tied to the view's lifecycle, so it is removed with the view and
            // added again when the view is recreated.
            result.observeWith(viewLifecycleOwner) { (isRetry, response) ->
                // Only results whose retry flag is false are handled; a retry is ignored here, so
                // no loader is hidden and no navigation happens for it.
                if (!isRetry) {
                    // A response whose success is null is ignored entirely, and the loader that
                    // was shown stays visible.
                    response?.success?.let {
                        binding?.loaderInclude?.llLoader?.hide()
                        if (it) {
                            // label is replaced by the serial number returned from the server,
                            // which may be null. startVerification then reads that value, and with
                            // null it fetches nothing.
                            label = response.data?.serialNumber
                            serialNumberRejected = null
                            proceedToNext()
                        } else {
                            if (response.fieldName == "serial_number") {
                                serialNumberRejected = true
                                updateImeiInput(response.message)
                            } else {
                                serialNumberRejected = null
                                ToastUtils.showToast(response.message)
                            }
                            response.deeplink?.takeIf { it.isNotEmpty() }?.let {
                                activityNavigator.openUrlInBrowser(requireContext(), it, false)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Fills the verify layout from the nested data object. Any missing field leaves its view
     * empty, because the values are read with ?.
     */
    private fun bindDeviceInfo(data: VerifiedDeviceInfoResponse) {
        binding?.verifyDeviceLayout?.apply {
            typeText.text = data.data?.deviceType
            serialNumberText.text = data.data?.serialNumber
            deviceCategoryIv.loadImage(data.data?.deviceTypeImageUrl,true)
            backgroundIv.loadImage(data.data?.bgImageUrl,true)
        }

    }

    /**
     * The link shows only when the feature flag is on and B2C installation is explicitly true. A
     * null permission hides the link, whereas initViews2 hides the continue button only on an
     * explicit false.
     */
    private fun setupAmazonLink() {
        binding?.noDeviceTv?.run {
            setVisibilityState(
                    FeatureManager.getInstance().isFeatureEnabled("buy_device_amazon") &&
                            PermissionsManager.deviceInstallationPermissions?.isB2cInstallationEnabled == true
            )

            setText(
                    getString(R.string.str_s, getString(R.string.no_device_yet_text))
            )
            // The buy text is appended in primary_01 after the no-device text, so only that part
            // is coloured.
            append(
                    SpannableString(getString(R.string.buy_on_amazon)).applyColorSpan(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.primary_01
                            )
                    )
            )
            // If no link is stored under PREF_AMAZON_LINK, the click does nothing.
            setOnClickListener {
                sharedPref.get().getString(PREF_AMAZON_LINK, null)?.let {
                    activityNavigator.openUrlInBrowser(
                            requireContext(),
                            it,
                            false
                    )
                }
            }
        }
    }

    /**
     * The two layouts are always toggled opposite each other: true shows the verify container,
     * false shows the input form.
     */
    private fun setLoadingState(loading: Boolean) {
        binding?.verifyDeviceLayout?.container?.setVisibilityState(loading)
        binding?.addDeviceLayout?.setVisibilityState(!loading)
    }

    /**
     * The two view constants are compared with deviceViewModel.currentDeviceView. The two PREF
     * keys are read from PreferenceStore.
     */
    companion object {
        const val ADD_DEVICE_VIEW = "Add Device View"
        const val VERIFY_DEVICE_VIEW = "Verified Device View"
        const val PREF_AMAZON_LINK = "AMAZON_LINK_FOR_IXLEVIO_PRODUCTS"
        const val PREF_CUSTOMER_CARE_NUMBER = "CUSTOMER_CARE_NUMBER"
    }


}
