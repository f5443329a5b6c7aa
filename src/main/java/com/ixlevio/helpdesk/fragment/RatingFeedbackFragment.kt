/*
 * Collects a star rating, optional text and selectable tags for a support ticket in a bottom
 * sheet, then sends them through SupportRatingViewModel. On view creation it observes the view
 * model's static-data and ticket LiveData and requests static data for the initial rating. Only
 * after that does it attach the rating-bar listener, so each later rating change fetches tags
 * again. Static data fills a FlexboxLayout with tag views whose selection is kept in
 * viewModel.selectedTags, and Send reads the bar, the text and that set. A non-null ticket result
 * posts a refresh event and dismisses the sheet, and destroying the view posts another refresh
 * event and clears the binding.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bottomsheet.BaseBottomSheet
import com.google.android.flexbox.FlexboxLayout
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.helpdesk.models.FeedbackTags
import com.ixlevio.helpdesk.models.SupportFeedbackStaticData
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import app.binding.DialogSupportRatingBinding
import app.fleet.events.FleetEventMessage
import app.ui.tint.hide
import app.ui.tint.show
import org.greenrobot.eventbus.EventBus
import helpdesk.viewmodel.SupportRatingViewModel

class RatingFeedbackFragment : BaseBottomSheet() {

    companion object Factory {
        /**
         * Stores the values under "rating" and "ticket_id", which getInitialRating and
         * submitFeedback read with requireArguments, so an instance built without this factory
         * throws there.
         */
        fun newInstance(initialRating: Float, ticketId: Int): RatingFeedbackFragment {
            return RatingFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putFloat("rating", initialRating)
                    putInt("ticket_id", ticketId)
                }
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; every access uses safe calls, so callbacks
     * arriving outside that window do nothing.
     */
    private var binding: DialogSupportRatingBinding? = null
    /**
     * Scoped to this fragment; it holds selectedTags and the two LiveData observed below.
     */
    private val viewModel by viewModels<SupportRatingViewModel>()

    /**
     * The loader stays visible until feedbackStaticDataLiveData emits and onStaticDataChanged
     * hides it.
     */
    private fun onRatingChanged(rating: Float) {
        binding?.feedbackLoader?.root?.show()
        viewModel.fetchFeedbackStaticData(rating)
    }

    private fun getInitialRating(): Float {
        return requireArguments().getFloat("rating")
    }

    private fun onSendClicked(view: View) {
        submitFeedback()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Rating and text are null if the binding is already gone, and tags are copied with toList so
     * later toggles do not alter what was passed.
     */
    private fun submitFeedback() {
        binding?.feedbackLoader?.root?.show()
        val ticketId = requireArguments().getInt("ticket_id")
        val rating = binding?.ratingBar?.rating
        val feedbackText = binding?.supportFeedbackDescriptionEt?.text
        val feedbackTags = viewModel.selectedTags.toList()
        viewModel.postTicketFeedback(ticketId, rating, feedbackText, feedbackTags)
    }

    private fun attachTagClickListener(tagsTv: LocoTextView) {
        tagsTv.setOnClickListener { onTagClicked(tagsTv, it) }
    }

    /**
     * The style and set update follow the state before the click: if the tag was selected it turns
     * grey and is removed, otherwise it gets primary colours and is added. For example, an absent
     * label "a" gets primary_01 text and the bordered background, and "a" is added.
     */
    private fun onTagClicked(tagsTv: LocoTextView, clickedView: View) {
        val selectedTags = viewModel.selectedTags
        val isSelected = selectedTags.contains(clickedView.tag)
        tagsTv.setTextColor(
                ContextCompat.getColor(
                        requireContext(),
                        if (isSelected) R.color.grey_03 else R.color.primary_01
                )
        )
        tagsTv.background = ContextCompat.getDrawable(
                requireContext(),
                if (isSelected) R.drawable.bg_grey06_rounded_28 else R.drawable.bg_primary06_border_primary01_rounded_28dp
        )
        if(isSelected){
            selectedTags.remove(clickedView.tag)
        }else{
            clickedView.tag?.toString()?.let { tag -> selectedTags.add(tag) }
        }
    }

    /**
     * The visible text is feedbackTagValue, but the view's tag holds feedbackTagLabel, and that
     * label is what goes into selectedTags and is sent; each view starts in the unselected grey
     * style.
     */
    private fun bindTagView(tagsTv: LocoTextView, feedbackTag: FeedbackTags?) {
        tagsTv.text = feedbackTag?.feedbackTagValue
        tagsTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_03
            )
        )
        tagsTv.background = ContextCompat.getDrawable(
                requireContext(),
            R.drawable.bg_grey06_rounded_28
        )
        tagsTv.tag = feedbackTag?.feedbackTagLabel
    }

    private fun observeViewModel() {
        observeStaticData()
        observeTicketDetails()
    }

    private fun observeTicketDetails() {
        val ticketIssue = viewModel.ticketIssue
        // Attach the observer only once per LiveData
        if (!ticketIssue.hasObservers()) {
            ticketIssue.observe(viewLifecycleOwner, Observer { onTicketDetailsChanged(it) })
        }
    }

    /**
     * A null result only hides the loader and keeps the sheet open, while a non-null result tells
     * subscribers to refresh the issue list and closes the sheet.
     */
    private fun onTicketDetailsChanged(supportTicketIssueDetails: SupportTicketIssueDetails?) {
        binding?.feedbackLoader?.root?.hide()
        if (supportTicketIssueDetails != null) {
            EventBus.getDefault().post(FleetEventMessage("refresh_support_issue_list"))
            dismiss()
        }
    }

    private fun observeStaticData() {
        val feedbackStaticData = viewModel.feedbackStaticDataLiveData
        // Attach the observer only once per LiveData
        if (!feedbackStaticData.hasObservers()) {
            feedbackStaticData.observe(viewLifecycleOwner, Observer { onStaticDataChanged(it) })
        }
    }

    private fun onStaticDataChanged(supportFeedbackStaticData: SupportFeedbackStaticData?) {
        binding?.feedbackLoader?.root?.hide()
        // Missing static data closes the sheet instead of showing an empty tag area.
        if(supportFeedbackStaticData == null){
            dismiss()
            return
        }
        binding?.feedbackTagsHeaderTv?.text = supportFeedbackStaticData.feedbackHeader
        populateTags(supportFeedbackStaticData.feedbackTagsList)
    }

    private fun setupRatingBar() {
        binding?.ratingBar?.apply {
            // The rating is assigned before the listener exists, so the initial value causes no
            // fetch here; onViewCreated requests it explicitly.
            rating = getInitialRating()
            setOnRatingBarChangeListener(::onRatingBarChanged)
        }
    }

    /**
     * fromUser is ignored, so any rating change, not only a user's, shows the loader and refetches
     * static data.
     */
    private fun onRatingBarChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        onRatingChanged(rating)
    }

    private fun populateTags(list: List<FeedbackTags>?) {
        // Cleared first so each fetch replaces the tags instead of appending, and a null list
        // leaves the layout empty.
        binding?.feedbackTagsFlexLayout?.removeAllViews()
        list?.forEach {
            val tagsTv = LocoTextView(requireContext())

            tagsTv.setPaddingRelative(
                    tagsTv.resources.getDimension(R.dimen.dimen_12_dp).toInt(),
                    tagsTv.resources.getDimension(R.dimen.dimen_08_dp).toInt(),
                    tagsTv.resources.getDimension(R.dimen.dimen_12_dp).toInt(),
                    tagsTv.resources.getDimension(R.dimen.dimen_08_dp).toInt()
            )

            // setTextAppearance(int) exists only from API 23; older devices use the Context
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                tagsTv.setTextAppearance(R.style.SubTextSemiBold14sp5sp)
            else
                tagsTv.setTextAppearance(requireContext(), R.style.SubTextSemiBold14sp5sp)

            val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Top and end margins of 16dp separate wrapped rows and neighbouring tags.
            layoutParams.setMargins(
                    0,
                    requireContext().resources.getDimensionPixelSize(R.dimen.dimen_16_dp),
                    requireContext().resources.getDimensionPixelSize(R.dimen.dimen_16_dp),
                    0
            )
            tagsTv.layoutParams = layoutParams
            bindTagView(tagsTv, it)
            attachTagClickListener(tagsTv)
            binding?.feedbackTagsFlexLayout?.addView(tagsTv)
        }
    }

    /**
     * Content is not given by a layout id here; it comes from the view binding handed over through
     * setView in onCreateView.
     */
    override fun getLayoutId(): Int = 0

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun getFooterView(): View? {
        // The primary button sends feedback and the secondary one dismisses without sending.
        val bottomButtons = LocoStickyDualHorizontalButtons(requireContext())

        bottomButtons.getPrimaryButton()?.text = getString(R.string.send_feedback)
        bottomButtons.getSecondaryButton()?.text = getString(R.string.cancel_text)
        bottomButtons.getPrimaryButton()?.setOnClickListener {
            onSendClicked(it)
        }

        bottomButtons.getSecondaryButton()?.setOnClickListener {
            onCancelClicked(it)
        }

        return bottomButtons
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before setView and setupBottomSheet, because getContentContainer
        // returns binding.root.
        binding = DialogSupportRatingBinding.inflate(layoutInflater)
        setView(binding?.root)
        setupBottomSheet()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the first fetch so its emission reaches
        // onStaticDataChanged.
        observeViewModel()
        onRatingChanged(getInitialRating())
        setupRatingBar()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted every time the view is destroyed, whether the sheet closed after sending, through
        // cancel or by null static data.
        EventBus.getDefault().post(FleetEventMessage("refresh_support_rating"))
        binding = null
    }
}
