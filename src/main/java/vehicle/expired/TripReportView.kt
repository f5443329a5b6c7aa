/*
 * Builds a view that summarises one TodayReport: distance, travel time and stopped time, plus an
 * idle-time line only when the idle-state setting is enabled. Each call to createView inflates a
 * new view.
 */
package vehicle.expired

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.helpers.UserUtil
import app.helpers.formatHoursMinutesRes
import app.ui.tint.millisToSeconds
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.TodayReport

class TripReportView(private val todayReport: TodayReport) {
    fun createView(inflater: LayoutInflater, resources: Resources): View {
        // This is inflated with no parent, so the root's layout params are not applied until the
        // caller attaches it.
        val view = inflater.inflate(R.layout.view_today_report, null)
        view.findViewById<TextView>(R.id.distance).text = todayReport.distance?.valueUptoOneDecimalWithUnit ?: view.context.getString(
            R.string.hyphen_no_data)
        // Both times are divided by 1000 before formatting, so 5400000 becomes 5400; a null time
        // is passed on as null.
        view.findViewById<TextView>(R.id.travel_time).text = formatHoursMinutesRes(todayReport.runningTime?.div(1000), resources)
        view.findViewById<TextView>(R.id.stopped_time).text = formatHoursMinutesRes(todayReport.stoppageTime?.div(1000), resources)
        if (UserUtil.isVehicleIdleStateEnabled()) {
            val idleTimeTV = view.findViewById<TextView>(R.id.idle_time_tv)
            idleTimeTV.text = idleTimeTV.context.getString(
                R.string.str_colon_str, idleTimeTV.context.getString(R.string.idle), todayReport.idlingTime?.let {
                    formatHoursMinutesRes(it.toLong().millisToSeconds(), resources)
                } ?: idleTimeTV.context.getString(R.string.no_value))
            idleTimeTV.show()
        }
        return view
    }
}
