/*
 * Shows one status view at a time for a video area: a looping Lottie loader, a text message with
 * an icon, a retry panel, or a session-ended panel with a countdown. setState hides every child
 * first, then shows or creates the view for the requested state. Each child is created once on
 * first use and reused afterwards. The retry button sends onDismiss and the keep-watching button
 * sends onAction to the listener. For that reason, setupClickListener and the buffer time should
 * be set before those states are shown.
 */
package com.ixlevio.common.newWidgets.videoComponentWithStates

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.LiveStreamEndedBinding
import app.binding.LiveStreamLoadFailureBinding
import com.airbnb.lottie.LottieDrawable
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.listener.ActionListener
import com.ixlevio.R
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView
import com.ixlevio.common.newWidgets.LocoTextView
import java.util.concurrent.TimeUnit

class VideoComponentWithStates @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var progressBar: BrandColourLottieAnimationView? = null
    private var messageView: LocoTextView? = null
    private var retryView: View? = null

    private var rel: LiveStreamEndedBinding? = null
    /**
     * Declared lateinit because the timer exists only once the session-ended state has been shown,
     * and isInitialized guards the cancel.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var mActionListener: ActionListener? = null

    /**
     * Passed unchanged to CountDownTimer as its total duration. The default 0 ends the countdown
     * as soon as it starts.
     */
    private var relaunchLiveStreamBufferTime = 0L

    init {
        // Reads the optional videoStateBackground attribute and recycles the array once the
        // drawable is fetched. White is used when the attribute is absent.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.VideoComponentWithStates)
        val background = arr.getDrawable(R.styleable.VideoComponentWithStates_videoStateBackground)
        arr.recycle()
        if (background != null) {
            this.background = background
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }

        // These defaults fill the width and wrap the height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun startRelaunchCountdown() {
        // The ended panel is inflated without attaching and added only once. Later calls just show
        // it again.
        if (rel?.root != null) {
            rel?.root?.show()
        } else {
            rel = LiveStreamEndedBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, false
            )
            addView(
                rel!!.root
            )
        }
        // The previous timer is cancelled so that repeated entries into this state never leave two
        // timers toggling the button.
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }

        // The keep-watching button stays disabled until the buffer time has run out
        countDownTimer =
            object : CountDownTimer(relaunchLiveStreamBufferTime, TimeUnit.SECONDS.toMillis(1)) {
                // Disables the button and clears its listener on each one-second tick, so taps
                // during the wait do nothing.
                override fun onTick(millisUntilFinished: Long) {

                    rel?.keepWatchingBtn?.setEnabledWithListener(false, null)
                }

                // Once the full duration has passed, the button is enabled, and a tap calls
                // onAction on whichever listener is set at that moment.
                override fun onFinish() {
                    rel?.keepWatchingBtn?.setEnabledWithListener(true) {
                        mActionListener?.onAction()
                    }
                }
            }
        countDownTimer.start()
    }

    private fun showLoading() {
        // The loader is built only once; later loading states show the existing view again.
        if (progressBar != null) {
            progressBar!!.show()
            return
        }
        // A 140dp square with 32dp vertical margins, further scaled by 1.5. The layout's own
        // gravity is set to centre so the loader sits in the middle.
        val layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.dimen_140_dp),
            resources.getDimensionPixelSize(R.dimen.dimen_140_dp)
        )
        layoutParams.gravity = Gravity.CENTER
        layoutParams.setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_32_dp),
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_32_dp)
        )
        val lottieView = BrandColourLottieAnimationView(context)
        lottieView.layoutParams = layoutParams
        lottieView.scaleX = 1.5f
        lottieView.scaleY = 1.5f
        lottieView.setAnimation(R.raw.progress_bar_lottie)
        // Repeats indefinitely while the view is visible.
        lottieView.repeatCount = LottieDrawable.INFINITE
        this.gravity = Gravity.CENTER
        lottieView.playAnimation()
        progressBar = lottieView
        addView(lottieView)
    }

    private fun showMessage(message: String, icon: Int) {
        // The single text view is reused, and each new message replaces its text and top icon.
        if (messageView != null) {
            messageView!!.setText(message)
            messageView!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, icon),
                null,
                null
            )

            messageView!!.show()
            return
        }
        // Fills the parent with 36dp vertical margins, with the icon drawn above the text.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        layoutParams.setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_36_dp),
            0,
            resources.getDimensionPixelSize(R.dimen.dimen_36_dp)
        )
        val view = LocoTextView(context)
        view.text = message
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(view.context, icon),
            null,
            null
        )
        view.compoundDrawablePadding = view.resources.getDimensionPixelSize(R.dimen.dimen_08_dp)
        view.layoutParams = layoutParams
        view.setTextColor(ContextCompat.getColor(view.context, R.color.grey_03))
        // Before API 23 only the deprecated setTextAppearance that takes a context is available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(view.context, R.style.SubTextSemiBold14sp5sp)
        } else {
            view.setTextAppearance(R.style.SubTextSemiBold14sp5sp)
        }
        view.gravity = Gravity.CENTER
        messageView = view
        addView(view)
    }

    /**
     * Hides every child that exists; the null checks skip children not yet created.
     */
    private fun hideAll() {
        messageView?.hide()
        retryView?.hide()
        rel?.root?.hide()
        progressBar?.hide()
    }

    private fun showLiveStreamRetry() {
        if (retryView != null) {
            retryView!!.show()
        } else {
            val binding =
                LiveStreamLoadFailureBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), this, false
                )
            // The retry button reports onDismiss to the listener; with no listener set, the tap
            // does nothing.
            binding.retryButton.setOnClickListener { v: View? ->
                if (mActionListener != null) {
                    mActionListener!!.onDismiss()
                }
            }
            retryView = binding.root
            addView(binding.root)
        }
    }

    /**
     * Because hideAll runs before the branch, at most one state view is visible after this call.
     */
    fun setState(stateValue: VideoState) {
        hideAll()
        when (stateValue) {
            VideoState.VIDEO_LOADING -> showLoading()
            VideoState.VIDEO_UPLOAD_PENDING -> showMessage(
                context.getString(R.string.video_upload_pending),
                R.drawable.ic_video_upload_pending
            )

            VideoState.VIDEO_NOT_AVAILABLE -> showMessage(
                context.getString(R.string.video_not_available),
                R.drawable.ic_video_state
            )

            VideoState.LIVE_STREAM_DISABLED -> showMessage(
                context.getString(R.string.live_stream_disabled),
                R.drawable.ic_video_state
            )

            VideoState.CANT_LOAD_LIVE_STREAM -> showLiveStreamRetry()
            VideoState.LIVE_STREAM_SESSION_ENDED -> startRelaunchCountdown()
            else -> {}
        }
    }

    /**
     * The value is only stored here and takes effect the next time the session-ended state starts
     * its countdown.
     */
    fun setUpRelaunchLiveStreamBufferTimeInSeconds(connectionWaitingTimeLimit: Long) {
        this.relaunchLiveStreamBufferTime = connectionWaitingTimeLimit
    }

    /**
     * The listener is read at tap time, so replacing it also changes the behaviour of views that
     * already exist.
     */
    fun setupClickListener(mActionListener: ActionListener) {
        this.mActionListener = mActionListener
    }

    enum class VideoState {
        VIDEO_LOADING,
        VIDEO_UPLOAD_PENDING,
        VIDEO_NOT_AVAILABLE,
        LIVE_STREAM_SESSION_ENDED,
        CANT_LOAD_LIVE_STREAM,
        LIVE_STREAM_DISABLED
    }
}
