/*
 * Starts report downloads, shares PDF reports already on the device and shows the outcome of a
 * download, logging analytics events along the way. startReportDownload logs a download event,
 * shows a loader toast when it can and then hands the work to ActivityNavigator. shareReport
 * derives the expected file name from the token with getPdfFileName and finds the file in internal
 * storage with getReportFile. It then copies the file to a temporary file in external documents
 * storage and shares it through a FileProvider URI. showDownloadResult reads shared state on
 * RecentGeneratedReportsFragment to decide whether a result dialog opens.
 */
package report

import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.analytics.EventParams
import app.deeplink.ActivityNavigator
import app.helpers.FileUtils
import app.helpers.UserUtil
import app.ui.tint.sanitizeName
import attachments.AttachmentUtils
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.newReports.fragment.RecentGeneratedReportsFragment
import dialog.toast.AutoDismissToastDialog
import java.io.File
import java.io.IOException

object ReportDownloader {

    private fun showDownloadingToast(
        context: Context,
        reportName: String?,
        fragmentManager: FragmentManager,
    ) = AutoDismissToastDialog.create(
        status = "loader",
        title = context.getString(R.string.report_is_downloading_title, reportName),
        description = context.getString(R.string.report_is_downloading_description, reportName)
    ).show(fragmentManager, "Auto Dismiss Toast Dialog")

    /**
     * A null fragmentManager skips only the toast; logging and the download still happen, and a
     * null format reaches the navigator as an empty string.
     */
    fun startReportDownload(
        reportType: String?,
        format: String?,
        context: Context,
        reportName: String?,
        fragmentManager: FragmentManager?
    ) {
        trackReportEvent(reportName, format, "Report_DownloadReport", true)
        if (fragmentManager != null) {
            showDownloadingToast(context, reportName, fragmentManager)
        }
        ActivityNavigator.startReportDownload(
            context = context,
            token = reportType,
            reportFormat = format.orEmpty(),
            reportLaunchOnDownloadSuccess = false,
            reportName = reportName
        )
    }

    /**
     * Returns null unless the file already exists in the app's internal files directory.
     */
    fun getReportFile(fileName: String, context: Context): File? {
        val pdfFile = File(context.filesDir, fileName)
        if (!pdfFile.exists()) return null
        return pdfFile
    }

    /**
     * Builds the name in two steps: the token is formatted into the filename resource through the
     * application's resources and sanitized, then that result is formatted with the extension
     * resource through the passed context.
     */
    fun getPdfFileName(token: String?, context: Context): String {
        val pdfName = LocoApplication.getInstance().applicationContext.resources.getString(
            R.string.report_detail_filename,
            token
        ).sanitizeName()
        return context.getString(R.string.pdf_extension, pdfName)
    }

    /**
     * Format is added only when non-null, and the platform key only for download events, so one
     * event name can carry different key sets.
     */
    fun trackReportEvent(
        reportName: String?,
        format: String?,
        eventName: String,
        isDownloadEvent: Boolean = false
    ) {
        val eventBundle = EventParams().apply {
            putString("Report_Name", reportName)
            format?.let {
                putString("Format", format)
            }
            if (isDownloadEvent) {
                putString("Platform", "Android")
            }
        }

        Analytics.logEvent(
            eventName = eventName,
            eventParams = eventBundle,
            provider = Analytics.Provider.FIREBASE
        )
    }

    /**
     * When no matching file exists, only the analytics event happens, because the null file skips
     * the copy and the share.
     */
    fun shareReport(token: String?, context: Context, reportName: String?) {
        trackReportEvent(reportName, "pdf", "App_Report_ShareReport")
        val reportFile =
            getReportFile(
                getPdfFileName(token, context), context
            )
        // App-specific external documents directory; if this is null, createTempFile falls back to
        // the default temporary directory.
        val externalCacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        reportFile?.name?.let {
            try {
                // createTempFile inserts a random part between the prefix and the suffix, so each
                // share writes a new copy instead of overwriting an earlier one.
                val file = File.createTempFile(it, ".pdf", externalCacheDir)
                FileUtils.copyFile(reportFile, file)
                AttachmentUtils.shareDocument(
                    context, FileProvider.getUriForFile(
                        context, "com.ixlevio.provider", file
                    ).toString()
                )
            } catch (e: IOException) {
                // A failure while creating or copying the temp file ends the share silently.
                return
            }
        }

    }

    /**
     * Acts only while the recent-reports screen is not visible and a user is logged in. The result
     * strings come from the application context, and a null token skips the tracked-download
     * check.
     */
    fun showDownloadResult(
        status: String, reportName: String, context: Context?, token: String?,
    ) {
        val applicationContext = LocoApplication.getInstance().applicationContext
        if (!RecentGeneratedReportsFragment.screenVisible && UserUtil.isLoggedIn()) {
            // A known token that is not among the tracked downloads gets no result dialog
            if (token != null && !RecentGeneratedReportsFragment.downloadingTokens.contains(token)) {
                return
            }
            // Only a status exactly equal to "success" picks the success strings; any other value,
            // including "Success", picks the failure strings.
            val title = applicationContext?.resources?.let {
                it.getString(
                    if (status == "success") R.string.report_download_success_dialog_title else R.string.report_download_failure_dialog_title,
                    reportName
                )
            }
            val description = applicationContext?.resources?.let {
                it.getString(
                    if (status == "success") R.string.report_download_success_dialog_description else R.string.report_download_failure_dialog_description,
                    reportName
                )
            }
            ActivityNavigator.openReportDownloadResult(context, status, title, description)
        }
    }
}
