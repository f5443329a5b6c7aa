package com.ixlevio.newReports.model

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.newReports.fragment.RecentGeneratedReportsFragment
import report.ReportDownloader

/**
 * Fields mirror the API JSON; every one is nullable with a null default, so a missing key leaves
 * the field null instead of failing the parse.
 */
@Keep
data class RecentGeneratedReportModel(
    val id: Int? = null,
    @SerializedName("report_id")
    val reportID: Int? = null,
    @SerializedName("report_name")
    val reportName: String? = null,
    @SerializedName("generated_on")
    val generatedDate: Long? = null,
    val token: String? = null,
    @SerializedName("requested_on")
    val requestedDate: Long? = null,
    @SerializedName("date_range")
    val dateRange: GeneratedReportDateRange? = null,
    @SerializedName("exception_handling")
    val exceptionHandling: String? = null

) {
    /**
     * Checks whether the report file for the given file name has already been downloaded
     * @param fileName file to search
     * @return true/false
     */
    private fun reportFileAlreadyDownload(fileName: String?): Boolean {
        // Uses the application context, so the lookup works without any screen context being
        // passed in.
        val context: Context = LocoApplication.instance.applicationContext
        val pdfFileName = ReportDownloader.getPdfFileName(fileName, context)
        val finalFile = ReportDownloader.getReportFile(pdfFileName, context)
        // A null result from getReportFile means no local copy exists for this token.
        return finalFile != null
    }

    /**
     * Get report generation type
     * @return IN_PROGRESS, GENERATION_FAILED, ALREADY_GENERATED
     */
    fun getReportGenerationType(): Int {
        /*
            A report with a generated date is still shown as in progress when its file
            is not downloaded yet and its token is among the fragment's selected reports.
         */
        return when {
            // This check runs before the null-date branch, so a generated report still shows as in
            // progress while its token is selected and no local file exists yet.
            generatedDate != null && !reportFileAlreadyDownload(token) && RecentGeneratedReportsFragment.downloadingTokens.contains(
                token
            ) -> ReportGenerationType.IN_PROGRESS.value
            // With no generated date, a non-null exceptionHandling is what separates a failed
            // generation from one still running.
            generatedDate == null -> {
                if (exceptionHandling == null) {
                    ReportGenerationType.IN_PROGRESS.value
                } else {
                    ReportGenerationType.GENERATION_FAILED.value
                }
            }
            else -> ReportGenerationType.ALREADY_GENERATED.value
        }
    }

}
