/*
 * Hosts the report navigation graph and picks its start screen from the launching intent's extras
 * before setting the graph, so the chosen fragment opens first and gets the same extras as its
 * arguments.
 */
package com.ixlevio.newReports

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.binding.ReportNavigationBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity

class ReportNavigationActivity : BaseActivity() {
    companion object

    private var binding: ReportNavigationBinding? = null

    /**
     * Resolved lazily because the host fragment can only be found after setContentView has
     * inflated the layout.
     */
    private val navController by lazy {
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportNavigationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        navigateToDestination()
    }

    // Picks the graph's start destination from the "report_destination" extra.
    private fun navigateToDestination() {
        val graph: NavGraph = navController.navInflater.inflate(R.navigation.nav_graph_report)
        // A missing extra becomes an empty string, which falls through to the view-report screen.
        val destination: String = intent.extras?.getString("report_destination") ?: ""

        val destinationId = when (destination) {
            "report_email_destination" -> {
                R.id.reportEmailFragment
            }

            "generate_report_destination" -> {
                R.id.generateReportFragment
            }

            else -> {
                R.id.viewReportFragment
            }
        }
        // The start destination must be set before setGraph, because setGraph navigates to it
        // right away.
        graph.setStartDestination(destinationId)
        navController.setGraph(graph, intent.extras)
    }
}
