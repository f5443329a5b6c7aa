/*
 * Collects a support ticket's description and its vehicle, then submits it in two stages: first a
 * contact-info fetch, then the ticket itself, with a phone number only when SMS is enabled. The
 * selected vehicle lives in a view model scoped to the navigation graph, while contact and
 * submission state live in a view model scoped to this fragment. Submitting shows a loader, and
 * the createTicketResult observer decides whether to open the phone sheet or submit directly. The
 * submitting observer then hides the loader and shows the success sheet. The troubleshoot banner
 * opens device health and sets a flag so that a resolved sheet appears when the user returns.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import app.fleet.events.FleetEventMessage
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment
import com.ixlevio.helpdesk.models.PhoneNumberDetails
import app.dialogs.BackButtonBottomSheet
import app.dialogs.PhoneNumberBottomSheet
import app.binding.FragmentAddDetailsSupportTicketBinding
import app.di2.AppComponent
import app.helpers.UserUtil
import callbacks.ActionListener as BottomSheetActionListener
import callbacks.SelectionListener
import javax.inject.Inject
import app.ui.tint.hide
import app.ui.tint.setVisible
import app.ui.tint.show
import org.greenrobot.eventbus.EventBus
import helpdesk.viewmodel.AddDetailsSupportTicketViewModel
import helpdesk.viewmodel.HelpdeskNavGraphViewModel
import app.deeplink.ActivityNavigator
import app.ui.sticky.ActionListener
import app.bottomsheet.ConfirmationBottomSheet
import app.stepper.StepListener

class AddDetailsSupportTicketFragment : BaseNavigationFragment() {

    @Inject lateinit var activityNavigator: ActivityNavigator
    private var binding: FragmentAddDetailsSupportTicketBinding? = null
    /**
     * Set by the troubleshoot banner before leaving for device health, and read once in onResume,
     * so the resolved sheet appears on the first resume after that tap.
     */
    private var showResolvedOnResume = false

    /**
     * Shared by every destination of nav_graph_support_ticket_host, so a vehicle picked in the
     * category picker sheet or preselected here is seen by the whole flow.
     */
    private val ticketViewModel by navGraphViewModels<HelpdeskNavGraphViewModel>(R.id.nav_graph_support_ticket_host)
    private val contactViewModel by viewModels<AddDetailsSupportTicketViewModel>()

    private var uploadAttachmentFragment: UploadAttachmentFragment? = null

    init {
        // Injection runs at construction, so activityNavigator is set before any lifecycle
        // callback can use it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddDetailsSupportTicketBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding access uses safe calls, so observer or sheet callbacks that arrive after
        // this point do nothing.
        binding = null
        uploadAttachmentFragment = null
    }

    override fun onResume() {
        super.onResume()
        if (showResolvedOnResume) {
            // Cleared before the sheet is shown, so later resumes do not show it again.
            showResolvedOnResume = false
            showResolvedSheet()
        }
    }

    override fun canGoBack(): Boolean {
        (requireParentFragment() as? NavHostFragment)?.requireParentFragment()?.let {
            if (it !is StepListener) return@let
            it.onShown()
        }
        return super.canGoBack()
    }

    /**
     * readArguments runs last, so a preselected vehicle overrides the optional flag set earlier in
     * that same method, and the already-registered vehicle observer shows it.
     */
    override fun initViews2() {
        setupListeners()
        observeViewModels()
        findUploadFragment()
        readArguments()
    }

    override fun getScreenName(): String = "Create Support Ticket Fragment"

    private fun setupListeners() {
        binding?.issueVehicleDd?.setOnClickListener { showSheet("SELECT_ISSUE_VEHICLE_TAG") }
        binding?.issueVehicleDd?.setOnRightIconClickListener(object : ActionListener {
            override fun onPrimaryClick() {
                // The right icon's primary action clears the selection by passing null.
                ticketViewModel.selectVehicle(null)
            }

            override fun onSecondaryClick() {
                showSheet("SELECT_ISSUE_VEHICLE_TAG")
            }
        })

        binding?.dualHorizontalBtn?.apply {
            getPrimaryButton()?.setOnClickListener {
                if (validateForm()) {
                    submitForm()
                }
            }
            getSecondaryButton()?.setOnClickListener {
                // The vehicle is cleared from the shared view model so that it does not carry into
                // the flow's next use, then back handling runs through canGoBack.
                ticketViewModel.clearVehicleData()
                canGoBack()
            }
        }
        binding?.troubleshootBanner?.setBannerButtonClickListener {
            showResolvedOnResume = true
            val vehicle = ticketViewModel.vehicleData.value
            if (vehicle != null) {
                activityNavigator.openDeviceHealth(
                    requireContext(),
                    vehicle.id,
                    vehicle.vehicleMovementStatus?.movementStatus,
                    vehicle.vehicleMovementStatus?.movementSince
                )
            }
        }
    }

    private fun observeViewModels() = viewLifecycleOwner.run {
        // Registration is skipped when the LiveData already has an active observer, so repeated
        // calls do not stack duplicate observers.
        if (!ticketViewModel.vehicleData.hasActiveObservers()) {
            ticketViewModel.vehicleData.observe(this) { vehicle ->
                binding?.issueVehicleDd?.setText(vehicle?.vehicleNumber)
                // Example: a null vehicle or a blank number hides the banner; a vehicle "AB12"
                // shows it only if troubleshooting is enabled for the user.
                binding?.troubleshootBanner?.setVisible(!vehicle?.vehicleNumber.isNullOrBlank() && UserUtil.isTroubleshootEnabled())
            }
        }

        if (!contactViewModel.createTicketResult.hasActiveObservers()) {
            contactViewModel.createTicketResult.observe(this) { result ->
                when (result.contactInfoData?.smsEnabled) {
                    true -> {
                        showContactBottomSheet(
                            result.contactInfoData.phoneNumberDetails
                        )
                    }

                    else -> {
                        submitTicket()
                    }
                }
            }
        }

        if (!contactViewModel.submitting.hasActiveObservers()) {
            contactViewModel.submitting.observe(this) { isSmsAvailable ->
                binding?.progressView?.loaderLayout?.hide()
                if (isSmsAvailable) {
                    showSuccessSheet()
                }
            }
        }
    }

    private fun findUploadFragment() {
        // Null when the host activity is not an UploadAttachmentActivity; in that case
        // submitTicket sends null attachments.
        uploadAttachmentFragment = (requireActivity() as? UploadAttachmentActivity)?.getOrAttachFragment(
            fragmentManager = childFragmentManager,
            fragmentTag = getString(R.string.report_issue_frag_tag)
        )
    }

    private fun readArguments() {
        requireArguments().run {
            // The vehicle is optional unless the argument is true; a missing argument defaults to
            // false, so the field is optional.
            binding?.issueVehicleDd?.setIsOptional(!getBoolean("is_vehicle_field_mandatory", false))
            // A missing vehicle_id or a value of 0 means no vehicle is preselected.
            getLong("vehicle_id", 0L).takeIf { it != 0L }?.let { preselectVehicle(it) }
        }
    }

    private fun submitForm() {
        // The loader stays up until the submitting observer or the phone sheet's onAccept hides
        // it.
        binding?.progressView?.loaderLayout?.show()
        contactViewModel.fetchContactInfoDetails()
    }

    /**
     * Both values default to null for the path where SMS is disabled.
     */
    private fun submitTicket(phoneNumber: String? = null, countryCode: String? = null) {
        contactViewModel.submitTicket(
            description = binding?.issueDescriptionEt?.text,
            truckId = ticketViewModel.vehicleData.value?.uniqueId,
            categoryId = ticketViewModel.getIssueSubCategories().value?.categoryId,
            attachments = uploadAttachmentFragment?.attachments,
            phoneNumber = phoneNumber,
            countryCode = countryCode
        )
    }

    private fun validateForm(): Boolean {
        // The description is checked first, so each attempt shows at most one error.
        if (binding?.issueDescriptionEt?.text.isNullOrBlank()) {
            binding?.issueDescriptionEt?.error = getString(R.string.desc_cant_be_blank)
            return false
        }
        // A missing vehicle blocks submission only while the dropdown is not optional.
        if (binding?.issueVehicleDd?.isOptional == false && ticketViewModel.vehicleData.value == null) {
            binding?.issueVehicleDd?.error = getString(R.string.this_field_is_required)
            return false
        }
        return true
    }

    private fun showSuccessSheet() {
        ConfirmationBottomSheet.newInstance(
            this@AddDetailsSupportTicketFragment.getString(R.string.support_success_bottom_sheet_title),
            this@AddDetailsSupportTicketFragment.getString(R.string.support_success_bottom_sheet_description),
            R.string.done
        ).apply {
            setClickListener(View.OnClickListener {
                // launchWhenCreated defers the work until this fragment is at least in the created
                // state.
                this@AddDetailsSupportTicketFragment.lifecycleScope.launchWhenCreated {
                    // The grandparent is checked because a NavHostFragment sits between this
                    // fragment and SupportTicketFragment.
                    val parent = this@AddDetailsSupportTicketFragment.parentFragment?.parentFragment
                    if (parent is SupportTicketFragment) {
                        parent.closeScreen()
                    }
                    // The refresh event is posted whether or not the screen was closed.
                    EventBus.getDefault().post(FleetEventMessage("refresh_support_issue_list"))
                }
            })
        }.show(childFragmentManager, "Loco Success Bottom Sheet Tag")
    }

    private fun showContactBottomSheet(details: PhoneNumberDetails?) {
        PhoneNumberBottomSheet.newInstance(details).apply {
            setCallback(object : SelectionListener {
                override fun onAccept() {
                    // Only hides the loader; submission happens through onResult.
                    binding?.progressView?.loaderLayout?.hide()
                }

                override fun onResult(phoneNumber: String?, countryCode: String?) {
                    submitTicket(phoneNumber, countryCode)
                }
            })
        }.show(childFragmentManager, "CONTACT_BOTTOM_SHEET")
    }

    private fun preselectVehicle(vehicleId: Long) {
        ticketViewModel.selectVehicle(vehicleId)
        binding?.issueVehicleDd?.run {
            // Locks the dropdown once a vehicle comes from the arguments: the field becomes
            // mandatory and cannot be clicked or edited, so the preselected vehicle stays.
            setIsOptional(false)
            isOptional = false
            isClickable = false
            isEditable = false
        }
    }

    private fun showResolvedSheet() {
        BackButtonBottomSheet.newInstance().apply {
            setCallback(object : BottomSheetActionListener {
                override fun onStart() {
                    // Inside apply, parentFragment is the sheet's parent, which is this fragment
                    // because the sheet is shown on childFragmentManager; two levels above it is
                    // SupportTicketFragment.
                    val parent = parentFragment
                    if (parent?.parentFragment?.parentFragment is SupportTicketFragment) {
                        (parent.parentFragment?.parentFragment as SupportTicketFragment).closeScreen()
                    }
                }

                // Intentionally empty; only onStart acts.
                override fun onStop() {
                }
            })
        }.show(childFragmentManager, "ISSUE_RESOLVED_BOTTOM_SHEET")
    }

    private fun showSheet(tag: String) {
        // A sheet with the same tag already present stops a second tap from opening a duplicate
        // picker.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        CategoryPickerSheets.newInstance().show(childFragmentManager, tag)
    }
}
