/*
 * Shows a searchable list of reports from ReportListViewModel, with loader, empty and error
 * states. onViewCreated starts collecting the view model's list flow, then calls refreshData,
 * which shows the loader and calls resetReports on the view model. ReportListObserver handles each
 * emitted Outcome: it builds a new adapter and search controller for a non-empty successful
 * result, shows the empty view otherwise, toasts failures, hides the loader and notifies a
 * LandingBaseFragment parent. Tapping a row opens a details bottom sheet; generating a report,
 * from the row or the sheet, logs an event and then navigates. The binding is cleared in
 * onDestroyView, so every view access goes through null-checked calls.
 */
package com.ixlevio.newReports.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReportListBinding
import app.deeplink.ActivityNavigator
import app.generatedreports.adapter.ReportListAdapter
import app.network.result.Outcome
import app.ui.tint.hide
import extensions.setVisibility
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.controller.SearchController
import com.ixlevio.newReports.model.ReportData
import com.ixlevio.newReports.model.ReportListModel
import kotlinx.coroutines.flow.FlowCollector
import landing.base.LandingBaseFragment
import report.ReportDownloader
import reports.viewmodel.ReportListViewModel
import reportsheet.ReportDetailsBottomSheet
import app.helpers.ToastUtils

class ReportListFragment : BaseFragment(), ReportListAdapter.OnReportActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so work
     * arriving after the view is gone touches no views.
     */
    private var binding: ReportListBinding? = null
    /**
     * Replaced by setupSearch on each successful non-empty emission and cleared in onDestroyView.
     */
    private var searchController: SearchController<ReportData>? = null

    /**
     * viewModels() scopes the view model to this fragment, so it outlives a recreated view while
     * the binding is rebuilt.
     */
    private val reportViewModel: ReportListViewModel by viewModels()

    companion object {
        fun create(): ReportListFragment = ReportListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list flow replays nothing, so the collector starts first and the fetch only once
        // the screen is started, when that collector is listening.
        observeReportList()
        refreshData()
    }

    private fun resetViews() {
        binding?.loaderLayout?.show()
        binding?.recyclerView?.hide()
        reportViewModel.resetReports()
    }

    private fun observeReportList() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The collector runs on the view's lifecycleScope, so collection ends when the view
            // is destroyed.
            reportViewModel.getReportListFlow().collect(ReportListObserver(this@ReportListFragment))
        }
    }

    class ReportListObserver(private val fragment: ReportListFragment) :
        FlowCollector<Outcome<ReportListModel>> {
        /**
         * Every emission, of any Outcome type, ends by hiding the loader and calling onRefresh on
         * a LandingBaseFragment parent; only Success, ServerFailure and RandomFailure get their
         * own handling.
         */
        override suspend fun emit(value: Outcome<ReportListModel>) {

            if (value is Outcome.Success) {
                val reportList = value.value.data

                val isSuccess = value.value.success == true
                // Success with success false, with null data or with an empty list all fall
                // through to the empty view.
                if (isSuccess && reportList != null && reportList.isNotEmpty()) {
                    fragment.binding?.recyclerView?.let { recyclerView ->
                        val reportAdapter = fragment.createReportAdapter(reportList)
                        recyclerView.layoutManager =
                            LinearLayoutManager(
                                fragment.requireContext(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        recyclerView.adapter = reportAdapter
                        fragment.setupSearch(reportAdapter)
                    }
                    fragment.binding?.noDataView?.hide()
                    fragment.binding?.recyclerView?.show()
                } else {
                    fragment.binding?.noDataView?.show()
                    fragment.binding?.recyclerView?.hide()
                }
            }

            if (value is Outcome.ServerFailure) {
                val errorMessage = value.message
                ToastUtils.showToast(errorMessage)
            }

            if (value is Outcome.RandomFailure) {
                val errorMessage = value.message
                // RandomFailure's message goes through showToastRes rather than showToast; a null
                // message shows no toast.
                errorMessage?.let { message ->
                    ToastUtils.showToastRes(message)
                }
            }

            fragment.binding?.loaderLayout?.hide()

            val parent = fragment.parentFragment
            if (parent is LandingBaseFragment) parent.onRefresh()
        }
    }

    private fun createReportAdapter(reportList: ArrayList<ReportData>): ReportListAdapter {
        return ReportListAdapter(
            reportDataList = reportList,
            reportListener = this,
            generateReportClickListener = { data ->
                openGenerateReport(data)
            }
        )
    }

    private fun setupSearch(adapter: ReportListAdapter) {
        // A null query is ignored and the previous filter stays; any non-null query, including an
        // empty one, turns filtering on.
        searchController = SearchController<ReportData>({ query: String? ->
            query?.let {
                adapter.isFilteringEnabled = true
                adapter.searchQuery = it
            }
        }).apply {
            bindView(binding?.searchView)
            setQueryHint(resources.getString(R.string.type_to_search))
            // The controller is registered with the view lifecycle, not the fragment's, so it
            // follows the same lifetime as the binding it was bound to.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun getResultLauncher(): ActivityResultLauncher<Intent>? {
        // Try to find the activityLauncher from the parent ReportsLandingFragment
        val landingFragment = parentFragment as? ReportsLandingFragment
        // Null when the parent is not a ReportsLandingFragment; openReportNavigation then receives
        // a null launcher.
        return landingFragment?.getActivityLauncher()
    }

    /**
     * Called when a report is clicked.
     * Shows the report details in a bottom sheet.
     */
    override fun onReportClicked(reportData: ReportData) {
        showReportDetails(reportData)
    }

    /**
     * Called when the list is empty or not.
     * Shows or hides the empty view accordingly.
     */
    override fun onEmptyStateChanged(isEmpty: Boolean) {
        // Runs on the fragment's lifecycleScope, so the block waits until the fragment is started
        // and reads binding only then, doing nothing if the view is gone.
        lifecycleScope.launchWhenStarted {
            binding?.noDataView?.run {
                setVisibility(isEmpty)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops the controller with the view so it is rebuilt against the next binding on the next
        // successful emission.
        searchController = null
    }

    /**
     * Shows the report details in a bottom sheet.
     * @param data The report data to display.
     */
    private fun showReportDetails(data: ReportData) {
        val bottomSheet = ReportDetailsBottomSheet()
        bottomSheet.setReportData(data)
        // The sheet and the adapter's generate button share openGenerateReport, so both paths are
        // tracked and navigated the same way.
        bottomSheet.setGenerateReportClickListener { clickData -> openGenerateReport(clickData) }
        bottomSheet.show(childFragmentManager, "REPORT_DETAILS_BOTTOM_SHEET")
    }

    /**
     * Navigates to the generate report screen.
     * @param data The report data.
     */
    private fun openGenerateReport(data: ReportData?) {
        // Tracking happens before navigation; with null data the event has no report name and the
        // id and title are passed as null.
        trackGenerateReport(data?.title)
        ActivityNavigator.openReportNavigation(
            requireContext(),
            data?.id,
            data?.title,
            "generate_report_destination",
            activityLauncher = getResultLauncher()
        )
    }

    /**
     * Refreshes the report data and updates the list.
     */
    fun refreshData() {
        // launchWhenStarted defers resetViews until the fragment is at least started, so it runs
        // after onViewCreated has launched the collector.
        lifecycleScope.launchWhenStarted {
            resetViews()
        }
    }

    private fun trackGenerateReport(value: String?) {
        ReportDownloader.trackReportEvent(
            reportName = value,
            format = null,
            eventName = "Report_GenerateReport"
        )
    }

    /**
     * Layout id reported to BaseFragment; the view itself comes from ReportListBinding in
     * onCreateView.
     */
    override fun setViewId(): Int = R.layout.fragment_report_list

    override fun getScreenName(): String? = null

    override fun setupComponents() {}
}
