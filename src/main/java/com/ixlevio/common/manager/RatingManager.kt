/*
 * Drives when the rating prompt appears. An instance asks the server whether to show it, and
 * ShowRatingCallback stores the answer in the companion's flag. While that flag is set,
 * recordRatingScreen saves the chosen screen and posts an event. showRatingDialog then shows the
 * prompt only on that screen, at most once every five days, and only through an enabled feature.
 */
package com.ixlevio.common.manager

import android.app.Activity
import android.content.Intent
import app.api.ApiService
import app.helpers.DimensionUtils
import app.prefs.SharedPrefs
import app.landing2.FeatureManager
import com.ixlevio.R
import com.ixlevio.common.activity.AppRatingActivity
import com.ixlevio.common.eventbus.BooleanEvent
import com.ixlevio.common.model.RatingPostReqModel
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/*
* Rating's manager manages the flow of showing the rating dialog
* and shows it using InAppReviewHelper or AppRatingActivity.
* Further, this class also contains the Api calling methods required for the rating
* cycle.*/
class RatingManager(private val httpApiService: ApiService) {

    fun requestRatingStatus() {
        httpApiService.getShowRating(DimensionUtils.getDeviceId()).enqueue(ShowRatingCallback())
    }

    fun postRating(ratingReq: RatingPostReqModel) {
        httpApiService.postRating(ratingReq).enqueue(RatingPostCallback())
    }

    companion object {
        /**
         * Held only in memory, so it starts false on every process start until the server answers
         * again.
         */
        private var showRatingFlag = false

        /**
         * Does nothing while the flag is off, so no screen is stored and no event is posted before
         * the server allows a rating.
         */
        fun recordRatingScreen(screen: String) {
            if (!showRatingFlag) return

            SharedPrefs.getInstance().putString("RATING_SCREEN", screen)
            EventBus.getDefault().post(BooleanEvent(true))
        }

        @Synchronized
        fun showRatingDialog(activity: Activity?, screen: String) {
            if (activity == null || !showRatingFlag || !SharedPrefs.getInstance()
                    .contains("RATING_SCREEN")
            ) return

            if (screen != SharedPrefs.getInstance()
                    .getStringValue("RATING_SCREEN", "")
            )
                return

            // A value of 0 means the prompt was never shown. For example, if it was last shown 4
            // days ago the method returns, and at 6 days it goes on.
            val lastShown = SharedPrefs.getInstance().getLong("LAST_SHOWN", 0)

            if (lastShown != 0L) {
                val diff = System.currentTimeMillis() - lastShown

                if (diff < TimeUnit.DAYS.toMillis(5)) return
            }

            // Only VAHAN_INFO can use the store's in-app review; other screens, or VAHAN_INFO
            // without that feature, fall back to AppRatingActivity when general_rate_us is on.
            if (screen == "VAHAN_INFO" && FeatureManager.getInstance()
                    .isFeatureEnabled("playstore_rate_us")
            ) {
                InAppReviewHelper.requestReview(activity)
            } else if (FeatureManager.getInstance()
                    .isFeatureEnabled("general_rate_us")
            ) {
                activity.startActivity(Intent(activity, AppRatingActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_up, 0)
            }

            // These steps run even when neither feature was enabled, so the five-day wait starts
            // and the flag clears either way.
            SharedPrefs.getInstance().putLong("LAST_SHOWN", System.currentTimeMillis())
            // Clearing the flag blocks further prompts until a new status request sets it again.
            setShowRatingFlag(false)
        }

        fun clearRatingScreen() {
            SharedPrefs.getInstance().remove("RATING_SCREEN")
        }

        fun getShowRatingFlag(): Boolean {
            return showRatingFlag
        }

        fun setShowRatingFlag(showRatingFlag: Boolean) {
            Companion.showRatingFlag = showRatingFlag
        }

        fun resetRatingScreen() {
            SharedPrefs.getInstance().remove("RATING_SCREEN")
        }
    }
}
