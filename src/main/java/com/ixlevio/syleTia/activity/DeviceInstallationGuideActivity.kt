/*
 * Shows the device installation guide in a navigation host and chooses its first screen from the
 * launching intent. onCreate sets the content view before setupNavGraph, because the lazy
 * navController looks up the NavHostFragment in that layout when first read.
 */
package com.ixlevio.syleTia.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.BaseToolbarActivity
import app.binding.InstallDeviceGuideNavigationBinding

class DeviceInstallationGuideActivity : BaseToolbarActivity() {

    private var binding: InstallDeviceGuideNavigationBinding? = null

    /**
     * Resolved on first access, so it must not be read before setContentView has placed
     * nav_host_install_device.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_install_device) as NavHostFragment
        navHostFragment.navController
    }

    private fun setupNavGraph() {
        val inflateGraph = navController.navInflater
            .inflate(R.navigation.nav_graph_install_device_guide)

        val entrySource = intent?.extras?.getString("entry_source")
        // Only the exact text "select device fragment" starts on selectDeviceFragment; a missing
        // extra or any other value starts on installDeviceFragment.
        val startDestination = if (entrySource == "select device fragment") {
            R.id.selectDeviceFragment
        } else {
            R.id.installDeviceFragment
        }
        inflateGraph.setStartDestination(startDestination)
        // The start destination is set before setGraph so the graph opens there, and the intent's
        // extras become its arguments.
        navController.setGraph(inflateGraph, intent.extras)
    }

    /**
     * Handles back press by passing it to the NavHostFragment's top child fragment when that
     * is a BaseNavigationFragment; the default handling runs only when there are no child fragments.
     */
    override fun onBackPressed() {
        val nativeNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_install_device) as NavHostFragment
        val fragments = nativeNavHostFragment.childFragmentManager.fragments

        if (fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            (fragments.last() as? BaseNavigationFragment)?.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstallDeviceGuideNavigationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupNavGraph()
        setupToolbar(binding?.toolBar?.toolbar?.toolbar)
        initializeChildActivityToolbar(binding?.toolBar?.toolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the binding no longer holds the views after the activity is destroyed.
        binding = null
    }

    companion object {

    }
}
