/*
 * Hosts a two-step OTP flow for one vehicle. It shows a stepper, loads a navigation graph whose
 * start screen receives the launching intent's extras, and sends back presses to the fragment on
 * top. After a successful request, the entry fragment calls onHidden through StepListener, which
 * moves the stepper from step 0 to step 1.
 */
package com.ixlevio.vehicle1.evvelin

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.base.BaseNavigationFragment
import app.binding.EvvelinNavigationBinding
import app.stepper.StepDataProvider
import app.stepper.StepListener

class EvvelinNavigationActivity : BaseActivity(), StepListener {
    private var binding: EvvelinNavigationBinding? = null

    /**
     * Lazy, so the NavHostFragment is looked up only after setContentView in onCreate has attached
     * the layout.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_evvelin_fragment) as NavHostFragment).navController
    }

    companion object

    private fun setupStepper() {
        val steps = arrayListOf<StepDataProvider>().apply {
            add(StepDataProvider(0, getString(R.string.enter_otp)))
            add(StepDataProvider(1, getString(R.string.view_otp)))
        }
        binding?.stepperView?.setList(steps)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvvelinNavigationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The title shows the raw vehicle_id extra, which is 0 when it is absent; the fragments
        // later replace it with the vehicle number.
        setupToolbar(getString(R.string.evvelin_toolbar_text, intent.getLongExtra("vehicle_id", 0).toString()), true)
        setupStepper()
        setupNavGraph()
    }

    private fun setupNavGraph() {
        navController.apply {
            // Passing intent.extras lets the start fragment read vehicle_id through
            // requireArguments().
            setGraph(navInflater.inflate(R.navigation.nav_graph_evvelin), intent.extras)
        }
    }

    override fun onShown() {
        binding?.stepperView?.goToPreviousStep()
    }

    override fun onHidden() {
        binding?.stepperView?.goToNextStep()
    }

    override fun onBackPressed() {
        val fragments = (supportFragmentManager.findFragmentById(R.id.nav_host_evvelin_fragment) as NavHostFragment)
            .childFragmentManager.fragments
        // Only the last child of the nav host's fragment manager is asked. If that child is not a
        // BaseNavigationFragment, back does nothing.
        if (fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            // The currently shown step decides what back does
            (fragments.last() as? BaseNavigationFragment)?.handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
