/*
 * Shows a bottom sheet for reopening a support ticket with a typed reason. The footer's primary
 * button validates the reason and sends it to the view model with the ticket id from the
 * arguments, while the secondary button just dismisses. The view model's ticketDetails LiveData is
 * observed per view, and a successful response opens a confirmation sheet. Tapping that sheet
 * closes both sheets and posts a refresh event, while a failed response shows a toast. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.bottomsheet.BaseBottomSheet
import app.bottomsheet.ConfirmationBottomSheet
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons
import com.ixlevio.helpdesk.models.SupportIssueTicketDetailsResponseModel
import app.binding.ReopenTicketBottomSheetBinding
import app.fleet.events.FleetEventMessage
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import org.greenrobot.eventbus.EventBus
import helpdesk.viewmodel.ReopenTicketViewModel

class ReopenTicketFragment : BaseBottomSheet() {
    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    private val viewModel: ReopenTicketViewModel by viewModels()
    /**
     * Built on the first successful response and reused for later ones.
     */
    private var successBottomSheet: ConfirmationBottomSheet? = null
    /**
     * Non-null only while the view exists, which is why every access goes through safe calls.
     */
    private var binding: ReopenTicketBottomSheetBinding? = null

    private fun onReopenClicked() {
        submitReopenRequest()
    }

    private fun onCancelClicked() {
        dismiss()
    }

    /** Reopens the ticket with the entered comment, or shows an error when it is empty. */
    private fun submitReopenRequest() {
        KeyboardUtils.hideKeyboard(binding?.root, requireContext())
        val text: CharSequence? = binding?.reasonEt?.text
        // Only null or empty text is rejected, so a reason of only spaces is still sent.
        if (!text.isNullOrEmpty()) {
            // Bundle.getInt yields 0 when the key is absent, and requireArguments throws when no
            // arguments were set.
            viewModel.reopenSupportTicket(
                requireArguments().getInt(TICKET_ID),
                binding?.reasonEt?.text?.toString() ?: ""
            )
        } else {
            binding?.reasonEt?.setError(
                getString(R.string.please_enter, binding?.reasonEt?.titleText)
            )
        }
    }

    private fun observeReopenResponse() {
        val data = viewModel.ticketDetails
        // Skips registering when an observer is already attached, so one response is not handled
        // twice.
        if (!data.hasObservers()) {
            data.observe(viewLifecycleOwner) { onReopenResponse(it) }
        }
    }

    private fun onReopenResponse(response: SupportIssueTicketDetailsResponseModel) {
        // A null success flag counts as failure and shows the toast.
        if (response.success == true) {
            if (successBottomSheet == null) {
                val sheet = ConfirmationBottomSheet.newInstance(
                    getString(R.string.reopen_success_title),
                    getString(R.string.reopen_success_subtitle),
                    R.string.done
                )
                // The listener captures the sheet so it can dismiss it before this sheet closes.
                sheet.setClickListener { onSuccessSheetDismissed(sheet) }
                successBottomSheet = sheet
            }
            successBottomSheet?.show(childFragmentManager, "Loco Success Bottom Sheet Tag")
        } else {
            ToastUtils.showToast(R.string.error_something_went_wrong)
        }
    }

    /** Closes both sheets and asks the ticket details to refresh. */
    private fun onSuccessSheetDismissed(sheet: ConfirmationBottomSheet) {
        sheet.dismiss()
        dismiss()
        // Posted on the default EventBus after both sheets close, so any subscriber can react to
        // the refresh key.
        EventBus.getDefault().post(FleetEventMessage("refresh_support_details"))
    }

    override fun getContentContainer(): ViewGroup? = binding?.root

    /**
     * The buttons are built fresh on each call: primary submits the reason and secondary cancels.
     */
    override fun getFooterView(): View {
        val buttons = LocoStickyDualHorizontalButtons(requireContext())
        buttons.getPrimaryButton()?.text = getString(R.string.yes_reopen)
        buttons.getSecondaryButton()?.text = getString(R.string.cancel_text)
        buttons.getPrimaryButton()?.setOnClickListener { onReopenClicked() }
        buttons.getSecondaryButton()?.setOnClickListener { onCancelClicked() }
        return buttons
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupBottomSheet, which reads it through getContentContainer.
        binding = ReopenTicketBottomSheetBinding.inflate(inflater)
        setView(binding?.root)
        setupBottomSheet()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, after which getContentContainer returns
        // null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here because viewLifecycleOwner is only available once the view
        // exists.
        observeReopenResponse()
    }

    override fun getTitleRes(): Int = 0

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    companion object {
        private const val TICKET_ID = "ticket_id"

        /**
         * The id travels in the arguments, so it survives recreation of the fragment.
         */
        fun newInstance(ticketId: Int): ReopenTicketFragment = ReopenTicketFragment().apply {
            arguments = Bundle().apply {
                putInt(TICKET_ID, ticketId)
            }
        }
    }
}
