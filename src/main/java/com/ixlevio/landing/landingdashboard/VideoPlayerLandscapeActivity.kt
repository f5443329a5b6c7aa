/*
 * Plays a video full screen in landscape, resuming from the state the caller passed in intent
 * extras. When the player is tapped, it returns the updated state. onCreate inflates the layout,
 * hides the status bar and builds a VideoPlayerViewController from the extras, registered as a
 * lifecycle observer. A tap calls finishWithResult, which writes the player's state into a result
 * intent under the same keys that onCreate reads.
 */
package com.ixlevio.landing.landingdashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.VideoPlayerViewController
import app.binding.VideoPlayerLandscapeBinding
import app.ui.tint.applyVisibility
import app.ui.tint.hideStatusBar

class VideoPlayerLandscapeActivity : BaseActivity() {

    private lateinit var binding: VideoPlayerLandscapeBinding
    private var videoPlayerController: VideoPlayerViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerLandscapeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideStatusBar(this)
        setupVideoPlayer()
    }

    private fun setupVideoPlayer() {
        binding.videoFragmentContainer.videoSoundButton.applyVisibility(
            intent.getBooleanExtra("show_audio_button", true), false
        )
        binding.videoFragmentContainer.videoPlayButton.applyVisibility(
            intent.getBooleanExtra("show_play_pause_button", true)
        )
        // Missing extras fall back to defaults: position and cover frame 0, not muted, not
        // playing, not completed, play/pause shown. The URL and source may be null.
        videoPlayerController = VideoPlayerViewController(
            binding.videoFragmentContainer,
            intent.getStringExtra("video_url"),
            intent.getBooleanExtra("is_video_muted", false),
            intent.getBooleanExtra("is_video_playing", false),
            true,
            intent.getIntExtra("video_current_position", 0),
            intent.getIntExtra("video_cover_image_frame_ms", 0),
            intent.getBooleanExtra("is_video_competed", false),
            intent.getStringExtra("video_source"),
            intent.getBooleanExtra("show_play_pause_button", true)
        ).apply {
            lifecycle.addObserver(this)
        }
        videoPlayerController?.setOnClickListener {
            finishWithResult()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cancel result carries the launching intent unchanged.
        setResult(Activity.RESULT_CANCELED, intent)
    }

    // Hands the player's current state back to the caller
    private fun finishWithResult() {
        Intent()
            .putExtra("video_url",videoPlayerController?.videoUrl)
            .putExtra("video_current_position",videoPlayerController?.currentPosition)
            .putExtra("is_video_muted", videoPlayerController?.muted)
            .putExtra("is_video_playing", videoPlayerController?.playing)
            .putExtra("video_cover_image_frame_ms", videoPlayerController?.endPosition)
            .putExtra("is_video_competed", videoPlayerController?.ended)
            .putExtra("show_play_pause_button", intent.getBooleanExtra("show_play_pause_button", true)).also {
                setResult(Activity.RESULT_OK, it)
            }
        finish()
    }

    /**
     * The field is cleared after release so that nothing reaches the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayerController?.release()
        videoPlayerController = null
    }

    companion object
}
