package com.ixlevio.syleTia.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.deviceScanner.DeviceCodeScannerFragment
import app.binding.SyleTiaBinding
import app.events.MessageListener
import syletia.viewmodel.SyleTiaViewModel

/**
 * Holds the navigation graph that drives the steps of the device onboard process.
 */
class SyleTiaActivity : BaseActivity(), MessageListener {

    private var binding: SyleTiaBinding? = null
    private val viewModel: SyleTiaViewModel by viewModels()

    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_device_onboard_fragment) as NavHostFragment
        navHostFragment.navController
    }

    private fun getCurrentScannerFragment() : DeviceCodeScannerFragment? {
        val nativeNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_device_onboard_fragment) as NavHostFragment
        val childFragment =
            nativeNavHostFragment.childFragmentManager.fragments.lastOrNull()
        return childFragment as? DeviceCodeScannerFragment
    }

    private fun showAddDeviceView() {
        // This label marks the add-device screen as current.
        viewModel.currentDeviceView = "Add Device View"
        val inflateGraph = navController.navInflater
            .inflate(R.navigation.nav_graph_device_onboard)
        // A device picked in the device list opens on its details, or on the vehicles to assign
        // it to; the intent's extras (device_id, device_number) are the start screen's arguments.
        when (intent.getStringExtra("entry_source")) {
            "source_details" -> inflateGraph.setStartDestination(R.id.deviceDetailsFragment)
            "source_select_vehicle" -> inflateGraph.setStartDestination(R.id.deviceVehicleSearchFragment)
        }
        navController.setGraph(inflateGraph, intent.extras ?: Bundle())
    }

    private fun observeVerificationResult() {
        val result = viewModel.result
        // observe would add a second observer on every call, and each would pop the back stack
        // again, so it registers only once.
        if (!result.hasObservers()) {
            result.observe(this) { response ->
                if (response.first) {
                    viewModel.loading = false
                    val verified = response.second?.success
                    // A missing response body leaves the scanner's visibility as it is; a known
                    // outcome hides it on success and shows it on failure.
                    if (verified != null) {
                        getCurrentScannerFragment()?.setScannerVisible(!verified)
                    }
                    if (response.second?.success == true) {
                        viewModel.currentDeviceView = "Verified Device View"
                        viewModel.label = response.second?.data?.serialNumber
                        // On success serialNumberRejected is cleared to null, while a failure sets
                        // it to true, so observers can tell the two outcomes apart.
                        viewModel.serialNumberRejected = null
                    } else {
                        viewModel.currentDeviceView = "Add Device View"
                        viewModel.serialNumberRejected = true
                    }
                    // Runs for both outcomes so the screen shown while verifying is always left
                    // once a result arrives.
                    navController.popBackStack()
                }
            }
        }
    }

    override fun onDismiss() {
        // Loading is set before the pop so the screen underneath shows the loading state as soon
        // as it appears.
        viewModel.loading = true
        navController.popBackStack()
    }

    override fun onMessage(scanCodeResultText: String) {
        // The label is set right after the request starts, so the scanned text shows while
        // verification is pending.
        viewModel.verifyDeviceSerialNumber(true, scanCodeResultText)
        viewModel.label = scanCodeResultText
    }

    /**
     * Handles back press by passing it to the NavHostFragment's top child fragment when that
     * is a BaseNavigationFragment; the default handling runs only when there are no child fragments.
     */
    override fun onBackPressed() {
        val nativeNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_device_onboard_fragment) as NavHostFragment
        val fragments = nativeNavHostFragment.childFragmentManager.fragments

        if (fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            (fragments.last() as? BaseNavigationFragment)?.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SyleTiaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val title = getString(R.string.setup_device)
        setupToolbar(title, true)

        // The graph is set before the observer is registered so a result that arrives has a back
        // stack to pop.
        showAddDeviceView()
        observeVerificationResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result is forwarded only when the top child fragment is the scanner;
        // otherwise it is dropped.
        getCurrentScannerFragment()?.handlePermissionResult(requestCode, arrayOf(*permissions), grantResults)
    }

    companion object {

    }
}
