/*
 * Shows one alert video, with a header and detail rows filled from intent extras. Loading the
 * video waits for VTLookupDataManager to be initialised: setupScreen loads it at once if the data
 * is ready, otherwise it calls softInit and leaves loadVideo to the bus event or to onStart. The
 * video comes either straight from the extras (URL plus status) or from the view model's fetch,
 * whose LiveData feeds applyVideoStatus. applyVideoStatus then shows either a state placeholder or
 * a PromoVideoFragment. Each detail row is shown or hidden by its extra, and the container is
 * hidden only after all rows are bound.
 */
package com.ixlevio.vt.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates
import videoplayer.PromoVideoFragment
import app.binding.VtVideoBinding
import vt.lookup.VTLookupDataManager
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.secondsToMillis
import app.ui.tint.setTextOrHide
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import org.greenrobot.eventbus.Subscribe
import video.VideoStatus
import com.ixlevio.vt.viewmodels.VtVideoActivityViewModel
import org.greenrobot.eventbus.ThreadMode
import format.DateFormats
import java.util.Date

class VtVideoActivity : BaseActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; every use goes through ?. or an early return, so
     * calls made after destroy do nothing.
     */
    private var binding: VtVideoBinding? = null
    private val viewModel: VtVideoActivityViewModel by viewModels()

    private fun getAlertViewModel(): VtVideoActivityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VtVideoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The header and details bind right away from the extras; only the video waits on lookup data,
     * which onEventReceived or onStart picks up after softInit.
     */
    private fun setupScreen() {
        bindHeader()
        bindDetails()
        if (VTLookupDataManager.getInstance().isInitialised) {
            loadVideo()
        } else {
            VTLookupDataManager.getInstance().softInit()
        }
    }

    private fun bindHeader() {
        initializeChildActivityToolbar(binding?.toolbar)
        binding?.toolbar?.apply {
            titleText.setTextOrHide(intent.getStringExtra("title"))
            val driverName = intent.getStringExtra("driver_name")
            val driverNumber = intent.getStringExtra("driver_number")
            // The description is hidden only when both values are null or empty; if just one is
            // present, the other becomes an empty string in the pipe-joined text.
            if (driverName.isNullOrEmpty() && driverNumber.isNullOrEmpty()) descriptionText.hide()
            else descriptionText.setTextOrHide(getString(
                R.string.str_s_colon_s_str, getString(R.string.driver),
                getString(R.string.str_s_pipe_s_str, driverName.orEmpty(), driverNumber.orEmpty())
            ))
            backButton.setOnClickListener { finishOnClick() }
        }
        // The toolbar has its own back button wired to finish, so the default up arrow is turned
        // off.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun bindDetails() {
        bindLocations()
        bindDates()
        updateDetailContainerVisibility()
    }

    /**
     * The loading state is set and the observer attached before any fetch, so the response has
     * somewhere to land. When both URL and status come in the extras, no fetch happens.
     */
    private fun loadVideo() {
        binding?.videoPlayerStates?.setState(VideoComponentWithStates.VideoState.VIDEO_LOADING)
        observeVideo()
        val videoUrl = intent.getStringExtra("video_url")
        val videoStatus = intent.getStringExtra("video_status")
        if (!videoUrl.isNullOrEmpty() && !videoStatus.isNullOrEmpty()) applyVideoStatus(videoStatus, videoUrl)
        else loadAlertFromIntent()
    }

    private fun loadAlertFromIntent() {
        val alertId = intent.getIntExtra("alert_id", -1)
        val alertType = intent.getStringExtra("alert_type")
        // An absent alert_id (default -1) or an empty type means no fetch, and the player stays in
        // its loading state.
        if (alertId != -1 && !alertType.isNullOrEmpty()) getAlertViewModel().fetchAlertVideo(alertId, alertType)
    }

    private fun observeVideo() {
        val videoLiveData = getAlertViewModel().alertVideo
        // loadVideo can run from setupScreen, onStart and the bus event, so this guard keeps it
        // from adding another observer when one is already active.
        if (!videoLiveData.hasActiveObservers()) videoLiveData.observe(this) { onVideoChanged(it) }
    }

    private fun onVideoChanged(response: AlertVideoResponseModel) {
        applyVideoStatus(response.videoStatus, response.videoDetail?.videoUrl)
    }

    private fun applyVideoStatus(status: String?, videoUrl: String?) {
        // PENDING shows the upload-pending placeholder. FAILED, and any status not matched here
        // including null, shows not-available. Only UPLOADED hides the placeholder and loads the
        // player.
        when (VideoStatus.fromString(status)) {
            VideoStatus.PENDING -> showVideoState(VideoComponentWithStates.VideoState.VIDEO_UPLOAD_PENDING, true)
            VideoStatus.FAILED -> showVideoState(VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE, true)
            VideoStatus.UPLOADED -> { showVideoState(VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE, false); showVideoFragment(videoUrl) }
            else -> showVideoState(VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE, true)
        }
    }

    /**
     * Exactly one of the fragment container and the placeholder is visible; the placeholder state
     * is only changed when it is shown.
     */
    private fun showVideoState(state: VideoComponentWithStates.VideoState, showState: Boolean) {
        binding?.vtVideoViewFragmentContainer?.setVisible(!showState)
        binding?.videoPlayerStates?.setVisible(showState)
        if (showState) binding?.videoPlayerStates?.setState(state)
    }

    private fun showVideoFragment(videoUrl: String?) {
        videoUrl ?: return
        // The transaction waits until the lifecycle is at least CREATED. Using replace swaps out
        // any earlier player, so repeated loads do not stack fragments.
        lifecycleScope.launchWhenCreated {
            val videoFragment = PromoVideoFragment.newInstance(
                videoUrl, 0, "alerts_comments_bottom_sheet_video", false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.vt_video_view_fragment_container, videoFragment).commit()
        }
    }

    private fun bindDates() {
        val currentBinding = binding ?: return
        // A value of 0 or a missing extra counts as no date. Values are in seconds, so 1 becomes
        // 1000 ms before formatting. hide runs only in that case, because the let block otherwise
        // returns Unit.
        intent.getLongExtra("start_date", 0).takeIf { it != 0L }?.let {
            currentBinding.dateViewsGroup.show()
            currentBinding.dateValueTv.text = DateFormats.dateFormat().format(Date(it.secondsToMillis()))
        } ?: currentBinding.dateViewsGroup.hide()
        intent.getLongExtra("created_on", 0).takeIf { it != 0L }?.let {
            currentBinding.createdAtDateViewsGroup.show()
            currentBinding.createdOnValueTv.text = DateFormats.dateFormat().format(Date(it.secondsToMillis()))
        } ?: currentBinding.createdAtDateViewsGroup.hide()
        intent.getLongExtra("end_date", 0).takeIf { it != 0L }?.let {
            currentBinding.endDateValueTv.text = DateFormats.dateFormat().format(Date(it.secondsToMillis()))
            currentBinding.endDateViewsGroup.show()
            // When an end date exists, the first date row is relabelled as the start date.
            currentBinding.dateTv.text = getString(R.string.start_date)
        } ?: currentBinding.endDateViewsGroup.hide()
    }

    private fun bindLocations() {
        val currentBinding = binding ?: return
        // An empty string is treated like a missing extra, so the row is hidden.
        intent.getStringExtra("start_location").takeIf { !it.isNullOrEmpty() }?.let {
            currentBinding.locationViewsGroup.show()
            currentBinding.locationValueTv.text = intent.getStringExtra("start_location")
        } ?: currentBinding.locationViewsGroup.hide()
        intent.getStringExtra("end_location").takeIf { !it.isNullOrEmpty() }?.let {
            currentBinding.endLocationValueTv.text = intent.getStringExtra("end_location")
            currentBinding.endLocationViewsGroup.show()
            // When an end location exists, the first location is relabelled as the start location.
            currentBinding.locationTv.text = getString(R.string.start_location)
        } ?: currentBinding.endLocationViewsGroup.hide()
    }

    /**
     * Reads the visibility set by bindLocations and bindDates, so it must run after them. It only
     * ever hides the container, and only when all five rows are hidden.
     */
    private fun updateDetailContainerVisibility() {
        val currentBinding = binding ?: return
        if (!currentBinding.locationViewsGroup.isVisible && !currentBinding.dateViewsGroup.isVisible &&
            !currentBinding.createdAtDateViewsGroup.isVisible && !currentBinding.endDateViewsGroup.isVisible &&
            !currentBinding.endLocationViewsGroup.isVisible) currentBinding.detailContainer.hide() }

    private fun finishOnClick() = finish()

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so an init event sent while stopped is missed;
        // the video is loaded here when lookup data became ready while stopped.
        registerToBus()
        // On first launch setupScreen has already observed the LiveData, so hasObservers is true
        // and the video is not loaded twice.
        if (VTLookupDataManager.getInstance().isInitialised && !getAlertViewModel().alertVideo.hasObservers()) loadVideo()
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus()
    }

    /**
     * Delivered on the main thread because loadVideo updates views and observes LiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: InitialisingEvent) {
        // Other InitialisingEvent messages are ignored.
        if (event.message == "vt_lookup_data_manager_initialised") loadVideo()
    }

    companion object
}
