/*
 * Hosts the alert-details navigation graph and takes its start point and arguments from the
 * launching intent. onCreate sets the layout, then checkDeepLink copies query parameters from a
 * matching deep link into intent extras. Only after that does setupNavGraph pick a start
 * destination from "entry_source" and pass all extras to the graph. Back presses go to the top
 * child fragment of the nav host when there is one.
 */
package com.ixlevio.alertsAndSubscriptions.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.AlertDetailsListBinding
import app.helpers.TimeUtils
import app.ui.tint.millisToSeconds
import app.ui.tint.secondsToMillis
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.base.BaseNavigationFragment

class AlertAndSubscriptionActivity : BaseActivity() {
    lateinit var binding: AlertDetailsListBinding
    private val viewModel: AlertsAndSubscriptionViewModel by viewModels()
    /**
     * Looked up lazily on first use, in setupNavGraph, after setContentView has added the nav host
     * fragment.
     */
    private val navController: NavController by lazy {
        (
                supportFragmentManager.findFragmentById(
                    R.id.nav_host_alert_details_fragment
                ) as NavHostFragment
                ).navController
    }

    companion object {
        const val KEY_ALERT_ID = "key_alert_id"
        const val KEY_ALERT_TITLE = "key_alert_title"
        const val KEY_EVENT_ID = "key_event_id"
        const val KEY_SELECTED_START_TIME = "key_selected_start_time"
        const val KEY_SELECTED_END_TIME = "key_selected_end_time"
    }

    private fun checkDeepLink() {
        intent.data?.host?.apply {
            // A substring match, so any host containing the configured deep-link host is accepted.
            if (this.contains(getString(R.string.ixlevio_deeplink_host))) {
                handleDeepLinkData(intent.data)
            }
        }
    }
    private fun handleDeepLinkData(uri: Uri?) {
        uri?.let {
            // A URI without a path, or one not matching the alert-detail path, leaves the extras
            // unchanged.
            val path: String = uri.path ?: return
            if (path.contains(getString(R.string.deeplink_alert_detail))) {
                // The timestamp is in seconds, and a non-numeric value is treated as missing.
                val ts: Long? = uri.getQueryParameter("timestamp")?.toLongOrNull()
                intent.apply {
                    // A missing or non-numeric alert_id is stored as a null extra.
                    putExtra(KEY_ALERT_ID, uri.getQueryParameter("alert_id")?.toLongOrNull())
                    putExtra(KEY_EVENT_ID, uri.getQueryParameter("event_id"))
                    putExtra(KEY_ALERT_TITLE, uri.getQueryParameter("alert_name"))
                    putExtra(KEY_SELECTED_START_TIME, ts)
                    // The end time is the start seconds converted to millis, passed through
                    // TimeUtils.getNextDayMillis and converted back to seconds; without a
                    // timestamp it is 0L while the start extra stays null.
                    putExtra(
                        KEY_SELECTED_END_TIME,
                        if (ts != null) millisToSeconds(TimeUtils.getNextDayMillis(secondsToMillis(ts)))
                        else 0L
                    )
                }
            }
        }
    }

    private fun setupNavGraph() {
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_graph_alert_details)
        val entrySourceValue = intent.extras?.getString("entry_source")
        // Any other or absent entry_source falls back to the alert details screen.
        val startDestinationId = when (entrySourceValue) {
            "create_subscription" -> {
                R.id.createSubscriptionFragment
            }
            "alert_details" -> {
                R.id.alertDetailsFragment
            }
            else -> {
                R.id.alertDetailsFragment
            }
        }
        navGraph.setStartDestination(startDestinationId)
        // Passing intent.extras here makes the values written by checkDeepLink the start
        // destination's arguments.
        navController.setGraph(navGraph, intent.extras)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_alert_details_fragment
        ) as? NavHostFragment

        val fragmentList = fragment?.childFragmentManager?.fragments
        // Default handling runs only when the nav host or its child list is missing or empty;
        // otherwise the back press goes to the top fragment's handleBackPress if it is a
        // BaseNavigationFragment.
        if (!fragmentList.isNullOrEmpty()) {
            val currentFragment = fragmentList.last()
            if (currentFragment is BaseNavigationFragment) {
                currentFragment.handleBackPress()
            }
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertDetailsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkDeepLink()
        setupToolbar(getString(R.string.passbook_alerts), true)
        setupNavGraph()
    }
}
