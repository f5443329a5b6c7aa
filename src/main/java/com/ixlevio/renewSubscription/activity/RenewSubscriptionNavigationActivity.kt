/*
 * Hosts the renew-subscription navigation graph in a toolbar activity and picks the graph's start
 * screen from the launching intent. onCreate sets the layout first, then the toolbar, then the
 * graph. The NavController is looked up lazily from the nav host fragment, so it must not be
 * touched before setContentView has put that fragment in place.
 */
package com.ixlevio.renewSubscription.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.RenewSubscriptionNavBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseToolbarActivity

class RenewSubscriptionNavigationActivity : BaseToolbarActivity() {
    private val navControllerLazy: Lazy<NavController> = lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment
        navHostFragment.navController
    }

    //get navController from navHostFragment
    private val navController: NavController by navControllerLazy

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RenewSubscriptionNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeChildToolbar(getString(R.string.renew_subscriptions), true)

        setUpNavGraph()
    }

    private fun setUpNavGraph() {
        val inflatedNavGraph =
            navController.navInflater.inflate(R.navigation.nav_graph_renew_subscription)

        // If there are no extras or entry_source is absent or unrecognised, the graph falls back
        // to the order detail screen. The same extras are then passed to setGraph as the start
        // destination's arguments.
        when (this.intent.extras?.getString("entry_source")) {
            "renew_subscription" -> inflatedNavGraph.setStartDestination(R.id.renewSubscriptionsFragment)

            "order_list" -> inflatedNavGraph.setStartDestination(R.id.orderListFragment)

            else -> inflatedNavGraph.setStartDestination(R.id.orderDetailFragment)
        }
        (navController).setGraph(inflatedNavGraph, this.intent.extras)
    }
}
