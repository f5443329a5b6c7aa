/*
 * Runs a rating flow that starts with a ZenlaBexFragment sheet and continues in
 * binding.frameLayout. onCreate gets RatingViewModel, fills its rating data, hides the frame and
 * shows the sheet. It then observes the view model's selectedRating and dismissed values. An
 * accepted rating dismisses the sheet and opens an expanded dialog with a rating bar, a subtitle
 * and an image taken from the view model. Submitting, when online, sends the rating and feedback
 * and swaps in a closing view.
 */
package com.ixlevio.common.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityAppRatingBinding
import app.binding.FiveStarDialogBinding
import app.binding.RatingExpandedDialogBinding
import app.binding.RatingThanksBinding
import app.helpers.DimensionUtils
import app.helpers.ToastUtils
import app.network.result.NetworkUtils
import app.zenlabex.ZenlaBexFragment
import app.ui.tint.hide
import app.ui.tint.hideStatusBar
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import rating.RatingViewModel

class AppRatingActivity : BaseActivity() {
    /**
     * Assigned in onCreate. Every use goes through a safe call, so a call made before then does
     * nothing.
     */
    private var viewModel: RatingViewModel? = null

    lateinit var binding: ActivityAppRatingBinding
    lateinit var layoutRatingExpandedBinding: RatingExpandedDialogBinding
    /**
     * Last accepted rating. It is read by updateExpandedViews and by the submit button.
     */
    private var rating = 0f

    private val sheetTag = "RATE_SHEET"
    private var ratingSheet: ZenlaBexFragment? = null


    /**
     * Resets the view model's rating state before backing out. The rateText button backs out
     * without this reset.
     */
    private fun closeActivity() {
        viewModel?.resetRatingState()
        onBackPressed()
    }

    private fun dismissSheet() {
        ratingSheet?.dismiss()
    }

    private fun showSimpleRatingViews() {
        val layoutFiveStarBinding =
            FiveStarDialogBinding.inflate(layoutInflater, binding.frameLayout, true)

        layoutFiveStarBinding.rateText.setOnClickListener {
            hideStatusBar(this)
            onBackPressed()
        }

        layoutFiveStarBinding.laterText.setOnClickListener {
            closeActivity()
        }

        layoutFiveStarBinding.closeIcon.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Runs after a submit. Only exactly 5.0 shows the five-star view; for example, 4.5 shows the
     * thanks view.
     */
    private fun updateRatingContent() {
        binding.frameLayout.removeAllViews()
        if (rating == 5.0f) {
            showSimpleRatingViews()
        } else {
            showSimpleRating()
        }
    }

    private fun showExpandedRating() {
        binding.frameLayout.show()
        binding.frameLayout.removeAllViews()
        layoutRatingExpandedBinding =
            RatingExpandedDialogBinding.inflate(layoutInflater, binding.frameLayout, true)
        updateExpandedViews()
        bindExpandedListeners()
    }

    private fun showSimpleRating() {
        val ratingBinding = RatingThanksBinding.inflate(layoutInflater, binding.frameLayout, true)
        ratingBinding.ivClose.setOnClickListener {closeActivity()}
    }

    /**
     * A below-minimum rating is ignored: the sheet stays open and the stored rating is unchanged.
     * Otherwise the sheet is dismissed, and the expanded view opens only if the rating is also
     * valid.
     */
    private fun applyRating(rating: Float) {
        if (viewModel?.isBelowMinRating(rating) == true) {
            return
        }
        this.rating = rating
        dismissSheet()
        if (viewModel?.isValidRating(this.rating) == true) {
            showExpandedRating()
        }
    }


    private fun bindExpandedListeners() {
        // A drag below the minimum snaps the bar back to the view model's minimum, or to 1 without
        // a view model. The stored rating keeps its previous value in that case.
        layoutRatingExpandedBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (viewModel?.isBelowMinRating(rating) == true) {
                layoutRatingExpandedBinding.ratingBar.rating = viewModel?.getMinRating() ?: 1f
            } else {
                this.rating = rating
                if (viewModel?.isValidRating(rating) == true) {
                    updateExpandedViews()
                }
            }
        }

        layoutRatingExpandedBinding.closeIcon.setOnClickListener {
            closeActivity()
        }

        layoutRatingExpandedBinding.submitText.setOnClickListener {
            val feedback = layoutRatingExpandedBinding.feedbackInput.text.toString()
            // Offline, only a toast is shown, and the dialog stays open with nothing submitted.
            if (NetworkUtils.isConnected()) {
                viewModel?.submitRating(rating, feedback)
                updateRatingContent()
            } else {
                ToastUtils.showToast(R.string.no_internet)
            }
        }
    }

    private fun updateExpandedViews() {
        val data = viewModel?.getRatingData(rating)
        layoutRatingExpandedBinding.ratingBar.rating = rating
        layoutRatingExpandedBinding.subtitleText.text = data?.subtitle
        // Without rating data the resource id falls back to 0.
        layoutRatingExpandedBinding.imageView.setImageResource(data?.drawable ?: 0)
    }

    private fun showRatingSheet() {
        // The fragment is stored before the finishing check, so dismissSheet refers to it even
        // when it was never shown.
        ratingSheet = ZenlaBexFragment()
        if (isFinishing) return
        ratingSheet?.show(supportFragmentManager, sheetTag)
    }

    fun observeRating() {
        viewModel?.selectedRating?.observe(this) {
            applyRating(it)
        }
    }

    fun observeFinish() {
        // Each dismissed emission closes both the sheet and the activity.
        viewModel?.dismissed?.observe(this) {
            dismissSheet()
            closeActivity()
        }
    }

    override fun onViewReady(rootView: View) {}

    /**
     * Finishes after the default back handling and disables the transition animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            )
        )[RatingViewModel::class.java]
        viewModel?.populateRatingData(resources)

        // The frame stays hidden until a valid rating opens the expanded view, so the sheet is the
        // first visible UI.
        binding.frameLayout.hide()
        showRatingSheet()

        observeFinish()
        observeRating()
    }
}
