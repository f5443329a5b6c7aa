/*
 * Hosts the service schedule flow: it inflates a navigation graph, taken from the intent extras or
 * the default schedule graph, into its host fragment. It picks the start screen from the
 * entry_source extra. It pops the current screen when a matching activity result comes back, and
 * the toolbar's up arrow acts as back.
 */
package com.ixlevio.solbeTo.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import app.binding.ServiceScheduleNavigationBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity

class ServiceScheduleNavigationActivity : BaseFilePickerActivity() {

    lateinit var binding: ServiceScheduleNavigationBinding

    /**
     * Lazy, so the lookup must come after setContentView has inflated the layout holding the host
     * fragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_service_fragment) as NavHostFragment)
            .navController
    }

    companion object {}

    private fun setupNavigation() {
        val inflator = navController.navInflater
        val resId = intent?.extras?.getInt(
            "nav_graph_res", R.navigation.nav_graph_service_schedule
        ) ?: R.navigation.nav_graph_service_schedule
        val graph = inflator.inflate(resId)

        // The start destination is only changed when extras are present
        intent?.extras?.let { extras ->
            if(extras.getString("entry_source") == "SOURCE_DASHBOARD_SERVICE_RECORD_LIST") {
                graph.setStartDestination(R.id.serviceScheduleFragment)
            } else {
                graph.setStartDestination(R.id.serviceScheduleDetailFragment)
            }
        }
        // intent.extras may be null here, in which case the start destination gets no arguments.
        navController?.setGraph(graph, intent.extras)
    }

    /*
     * Pops the back stack when request 2000 returns with result code 100
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result only reaches the superclass.
        if(requestCode == 2000 && resultCode == 100) {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(getString(R.string.service_schedule), true)
        // Called after setContentView so the host fragment exists when navController is first
        // read.
        setupNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
