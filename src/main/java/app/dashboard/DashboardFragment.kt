package app.dashboard

import accesscontrol.PermissionsManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentDashboardBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.hide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dashboard.DashboardFragmentViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import landing.base.LandingBaseFragment

class DashboardFragment : LandingBaseFragment() {

    lateinit var binding: FragmentDashboardBinding

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val viewModel: DashboardFragmentViewModel by viewModels()

    companion object {
        /** Set when a device was added elsewhere, so the next resume reloads the cards. */
        private var refreshNeeded = false

        fun newInstance() = DashboardFragment()

        fun isDashboardEnabled() = PermissionsManager.getInstance().navigationTabsPermissions?.dashboard == true

        fun setRefreshNeeded(needed: Boolean) {
            refreshNeeded = needed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.hasBannerCard.observe(viewLifecycleOwner) {
            lifecycleScope.launch(block = BannerCoroutine(viewModel.banners, this))
        }
        viewModel.getInAppNotifications().observe(viewLifecycleOwner) {
            if (it.data != null) lifecycleScope.launch(block = InAppNotificationCoroutine(this))
        }
        viewModel.loadDashboard(resources)
        viewModel.refreshDashboard()
    }

    override fun onResume() {
        super.onResume()
        if (refreshNeeded) {
            refreshNeeded = false
            onRefresh()
        }
    }

    override fun onRefresh() {
        viewModel.loadDashboard(resources)
        viewModel.refreshDashboard()
        stopRefreshing()
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeContainer

    override fun getBindingRootView(): View = binding.root

    override fun getScreenName(): String = "Dashboard"

    /**
     * Glide callback for the dashboard banner image; it holds the fragment to reach its binding.
     */
    class BannerImageListener(private val dashboard: DashboardFragment):
       RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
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
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load hides the whole banner card instead of leaving the placeholder shown.
            dashboard.binding.bannerCard.hide()
                // False lets Glide still apply its error handling to the target.
                return false
        }

    }
}
