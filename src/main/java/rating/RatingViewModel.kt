/*
 * Drives a star-rating screen. It keeps display data for each whole star value, checks ratings,
 * and publishes the selected rating and dismissal as one-shot events. Ratings are submitted
 * through a RatingManager injected in init. getRatingData returns null until populateRatingData
 * has filled the map.
 */
package rating

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import com.ixlevio.R
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.model.RatingPostReqModel
import app.di2.AppComponent
import app.helpers.DimensionUtils.getDeviceId
import javax.inject.Inject
import viewmodel.SingleLiveEvent

class RatingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set by the AppComponent injection in init, so it is ready once construction finishes.
     */
    @Inject
    lateinit var appRatingManager: RatingManager
    /**
     * Keyed by the Float star value, from 1.0 to 5.0. Any other key, such as 2.5, looks up as
     * null.
     */
    private val ratingData = HashMap<Float, RatingData>()
    val dismissed = SingleLiveEvent<Boolean>()
    val selectedRating = SingleLiveEvent<Float>()

    private val ratingOne = 1.0f
    private val ratingTwo = 2.0f
    private val ratingThree = 3.0f
    private val ratingFour = 4.0f
    private val ratingFive = 5.0f

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun getRatingData(rating: Float): RatingData? {
        return ratingData[rating]
    }


    fun getMinRating() = ratingOne

    /**
     * Uses exact float equality, so only 1.0, 2.0, 3.0, 4.0 and 5.0 pass. For example, 3.5 and 0.0
     * both return false.
     */
    fun isValidRating(rating: Float): Boolean =
        when (rating) {
            ratingOne, ratingTwo, ratingThree, ratingFour, ratingFive -> true
            else -> {
                false
            }
        }

    /**
     * True for anything under 1.0, such as 0.0 or 0.5. It is false at exactly 1.0.
     */
    fun isBelowMinRating(rating: Float): Boolean {
        return rating < getMinRating()
    }

    /**
     * postValue lets this be called off the main thread, and observers receive the value later on
     * the main thread.
     */
    fun setSelectedRating(rating: Float) {
        selectedRating.postValue(rating)
    }

    data class RatingData(
        val rating: Float, val drawable: Int, val title: String, val subtitle: String
    )

    fun dismiss() {
        dismissed.postValue(true)
    }

    /**
     * toInt truncates toward zero, so 4.0 sends 4 stars. The show-rating flag is cleared as soon
     * as postRating returns, whatever the request's result.
     */
    fun submitRating(rating: Float, review: String) {
        val ratingPostReqModel =
            RatingPostReqModel(device_identifier = getDeviceId(), comment = review, stars = rating.toInt())
        appRatingManager.postRating(ratingPostReqModel)
        RatingManager.setShowRatingFlag(false)
    }

    /**
     * Fills one entry per star value, with the min graphic for 1 to 3 and the max graphic for 4
     * and 5. Calling it again overwrites the entries using the new resources.
     */
    fun populateRatingData(resources: Resources) {
        ratingData[ratingOne] = RatingData(
            ratingOne,
            R.drawable.min_star_graphics,
            resources.getString(R.string.rating_title_sad),
            resources.getString(R.string.rating_star_1)
        )
        ratingData[ratingTwo] = RatingData(
            ratingTwo,
            R.drawable.min_star_graphics,
            resources.getString(R.string.rating_title_unhappy),
            resources.getString(R.string.rating_star_1)
        )
        ratingData[ratingThree] = RatingData(
            ratingThree,
            R.drawable.min_star_graphics,
            resources.getString(R.string.rating_title_unhappy),
            resources.getString(R.string.rating_star_3)
        )
        ratingData[ratingFour] = RatingData(
            ratingFour,
            R.drawable.max_star_graphics,
            resources.getString(R.string.rating_title_happy),
            resources.getString(R.string.rating_star_4)
        )
        ratingData[ratingFive] = RatingData(
            ratingFive,
            R.drawable.max_star_graphics,
            resources.getString(R.string.rating_title_happy),
            resources.getString(R.string.rating_star_5)
        )

    }

    fun resetRatingState() {
        RatingManager.resetRatingScreen()
    }

}
