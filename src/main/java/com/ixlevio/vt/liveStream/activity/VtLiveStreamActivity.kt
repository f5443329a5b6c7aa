package com.ixlevio.vt.liveStream.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.SelectionListener
import app.bottomsheet.SingleSelectBottomSheet
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates.VideoState
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import app.binding.LiveStreamBinding
import app.ui.tint.applySpanStyle
import app.ui.tint.applyVisibility
import extensions.gone
import extensions.observeReObservableData
import extensions.secondsToMillis
import extensions.visible
import app.listener.ActionListener
import vt.lookup.VTLookupDataManager
import app.livestream.LiveStreamStatus
import videoplayer.PromoVideoFragment
import livestream.viewmodel.VtLiveStreamActivityViewModel

class VtLiveStreamActivity : BaseActivity() {

    private var binding: LiveStreamBinding? = null
    private var timeRemaining: Long? = null
    private var videoState: String? = null
    private var videoUrl: String? = null
    private var videoFragment: PromoVideoFragment? = null

    private val viewModel: VtLiveStreamActivityViewModel by viewModels()

    private val cameraOptionsClickListener = View.OnClickListener { showCameraOptions() }

    private companion object {
        const val ROAD_VIEW_LABEL = "Road View"
    }

    private fun formatSeconds(seconds: Long): CharSequence {
        val secondsInt = seconds.toInt()
        return SpannableString(
            resources.getQuantityString(
                R.plurals.plural_second, secondsInt, secondsInt
            )
        ).applySpanStyle(
            color = ContextCompat.getColor(this, R.color.grey_01),
            type = 1
        )
    }

    private fun getVideoFormatOptions(): List<VTLookupDataBottomSheetModel>? {
        return VTLookupDataManager.getInstance().lookupData?.videoFormat?.map {
            VTLookupDataBottomSheetModel(it.label, it.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveStreamBinding.inflate(layoutInflater).also { this.binding = it }.root
            .also { setContentView(it) }

        loadVehicleId()
        observeViewModel()
        initListeners()
        setupToolbar(getString(R.string.live_stream), true)

        // Only a fresh launch fetches initial data; after recreation, the saved stream state and
        // countdown are restored instead.
        if (savedInstanceState == null)
            viewModel.initData()
        else restoreState(savedInstanceState)
    }

    private fun observeViewModel() {
        observeStreamState()
        observeHeaderText()
        observeSpeedText()
        observeAddressText()
        observeTimeRemaining()
    }

    private fun observeTimeRemaining() =
        viewModel.remainingSecondsLiveData.observeReObservableData(this) { it?.let(::onTimeChanged) }

    private fun observeHeaderText() =
        viewModel.statusLiveData.observeReObservableData(this) {
            binding?.dateValueText?.text = it
        }


    private fun observeAddressText() =
        viewModel.addressLiveData.observeReObservableData(this) {
            binding?.locationValueText?.text = it
        }

    private fun observeSpeedText() =
        viewModel.speedLiveData.observeReObservableData(this) {
            binding?.speedValueText?.text = it
        }

    private fun observeStreamState() = viewModel.statusPairLiveData.observeReObservableData(this) {
        setStreamState(it.first, it.second)
    }

    private fun loadVehicleId() {
        // A missing extra gives 0.
        val vehicleId = intent?.getLongExtra("vehicle_id", 0L)
        viewModel.vehicleId = vehicleId
    }

    private fun initListeners() {
        setExtendButtonListener()
    }

    private fun setExtendButtonListener() {
        binding?.keepWatchingButton?.setOnClickListener { onExtendClicked() }
    }

    private fun onExtendClicked() {
        // The expiring card is hidden before the extension request, so a tick that arrives before
        // the extension finishes does not re-show it while isExtending is true.
        binding?.streamSessionExpiringCard?.gone()
        binding?.liveStreamSessionExtendedText
            ?.apply {
                visible()
                text = getString(R.string.str_s, getString(R.string.live_stream_extended))
                append(formatSeconds(viewModel.defaultAliveSeconds))
            }
        viewModel.extendLiveStream()
    }

    private fun onTimeChanged(seconds: Long) {
        timeRemaining = seconds
        // The banner is shown only while the remaining seconds are under the view model's
        // threshold and no extension is in flight. For example, with a threshold of 30, it appears
        // at 29 seconds.
        val shouldShowTimer = seconds < viewModel.resolveKeepWatchingBannerTime()
                && !viewModel.isExtending
        if (shouldShowTimer) {
            binding?.streamSessionExpiringCard?.visible()
            binding?.liveStreamSessionExtendedText?.gone()
            binding?.sessionExpiringText?.apply {
                text = getString(R.string.str_s, getString(R.string.stream_session_expiring_text))
                append(formatSeconds(seconds))
            }
            binding?.keepWatchingButton?.visible()
        } else binding?.streamSessionExpiringCard?.gone()
    }

    override fun onResume() {
        super.onResume()
        // Vehicle data refreshes only while the activity is resumed; onPause cancels the job.
        viewModel.initVehicleDataRefreshingJob()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelRefreshJob()
    }

    private fun showCameraOptions() {
        val options = getVideoFormatOptions()
        val default = viewModel.lookupData
            ?: getVideoFormatOptions()?.let { it.first() }
        showSingleSelectSheet(
            options,
            default,
            getString(R.string.camera_options)
        ) {
            viewModel.lookupData = it
            // Front camera is inferred from the option label, so it depends on the label text
            // matching exactly.
            viewModel.isFrontCamera = it.label == ROAD_VIEW_LABEL
            // A null state is passed so the ACTIVE status applies and the new camera URL plays
            // straight away.
            setStreamState(
                null,
                viewModel.getCameraVideoUrl(),
                LiveStreamStatus.ACTIVE
            )
        }
    }

    private fun showSingleSelectSheet(
        options: List<VTLookupDataBottomSheetModel>?,
        default: VTLookupDataBottomSheetModel?,
        title: String,
        selectionListener: (VTLookupDataBottomSheetModel) -> Unit
    ) {
        SingleSelectBottomSheet(options, object : SelectionListener<VTLookupDataBottomSheetModel> {
            override fun onItemSelected(selectedItem: VTLookupDataBottomSheetModel) {
                selectionListener(selectedItem)
            }
        }, default, title
        ).show(supportFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    private fun setupVideoClickListener() {
        binding?.videoPlayerStates?.setupClickListener(object : ActionListener {
            override fun onAction() {
                // Both the action and the dismissal of the state view start a new live-stream
                // request.
                viewModel.initLiveStreamRequest()
            }

            override fun onDismiss() {
                viewModel.initLiveStreamRequest()
            }
        })
    }

    private fun setStreamState(
        state: String?,
        videoUrl: String?,
        status: LiveStreamStatus? = null,
    ) {
        this.videoState = state
        this.videoUrl = videoUrl

        // A non-null state string takes priority over the explicit status, so the explicit status
        // only applies when state is null, as in the camera switch.
        val streamStatus = state?.let { LiveStreamStatus.findByStatus(state) } ?: status
        when (streamStatus) {
            LiveStreamStatus.ACTIVE -> {
                // ACTIVE hides the state view, so the state passed here is never set; it only
                // switches the container to the video fragment.
                showVideoState(VideoState.LIVE_STREAM_DISABLED, false)
                showVideo(videoUrl)
            }

            LiveStreamStatus.FAILED -> {
                showVideoState(VideoState.CANT_LOAD_LIVE_STREAM, true)
                hideErrorViews()
            }

            LiveStreamStatus.STOPPED -> {
                binding?.videoPlayerStates?.setUpRelaunchLiveStreamBufferTimeInSeconds(
                    viewModel.resolveRetryBufferSeconds().secondsToMillis()
                )
                showVideoState(VideoState.LIVE_STREAM_SESSION_ENDED, true)
                hideErrorViews()
            }

            LiveStreamStatus.INITIATED ->{
                showVideoState(VideoState.VIDEO_LOADING, true)
                hideErrorViews()
            }

            LiveStreamStatus.DISABLED -> {
                showVideoState(VideoState.LIVE_STREAM_DISABLED, true)
                hideErrorViews()
            }

            // With no state and no status, the loader is shown, but the session banners are left
            // as they are.
            LiveStreamStatus.LOADING, null -> {
                showVideoState(VideoState.VIDEO_LOADING, true)
            }
        }
        // The click listener is re-attached on every state change.
        setupVideoClickListener()
    }

    private fun hideErrorViews() {
        binding?.liveStreamSessionExtendedText?.gone()
        binding?.streamSessionExpiringCard?.gone()
    }

    // Shows either the video fragment container or the state view with the given state
    private fun showVideoState(state: VideoState, showStateView: Boolean) {
        binding?.videoViewFragmentContainer?.applyVisibility(!showStateView)
        binding?.videoPlayerStates?.applyVisibility(showStateView)
        if (showStateView) {
            binding?.videoPlayerStates?.setState(state)
        }
    }

    private fun showVideo(videoUrl: String?) {
        videoUrl ?: return
        lifecycleScope.launchWhenStarted {
            // An attached fragment is reused and only its source changes, so switching camera or
            // reconnecting does not rebuild the player.
            if (videoFragment?.isAdded == true) {
                videoFragment?.loadVideo(videoUrl)
                return@launchWhenStarted
            }
            val promoVideoFragment = PromoVideoFragment.newInstance(
                videoUrl,
                0,
                "vt_live_stream",
                false,
                false,
                true
            )
            supportFragmentManager.commitNow {
                // Committed at once, so the fragment's player and buttons exist when its callbacks
                // are set below; it is stored in videoFragment only afterwards.
                replace(R.id.vt_video_view_fragment_container, promoVideoFragment)
            }
            promoVideoFragment.apply {
                // Full screen follows the orientation at the time the fragment is created;
                // rotating recreates the activity, and this runs again from restoreState.
                setMuted(this@VtLiveStreamActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                setConfigureButtonListener(cameraOptionsClickListener)
                setConfigureClickListener {
                    // The orientation button flips between landscape and portrait based on the
                    // current configuration. It pins requestedOrientation, so the sensor no longer
                    // decides.
                    requestedOrientation = if (this@VtLiveStreamActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                }
                videoFragment = promoVideoFragment
            }
        }
    }


    override fun onBackPressed() {
        // In landscape, back only returns to portrait and keeps the session; the stream session is
        // deleted only on a back press from portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        viewModel.deleteCurrentLiveStreamSession()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putString(videoStateKey, videoState)
            putString(videoUrlKey, this@VtLiveStreamActivity.videoUrl)
            putBoolean(roadSelectedKey, viewModel.isFrontCamera)
            // timeRemaining follows each countdown tick, so a save before any tick stores the
            // view model's default alive seconds; after a restore the saved value is carried
            // forward until the next tick.
            putLong(timeRemainingKey, timeRemaining ?: viewModel.defaultAliveSeconds)
        }
        super.onSaveInstanceState(outState)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        viewModel.isFrontCamera = savedInstanceState.getBoolean(roadSelectedKey)
        // Bundle.getLong returns 0 when the key is absent, so timeRemaining is non-null after this
        // line and the fallback in the coroutine below does not apply.
        timeRemaining = savedInstanceState.getLong(timeRemainingKey)

        videoState = savedInstanceState.getString(videoStateKey)
        this.videoUrl = savedInstanceState.getString(videoUrlKey)
        lifecycleScope.launchWhenStarted {
            viewModel.updateCountDownTimer(
                timeRemaining ?: viewModel.defaultAliveSeconds
            )
        }
        setStreamState(videoState, videoUrl)
    }

    private val roadSelectedKey = "isRoadSelected"
    private val timeRemainingKey = "timeRemaining"
    private val videoStateKey = "video_state"
    private val videoUrlKey = "video_url"

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared so that late observers or coroutines find null rather than a
        // destroyed view.
        binding = null
    }
}
