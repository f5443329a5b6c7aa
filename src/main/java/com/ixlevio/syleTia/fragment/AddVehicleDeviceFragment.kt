/*
 * Collects a vehicle's registration number, optional display name, commercial-use flag and icon
 * choice, then passes them with the label from the activity-scoped view model to this fragment's
 * own view model to request a device install. A loader covers the form while the request runs. The
 * observed install result hides the loader and then either shows a confirmation bottom sheet or
 * reports the error, possibly opening a returned deeplink. The bottom sheet's text and button
 * action depend on the "device_subscription_time" argument.
 */
package com.ixlevio.syleTia.fragment

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.ConfirmationBottomSheet
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.syleTia.model.VehicleIconDeviceModel
import app.dashboard.DashboardFragment
import app.binding.AddVehicleDeviceBinding
import app.deeplink.ActivityNavigator
import app.syletia.SyleTiaHelper
import app.ui.tint.hide
import app.ui.tint.show
import app.helpers.ToastUtils
import syletia.VehicleIconAdapter
import app.di2.AppComponent
import app.stepper.StepListener
import vehicleicon.VehicleIconManager
import syletia.viewmodel.AddVehicleDeviceViewModel
import syletia.viewmodel.SyleTiaViewModel

class AddVehicleDeviceFragment : BaseNavigationFragment() {

    /**
     * Set to null in onDestroyView, so every access uses safe calls and does nothing once the view
     * is gone.
     */
    private var binding: AddVehicleDeviceBinding? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Activity-scoped, so the label set on an earlier screen of the same activity is visible here.
     */
    private val vehicleViewModel: SyleTiaViewModel by activityViewModels()
    private val onboardViewModel: AddVehicleDeviceViewModel by viewModels()

    private var iconAdapter: VehicleIconAdapter? = null

    private var successSheet: ConfirmationBottomSheet? = null

    override fun getScreenName(): String = "Add Vehicle Device Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Injection happens before the view is inflated, so activityNavigator is ready before any
        // click or result handler can run.
        AppComponent.getInstance().getComponent().inject(this)
        binding = AddVehicleDeviceBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The sheet is dropped with the view, so the next view builds a new one.
        successSheet = null
    }

    /**
     * After the base handling, the fragment two levels up (the parent of the NavHostFragment) is
     * told it is shown again, but only if it implements StepListener.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? StepListener)?.onShown()
    }

    override fun initViews2() {
        setupClickListeners()
        observeInstallationData()
        setupIconList()
    }

    private fun setupClickListeners() {
        binding?.continueBtn?.setOnClickListener(::onSubmitClicked)
    }

    private fun observeInstallationData() {
        val installResult = onboardViewModel.installResult
        // Skips registering when an active observer already exists, so one result is not handled
        // twice.
        if (!installResult.hasActiveObservers()) {
            installResult.observe(viewLifecycleOwner) { result ->
                binding?.llLoader?.loaderLayout?.hide()
                // A null success flag counts as failure.
                if (result.success == true) {
                    showSuccessSheet()
                } else {
                    // Only errors for "registration_number" go on the number field; every other
                    // error is shown as a toast.
                    if (result.fieldName == "registration_number") {
                        binding?.vehicleNumberEt?.error = result.errorMessage
                    } else {
                        ToastUtils.postShortToast(result.errorMessage)
                    }
                    // Any deeplink is opened in the browser whichever way the error was shown.
                    result.deeplink?.let {
                        activityNavigator.openUrlInBrowser(requireContext(), it, false)
                    }
                }
            }
        }
    }

    private fun setupIconList() {
        val iconList = ArrayList<VehicleIconDeviceModel>()
        VehicleIconManager.getInstance().getSortedIconDetails().forEach {
            iconList.add(
                VehicleIconDeviceModel(
                    isCustom = it?.isCustom,
                    serviceUrl = it?.serviceUrl,
                    iconKind = it?.iconKind,
                    vehicleIconId = it?.vehicleIconId,
                )
            )
        }
        // The first icon starts out selected, so a selection exists before the user taps one.
        iconList.first().isSelected = true
        iconAdapter = VehicleIconAdapter(iconList)

        binding?.vehicleIconRv?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.vehicleIconRv?.adapter = iconAdapter
    }

    private fun onSubmitClicked(view: View) {
        // A missing binding or text gives length 0, so it is treated like an empty number and
        // shows the required-field error.
        val vehicleNumberLen = binding?.vehicleNumberEt?.text?.length ?: 0
        if (binding != null && vehicleNumberLen != 0) {
            binding?.llLoader?.loaderLayout?.show()
            onboardViewModel.requestToInstallDevice(
                deviceLabel = vehicleViewModel.label,
                vehicleNumber = binding?.vehicleNumberEt?.text,
                vehicleName = binding?.vehicleDisplayNameEt?.text?.takeIf { it.isNotEmpty() },
                isUsedCommercially = binding?.commercialRadioBtn?.isChecked ?: false,
                iconSelected = iconAdapter?.getSelectedItem()
            )
        } else {
            binding?.vehicleNumberEt?.error = getString(R.string.this_field_is_required)
        }
    }

    private fun showSuccessSheet(){
        val freeMessage: String
        val gotItText: Int
        val clickListener: View.OnClickListener

        // With no subscription time, the sheet says no subscription was added and its button
        // returns to the vehicle screen. Otherwise the time is put into the message, and the
        // button opens the installation steps.
        if(requireArguments().getString("device_subscription_time").isNullOrEmpty()){
            freeMessage = getString(R.string.device_added_without_subscription_description)
            gotItText = R.string.got_it_text
            clickListener = View.OnClickListener { onGotItClicked(it) }
        } else {
            freeMessage = getString(
                R.string.device_added_with_subscription_description,
                requireArguments().getString("device_subscription_time")
            )
            gotItText = R.string.view_installation_steps
            clickListener = View.OnClickListener { onViewStepsClicked(it) }
        }
        // The sheet is built once per view, so later successes reuse its first text and click
        // listener.
        if (successSheet == null) {
            successSheet = ConfirmationBottomSheet.newInstance(
                title = getString(R.string.device_added_title_text),
                description = freeMessage, buttonText = gotItText
            )
            successSheet?.setClickListener(clickListener)
        }
        successSheet?.show(childFragmentManager, "Loco Success Bottom Sheet Tag")

    }

    private fun onGotItClicked(view: View) {
        // Opens the vehicle screen and marks the dashboard for refresh before closing the sheet.
        SyleTiaHelper.openVehicleScreen(requireActivity())
        DashboardFragment.setRefreshNeeded(true)
        successSheet?.dismiss()
    }

    private fun onViewStepsClicked(view: View) {
        // The install type and category come from this fragment's arguments, and the guide opens
        // without a back button.
        activityNavigator.openDeviceInstallationGuide(
            requireContext(),
            screenName = " device b2c onboarding",
            installDeviceType = requireArguments().getString("install device type"),
            deviceCategory = requireArguments().getString("device category"),
            isShowBackButton = false
        )
        DashboardFragment.setRefreshNeeded(true)
        successSheet?.dismiss()
    }

    companion object

}
