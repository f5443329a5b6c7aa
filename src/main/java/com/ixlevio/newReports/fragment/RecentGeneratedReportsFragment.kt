/*
 * Shows a paginated list of recently generated reports from a view model and turns the list's
 * view, share, email and download requests into PDF handling. Viewing and sharing first check the
 * install permission, then either use a PDF already saved for the report's token or start a
 * download while remembering which action and report were asked for. The download result comes
 * back as a sticky event-bus message that either refreshes the list or resumes the remembered
 * action. Bus registration follows onResume and onPause, and the companion's token list plus
 * pendingAutoOpen decide which of those two paths a result takes.
 */
package com.ixlevio.newReports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRecentGeneratedReportsBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.eventbus.TaggedMessageEvent
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import app.dialog.description.DescriptionBottomSheet
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.helpers.InstallPermissionHelper
import landing.base.LandingBaseFragment
import app.deeplink.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportDownloader
import reports.viewmodel.RecentGeneratedReportsViewModel

class RecentGeneratedReportsFragment : BaseFragment() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: true after onResume or when
         * the fragment is shown, false after onPause or when it is hidden.
         */
        var screenVisible = false

        // Tokens of reports whose download is in progress
        val downloadingTokens: ArrayList<String> = arrayListOf()

        fun newInstance() = RecentGeneratedReportsFragment()
    }

    private val viewModel: RecentGeneratedReportsViewModel by viewModels()

    private var binding: FragmentRecentGeneratedReportsBinding? = null

    /**
     * Set together with selectedReport by startPdfDownload, and read by handlePendingAction once a
     * success event arrives for a token not in downloadingTokens.
     */
    private var action: String? = null

    private var selectedReport: RecentGeneratedReportModel? = null

    /**
     * Set only when a success event's token is in downloadingTokens, and cleared after the next
     * page delivery, so only the page that directly follows the event is checked.
     */
    private var pendingAutoOpen = false

    /**
     * Reruns sharePdf or viewPdf, which look up the saved file again; any other or null action
     * does nothing.
     */
    private fun handlePendingAction() {
        if (action == "action_share_pdf") {
            sharePdf(selectedReport)
        } else if (action == "action_view_pdf") {
            viewPdf(selectedReport)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecentGeneratedReportsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Kept in step on show and hide as well, because hiding a fragment does not pause it.
        screenVisible = !hidden
    }

    override fun onPause() {
        super.onPause()
        // While unregistered, a sticky result stays posted and is handed to the subscriber again
        // when onResume registers it.
        unregisterFromBus(this)
        screenVisible = false
    }

    override fun onResume() {
        super.onResume()
        registerToBus(this)
        screenVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        setupRecyclerView()
        binding?.outOfOrderIv?.setOnClickListener { showOutOfOrderDialog() }
    }

    private fun startPdfDownload(model: RecentGeneratedReportModel?, action: String) {
        this.action = action
        this.selectedReport = model

        // This loader is hidden only by a download result event in reportGenerationResult.
        binding?.generatedReportLoader?.loaderLayout?.show()

        // The outcome comes back through the event bus as a TaggedMessageEvent handled in
        // reportGenerationResult.
        ActivityNavigator.startReportDownload(
            requireContext(),
            model?.token,
            reportFormat = "pdf",
            reportLaunchOnDownloadSuccess = true,
            null,
        )
    }

    /**
     * Shows only the full-screen loader; the loading observer later hides it and the no-data
     * observer chooses between list and empty text.
     */
    private fun resetViews() {
        binding?.apply {
            noReportsTv.hide()
            recentReportsRv.hide()
            llLoader.show()
        }
        viewModel.refresh()
    }

    private fun ensurePermission(): Boolean {
        if (!InstallPermissionHelper.hasPermission(requireContext())) {
            // Returns false right after the request, so the caller simply stops; nothing in this
            // class retries the action once the permission is granted.
            InstallPermissionHelper.requestPermission(requireActivity(), 1003)
            return false
        }
        return true
    }

    private fun setupRecyclerView() {
        // Runs before the adapter is attached, so the first refresh starts as soon as the view is
        // set up.
        resetViews()
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.recentReportsRv?.let { rv ->
            rv.layoutManager = layoutManager
            rv.adapter = viewModel.reportsAdapter
            // The listener is built around the same layout manager instance the recycler uses.
            rv.addOnScrollListener(viewModel.createScrollListener(layoutManager))
        }
    }

    private fun emailReport(model: RecentGeneratedReportModel?) {
        ActivityNavigator.openReportNavigation(
            requireContext(),
            model?.reportID,
            model?.reportName,
            "report_email_destination",
            model?.token,
        )
    }

    private fun sharePdf(model: RecentGeneratedReportModel?) {
        if (!ensurePermission()) return

        val pdfName = ReportDownloader.getPdfFileName(model?.token, requireContext())
        // A file found under the token-derived name is shared directly; otherwise a download
        // starts and handlePendingAction repeats this share afterwards.
        if (ReportDownloader.getReportFile(pdfName, requireContext()) != null) {
            ReportDownloader.shareReport(model?.token, requireContext(), model?.reportName)
        } else {
            startPdfDownload(model, "action_share_pdf")
        }
    }

    private fun viewPdf(model: RecentGeneratedReportModel?) {
        if (!ensurePermission()) return

        val pdfName = ReportDownloader.getPdfFileName(model?.token, requireContext())
        val file = ReportDownloader.getReportFile(pdfName, requireContext())
        if (file != null) {
            ActivityNavigator.openReportNavigation(
                requireContext(),
                reportId = model?.id,
                reportName = model?.reportName,
                "view_report_destination",
                model?.token,
                file.absolutePath,
            )
        } else {
            startPdfDownload(model, "action_view_pdf")
        }
    }

    private fun observeViewModel() {
        // The hasObservers check stops a second observer from being added while one is still
        // attached; viewLifecycleOwner observers are dropped when the view is destroyed.
        viewModel.paginatedReports.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { pagination ->
            if (pagination.isFirstCall == true) {
                viewModel.reportsAdapter.clearItems()
            }
            viewModel.setData(pagination.responseList)
            // Example: downloadingTokens holds "t1", pendingAutoOpen is true and the page starts
            // with token "t1", so "t1" is dropped from the list and that first row is removed from
            // the adapter.
            if (pagination.responseList.isNotEmpty() && downloadingTokens.contains(pagination.responseList.first().token) && pendingAutoOpen) {
                downloadingTokens.remove(pagination.responseList.first().token)
                viewModel.reportsAdapter.removeItem(pagination.responseList.first())
            }
            pendingAutoOpen = false
        }

        viewModel.getLoadingMoreLiveData().takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { isVisible ->
            binding?.loadMoreProgressBar?.setVisible(isVisible)
        }

        // Any emission hides the loader, whatever its value.
        viewModel.getLoadingLiveData().takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            binding?.llLoader?.hide()
        }

        viewModel.getNoDataLiveData().takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { isEmpty ->
            binding?.noReportsTv?.setVisible(isEmpty)
            binding?.recentReportsRv?.setVisible(!isEmpty)
        }

        // Parents that are not a LandingBaseFragment are not notified.
        viewModel.notifyParentLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            (parentFragment as? LandingBaseFragment)?.onRefresh()
        }

        viewModel.openedReportLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { model ->
            viewPdf(model)
        }

        viewModel.sharedReportLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { model ->
            sharePdf(model)
        }

        viewModel.emailedReportLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { model ->
            emailReport(model)
        }

        // pair.first is passed as the file name and pair.second supplies the token and report
        // name.
        viewModel.downloadRequestLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { pair ->
            openReport(pair.second.token, pair.second.reportName, pair.first)
        }
    }

    private fun showOutOfOrderDialog() {
        val dialog = DescriptionBottomSheet.factory.newInstance(R.string.out_of_order_recent_reports)
        dialog.show(childFragmentManager, "Out of order dialog tag")
    }

    private fun openReport(token: String?, reportName: String?, fileName: String) {
        if (ensurePermission()) {
            ReportDownloader.startReportDownload(
                token,
                fileName,
                requireContext(),
                reportName,
                childFragmentManager,
            )
        }
    }

    fun refreshData() {
        // Deferred until the lifecycle is at least STARTED, so a call made while stopped runs on
        // the next start.
        lifecycleScope.launchWhenStarted { resetViews() }
    }

    /**
     * Sticky and delivered on the main thread, so a result posted before registration is still
     * received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reportGenerationResult(locoDownloadEventBus: TaggedMessageEvent) {
        when (locoDownloadEventBus.message) {
            "event_auto_report_download" -> {
                val token = locoDownloadEventBus.`object` as? String
                // A null or unknown token fails this check and falls to the else branch, which
                // hides the loader and resumes the remembered action.
                if (downloadingTokens.contains(token)) {
                    pendingAutoOpen = true
                    viewModel.refresh()
                } else {
                    binding?.generatedReportLoader?.loaderLayout?.hide()
                    handlePendingAction()
                }

                // Removing the sticky event stops it from being delivered again at the next
                // registration in onResume.
                EventBus.getDefault().removeStickyEvent(locoDownloadEventBus)
            }
            "event_auto_report_download_failure" -> {
                val token = locoDownloadEventBus.`object` as? String
                // The failed token is dropped so that later success events for it take the
                // pending-action path.
                if (downloadingTokens.contains(token)) {
                    downloadingTokens.remove(token)
                }
                binding?.generatedReportLoader?.loaderLayout?.hide()
                viewModel.refresh()
                EventBus.getDefault().removeStickyEvent(locoDownloadEventBus)
            }
        }
    }

    override fun getScreenName() = "Recent Generated Report Fragment"
    override fun setViewId() = 0
    override fun setupComponents() {}
}
