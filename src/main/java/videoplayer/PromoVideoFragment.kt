/*
 * Shows an inline video player built from fragment arguments and hands it to a landscape
 * fullscreen activity and back. newInstance writes the arguments, onViewCreated reads them and
 * builds a VideoPlayerViewController, a click opens fullscreen with the current playback state,
 * and the activity result rebuilds or resumes the inline player. Only one controller is held at a
 * time: each rebuild releases the previous one, and after onDestroyView the public setters do
 * nothing.
 */
package videoplayer

import app.analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.controller.VideoPlayerViewController
import app.binding.VideoWidgetBinding
import app.deeplink.ActivityNavigator
import app.ui.tint.applyVisibility
import app.ui.tint.show

class PromoVideoFragment : BaseFragment() {

    private var binding: VideoWidgetBinding? = null
    private var videoPlayerController: VideoPlayerViewController? = null
    /**
     * Copied to the controller only in setupVideoPlayer, so it must be set before onViewCreated to
     * take effect.
     */
    private var videoPlayCallback: VideoPlayerViewController.Callback? = null
    /**
     * Source tag from the arguments; it goes to each controller and to the fullscreen activity,
     * and decides which analytics event a fullscreen click logs.
     */
    private var sourceScreen: String? = null

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFullscreenResult(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoWidgetBinding.inflate(inflater)
        return binding?.root
    }

    override fun setupComponents() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Released and then nulled, so later pause, resume or load calls made through ?. are
        // skipped.
        videoPlayerController?.release()
        videoPlayerController = null
    }

    override fun onPause() {
        videoPlayerController?.pause()
        super.onPause()
    }

    override fun onResume() {
        videoPlayerController?.resumeIfPlaying()
        super.onResume()
    }

    override fun getScreenName(): String = "Video view fragment"

    override fun setViewId(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
    }

    fun setConfigureClickListener(configureClickListener: () -> Unit) {
        // Reaches only the controller present now; a controller built later by setupVideoPlayer or
        // handleFullscreenResult does not carry this listener.
        videoPlayerController?.setOnClickListener { configureClickListener() }
    }

    fun setConfigureButtonListener(configureClickListener: View.OnClickListener) {
        binding?.videoConfigureButton?.setOnClickListener(configureClickListener)
    }

    fun setVideoPlayCallback(videoPlayCallback: VideoPlayerViewController.Callback) {
        this.videoPlayCallback = videoPlayCallback
    }

    fun loadVideo(videoUrl: String) {
        videoPlayerController?.updateVideoUrl(videoUrl)
    }

    fun setMuted(isMuted: Boolean) {
        videoPlayerController?.setExpanded(isMuted)
    }

    private fun handleFullscreenResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Without returned data, or once the view is gone, the result is dropped and the
            // current controller stays as it is.
            val data = result.data ?: return
            val viewBinding = binding ?: return
            viewBinding.root.show()
            videoPlayerController?.release()
            videoPlayerController = null
            // Rebuilt from the state the fullscreen activity reported; missing extras fall back to
            // not muted, not playing, position 0, ended true and the play/pause button shown.
            val controller = VideoPlayerViewController(
                viewBinding,
                data.getStringExtra("video_url"),
                data.getBooleanExtra("is_video_muted", false),
                data.getBooleanExtra("is_video_playing", false),
                expanded = false,
                data.getIntExtra("video_current_position", 0),
                data.getIntExtra("video_cover_image_frame_ms", 0),
                data.getBooleanExtra("is_video_competed", true),
                sourceScreen,
                data.getBooleanExtra("show_play_pause_button", true)
            )
            lifecycle.addObserver(controller)
            videoPlayerController = controller
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled fullscreen keeps the old controller; any other result code leaves
            // playback untouched.
            videoPlayerController?.resumeIfPlaying()
        }
    }

    private fun trackFullscreenClick() {
        // Only the dashboard and document sources log a Firebase event; any other value, including
        // null, logs nothing.
        when (sourceScreen) {
            "dashboard_screen_video" -> Analytics.logEvent(
                "dashboard_video_fullscreen",
                provider = Analytics.Provider.FIREBASE
            )

            "document_screen_video" -> Analytics.logEvent(
                "document_video_fullscreen",
                provider = Analytics.Provider.FIREBASE
            )

            // No event is logged for the alert comments video
            "alerts_comments_bottom_sheet_video" -> Unit
        }
    }

    private fun readArguments() {
        // requireArguments throws if the fragment has no arguments; the defaults below apply only
        // when a key is absent, and newInstance writes every key.
        sourceScreen = requireArguments().getString("video_source")
        setupVideoPlayer(
            requireArguments().getString("video_url"),
            requireArguments().getInt("video_cover_image_frame_ms"),
            requireArguments().getBoolean("show_audio_button", true),
            requireArguments().getBoolean("show_play_pause_button", true),
            requireArguments().getBoolean("show_configure_button", false),
            requireArguments().getBoolean("play_video_on_start", true)
        )
    }

    private fun setupVideoPlayer(
        videoUrl: String?,
        coverFrameMs: Int?,
        showAudioButton: Boolean,
        showPlayPauseButton: Boolean,
        showConfigureButton: Boolean,
        playOnStart: Boolean
    ) {
        binding?.videoSoundButton?.applyVisibility(showAudioButton, hideOnDisallowed = false)
        binding?.videoPlayButton?.applyVisibility(showPlayPauseButton)
        binding?.videoConfigureButton?.applyVisibility(showConfigureButton)
        videoPlayerController?.release()
        videoPlayerController = null
        // A fresh inline player always starts muted at position 0 and not ended; playOnStart
        // decides whether it plays at once.
        val controller = VideoPlayerViewController(
            binding,
            videoUrl,
            true,
            playing = playOnStart,
            expanded = false,
            0,
            coverFrameMs,
            false,
            sourceScreen,
            showPlayPauseButton
        )
        lifecycle.addObserver(controller)
        controller.listener = videoPlayCallback
        videoPlayerController = controller

        controller.setOnClickListener {
            openFullscreenPlayer(videoUrl, showAudioButton, showPlayPauseButton)
            trackFullscreenClick()
        }
    }

    private fun openFullscreenPlayer(videoUrl: String?, showAudioButton: Boolean, showPlayPauseButton: Boolean) {
        // Passes the controller's current playing, muted, position and ended state so fullscreen
        // can continue from there; with no controller the end position falls back to 0 and the
        // others are null.
        ActivityNavigator.openVideoPlayerLandscape(
            resultLauncher,
            requireContext(),
            videoUrl,
            videoPlayerController?.playing,
            videoPlayerController?.muted,
            videoPlayerController?.currentPosition,
            videoPlayerController?.endPosition ?: 0,
            videoPlayerController?.ended,
            sourceScreen,
            showAudioButton,
            showPlayPauseButton
        )
        // Paused after the launch so only the fullscreen player plays until the result handler
        // rebuilds or resumes it.
        videoPlayerController?.pause()
    }

    fun updatePlayback(isPlaying: Boolean) {
        if (isPlaying && videoPlayerController?.playing == true) {
            return
        }
        // Play is passed on only when requested and ended is false, and the second flag is true
        // unless ended is true: play with ended false gives setPlayback(true, true), play with
        // ended true gives (false, false), pause with ended false gives (false, true).
        videoPlayerController?.setPlayback(isPlaying && videoPlayerController?.ended == false, videoPlayerController?.ended != true)
    }

    companion object {
        /**
         * Writes every key that readArguments reads, so the key strings in both places must stay
         * identical.
         */
        fun newInstance(
            videoUrl: String,
            coverImageFrameMs: Int,
            source: String,
            showAudioButton: Boolean = true,
            showPlayPauseButton: Boolean = true,
            showConfigureButton: Boolean = false,
            playOnStart: Boolean = true
        ): PromoVideoFragment {
            val fragment = PromoVideoFragment()
            val bundle = Bundle()
            bundle.putString("video_url", videoUrl)
            bundle.putInt("video_cover_image_frame_ms", coverImageFrameMs)
            bundle.putString("video_source", source)
            bundle.putBoolean("show_audio_button", showAudioButton)
            bundle.putBoolean("show_play_pause_button", showPlayPauseButton)
            bundle.putBoolean("show_configure_button", showConfigureButton)
            bundle.putBoolean("play_video_on_start", playOnStart)
            fragment.arguments = bundle
            return fragment
        }
    }
}
