/*
 * Drives one video widget, playing a URL either through an ExoPlayer fed by a cache-backed
 * progressive source or, when screenType is "vt_live_stream", through the binding's live stream
 * view and its MediaPlayer. Construction sizes the icons, shows the loader, then builds the
 * matching player, and from then on player callbacks drive the UI. Those callbacks write the
 * shared flags buffering, playing and ended, and these flags decide whether the loader and play
 * icon show and whether taps on the widget do anything. The owning screen toggles state through
 * setPlayback, pause and resumeIfPlaying, and the ON_DESTROY lifecycle event releases both
 * players.
 */
package com.ixlevio.common.controller

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.analytics.Analytics
import app.binding.VideoWidgetBinding
import videoplayer.VideoCacheHolder
import app.helpers.DimensionUtils
import app.helpers.Logger
import app.ui.tint.setVisible
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

class VideoPlayerViewController(
    private var binding: VideoWidgetBinding?,
    var videoUrl: String?,
    var muted: Boolean,
    var playing: Boolean,
    private var expanded: Boolean,
    private val startPosition: Int?,
    val endPosition: Int?,
    var ended: Boolean,
    private val screenType: String?,
    private val showPlayIcon: Boolean
) : LifecycleObserver {

    /**
     * Built while the properties initialise, before the init block creates the ExoPlayer that it
     * is attached to.
     */
    private val playerListener = getPlayerListener()
    /**
     * Starts true so the loader shows, and taps are ignored, until a player reports it is ready.
     */
    private var buffering: Boolean = true
    private var exoPlayer: ExoPlayer? = null
    private var mediaPlayer: MediaPlayer? = null
    var listener: Callback? = null
    private val isLiveStream = screenType == "vt_live_stream"
    /**
     * Reads the player of whichever mode is active. It is 0 once playback has ended, 0 if the
     * player throws IllegalStateException, and null if no player exists yet.
     */
    val currentPosition: Int?
        get() {
            if (ended) return 0
            return try {
                if (isLiveStream) {
                    mediaPlayer?.currentPosition
                }else {
                    exoPlayer?.currentPosition?.toInt()
                }
            } catch (ex: IllegalStateException) {
                0
            }
        }

    companion object {}

    /**
     * The order matters: updateProgressVisibility runs while buffering is still true, so the
     * loader is visible and the play icon hidden before any player exists.
     */
    init {
        setupViews()
        updateProgressVisibility()
        if (isLiveStream) initLiveStream(videoUrl) else initExoPlayer(videoUrl)
    }

    /**
     * Called with the state before the toggle, so isPlaying true means the tap is a pause and logs
     * the pause event. Other screen types log nothing.
     */
    private fun sendPlayPauseEvent(isPlaying: Boolean) {
        if (isPlaying) {
            when (screenType) {
                "dashboard_screen_video" -> Analytics.logEvent(
                    "dashboard_video_pause",
                    provider = Analytics.Provider.FIREBASE
                )
                "document_screen_video" -> Analytics.logEvent("document_video_pause", provider = Analytics.Provider.FIREBASE)
            }
        } else {
            when (screenType) {
                "dashboard_screen_video" -> Analytics.logEvent(
                    "dashboard_video_play",
                    provider = Analytics.Provider.FIREBASE
                )
                "document_screen_video" -> Analytics.logEvent("document_video_play", provider = Analytics.Provider.FIREBASE)
            }
        }
            }

    // Toggles playback; restarts from the beginning if the video had ended
    private val controlClickListener = View.OnClickListener {
        sendPlayPauseEvent(playing)
        setPlayback(playing = !playing, restart = ended)
        ended = false
    }

    /**
     * On READY it applies the wanted play and mute state, then either reports the end or runs
     * onSeekComplete. On ENDED it parks at endPosition (0 if null) and pauses. For every state it
     * recomputes buffering, and with it the clickability and the loader.
     */
    private fun getPlayerListener(): Player.Listener {
        return object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        if (playing) exoPlayer?.play()
                        setMuted(muted)
                        if (ended) {
                            onPlaybackEnded()
                        } else {
                            // onSeekComplete seeks only in live stream mode, so here it just
                            // applies playback, notifies the listener and clears the background,
                            // and it does so each time the player reaches READY.
                            onSeekComplete(startPosition, playing)
                        }
                    }

                    Player.STATE_ENDED -> {
                        seekTo(endPosition, smooth = false)
                        ended = true
                        setPlayback(playing = false, restart = false)
                    }
                }
                buffering = state == Player.STATE_BUFFERING
                setControlsClickable(!buffering)
                updateProgressVisibility()
            }

            override fun onPlayerError(error: PlaybackException) {
                Logger.log(error.toString())
            }
        }
    }

    /**
     * The margin goes on the right and bottom only, and a null margin leaves the current margins
     * as they are. Width and height both take the dp size converted to pixels.
     */
    private fun applyIconSize(button: AppCompatImageView, margin: Float?, size: Float) {
        val params = button.layoutParams as ConstraintLayout.LayoutParams

        margin?.let { margin ->
            params.setMargins(
                0,
                0,
                DimensionUtils.dpToPx(margin, button.context).toInt(),
                DimensionUtils.dpToPx(margin, button.context).toInt()
            )
        }

        params.width = DimensionUtils.dpToPx(size, button.context).toInt()
        params.height = DimensionUtils.dpToPx(size, button.context).toInt()
    }

    /**
     * Expanded gives 48dp side buttons with 24dp margins and a 96dp play button. Collapsed gives
     * 32dp buttons with 8dp margins and a 48dp play button. Only setupViews calls this, so
     * setExpanded does not resize.
     */
    private fun applyIconSizes() {
        if (expanded) {
            binding?.videoFullscreenButton?.apply { applyIconSize(this, 24f, 48f) }
            binding?.videoSoundButton?.apply { applyIconSize(this, 24f, 48f) }
            binding?.videoPlayButton?.apply { applyIconSize(this, null, 96f) }
        } else {
            binding?.videoFullscreenButton?.apply { applyIconSize(this, 8f, 32f) }
            binding?.videoSoundButton?.apply { applyIconSize(this, 8f, 32f) }
            binding?.videoPlayButton?.apply { applyIconSize(this, null, 48f) }
        }
    }

    private fun setupViews() {
        applyIconSizes()
        binding?.videoSoundButton?.setOnClickListener {
            muted = !muted
            setMuted(muted)
        }
        setExpanded(expanded)
    }

    /**
     * Any info code other than MEDIA_INFO_BUFFERING_START clears buffering, including the end of
     * buffering.
     */
    private fun attachInfoListener() {
        mediaPlayer?.setOnInfoListener { _, what, _ ->
            buffering = what == MediaPlayer.MEDIA_INFO_BUFFERING_START
            setControlsClickable(!buffering)
            updateProgressVisibility()
            true
        }
    }

    /**
     * While buffering, the listeners on the root and the play button are removed, so taps do
     * nothing until the player is ready again.
     */
    private fun setControlsClickable(clickable: Boolean) {
        if (clickable) {
            binding?.root?.setOnClickListener(controlClickListener)
            binding?.videoPlayButton?.setOnClickListener(controlClickListener)
        } else {
            binding?.root?.setOnClickListener(null)
            binding?.videoPlayButton?.setOnClickListener(null)
        }
    }

    private fun resetBackground() {
        binding?.videoViewLayout?.setBackgroundColor(
            ContextCompat.getColor(binding!!.root.context, R.color.transparent)
        )
    }

    /**
     * The JVM name avoids a clash with the setter that the public var muted generates, which has
     * the same signature.
     */
    @JvmName("applyMuted")
    private fun setMuted(mute: Boolean) {
        val vol: Float
        @DrawableRes val iconRes: Int
        if (mute) {
            vol = 0f
            // The icon shows the action the button offers, so a muted player shows the unmute
            // icon.
            iconRes = R.drawable.ic_sound_unmute
        } else {
            vol = 1f
            iconRes = R.drawable.ic_sound_mute
        }
        try {
            mediaPlayer?.setVolume(vol, vol)
            exoPlayer?.volume = vol
            binding?.videoSoundButton?.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, iconRes))
        }catch (ex: Exception) {
            Logger.log(ex.message.toString())
        }
    }

    private fun onPlaybackEnded() {
        setPlayback(false, restart = false)
        ended = true
    }

    /**
     * The play icon shows only when paused, not buffering and allowed by showPlayIcon. For
     * example, playing=false with buffering=true still hides it.
     */
    private fun updateProgressVisibility() {
        binding?.loaderAnimation?.setVisible(buffering)
        binding?.videoPlayButton?.setVisible(!playing && !buffering && showPlayIcon)
    }

    /**
     * In live stream mode this calls the private seekTo below, with startPosition (0 if null),
     * before playback is applied.
     */
    private fun onSeekComplete(seekTo: Int?, playing: Boolean) {
        if (isLiveStream) seekTo(seekTo, smooth = false)
        setPlayback(playing, false)
        listener?.onSeekFinished()
        resetBackground()
    }

    /**
     * A null or blank URL leaves exoPlayer null, so every call on exoPlayer quietly does nothing.
     */
    private fun initExoPlayer(videoUrl: String?) {
        if (videoUrl.isNullOrBlank()) return
        binding?.videoPlayer?.apply {
            show()
            // Buffer durations in ms are: min 2000, max 30000, 2000 before playback starts and
            // 2000 after a rebuffer.
            val loadingControl = DefaultLoadControl.Builder()
                .setPrioritizeTimeOverSizeThresholds(true)
                .setBufferDurationsMs(2000, 30000, 2000, 2000)
                .build()

            val exo = ExoPlayer.Builder(LocoApplication.getInstance())
                .setLoadControl(loadingControl)
                .build()

            // Keeps the last frame visible when the player is reset or its source changes.
            setKeepContentOnPlayerReset(true)
            player = exo
            val mediaSource = createMediaSource(videoUrl, binding!!.root.context)
            // startPosition is taken as milliseconds, and null starts from 0.
            exo.setMediaSource(mediaSource, (startPosition ?: 0).toLong())
            exo.playWhenReady = playing
            exo.prepare()
            exo.addListener(playerListener)
            exoPlayer = exo
        }
    }

    private fun initLiveStream(videoUrl: String?) {
        if (videoUrl.isNullOrBlank()) return
        binding?.liveStreamVideoView?.apply {
            show()
            setVideoPath(videoUrl)
            // Runs on every prepare. It stores the MediaPlayer for the volume, seek and position
            // calls, then applies seek, playback, mute and clickability.
            setOnPreparedListener {
                mediaPlayer = it
                buffering = false
                if (ended) {
                    onPlaybackEnded()
                } else {
                    onSeekComplete(startPosition, playing)
                }
                setMuted(muted)
                setControlsClickable(true)
                attachInfoListener()
            }
            // Returning true marks the error as handled, so only the codes are logged.
            setOnErrorListener { _, what, extra -> Logger.log("$what,$extra");true }
            setOnCompletionListener { onPlaybackEnded() }
        }
    }


    /**
     * Leaves the playing flag as it is, so resumeIfPlaying can restart playback later.
     */
    fun pause() {
        exoPlayer?.pause()
        if (isLiveStream) binding?.liveStreamVideoView?.pause()
    }

    /**
     * The flag is updated before the visibility refresh, so the play icon reflects the new state.
     * In ExoPlayer mode, seekTo(0, false) resolves to this class's private seekTo, because
     * PlayerView has no such method.
     */
    fun setPlayback(playing: Boolean, restart: Boolean) {
        this.playing = playing
        updateProgressVisibility()
        if (isLiveStream) binding?.liveStreamVideoView?.apply {
            if (restart) seekTo(0)
            if (playing) start() else pause()
        } else binding?.videoPlayer?.apply {
            if (restart) seekTo(0, false)
            if (playing) player?.play() else player?.pause()
        }
    }

    fun updateVideoUrl(url: String?) {
        videoUrl = url
        // Only changes the source. On an existing ExoPlayer nothing calls prepare here, and
        // playWhenReady forces autoplay regardless of playing.
        if (url != null && binding != null) {
            if (isLiveStream) {
                binding?.liveStreamVideoView?.apply {
                    show()
                    setVideoPath(url)
                    // This replaces the prepared listener set in initLiveStream, so later prepares
                    // only start playback.
                    setOnPreparedListener { start() }
                }
            } else {
                if (exoPlayer == null) initExoPlayer(url) else binding?.videoPlayer?.apply {
                    show()
                    exoPlayer?.apply {
                        setMediaSource(createMediaSource(url, binding!!.root.context))
                    }
                    exoPlayer?.playWhenReady = true
                }
            }
        }
    }

    /**
     * Null falls back to 0. The closest-frame seek needs API 26 (O), so older devices use the
     * plain int seek.
     */
    private fun seekTo(seekTo: Int?, smooth: Boolean) {
        try {
            if (isLiveStream) {
                if (smooth && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer?.seekTo(seekTo?.toLong() ?: 0, MediaPlayer.SEEK_CLOSEST)
                } else {
                    mediaPlayer?.seekTo(seekTo ?: 0)
                }
            } else {
                // Skips the seek when the player is already there.
                if (exoPlayer?.currentPosition?.toInt() == seekTo) return
                exoPlayer?.seekTo(seekTo?.toLong() ?: 0)
            }
        } catch (ex: Exception) {
            Logger.log(ex.message.toString())
        }
    }

    /**
     * The listener is removed first so the state change caused by stop() does not reach it.
     * Nulling the field turns later calls into no-ops.
     */
    fun release() {
        exoPlayer?.apply {
            removeListener(playerListener)
            stop()
            release()
        }
        exoPlayer = null
    }

    fun resumeIfPlaying() {
        if (playing) {
            setPlayback(true, false)
        }
    }

    /**
     * Notified from onSeekComplete each time a start position has been applied.
     */
    interface Callback {
        fun onSeekFinished()
    }

    fun setOnClickListener(onClick: () -> Unit) {
        binding?.videoFullscreenButton?.setOnClickListener { onClick() }
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        binding?.apply {
            val context = root.context
            videoFullscreenButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (expanded) R.drawable.ic_video_collapse else R.drawable.ic_video_expand
                )
            )
        }
    }

    /**
     * The binding is dropped first, so any late callback reaches only null-safe view calls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding = null
        mediaPlayer?.release()
        mediaPlayer = null
        release()
    }

    /**
     * Builds a fresh factory on each call. Reads go through the shared cache, and
     * FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error fall back to the HTTP upstream.
     */
    private fun createMediaSource(url: String, context: Context): MediaSource {
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(VideoCacheHolder.getCache())
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(url))
    }
}
