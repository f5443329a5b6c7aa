/*
 * Opens the sub-report screen for a report card. The report type picks an extra key, and the
 * report id is put under that key in an explicit intent to SubReportActivity. Only one extra is
 * sent, so the receiving screen must tell the report kind from which key is present.
 */
package app.reports.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixlevio.reports.activity.SubReportActivity
import com.ixlevio.reports.model.ReportCardData

class ReportNavigator {

    fun openReport(context: Context, reportId: Long?, reportType: Int) {
        // A null id opens nothing.
        if (reportId == null) return

        // Any report type not listed here falls through, and nothing is launched.
        when (reportType) {
            ReportCardData.SPEED_DISTANCE_REPORT -> launchSubReport(context, reportId, "speed_report")
            ReportCardData.HOURLY_REPORT -> launchSubReport(context, reportId, "hourly_report")
            ReportCardData.STOPPAGE_REPORT -> launchSubReport(context, reportId, "stoppage_report")
            // Keys do not always echo the constant names: the trip report uses movement_report,
            // and the ignition report uses engine_report.
            ReportCardData.TRIP_REPORT -> launchSubReport(context, reportId, "movement_report")
            ReportCardData.FUEL_REPORT -> launchSubReport(context, reportId, "fuel_report")
            ReportCardData.IGNITION_REPORT -> launchSubReport(context, reportId, "engine_report")
            ReportCardData.TEMPERATURE_REPORT -> launchSubReport(context, reportId, "temperature_report")
            ReportCardData.COMPRESSOR_REPORT -> launchSubReport(context, reportId, "compressor_report")
            ReportCardData.AC_REPORT -> launchSubReport(context, reportId, "ac_report")
            ReportCardData.DOOR_REPORT -> launchSubReport(context, reportId, "door_report")
            ReportCardData.DRUM_REPORT -> launchSubReport(context, reportId, "drum_report")
            ReportCardData.OBD_FUEL_REPORT -> launchSubReport(context, reportId, "obd_fuel_report")
        }
    }

    private fun launchSubReport(context: Context, id: Long, key: String) {
        val bundle = Bundle().apply { putLong(key, id) }
        val intent = Intent(context, SubReportActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
