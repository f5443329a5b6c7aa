/*
 * Robolectric tests of the vehicle report screen, SubReportActivity. Every test goes through open,
 * which starts the backend with canned replies and marks the app initialised. It then builds a
 * plain Activity as the launching screen, lets the opener start the report from it, and builds
 * SubReportActivity from that started intent. openReport opens through ReportNavigator for vehicle
 * 42 with a numeric card type: 5 reads "input-report/42", 1 reads "hourly-report/42" and 4 reads
 * "asset-report/42" in these tests. The last test opens through a deep link instead. The backend
 * is kept in a field so the @After method stops it even when an assertion fails.
 */
package com.ixlevio.reports.activity

import android.app.Activity
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reports.navigation.ReportNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import deeplink.DeeplinkLauncher
import format.DateFormats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** A vehicle's reports, opened the way its report cards open them, show what the backend answers. */
@RunWith(RobolectricTestRunner::class)
class SubReportActivityTest {
    /**
     * The field stays null until open runs, so a test that fails before opening leaves nothing to
     * stop.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** Opens the report of the given card type for vehicle 42, as the vehicle screen's navigator does. */
    private fun openReport(type: Int, records: String) = open(records) { ReportNavigator().openReport(it, 42L, type) }

    /**
     * The launching activity is handed to the opener. The first intent the opener starts from it
     * becomes the report screen's intent, so any extras the navigator or link handler adds reach
     * the screen unchanged.
     */
    private fun open(records: String, opener: (Activity) -> Unit): SubReportActivity {
        backend = startSession(records)
        appInitialised()
        val vehicleScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        opener(vehicleScreen)
        return Robolectric.buildActivity(SubReportActivity::class.java, shadowOf(vehicleScreen).nextStartedActivity).setup().get()
    }

    /** Each day heads its inputs with its date and time on; its arrow is a small mark, and the list draws no second one over the time. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theIgnitionReportGroupsTheInputsByDay() {
        // This is the number of milliseconds in a day. The two inputs start exactly one day apart,
        // so each forms its own day group. The first lasts 3,600,000 ms (one hour) and the second
        // 60,000 ms (one minute).
        val day = 86_400_000L
        val activity = openReport(5, """{"input-report/42": {"input_type": "engine", "data": [
            {"start_time": ${20_000 * day}, "end_time": ${20_000 * day + 3_600_000}},
            {"start_time": ${20_001 * day}, "end_time": ${20_001 * day + 60_000}}]}}""")
        val list = activity.findViewById<ExpandableListView>(R.id.input_report_expand_lv)
        awaitMain { list.expandableListAdapter?.groupCount == 2 }
        // The first group heading must equal the first input's start formatted with
        // DateFormats.dateFormat(), so the expected text follows the app's own date format.
        assertEquals(DateFormats.dateFormat().format(Date(20_000 * day)), list.expandableListAdapter.getGroup(0))
        // The test waits for both group rows and a measured arrow, because the width checks below
        // are meaningless before layout.
        awaitMain { list.childCount == 2 && list.getChildAt(0).findViewById<View>(R.id.arrow).width > 0 }
        // The main looper is idled a further 500 ms so that posted layout work finishes before the
        // sizes are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val heading = list.getChildAt(0)
        // "1h 0m" is the first input's 3,600,000 ms span, that is one hour and zero minutes.
        assertEquals("1h 0m", heading.findViewById<TextView>(R.id.duration).text.toString())
        // The arrow must be narrower than a quarter of the heading row's width. For example, a
        // 1000 px row allows an arrow of at most 249 px.
        assertTrue(heading.findViewById<View>(R.id.arrow).width < heading.width / 4)
        // This reads ExpandableListView's private mGroupIndicator field by reflection. A null
        // value means the list draws no built-in indicator on top of the row's own arrow.
        assertEquals(null, ExpandableListView::class.java.getDeclaredField("mGroupIndicator").apply { isAccessible = true }.get(list))
    }

    @Test
    fun anIgnitionReportWithNoInputsSaysSoInsteadOfAnEmptyList() {
        val activity = openReport(5, """{"input-report/42": {"input_type": "engine", "data": []}}""")
        val noData = activity.getString(R.string.no_data_avl)
        // The whole window's shown text is searched, so the message passes wherever the screen
        // places it.
        awaitMain { noData in shownTexts(activity.window.decorView) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.input_report_expand_lv).visibility)
    }

    /**
     * The tree is walked depth first, collecting the text of every shown TextView. A view that is
     * not shown is skipped together with all of its children.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** On a phone each value stands under its heading, the distance under its unit and the speed under its, and a line parts the rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theHourlyReportListsEachHour() {
        // The second hour has no location, distance or speed, yet two rows are still expected. A
        // sparse entry must therefore render rather than be dropped.
        val activity = openReport(1, """{"hourly-report/42": [
            {"start_time": 1700000000000, "end_time": 1700003600000, "location": {"address": "Ring Road"},
             "distance_travelled_with_unit": {"value": 12.5, "unit": "km"}, "avg_speed_with_unit": {"value": 30, "unit": "km/h"}},
            {"start_time": 1700003600000, "end_time": 1700007200000}]}""")
        val list = activity.findViewById<RecyclerView>(R.id.hourly_report_recyclerview)
        awaitMain { list.childCount == 2 }
        val row = list.getChildAt(0)
        assertEquals("Ring Road", row.findViewById<TextView>(R.id.location).text.toString())
        val headings = listOf(R.id.distance_unit_heading, R.id.speed_unit_heading).map { activity.findViewById<TextView>(it) }
        val values = listOf(R.id.distance, R.id.avg_speed).map { row.findViewById<TextView>(it) }
        // x returns the left edge of a view in screen coordinates, so views in different parents
        // can be compared.
        fun x(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        assertEquals(listOf("km", "km/h", "12.5", "30"), (headings + values).map { it.text.toString() })
        // Equal x values for each unit heading and its row's value mean the values line up in
        // columns under their headings.
        assertEquals(headings.map { x(it) }, values.map { x(it) })
        val line = row.findViewById<View>(R.id.lower_bond)
        // The divider must have height, sit flush with the row's bottom and have a background to
        // draw.
        assertTrue(line.height > 0 && line.bottom == row.height && line.background != null)
    }

    @Test
    fun theFuelReportListsEachReadingWhereItWasTaken() {
        val activity = openReport(4, """{"asset-report/42": {"input_type": "fuel", "data": [
            {"fuel_value": 40.5, "location": {"address": "Ring Road", "received_at": 1700000000000}},
            {"fuel_value": 38.0, "location": {"address": "Depot", "received_at": 1700003600000}}]}}""")
        val list = activity.findViewById<RecyclerView>(R.id.asset_report_recycler)
        awaitMain { list.adapter?.itemCount == 2 }
        // The list is measured with unspecified specs and laid out at 1000×2000 by hand, so the
        // RecyclerView creates its child rows before getChildAt is called.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Ring Road", list.getChildAt(0).findViewById<TextView>(R.id.location).text.toString())
    }

    @Test
    fun aReportLinkOpensTheReportItNamesForItsVehicle() {
        val activity = open("""{"hourly-report/42": [{"start_time": 1700000000000, "location": {"address": "Ring Road"}}]}""") {
            // The link names vehicle 42 and the hourly report type. The test passes only when the
            // hourly list shows the single entry served for "hourly-report/42".
            DeeplinkLauncher(it).handleDeeplink("https://ixlevio.app/sub_reports_fragment?vehicle_id=42&report_type=hourly_report")
        }
        awaitMain { activity.findViewById<RecyclerView>(R.id.hourly_report_recyclerview)?.adapter?.itemCount == 1 }
    }
}
