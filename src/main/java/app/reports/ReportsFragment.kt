/*
 * Shows the reports screen for one vehicle, taking its id and starting tab from the arguments that
 * newInstance builds. onCreateView inflates the binding. setupController then injects dependencies
 * and creates a ReportFragmentController that observes this fragment's lifecycle. The controller
 * is initialised at once when the host is not VehicleDetailActivity, and otherwise on a
 * non-refresh vehicle status change. onDestroyView detaches and destroys it, and an EventBus
 * subscriber opens single reports through the injected navigator.
 */
package app.reports

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.binding.ReportBinding
import app.di2.AppComponent
import app.helpers.UserUtil
import app.landing2.InAppNotifHelper
import app.reports.navigation.ReportNavigator
import app.ui.tint.toUpperLocale
import com.ixlevio.R
import com.ixlevio.common.base.BaseVehicleDetailFragment
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import javax.inject.Inject
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import passbook.exception.PassbookErrorException

class ReportsFragment : BaseVehicleDetailFragment() {

    /**
     * Null before setupController and after onDestroyView, hence the safe calls elsewhere.
     */
    private var reportController: ReportFragmentController? = null

    lateinit var binding: ReportBinding

    // True when the fragment is not hosted inside the vehicle detail screen
    private var standalone = false

    /**
     * Set by the injection in setupComponent. As a lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var reportsNavigator: ReportNavigator

    override fun startObserving() {
        super.startObserving()
        // Shows the Reports in-app notification when the helper allows it, and otherwise removes
        // any that is showing.
        if ((InAppNotifHelper.canShowOnScreen(5))) {
            showInAppNotif("Reports")
        } else {
            removeInAppNotif()
        }
    }

    override fun getBindingRootView(): View? {
        return binding.root
    }

    /**
     * Example: if the title upper-cases to REPORTS, the event name is App_Home_REPORTSTab_click.
     */
    override fun getEventName() =
        String.format(
            "App_Home_%1\$sTab_click",
            getString(R.string.reports_title).toUpperLocale()
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // Assigned here so that getBindingRootView can read it. Reading it before this would throw
        // because binding is lateinit.
        binding = ReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_report)
    }

    override fun setupComponent() {
        // The Pl service is reset before a repository for this vehicle is built, and reset again
        // in onDestroyView.
        AppComponent.getInstance().resetPlService()
        AppComponent.getInstance().getPlRepository(requireArguments().getLong("vehicle_id"))
            .inject(this)
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Injection runs here, before the controller is built.
        setupComponent()
        // Inside VehicleDetailActivity the controller is not initialised now; it waits for
        // onVehicleStatusChanged instead.
        standalone = requireActivity() !is VehicleDetailActivity
        val vehicleId = requireArguments().getLong("vehicle_id")
        reportController = ReportFragmentController(
            binding, vehicleId, childFragmentManager,
            requireArguments().getInt("report_tab")
        )
        // The controller follows this fragment's lifecycle events until onDestroyView removes it.
        lifecycle.addObserver(reportController!!)
        if (standalone) {
            reportController!!.init(vehicleId)
        }
    }

    override fun onVehicleStatusChanged(vehicleId: Long, isRefresh: Boolean) {
        // Refresh notifications are ignored, so the controller is only initialised for non-refresh
        // status changes.
        if (!isRefresh) {
            reportController?.init(vehicleId)
        }
    }

    override fun initSearch(searchView: SearchView) {}
    override fun onMenuItemActionExpand() {}
    override fun onMenuItemActionCollapse() {}

    override fun onDestroyView() {
        AppComponent.getInstance().resetPlService()
        // The observer is removed before onDestroy, so no later lifecycle callback reaches a
        // destroyed controller.
        reportController?.let { lifecycle.removeObserver(it); it.onDestroy() }
        reportController = null
        super.onDestroyView()
    }

    /**
     * Null while no controller exists.
     */
    val controllerTitle: String?
        get() = reportController?.getSelectedTab()

    override fun onPrepareOptionsMenu(menu: Menu) {
        val vehicleId = requireArguments().getLong("vehicle_id")
        // With vehicle id 0 the search action is hidden. The item may be absent, hence the
        // null-safe assignment.
        if (vehicleId == 0L) {
            val searchItem = menu.findItem(R.id.action_search)
            searchItem?.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Only standalone hosts refresh the pager on resume.
        if (standalone) {
            reportController?.refreshPager()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openReportActivity(exception: PassbookErrorException?) {
        // Only this message, carrying a ReportCardData payload whose cardType converts to an Int,
        // opens a report. Every other event is ignored.
        if (exception != null && exception.message == "open_vehicle_report_activity") {
            val `object` = exception.`object`
            val reportCardData = if (`object` is ReportCardData) `object` else null
            if (reportCardData != null) {
                val type = reportCardData.cardType?.toInt()
                if (type != null) {
                    reportsNavigator.openReport(
                        requireContext(),
                        reportCardData.vehicleId,
                        type
                    )
                }
            }
        }
    }

    fun getVehicleId() = "Reports"

    override fun getScreenClass() = "Home"

    override fun getScreenName() = "App_REPORTS_Mainpage"

    /**
     * A null tab, or a missing controller, leaves the current tab unchanged.
     */
    fun selectTab(tab: Int?) {
        if (tab != null) {
            reportController?.setCurrentTab(tab)
        }
    }

    companion object {

        fun newInstance(vehicleId: Long, tab: Int?): ReportsFragment {
            val reportsFragment = ReportsFragment()
            val argument = Bundle()
            argument.putLong("vehicle_id", vehicleId)
            // A null tab is stored as 0, so the controller always receives an Int tab.
            argument.putInt("report_tab", tab ?: 0)
            reportsFragment.arguments = argument
            return reportsFragment
        }

        /**
         * True only when the vehicles tab permission is granted, the vehicle map is non-empty,
         * hasGpsVehicle is true and the user is not GPS-restricted.
         */
        fun canShowReports() =
            (PermissionsManager.getInstance().navigationTabsPermissions?.vehicles == true)
                    && !VehicleFragmentDataManager.getInstance().getInitVehicleMap().isNullOrEmpty()
                    && VehicleFragmentDataManager.getInstance().hasGpsVehicle()
                    && !UserUtil.isGpsRestricted()
    }
}
