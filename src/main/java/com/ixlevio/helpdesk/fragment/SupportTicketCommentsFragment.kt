/*
 * Shows the comments of one support ticket in a bottom sheet and lets the user post a new comment
 * from a footer input. onViewCreated registers the observers, wires the footer, shows the loader
 * and asks the view model for the ticket's comments. The comments LiveData then fills the list or
 * shows the empty view. Sending trims the input, enters a sending state and posts through the view
 * model. The post-status LiveData then clears the input or marks it with an error, refetches on
 * success, ends the sending state and posts a refresh event on the EventBus.
 */
package com.ixlevio.helpdesk.fragment

import app.helpdesk.adapters.SupportTicketCommentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BaseBottomSheet
import com.ixlevio.R
import com.ixlevio.helpdesk.models.SupportTicketComment
import app.binding.CommentStickyEditTextBinding
import app.binding.CommentsBottomSheetBinding
import org.greenrobot.eventbus.EventBus
import app.fleet.events.FleetEventMessage
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.show
import extensions.updateVisibility
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import helpdesk.viewmodel.SupportCommentsViewModel

class SupportTicketCommentsFragment : BaseBottomSheet() {

    /**
     * Nullable because onDestroyView clears it, and every use goes through ?., so calls that
     * arrive after the view is gone do nothing.
     */
    private var binding: CommentsBottomSheetBinding? = null
    private val viewModel: SupportCommentsViewModel by viewModels()

    /**
     * Inflated on first access with no parent, so requireContext() must already work then.
     * onDestroyView never resets it, so a recreated view reuses the same footer views.
     */
    private val stickyButtonBinding: CommentStickyEditTextBinding by lazy {
        CommentStickyEditTextBinding.inflate(LayoutInflater.from(requireContext()))
    }

    companion object {
        private const val TICKET_ID = "ticket_id"
        private const val SHOW_ADD_COMMENT_VIEW = "show_add_comment_view"
        private const val EVENT_KEY_REFRESH_SUPPORT_DETAILS = "refresh_support_details"
        /**
         * Enforced twice: typed text is truncated to this length, and onSendClicked refuses longer
         * text.
         */
        private const val MAX_COMMENT_LIMIT = 250

        /**
         * The lifecycle methods read the ticket id and flag through requireArguments(), which
         * throws when no arguments bundle was set, so create the fragment through this factory.
         */
        fun newInstance(
            ticketId: Int,
            showAddCommentViewFlag: Boolean,
        ) = SupportTicketCommentsFragment().apply {
            arguments = Bundle().apply {
                putInt(TICKET_ID, ticketId)
                putBoolean(SHOW_ADD_COMMENT_VIEW, showAddCommentViewFlag)
            }
        }
    }

    private fun bindStickyView(binding: CommentStickyEditTextBinding) {
        binding.sendIv.setOnClickListener { onSendClicked(binding) }
        binding.commentInput.setTextChangeListener { text ->
            // Cut the input back to the maximum comment length
            if (!text.isNullOrEmpty() && text.length > MAX_COMMENT_LIMIT) {
                ToastUtils.showToast(requireContext().getString(R.string.max_comment_limit_message))
                binding.commentInput.setText(text.substring(0, MAX_COMMENT_LIMIT))
                binding.commentInput.moveCursorToEnd()
            }
        }
    }

    private fun onSendClicked(binding: CommentStickyEditTextBinding) {
        // The length is checked after trimming, so whitespace-only input is never sent, and a
        // 252-character entry with one space at each end still passes.
        val comment = binding.commentInput.text.trim().toString()
        if (comment.isNotEmpty() && comment.length <= MAX_COMMENT_LIMIT) {
            // Stays on until the commentPostStatus observer calls setSendingState(false).
            setSendingState(true)
            viewModel.postComment(requireArguments().getInt(TICKET_ID), comment)
            // Uses the fragment's own binding root, not the footer binding passed in as the
            // parameter.
            KeyboardUtils.hideKeyboard(this.binding?.root, requireContext())
        }
    }

    private fun setupStickyButton() {
        bindStickyView(stickyButtonBinding)
        stickyButtonBinding.commentLoaderLa.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_border_rounded_08dp_filled_grey_06
        )
    }

    private fun updateAddCommentVisibility() {
        if (requireArguments().getBoolean(SHOW_ADD_COMMENT_VIEW)) {
            stickyButtonBinding.cardView.show()
        } else {
            stickyButtonBinding.cardView.hide()
        }
    }

    private fun observeViewModel() {
        // Each LiveData is observed only when it has no observer yet
        val comments = viewModel.comments
        if (!comments.hasObservers()) {
            comments.observe(viewLifecycleOwner) { commentList ->
                renderComments(commentList)
            }
        }
        val commentPostStatus = viewModel.commentPostStatus
        if (!commentPostStatus.hasObservers()) {
            commentPostStatus.observe(viewLifecycleOwner) { isCommentAdded ->
                if (isCommentAdded) {
                    // On success, clearing the input and refetching makes the new comment appear
                    // in the list. On failure, the typed text is kept so the user can send it
                    // again.
                    stickyButtonBinding.commentInput.setText("")
                    viewModel.fetchSupportComments(requireArguments().getInt(TICKET_ID))
                } else {
                    stickyButtonBinding.commentInput
                        .setError(requireContext().getString(R.string.add_comment_failed_message))
                }
                setSendingState(false)
                // Posted after both success and failure.
                EventBus.getDefault().post(FleetEventMessage(EVENT_KEY_REFRESH_SUPPORT_DETAILS))
            }
        }
    }

    private fun renderComments(commentList: List<SupportTicketComment>) {
        // The loader is hidden for every delivered list, including an empty one.
        binding?.loaderLayout?.hide()
        if (commentList.isEmpty()) {
            binding?.noDataView?.show()
            binding?.commentsRecyclerView?.hide()
        } else {
            binding?.commentsRecyclerView?.apply {
                show()
                // Each delivery builds a new adapter and layout manager, so the whole list is
                // replaced rather than updated.
                adapter = SupportTicketCommentAdapter(commentList)
                layoutManager = LinearLayoutManager(requireContext())
            }
            binding?.noDataView?.hide()
        }
    }

    private fun setSendingState(isSending: Boolean) = with(stickyButtonBinding) {
        sendIv.updateVisibility(!isSending, false)
        commentLoaderLa.applyVisibility(isSending)
        commentInput.isEnabled = !isSending
    }

    /**
     * This is the first use of the lazy footer binding if the base sheet asks for it before
     * onViewCreated.
     */
    override fun getFooterView(): View = stickyButtonBinding.root

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CommentsBottomSheetBinding.inflate(inflater)
        // Assigns the fragment's view property from the inflated root before setupBottomSheet() runs.
        view = binding?.root
        setupBottomSheet()
        return view
    }

    override fun getPeekHeight(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the fetch below, so its result reaches renderComments.
        // The loader shown first is hidden again only when a list arrives.
        observeViewModel()
        setupStickyButton()
        binding?.loaderLayout?.show()
        viewModel.fetchSupportComments(requireArguments().getInt(TICKET_ID))
        updateAddCommentVisibility()
    }
}
