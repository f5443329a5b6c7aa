/*
 * Hosts the vehicle-tracking landing tab as a nested navigation graph whose start screen depends
 * on whether a GPS vehicle exists, with pull-to-refresh supplied by the base class. On view
 * creation it registers on the event bus, finds the child NavHostFragment and then inflates the
 * graph; on view destruction it unregisters and drops the binding and navigation references. A
 * "VEHICLE_LIST_UPDATED" event stops the spinner and leaves the no-device screen once a GPS
 * vehicle shows up.
 */
package landing.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentVehicleTrackingBinding
import app.helpers.DimensionUtils
import app.landing.Toggleable
import app.ui.tint.registerToBus
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import kotlinx.coroutines.launch
import landing.BaseLandingAnalytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle2.ResetDeviceHelper

class VehicleTrackingFragment : BaseLandingAnalytics(), Toggleable {

    private var binding: FragmentVehicleTrackingBinding? = null

    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null

    companion object {
        fun create(): VehicleTrackingFragment = VehicleTrackingFragment()
    }

    private fun isOnNoTrackingDeviceFragment(): Boolean {
        return navController?.currentDestination?.id == R.id.vehicle_no_tracking_device_fragment
    }

    /**
     * Clears the tracking FAB flag, matching what setUpNavGraph sets when the graph starts on the
     * vehicle list.
     */
    private fun navigateToVehicleList() {
        getGpsHost()?.updateTrackingFab(false)
        navController?.navigate(R.id.action_vehicle_no_tracking_device_fragment_to_vehicle_list_fragment)
    }

    /**
     * Does nothing while navController is null. The no-device screen is picked only when there is
     * no GPS vehicle and shouldSkipNoDeviceScreen() is false, and only then is the FAB flag set to
     * true.
     */
    private fun setUpNavGraph() {
        navController?.run {
            val inflater: NavInflater = navInflater
            val graph: NavGraph = inflater.inflate(R.navigation.nav_graph_vehicle_tacking)
            // Without a GPS vehicle the graph starts on the no-tracking-device screen
            graph.setStartDestination(if (!VehicleFragmentDataManager.getInstance().hasGpsVehicle() && !DimensionUtils.shouldSkipNoDeviceScreen()) {
                getGpsHost()?.updateTrackingFab(true)
                R.id.vehicle_no_tracking_device_fragment
            } else {
                getGpsHost()?.updateTrackingFab(false)
                R.id.vehicle_list_fragment
            })
            this.graph = graph
        }
    }

    /**
     * Must run before setUpNavGraph, which needs the controller found here; both fields stay null
     * if the container holds no NavHostFragment.
     */
    private fun findNavHostFragment() {
        navHostFragment = (childFragmentManager.findFragmentById(R.id.nav_host_vehicle_tacking)) as? NavHostFragment
        navController = navHostFragment?.navController
    }

    /**
     * The callback runs in a launched coroutine rather than before this returns, and gets true
     * only while the no-device screen is current.
     */
    fun showRequestGps(callback: (shouldShowRequestGpsHint: Boolean) -> Unit) {
        lifecycleScope.launch {
            callback.invoke(isOnNoTrackingDeviceFragment())
        }
    }

    /**
     * True only when a vehicle list is on top and handled the back press.
     */
    override fun isActive(): Boolean {
        return getVehicleListFragment()?.handleBackPress() ?: false
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeContainer
    }

    /**
     * Any other message is ignored. Navigation starts only from the no-device screen, so repeated
     * updates while the list shows do not navigate again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeVehicleListChanges(dataManagerEvent: DataManagerEvent) {
        if ("VEHICLE_LIST_UPDATED" == dataManagerEvent.message) {
            stopRefreshing()
            if (VehicleFragmentDataManager.getInstance().hasGpsVehicle() && isOnNoTrackingDeviceFragment()
            ) navigateToVehicleList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVehicleTrackingBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerToBus in onViewCreated, so events stop reaching a fragment whose
        // binding is gone.
        unregisterFromBus(this)
        navHostFragment = null
        navController = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus(this)
        findNavHostFragment()
        setUpNavGraph()
    }

    /**
     * Runs from the swipe listener set up by the base class; the reset-device state is cleared
     * before the vehicle data is reinitialised.
     */
    override fun onRefresh() {
        ResetDeviceHelper.stateMap.clear()
        VehicleFragmentDataManager.getInstance().hardInit()
    }

    override fun getEventName(): String =
        String.format("App_Home_%1\$sTab_click", getString(R.string.landing_tracking_tab_title).toUpperLocale())

    override fun getScreenName(): String = "App_TRACKING_Mainpage"

    override fun getScreenClass(): String = "Home"

    /**
     * Returns null when there is no host, isSafe() is false, or the last child of the host is not
     * a VehicleListFragment.
     */
    fun getVehicleListFragment(): VehicleListFragment? {
        navHostFragment?.let { fragment ->
            if (isSafe() && fragment.childFragmentManager.fragments.isNotEmpty()) {
                return fragment.childFragmentManager.fragments.takeIf {
                    it.isNotEmpty()
                }?.lastOrNull() as? VehicleListFragment
            }
        }
        return null
    }
}
