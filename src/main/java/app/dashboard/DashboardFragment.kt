package app.dashboard

import android.graphics.drawable.Drawable
import app.ui.tint.hide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashBoardViewModel>() {

    /**
     * Glide callback for the dashboard banner image; it holds the fragment to reach its binding.
     */
    class BannerImageListener(private val dashboard: DashboardFragment):
       RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
                // Returning false leaves Glide to set the loaded drawable on the target itself.
                return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load hides the whole banner card instead of leaving the placeholder shown.
            dashboard.binding.bannerCV.hide()
                // False lets Glide still apply its error handling to the target.
                return false
        }

    }
}
