/*
 * Hosts an alerts page and a subscriptions page in a ViewPager2, and each page is added only when
 * its fragment reports itself enabled. The pager is built lazily through refresh, which waits
 * until the fragment is started and builds it only while no adapter is set. Tab clicks arrive as
 * index callbacks that record the selected tab and move the pager. Pull-to-refresh then goes to
 * whichever child page is selected, found by its position in the child fragment list. The selected
 * tab returns to zero when the view is destroyed.
 */
package alerts2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.alerts.TabsPagerAdapter
import app.binding.AlertsSubscriptionBinding
import app.callback3.IntCallback
import app.landing2.FeatureManager
import app.ui.tint.setVisible
import app.ui.tint.toUpperLocale
import com.ixlevio.R
import landing.BaseLandingAnalytics
import landing.tabs.Refreshable

class AlertsAndSubscriptionsFragment : BaseLandingAnalytics(),
    IntCallback,Refreshable {
    /**
     * Written by onResult and read as a pager index, so 0 means subscriptions when alerts are
     * disabled.
     */
    var selectedTab = 0
        private set
    lateinit var binding: AlertsSubscriptionBinding

    companion object {
        /**
         * Stricter than AlertsFragment.isEnabled alone because it also needs the "alerts" feature;
         * setupTabs checks only the former.
         */
        fun isAlertsTabEnabled() = AlertsFragment.isEnabled() &&
                FeatureManager.getInstance().isFeatureEnabled("alerts")

        fun newInstance(): AlertsAndSubscriptionsFragment {
            return AlertsAndSubscriptionsFragment()
        }
    }

    private fun setupTabs() {
        val tabs = arrayListOf<String>()
        if (AlertsFragment.isEnabled()) {
            tabs.add(getString(R.string.passbook_alerts))
        }
        if (SubscriptionFragment.isEnabled()) {
            tabs.add(getString(R.string.subscriptions))
        }
        binding.viewPager.adapter = TabsPagerAdapter(tabs, this)
        // With one tab or none, the tab strip is hidden and a single page fills the pager.
        binding.tabLayout.setVisible(tabs.size > 1)
        // With swiping off, pages change only through onResult from tab clicks, which keeps
        // selectedTab in step with the pager.
        binding.viewPager.isUserInputEnabled = false
        val adapter = binding.viewPager.adapter as? FragmentStateAdapter
        adapter?.getItemId(binding.viewPager.currentItem)
        binding.tabLayout.setTabClickListener(this)
        binding.tabLayout.clickTabOne()
    }

    private fun initViews() {
        lifecycleScope.launchWhenStarted {
            // The adapter check means repeated refreshes build the tabs only once.
            if (binding.viewPager.adapter == null) {
                setupTabs()
            }
        }
    }

    private fun getAlertsFragment(): AlertsFragment? {
        val fragments = childFragmentManager.fragments
        return if (fragments.isNotEmpty()) {
            // Assumes the first child fragment is the alerts page, and yields null if it is of
            // another type.
            fragments[0] as? AlertsFragment
        } else {
            null
        }
    }

    private fun getSubscriptionsFragment(): SubscriptionFragment? {
        val fragments = childFragmentManager.fragments
        return if (fragments.isNotEmpty()) {
            // Null until the subscriptions page has been made; it is entry 0 when it is the only tab.
            fragments.getOrNull(if (AlertsFragment.isEnabled()) 1 else 0) as? SubscriptionFragment
        } else {
            null
        }
    }

    private fun refreshCurrentFragment() {
        // Index 0 is the alerts tab only while alerts are enabled; otherwise subscriptions is
        // the only tab.
        if (AlertsFragment.isEnabled() && selectedTab == 0) {
            getAlertsFragment()?.refreshAlerts()
        } else {
            getSubscriptionsFragment()?.refreshIfNeeded()
        }
    }

    override fun onResult(index: Int) {
        selectedTab = index
        getGpsHost()?.updateAlertsFab()
        binding.viewPager.setCurrentItem(index, true)
    }

    override fun getEventName(): String {
        val eventName = getString(R.string.passbook_alerts).toUpperLocale()
        // If the upper-cased string were ALERTS, the result would be App_Home_ALERTSTab_click.
        return String.format("App_Home_%1\$sTab_click", eventName)
    }

    override fun getScreenName() : String {
        return "App_ALERTS_Mainpage"
    }

    override fun getScreenClass(): String = "Home"

    override fun getBindingRootView(): View = binding.root

    override fun refresh() {
        initViews()
    }

   override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AlertsSubscriptionBinding.inflate(inflater, container, false)

        // Lets onPrepareOptionsMenu run so it can hide the search action.
        setHasOptionsMenu(true)
        return setupUI(
            inflater, container,
            R.layout.fragment_alerts_and_subs
        )
    }

    private fun resetSelectedTab() {
        selectedTab = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetSelectedTab()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.setVisible(false)
    }

    override fun onRefresh() {
        // Refreshes only the selected page and leaves the other page unchanged.
        refreshCurrentFragment()
    }
}
