/*
 * Hosts the helpdesk support screens in a child NavHostFragment and picks their start destination
 * from the fragment's arguments. In onViewCreated it first gets the nav controller and then
 * inflates and sets the graph. Both references are cleared when the view is destroyed. Back
 * handling goes through isActive, which asks the top fragment in the nav host whether it can go
 * back.
 */
package helpdesk

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityHelpdeskSupportBinding
import app.landing.Toggleable
import app.landing2.FeatureManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import landing.BaseLandingAnalytics

class HelpdeskFragment : BaseLandingAnalytics(), Toggleable {

    private var binding: ActivityHelpdeskSupportBinding? = null
    private var navController: NavController? = null

    companion object {
        /**
         * Evaluated on every read, so a feature flag or permission change later in the
         * process is seen here.
         */
        private val supportV3Enabled: Boolean
            get() = FeatureManager.getInstance().isFeatureEnabled("support_v3") &&
                    (PermissionsManager.supportIssuePermissions?.manage == true)

        /**
         * True only when the support_v3 flag is on and the manage permission is exactly true;
         * missing permissions give false.
         */
        val isSupportV3Enabled: Boolean
            get() = supportV3Enabled

        /**
         * The bundle should not be null, because setupNavGraph calls requireArguments, which
         * throws when no arguments were set.
         */
        fun newInstance(bundle: Bundle?) = HelpdeskFragment().apply {
            arguments = bundle
        }
    }

    private fun initNavController() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_helpdesk_support_fragment) as NavHostFragment

        navController = navHostFragment.navController

    }

    private fun setupNavGraph() {
        navController?.let {
            val graph = it.navInflater.inflate(R.navigation.nav_graph_helpdesk)
            graph.setStartDestination(
                if (requireArguments().get("entry_source") == "source_vehicle_detail_screen") R.id.supportTicketFragment
                else R.id.supportTicketListFragment
            )
            it.setGraph(graph, requireArguments())
        }
    }

    override fun isActive(): Boolean {
        return canGoBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityHelpdeskSupportBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun getBindingRootView(): View? = binding?.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        navController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController()
        setupNavGraph()
    }

    /**
     * Returns false when the nav host is not found, when it has no child fragments, or when the
     * top one is not a BaseNavigationFragment.
     */
    fun canGoBack(): Boolean {
        return (childFragmentManager.findFragmentById(
            R.id.nav_host_helpdesk_support_fragment
        ) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.lastOrNull()
            ?.let { (it as? BaseNavigationFragment)?.canGoBack() } ?: false
    }

    override fun getScreenName(): String {
        return "Helpdesk host screen"
    }

    override fun getEventName(): String {
        return "App_SideDraw_HelpDesk_click"
    }
}
