/*
 * Shows a rating sheet that cannot be dismissed by a back press or an outside tap. It forwards the
 * chosen rating and the close tap to a RatingViewModel shared at activity scope.
 */
package app.zenlabex

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.binding.RatingTrayBinding
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import rating.RatingViewModel

class ZenlaBexFragment : BottomSheetFragment() {

    private var viewModel: RatingViewModel? = null

    private fun onCloseClicked(view: View?) {
        viewModel?.dismiss()
    }

    private fun onRatingChanged(ratingBar: RatingBar?, rating: Float, user: Boolean) {
        viewModel?.setSelectedRating(rating)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rate_sheet
    }

    /**
     * onActivityCreated runs after onViewCreated, so taps made before the view model exists are
     * dropped by the safe calls.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the activity and its other fragments get this same
            // instance.
            viewModel = ViewModelProvider(
                it,
                AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
            ).get(RatingViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        with(RatingTrayBinding.bind(view))
        {
            ivClose.setOnClickListener(::onCloseClicked)
            ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
        }
    }

}
