package app.reports.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixlevio.reports.activity.SubReportActivity

class ReportNavigator {

    /**
     * A null reportId opens nothing. A reportType outside 0 to 11 also does nothing.
     */
    fun openReport(context: Context, reportId: Long?, reportType: Int) {
        if (reportId == null) return

        when (reportType) {
            0 -> launchSubReport(context, reportId, "speed_report")
            1 -> launchSubReport(context, reportId, "hourly_report")
            2 -> launchSubReport(context, reportId, "stoppage_report")
            3 -> launchSubReport(context, reportId, "movement_report")
            4 -> launchSubReport(context, reportId, "fuel_report")
            5 -> launchSubReport(context, reportId, "engine_report")
            6 -> launchSubReport(context, reportId, "temperature_report")
            7 -> launchSubReport(context, reportId, "compressor_report")
            8 -> launchSubReport(context, reportId, "ac_report")
            9 -> launchSubReport(context, reportId, "door_report")
            10 -> launchSubReport(context, reportId, "drum_report")
            11 -> launchSubReport(context, reportId, "obd_fuel_report")
        }
    }

    /**
     * The report type is carried only as the bundle key name, with the id as its value; the
     * activity has to look up the matching key.
     */
    private fun launchSubReport(context: Context, id: Long, key: String) {
        val bundle = Bundle().apply { putLong(key, id) }
        val intent = Intent(context, SubReportActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
