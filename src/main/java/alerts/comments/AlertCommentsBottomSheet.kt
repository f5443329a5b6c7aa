package alerts.comments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.AlertListAdapter
import app.alertdetail.AlertDetailManager
import app.analytics.Analytics
import app.analytics.EventParams
import app.bottomsheet.BaseBottomSheet
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertData
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates.VideoState
import app.binding.AlertDetailBottomSheetBinding
import app.binding.CommentStickyEditTextBinding
import app.ui.tint.hide
import extensions.observeNonNull
import app.ui.tint.registerToBus
import app.ui.tint.show
import extensions.showHideView
import app.ui.tint.unregisterFromBus
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.VideoStatus
import alerts.viewmodel.AlertDetailBottomSheetViewModel
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import vt.lookup.VTLookupDataManager

class AlertCommentsBottomSheet : BaseBottomSheet() {

    private val alertViewModel: AlertDetailBottomSheetViewModel by viewModels()
    private val sharedViewModel: AlertsAndSubscriptionViewModel by activityViewModels()

    private var binding: AlertDetailBottomSheetBinding? = null
    private val stickyButtonBinding: CommentStickyEditTextBinding by lazy {
        CommentStickyEditTextBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private var commentCount: Int = 0
    private var alertId: Int? = null
    private var alertClass: String? = null
    private var alertDetail: AlertDetail? = null
    private var pendingScrollPosition = -1

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme
    override fun getContentContainer(): ViewGroup? = binding?.root
    override fun getFooterView(): View = stickyButtonBinding.root
    override fun getPeekHeight(): Int = 0

    companion object {
        fun newInstance(
            itemUniqueId: String?,
            supportVt: Boolean?,
            alertType: String?
        ): AlertCommentsBottomSheet {
            val fragment = AlertCommentsBottomSheet()
            val bundle = Bundle()
            bundle.putString("ITEM_UNIQUE_ID", itemUniqueId)
            // A null supportVt is stored as false, so the sheet then hides the video container.
            bundle.putBoolean("SUPPORT_VT", supportVt ?: false)
            bundle.putString("ALERT_TYPE", alertType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AlertDetailBottomSheetBinding.inflate(inflater)
        // The view is assigned before setupBottomSheet, which may read it through getContentContainer.
        view = binding?.root
        setupBottomSheet()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAlertDetail()
        setupStickyButton()
        setupRecyclerViews()
        observeLoading()
        updateCommentCount()
        observeViewModels()
        addLayoutListener()
        bindShareClick()
        alertViewModel.observeAddCommentResponse()
        // Comments and video are shown only once the lookup manager is ready; otherwise softInit
        // is started and the work waits for the "vt_lookup_data_manager_initialised" event handled
        // in onEventReceived.
        if (VTLookupDataManager.getInstance().isInitialised()) {
            showCommentsAndVideo()
        } else {
            VTLookupDataManager.getInstance().softInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not held; callers use
        // binding?. and skip work after this point.
        binding = null
    }

    /**
     * The local comment count, including comments added in this sheet, is written back into the
     * shared detail so the list behind the sheet shows the new total after dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        alertDetail?.let {
            it.commentCount = commentCount
            AlertDetailManager.companion.instance.updateDetail(it)
        }
        // pendingScrollPosition stays -1 unless a comment was added successfully, in which case 1
        // is sent.
        sharedViewModel.resultCount.postValue(pendingScrollPosition)
    }

    override fun onStart() {
        super.onStart()
        registerToBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus()
    }

    /**
     * Delivered on the main thread because showCommentsAndVideo touches views; only received
     * between onStart and onStop, while registered to the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: InitialisingEvent) {
        when (event.message) {
            "vt_lookup_data_manager_initialised" -> showCommentsAndVideo()
        }
    }

    /**
     * Load alert detail for the id passed in the arguments
     */
    private fun loadAlertDetail() {
        arguments?.let { bundle ->
            val uniqueId = bundle.getString(
                "ITEM_UNIQUE_ID",
                ""
            )

            // A missing argument falls back to an empty id; the code after this handles a null
            // detail.
            alertDetail = AlertDetailManager
                .companion.instance
                .getDetailById(uniqueId)
        }

        alertDetail?.let { detail ->
            // Set header description from alert data
            detail.alertDataList
                ?.takeIf { it.isNotEmpty() }
                ?.let { dataList ->
                    binding?.headerTv?.text = dataList.first().alertValue
                }

            // A null count from the detail keeps the current value, which starts at 0.
            commentCount = detail.commentCount ?: commentCount
            alertId = detail.id
            alertClass = detail.alertClass
        }

        // Both id and class are required; if either is missing, setCommentable is never called.
        if (alertId != null && alertClass != null) {
            alertViewModel.setCommentable(alertId!!, alertClass!!)
        }
    }

    /**
     * Setup all alert detail and comments RecyclerViews
     */
    private fun setupRecyclerViews() {
        binding?.alertDetailRv?.apply {
            adapter = createAlertDataAdapter()
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding?.commentsRv?.apply {
            adapter = commentsAdapter()
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding?.alertDetailNestedSv?.setOnScrollChangeListener(
            alertViewModel.createLoadMoreListener()
        )
    }


    /**
     * Setup sticky comment input area
     */
    private fun setupStickyButton() {
        setupCommentInput(stickyButtonBinding)
        applyStickyBackground()
    }

    private fun observeViewModels() {
        alertViewModel.commentsLiveData.observeNonNull(viewLifecycleOwner) { paginatedData ->
            if (paginatedData.isFirstCall == true) {
                alertViewModel.commentsAdapter.clearItems()
            }
            alertViewModel.setData(paginatedData.responseList)
            binding?.let {
                it.loaderLl.hide()
                // The empty-state text follows the whole list, so an empty later page keeps it
                // hidden under the comments of earlier pages.
                it.noCommentsTv.showHideView(alertViewModel.commentsAdapter.itemCount == 0)
            }
        }

        // The value is the result of adding a comment: true on success, false on failure.
        alertViewModel.addCommentSuccess.observeNonNull(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // The count is raised locally instead of being refetched; for example, 3 becomes 4
                // and the header plural updates to match.
                commentCount++
                updateCommentCount()
                pendingScrollPosition = 1
                stickyButtonBinding.commentInput.setText("")
                alertViewModel.refresh()
            } else {
                stickyButtonBinding.commentInput.setError(
                    requireContext().getString(R.string.add_comment_failed_message)
                )
            }
            // Runs on both success and failure, so the send button returns and the input is
            // enabled again in either case.
            setSendingState(false)

        }


        alertViewModel.videoResponse.observeNonNull(viewLifecycleOwner) { response ->
            updateVideoState(response?.videoStatus, response?.videoDetail?.videoUrl)
        }
    }

    private fun bindShareClick() {
        binding?.mapIconIv?.setOnClickListener {
            val activity = requireActivity()
            if (activity is BaseToolbarActivity) {
                activity.activityNavigator.openHistory(
                    requireActivity(),  alertDetail?.vehicleId,
                )
            }
        }
    }


    /**
     * Show video state based on status
     */
    private fun updateVideoState(statusValue: String?, videoUrl: String?) {
        // Any status other than pending, failed or uploaded, including null, is shown as video not
        // available.
        val status = VideoStatus.fromString(statusValue)
        binding?.apply {
            if (status == VideoStatus.PENDING) {
                locoPromoVideoCard.hide()
                videoPlayerStates.show()
                videoPlayerStates.setState(VideoState.VIDEO_UPLOAD_PENDING)
            } else if (status == VideoStatus.FAILED) {
                locoPromoVideoCard.hide()
                videoPlayerStates.show()
                videoPlayerStates.setState(VideoState.VIDEO_NOT_AVAILABLE)
            } else if (status == VideoStatus.UPLOADED) {
                videoPlayerStates.hide()
                locoPromoVideoCard.show()
                // With an uploaded status but no URL the card is shown and nothing is fetched.
                videoUrl?.let { fetchVideo(it) }
            } else {
                locoPromoVideoCard.hide()
                videoPlayerStates.show()
                videoPlayerStates.setState(VideoState.VIDEO_NOT_AVAILABLE)
            }
        }
    }

    /**
     * Apply background to the comment loader in the sticky area
     */
    private fun applyStickyBackground() {
        stickyButtonBinding.loaderLayout.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_border_rounded_08dp_filled_grey_06
        )
    }


    /**
     * Setup comment input field and send button
     */
    private fun setupCommentInput(defaultBinding: CommentStickyEditTextBinding) {
        defaultBinding.apply {
            sendIcon.setOnClickListener {
                trackCommentPublish()

                val commentText = commentInput.text.trim()
                // The 250 limit matches the text listener below, which truncates longer input, so
                // this check only matters if text reaches the field without passing through that
                // listener.
                if (commentText.isNotEmpty() && commentText.length <= 250) {
                    setSendingState(true)
                    alertViewModel.addComment(commentText)
                    hideKeyboard()
                }
            }
        }
        defaultBinding.commentInput
            .setTextChangeListener { text ->
                if (!text.isNullOrEmpty() && text.length > 250) {
                    ToastUtils.showToast(requireContext().getString(R.string.max_comment_limit_message))
                    defaultBinding.commentInput.setText(
                        text.substring(0, 250)
                    )
                    defaultBinding.commentInput.setSelectionAtEnd()
                }
            }
    }

    /**
     * Create alert detail adapter with creation reason and condition rows
     */
    private fun createAlertDataAdapter(): AlertListAdapter {
        val adapter = alertViewModel.paginatedList

        alertDetail
            ?.alertDataList
            ?.let { rawList ->

                // The first entry is the header, so the grid starts at the second.
                val modifiableList = rawList.drop(1).toMutableList().apply {
                    val reasonHeading =
                        alertDetail?.alertCreationReason?.alertReasonHeading

                    val reasonType =
                        alertDetail?.alertCreationReason?.alertReasonType

                    if (reasonHeading != null &&
                        reasonType != null
                    ) {
                        add(
                            AlertData(
                                alertLabel = getString(R.string.generated_by),
                                alertValue = reasonHeading,
                                alertReasonType = reasonType
                            )
                        )
                    }

                    val conditionConfigs =
                        alertDetail?.alertCreationReason?.conditionConfigs

                    if (conditionConfigs != null) {
                        add(
                            AlertData(
                                alertLabel = getString(R.string.condition),
                                alertValue = conditionConfigs
                            )
                        )
                    }
                }

                adapter.setData(modifiableList)
            }

        return adapter
    }

    private fun commentsAdapter() = alertViewModel.commentsAdapter


    /**
     * Show/hide sending state in sticky button
     */
    private fun setSendingState(isSending: Boolean) {
        stickyButtonBinding.let {
            // The send icon is hidden while sending and the input is disabled, which prevents a
            // second send of the same text until a result arrives.
            it.sendIcon.showHideView(!isSending, false)
            it.loaderLayout.showHideView(isSending)
            it.commentInput.isEnabled = !isSending
        }
    }

    /**
     * Request a new layout of the root on every global layout change
     */
    private fun addLayoutListener() {
        binding?.let {
            // The listener is never removed and calls requestLayout on every global layout pass;
            // each requested layout can trigger another pass, so this keeps re-laying out the root
            // while the view lives.
            it.root.viewTreeObserver.addOnGlobalLayoutListener {
                it.root.requestLayout()
            }
        }
    }

    private fun trackCommentPublish() {
        Analytics.logEvent(
            eventName = "App_Alert_Data_Comment_Publish",
            eventParams = EventParams().apply {
                putString("Platform", "Android")
                putString("Alert_Name", sharedViewModel.filterKey)
            },
            provider = Analytics.Provider.FIREBASE
        )
    }

    /**
     * Observe loading state from view model
     */
    private fun observeLoading() {
        alertViewModel.getLoadingMoreLiveData().observeNonNull(viewLifecycleOwner) { show ->
            binding?.commentsRv?.setPaddingRelative(
                0,
                0,
                0,
                requireContext().resources.getDimensionPixelSize(
                    if (show)
                        R.dimen.dimen_84_dp else
                        R.dimen.landing_bottom_padding
                )
            )
            binding?.loadMoreProgress?.showHideView(show)
        }
    }

    /**
     * Update comment count display in header
     */
    private fun updateCommentCount() {
        // Zero uses a plain label with a colon instead of the plural string.
        binding?.commentsTv?.text = if (commentCount == 0) {
            String.format(getString(R.string.str_colon),
                getString(R.string.comments))
        } else {
            binding?.root?.context?.resources?.getQuantityString(
                R.plurals.comment_colon_count,
                commentCount, commentCount
            )
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding?.root, requireContext())
    }

    private fun fetchVideo(updatedUrl: String) {
        lifecycleScope.launchWhenCreated(ShowVideoJob(updatedUrl, this))
    }

    /**
     * Show comments list and video when ready
     */
    private fun showCommentsAndVideo() {
        // Comments are only requested when the detail reports at least one; otherwise the empty
        // state is shown at once.
        if (commentCount > 0) {
            binding?.loaderLl?.show()
            alertViewModel.refresh()
        } else {
            binding?.noCommentsTv?.show()
        }

        // Video is fetched only when VT is supported and both the id and the alert type are
        // non-empty; in every other case the video container is hidden.
        arguments?.let { bundle ->
            if (bundle.getBoolean("SUPPORT_VT")) {
                val uniqueId = bundle.getString("ITEM_UNIQUE_ID", "")
                if (!uniqueId.isNullOrEmpty()) {
                    val alertType = bundle.getString("ALERT_TYPE", "")
                    if (!alertType.isNullOrEmpty()) {
                        binding?.videoPlayerStates?.setState(VideoState.VIDEO_LOADING)
                        alertViewModel.fetchAlertVideo(uniqueId, alertType)
                    } else {
                        binding?.videoViewContainer?.hide()
                    }
                } else {
                    binding?.videoViewContainer?.hide()
                }
            } else {
                binding?.videoViewContainer?.hide()
            }
        }
    }
}
