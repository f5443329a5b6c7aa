/*
 * Hosts support ticket creation as a two-step stepper above a nested navigation host. initViews2
 * fills the stepper, sets the host title and then installs the create-ticket graph. Back presses
 * reach the nested top fragment first, and onShown and onHidden move the stepper back and forward.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import app.binding.FragmentSupportTicketBinding
import app.stepper.StepDataProvider
import app.stepper.StepListener

class SupportTicketFragment : BaseNavigationFragment(), StepListener {

    override fun getScreenName(): String = "Support Ticket Fragment"

    /**
     * Null outside the view lifecycle; every use goes through ?. so calls made then do nothing.
     */
    private var binding: FragmentSupportTicketBinding? = null

    /**
     * Hard cast: fails if the nav host fragment is missing or of another type; resolved once, on
     * first use.
     */
    private val navController: NavController by lazy {
        ((childFragmentManager.findFragmentById(R.id.nav_host_support_ticket_fragment)) as NavHostFragment).navController
    }

    private fun setStepperItems() {
        val firstStep = getString(R.string.select_issue)
        val secondStep = getString(R.string.details)
        // Indices 0 and 1 give the stepper exactly two steps.
        val indicatorItems = arrayListOf(
            StepDataProvider(0, firstStep),
            StepDataProvider(1, secondStep),
        )
        binding?.stepperProgressView?.setList(indicatorItems)
    }

    private fun navigateToCreateTicket() {
        // requireArguments throws if the fragment has no arguments; the whole bundle becomes the
        // graph's start arguments.
        val data = requireArguments()
        navController.setGraph(
            R.navigation.nav_graph_create_support_ticket,
            data
        )
    }

    fun closeScreen() {
        // When opened for a specific vehicle, the whole host activity is closed
        val vehicleId = requireArguments().getLong("vehicle_id", 0L)
        // A missing vehicle_id reads as 0, so only a nonzero id finishes the activity.
        if (vehicleId != 0L) requireActivity().finish()
        else super.canGoBack()
    }

    override fun onShown() {
        binding?.stepperProgressView?.goToPreviousStep()
    }

    override fun onHidden() {
        binding?.stepperProgressView?.goToNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSupportTicketBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun canGoBack(): Boolean {
        // The top fragment of the nested navigation host handles back first
        val fragment = (childFragmentManager.findFragmentById(R.id.nav_host_support_ticket_fragment) as? NavHostFragment)?.childFragmentManager?.fragments
        return if (fragment.isNullOrEmpty()) {
            super.canGoBack()
        } else {
            (fragment.lastOrNull() as? BaseNavigationFragment)?.takeIf {
                it.canGoBack()
            } != null || super.canGoBack()
        }
    }

    override fun initViews2() {
        setStepperItems()
        setHostTitle(getString(R.string.new_support_ticket))

        navigateToCreateTicket()
    }
}
