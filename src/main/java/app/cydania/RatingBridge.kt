package app.cydania

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.ixlevio.common.manager.RatingManager

class RatingBridge(private val activity: FragmentActivity?) {

    @JavascriptInterface
    fun showRating() {
        // Record the source screen, then show the app rating dialog
        RatingManager.recordRatingScreen("VAHAN_INFO")
        RatingManager.showRatingDialog(activity, "VAHAN_INFO")
    }
}
