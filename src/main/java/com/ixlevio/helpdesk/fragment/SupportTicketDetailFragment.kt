/*
 * Shows the details of one helpdesk support ticket, identified by the "ticket_id" and
 * "ticket_name" fragment arguments. initViews2 sets the title, starts observing the detail view
 * model's ticketDetails LiveData and then requests a load. Each emitted resource that carries data
 * goes through bindDetails, which fills the status toolbar, comments, info grid, attachments and
 * reopen button, and then hides the loader. A "refresh_support_details" bus event, received only
 * between onStart and onStop, repeats the same request. Comments and reopen open bottom sheets in
 * the child fragment manager, and attachments are mapped on an injected dispatcher before being
 * handed to an upload fragment from the host activity.
 */
package com.ixlevio.helpdesk.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import attachments.Attachment2
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment
import com.ixlevio.helpdesk.models.IssueAttachment
import com.ixlevio.helpdesk.models.IssueCommentModel
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import app.binding.FragmentSupportTicketDetailBinding
import app.di2.AppComponent
import app.fleet.events.FleetEventMessage
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.secondsToMillis
import app.ui.tint.setTextOrHide
import extensions.setTextValue
import app.ui.tint.show
import app.ui.tint.takeFirstTwo
import app.ui.tint.unregisterFromBus
import helpdesk.viewmodel.HelpdeskNavGraphViewModel
import helpdesk.viewmodel.SupportTicketDetailViewModel
import app.helpers.ColorHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import supportticket.SupportTicketAction
import app.helpdesk.tabs.SupportTicketTabs
import format.DateFormats

/**
 * Dependencies are injected in the init block, which runs during construction, so they are set
 * before any lifecycle callback uses them.
 */
class SupportTicketDetailFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls
     * and does nothing while no view exists.
     */
    private var binding: FragmentSupportTicketDetailBinding? = null
    /**
     * Scoped to this fragment, so it lives longer than the view that observes it.
     */
    private val detailViewModel by viewModels<SupportTicketDetailViewModel>()
    /**
     * Shared across the nav_graph_helpdesk destinations; here it only supplies the status label.
     */
    private val statusViewModel by navGraphViewModels<HelpdeskNavGraphViewModel>(R.id.nav_graph_helpdesk)
    @Inject lateinit var defaultDispatcher: CoroutineDispatcher
    @Inject lateinit var activityNavigator: ActivityNavigator

    /**
     * Stays null when the ticket has no attachments or the host is not an
     * UploadAttachmentActivity, and setUploadedAttachments then has no effect.
     */
    private var attachmentFragment: UploadAttachmentFragment? = null

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSupportTicketDetailBinding.inflate(inflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        attachmentFragment = null
        onToolbarBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRefreshDetailsEvent(fleetEventMessage: FleetEventMessage) {
        // Only this exact message triggers a reload; any other FleetEventMessage is ignored.
        if (fleetEventMessage.message == "refresh_support_details") {
            refreshDetails()
        }
    }

    override fun initViews2() {
        setHostTitle(requireArguments().getString("ticket_name"))
        // Observation is set up before the first request is made.
        observeDetails()
        refreshDetails()
    }

    override fun getScreenName() = "Support Ticket Detail Fragment"

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so refresh events posted while the fragment
        // is stopped are not delivered here.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    private fun refreshDetails() {
        // The loader is hidden only when an emitted resource carries data, so a resource without
        // data leaves it showing.
        binding?.progressView?.llLoader?.show()
        // Bundle.getInt returns 0 if "ticket_id" is missing, and that 0 is then requested.
        detailViewModel.getSupportTicketDetails(requireArguments().getInt("ticket_id"))
    }

    private fun bindDetails(details: SupportTicketIssueDetails) {
        binding?.issueDetailsValueTv?.setTextValue(details.description)
        bindStatus(details.maskedStatus)
        bindComments(details.comments, details.actionAllowed)
        bindIssueInfo(details)
        setAttachments(details.attachments)
        // The reopen check passes both the closed flag and actionAllowed, while the comment check
        // in canAddComment passes only actionAllowed.
        bindReopenButton(
            SupportTicketAction.isAllowed(
                SupportTicketAction.REOPEN,
                details.isIssueClosed,
                details.actionAllowed
            )
        )
    }

    private fun bindStatus(status: String?) {
        binding?.root?.context?.let {
            val title = statusViewModel.getFilterLabel(status)
            val textColor = SupportTicketTabs.colorForStatus(status)
            // mutate() gives this view its own drawable state, so setColor does not recolour other
            // users of the same resource.
            val background = ContextCompat.getDrawable(it, R.drawable.bg_white_rounded_08)
                ?.mutate() as? GradientDrawable
            // Status colour at alpha 51 as the chip background
            background?.setColor(
                with(ColorHelper) {
                    ContextCompat.getColor(it, SupportTicketTabs.colorForStatus(status)).withAlpha(51)
                }
            )
            setHostToolbar(title, textColor, R.style.SmallTextSemiBold12sp4sp, background)
        }
    }

    private fun bindComments(comments: IssueCommentModel?, actionAllowed: Boolean?) {
        val commentCount = comments?.count
        // Hidden only when comments is null or count is exactly 0; a non-null model whose count is
        // null still shows its latest comment.
        val queryComment = comments?.takeIf { commentCount != 0 }
        if (queryComment == null) {
            binding?.commentLayout?.hide()
            // With no comments, the add button replaces the comment block if commenting is
            // allowed; otherwise neither is shown.
            if (canAddComment(actionAllowed)) {
                binding?.addCommentBtn?.show()
                binding?.addCommentBtn?.setOnClickListener { showCommentSheet(canAddComment(actionAllowed)) }
            } else {
                binding?.addCommentBtn?.hide()
            }
            return
        }

        binding?.commentLayout?.show()
        // Once comments exist, adding goes through the sheet opened by the view-all button, which
        // receives the same permission flag.
        binding?.addCommentBtn?.hide()
        val latestComment = queryComment.latestComment
        binding?.topCommentLayout?.commentDescriptionTv?.setTextValue(latestComment?.commentBody)
        binding?.topCommentLayout?.commentByTv?.setTextValue(latestComment?.author)
        binding?.topCommentLayout?.dateTv?.setTextValue(
            DateFormats.displayFormat().format(latestComment?.createdAt?.toLong()?.secondsToMillis())
        )
        binding?.topCommentLayout?.userIconTv?.setTextOrHide(
            latestComment?.author?.takeFirstTwo()
        )
        binding?.moreCommentsBtn?.setIconText(getString(R.string.view_all), R.drawable.ic_arrow_right_grey02)
        binding?.moreCommentsBtn?.setOnClickListener { showCommentSheet(canAddComment(actionAllowed)) }
    }

    private fun bindIssueInfo(details: SupportTicketIssueDetails) {
        details.apply {
            bindVehicleNumber(vehicleDisplayNumber, vehicleNumberDeeplink)
            // Each grid title is its label passed through the str_s_colon format string.
            binding?.mobileNumberGridItem?.titleText?.text = getString(R.string.str_s_colon, getString(R.string.mobile_number))
            binding?.mobileNumberGridItem?.valueText?.setTextValue(mobileNumber)
            binding?.categoryGridItem?.titleText?.text = getString(R.string.str_s_colon, getString(R.string.category))
            binding?.categoryGridItem?.valueText?.setTextValue(category)
            binding?.subCategoryGridItem?.titleText?.text = getString(R.string.str_s_colon, getString(R.string.sub_category))
            binding?.subCategoryGridItem?.valueText?.setTextValue(subCategory)
        }
    }

    private fun canAddComment(actionAllowed: Boolean?): Boolean {
        // The issue-closed argument is null here, so only actionAllowed is passed in.
        return SupportTicketAction.isAllowed(SupportTicketAction.COMMENT, null, actionAllowed)
    }

    private fun showCommentSheet(canAddComment: Boolean) {
        SupportTicketCommentsFragment.newInstance(
            ticketId = requireArguments().getInt("ticket_id"),
            showAddCommentViewFlag = canAddComment
        ).show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
    }

    private fun setAttachments(attachments: ArrayList<IssueAttachment>?) {
        // A null or empty list falls through to the run branch and hides the attachment block.
        attachments.takeIf { !it.isNullOrEmpty() }?.let { issueAttachments ->
            binding?.attachmentLayout?.show()
            // Attached before the coroutine starts, so attachmentFragment is already set when
            // setUploadedAttachments runs.
            attachUploadFragment()
            lifecycleScope.launch {
                issueAttachments
                    .mapAttachments()
                    .let { attachments ->
                        setUploadedAttachments(attachments)
                    }
            }
        } ?: run {
            binding?.attachmentLayout?.hide()
        }
    }

    private fun bindReopenButton(show: Boolean) {
        if (show) {
            binding?.reopenBtn?.show()
            binding?.reopenBtn?.setOnClickListener {
                ReopenTicketFragment.newInstance(
                    ticketId = requireArguments().getInt("ticket_id")
                ).show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
            }
        } else {
            binding?.reopenBtn?.hide()
        }
    }

    private fun attachUploadFragment() {
        // A host that is not an UploadAttachmentActivity turns this into null; the fragment is
        // looked up under the report_issue_frag_tag tag in the child manager.
        attachmentFragment = (requireActivity() as? UploadAttachmentActivity)
            ?.getOrAttachFragment(
                fragmentManager = childFragmentManager,
                fragmentTag = getString(R.string.report_issue_frag_tag)
            )
    }

    // Converts the issue attachments on the default dispatcher
    private suspend fun List<IssueAttachment>.mapAttachments(): ArrayList<Attachment2> {
        // The AttachmentMapper built from the receiver list is the block run on defaultDispatcher,
        // and the call resumes on the caller's context with its result.
        return withContext(defaultDispatcher, AttachmentMapper(this@mapAttachments))
    }

    private fun setUploadedAttachments(attachments: ArrayList<Attachment2>) {
        attachmentFragment?.setAttachments(attachments, false)
        // Selecting a file passes the full mapped list and the chosen position to the host
        // activity.
        attachmentFragment?.setOnFileSelectedListener { _, _, position ->
            (requireActivity() as? UploadAttachmentActivity)
                ?.uploadAttachments(attachments, false, position)
        }
    }

    private fun bindVehicleNumber(vehicleNumber: String?, deeplink: String?) {
        binding?.vehicleNumberGridItem?.titleText?.text = getString(R.string.str_s_colon, getString(R.string.vehicle_number))
        binding?.vehicleNumberGridItem?.valueText?.setTextValue(vehicleNumber)
        // The value is styled and linked only when both the number and the deeplink are non-blank;
        // otherwise it stays plain text.
        if (!vehicleNumber.isNullOrBlank() && !deeplink.isNullOrBlank()) {
            binding?.vehicleNumberGridItem?.valueText?.apply {
                TextViewCompat.setTextAppearance(this, R.style.BodySemiBold16sp2sp)
                setTextColor(ColorHelper.getPrimaryColor())
                // The click opens the deeplink through activityNavigator with the fragment's
                // current context.
                setOnClickListener { activityNavigator.openUrlInBrowser(requireContext(), deeplink, false) }
            }
        }
    }

    private fun observeDetails() {
        val ticketDetails = detailViewModel.ticketDetails
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // hasObservers is false again on recreation.
        val lifecycleOwner = viewLifecycleOwner
        // Avoid registering a second observer when the view is recreated
        if (!ticketDetails.hasObservers()) {
            ticketDetails.observe(
                lifecycleOwner,
                Observer { resource ->
                    resource.data?.let { details ->
                        bindDetails(details)
                        // The loader is hidden only after the data has been bound.
                        binding?.progressView?.llLoader?.hide()
                    }
                }
            )
        }
    }
}
