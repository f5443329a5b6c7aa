/*
 * Contract for the open, share and email actions on a recently generated report model.
 */
package report.listener

import com.ixlevio.newReports.model.RecentGeneratedReportModel

interface RecentReportListener {
    fun onReportOpened(model: RecentGeneratedReportModel)
    fun onReportShared(model: RecentGeneratedReportModel)
    fun onReportEmailed(model: RecentGeneratedReportModel)
}
