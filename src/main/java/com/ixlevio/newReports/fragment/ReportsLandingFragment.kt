/*
 * Hosts the reports landing screen: a two-tab layout, with this fragment as its click listener,
 * swaps a report list child and a recent-generated-reports child into one container, and
 * swipe-to-refresh goes to whichever tab is selected. onViewCreated wires the listener, creates
 * both children and the fragment controller, selects the first tab, and registers a launcher whose
 * successful result jumps to the second tab and refreshes it. A sticky deeplink event can also
 * jump to that tab. View-bound references are dropped in onDestroyView and the rest in onDestroy.
 */
package com.ixlevio.newReports.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback3.IntCallback
import com.ixlevio.R
import com.ixlevio.common.controller.LocoFragmentController
import app.binding.FragmentReportsLandingBinding
import deeplink.DeeplinkEvent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import landing.BaseLandingAnalytics
import app.landing2.InAppNotifHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.PermissionsManager

class ReportsLandingFragment : BaseLandingAnalytics(), IntCallback {

    private var binding: FragmentReportsLandingBinding? = null
    private var locoFragmentController: LocoFragmentController? = null
    private var reportListFragment: ReportListFragment? = null
    private var recentGeneratedReportsFragment: RecentGeneratedReportsFragment? = null
    /**
     * Stays null until onViewCreated registers it, so getActivityLauncher returns null before
     * then.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Only RESULT_OK moves to the second tab and refreshes it; a cancelled or failed result leaves
     * the current tab as it was.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            openRecentReportsTab()
            recentGeneratedReportsFragment?.refreshData()
        }
    }



    /**
     * Lets other code start an activity whose result comes back to handleActivityResult; callers
     * must cope with null before onViewCreated.
     */
    fun getActivityLauncher(): ActivityResultLauncher<Intent>? {
        return activityResultLauncher
    }

    private fun setupTabListener() {
        binding?.tabLayout?.setTabClickListener(this)
    }

    private fun showInitialNotification() {
        if (InAppNotifHelper.canShowOnScreen(3)) {
            showInAppNotif("Reports Tab")
        } else {
            // When the helper declines, any notification already shown is removed rather than left
            // on screen.
            removeInAppNotif()
        }
    }

    private fun initViews() {
        binding?.tabLayout?.clickTabOne()
    }

    /**
     * Any earlier controller is removed from the lifecycle before the new one is added, so a
     * recreated view never leaves two controllers observing this fragment.
     */
    private fun setupFragmentController() {
        val fragmentController = LocoFragmentController(childFragmentManager)
        locoFragmentController?.let { lifecycle.removeObserver(it) }
        lifecycle.addObserver(fragmentController)
        locoFragmentController = fragmentController
    }

    private fun initFragments() {
        reportListFragment = ReportListFragment.create()
        recentGeneratedReportsFragment = RecentGeneratedReportsFragment.newInstance()
    }

    private fun registerActivityLauncher() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }
    }

    fun openRecentReportsTab() {
        // The tab click is held until the fragment is at least started, so a request that arrives
        // earlier still takes effect once the screen is running.
        lifecycleScope.launchWhenStarted {
            binding?.tabLayout?.clickTabTwo()
        }
    }

    override fun onResult(position: Int) {
        // Both cases detach the other child and add the chosen one into the same container, tagged
        // "0" or "1"; any other position is ignored.
        when(position) {
            0 -> {
                onRefresh()
                locoFragmentController?.detachFragment(recentGeneratedReportsFragment)
                locoFragmentController?.addFragment(
                    reportListFragment,
                    R.id.report_fragment_container,
                    position.toString()
                )
            }
            1 -> {
                onRefresh()
                locoFragmentController?.detachFragment(reportListFragment)
                locoFragmentController?.addFragment(
                    recentGeneratedReportsFragment,
                    R.id.report_fragment_container,
                    position.toString()
                )
            }
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportsLandingBinding.inflate(inflater, container, false)
        registerToBus(this)
        return binding?.root
    }

    /**
     * Because the subscription is sticky, a matching event posted before this fragment subscribes
     * is still delivered once it registers in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeeplinkStickEventReceived(deepLinkingEventBus: DeeplinkEvent) {
        when(deepLinkingEventBus.message) {
            "open_recent_generated_tab" -> {
                openRecentReportsTab()
                // Removing the sticky event stops it from switching tabs again on every later
                // subscription.
                EventBus.getDefault().removeStickyEvent(deepLinkingEventBus)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locoFragmentController = null
        reportListFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing here pairs with the registration in onCreateView, so deeplink events are
        // only handled while a view exists.
        unregisterFromBus(this)
        binding = null
        recentGeneratedReportsFragment = null
    }

    /**
     * Order matters: the listener, child fragments and controller must all exist before initViews
     * selects the first tab, so onResult has something to attach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInitialNotification()
        setupTabListener()
        initFragments()
        setupFragmentController()
        initViews()
        registerActivityLauncher()
    }

    override fun onRefresh2() {
        // Any index other than 0 refreshes the recent tab; a null binding compares unequal to 0
        // and also takes the else branch, where a null recent fragment makes the call do nothing.
        if (binding?.tabLayout?.getSelectedTabIndex() == 0) {
            reportListFragment?.refreshData()
        } else {
            recentGeneratedReportsFragment?.refreshData()
        }
    }

    override fun getScreenClass(): String {
        return "Home"
    }

    override fun getScreenName(): String {
        return "App_REPORTS_Mainpage"
    }

    override fun getEventName(): String {
        return ""
    }

    companion object {
        fun hasReadPermission(): Boolean {
            // A null reportPermissions or a null isReadable both give false; only an explicit true
            // grants read access.
            val checkRead = PermissionsManager.reportPermissions?.isReadable
            return checkRead == true
        }
        fun newInstance(): ReportsLandingFragment {
            return ReportsLandingFragment()
        }
    }
}
