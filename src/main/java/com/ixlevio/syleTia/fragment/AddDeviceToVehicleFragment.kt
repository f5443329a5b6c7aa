/*
 * Hosts a nested add-device navigation flow under a two-step progress indicator. During initViews2
 * it fills the stepper, sets the host title and loads the flow's graph into the child nav host,
 * passing along this fragment's own arguments. StepListener callbacks move the indicator back or
 * forward one step. Back presses go to the fragment on top of the nested host and fall back to
 * default handling only when that host holds no fragments.
 */
package com.ixlevio.syleTia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentAddDeviceToVehicleBinding
import app.stepper.StepDataProvider
import app.stepper.StepListener
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment

class AddDeviceToVehicleFragment : BaseNavigationFragment(), StepListener {

    private var binding: FragmentAddDeviceToVehicleBinding? =
        null

    /**
     * Lazy, so the lookup runs on first use and needs the inflated view; if the nav host isn't
     * found, the cast of null throws.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_add_device_fragment) as NavHostFragment
        navHostFragment.navController
    }

    private fun setupStepper() {
        val step1 = getString(R.string.add_device)
        val step2 = getString(R.string.add_vehicle)
        // The indices 0 and 1 set the step order: add device first, then add vehicle.
        val data = arrayListOf(
            StepDataProvider(0, step1),
            StepDataProvider(1, step2)
        )
        binding?.stepperProgressView?.run {
            setList(data)
        }
    }

    private fun navigateToAddDeviceFlow() {
        // requireArguments throws if this fragment was created without arguments, and these
        // arguments become the graph's start arguments.
        navController.setGraph(R.navigation.nav_graph_add_device_flow, requireArguments())
    }

    fun navigateToDeviceCodeScanner() {
        navigateToDestination(
            R.id.action_addDeviceToVehicleFragment_to_deviceCodeScannerFragment,
            requireArguments()
        )
    }

    /**
     * Both step callbacks do nothing once the view is destroyed, because binding is null then.
     */
    override fun onShown() {
        binding?.stepperProgressView?.goToPreviousStep()
    }

    override fun onHidden() {
        binding?.stepperProgressView?.goToNextStep()
    }

    override fun getScreenName(): String = "Add Device To Vehicle Fragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDeviceToVehicleBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; later binding?. calls become no-ops.
        binding = null
    }

    override fun handleBackPress() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_add_device_fragment) as NavHostFragment
        // The last fragment in the nested host's manager is treated as the one now on screen.
        val fragment = navHostFragment.childFragmentManager.fragments
        if (fragment.isEmpty())
            super.handleBackPress()
        else {
            (fragment.last() as? BaseNavigationFragment)?.handleBackPress()
        }
    }

    override fun initViews2() {
        setupStepper()
        setHostTitle(getString(R.string.setup_device))
        // Runs last, after the stepper and title are set, so the flow starts with them in place.
        navigateToAddDeviceFlow()
    }

}
