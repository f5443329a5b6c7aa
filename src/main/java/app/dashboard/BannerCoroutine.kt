package app.dashboard

import app.helpers.DimensionUtils
import app.landing2.FeatureManager
import app.ui.tint.hide
import app.ui.tint.loadUrlWithCallback
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the first dashboard banner and opens its deep link on click.
 */
class BannerCoroutine(
    private val response: List<BannerResponse>?,
    private val fragment: DashboardFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Nothing is shown on tablets or for a null or empty banner list; the card keeps its prior
     * visibility then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!response.isNullOrEmpty() && !DimensionUtils.isTablet()) {
            // The feature flag is checked after the list, so a disabled flag also leaves the card
            // untouched.
            if (FeatureManager.getInstance().isFeatureEnabled("dashboard_banner")) {
                fragment.binding.bannerCard.show()
                // Only the first banner is used, even when the list holds several.
                val imagePath = response.firstOrNull()?.imagePath
                if (imagePath != null) {
                    fragment.binding.bannerImage.loadUrlWithCallback(
                        url = imagePath,
                        placeholderRes = R.drawable.ic_banner_placeholder,
                        requestListener = DashboardFragment.BannerImageListener(fragment)
                    )
                    // The click handler reads the first banner again at click time rather than
                    // capturing it.
                    fragment.binding.bannerCard.setOnClickListener {
                        val banner = response.firstOrNull()
                        if (banner != null) {
                            val link = banner.deepLink
                            // The click may come after the fragment is detached; requireContext
                            // would throw then.
                            if (fragment.isAdded) {
                                fragment.activityNavigator.openUrlInBrowser(fragment.requireContext(), link)
                            }
                        }
                    }
                } else {
                    // A first banner without an image path hides the card that was just shown.
                    fragment.binding.bannerCard.hide()
                }
            }
        }
    }
}
