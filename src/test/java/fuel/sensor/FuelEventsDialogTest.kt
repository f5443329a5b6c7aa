/*
 * Drives the fuel statistics screen for vehicle 42 from a canned fuel-statistics reply. Tapping
 * the refuel total opens a dialog, found by its tag, that lists fuel events in a RecyclerView with
 * one tab per event kind. The first test checks the rows, their column layout and that a row's
 * place opens a map. The second switches to the theft tab and checks that the reused row views
 * show none of the earlier fill's amount or place, and that tapping them starts nothing.
 */
package fuel.sensor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.textViews
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.sensor.activities.FuelStatisticsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A vehicle's fuel statistics: the refuel total opens the list of fill events the server found. */
@RunWith(RobolectricTestRunner::class)
class FuelEventsDialogTest {
    /**
     * Nullable, so the teardown can stop it only when a session was started.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** Drawn with native graphics, so that a long place name wraps in its column as on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRefuelTotalListsEachFillAndItsPlaceOpensTheMap() {
        // The sensor readings' "t" is in milliseconds and the events' "t" is in seconds.
        // 1700000600 s matches the reading at 1700000600000 ms. The first event's place name is
        // long enough to wrap at this screen width.
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {
                "sensors": [{"t": 1700000000000, "v": 20.0}, {"t": 1700000600000, "v": 60.0}],
                "alerts": {"10": [{"v": 40.0, "t": 1700000600, "l": {"lat": 18.52, "long": 73.85, "address": "Pune depot, Hadapsar Industrial Estate, Pune 411013"}},
                    {"v": 25.0, "t": 1700004200, "l": {"lat": 18.6, "long": 73.9, "address": "Depot"}}]},
                "refuel": {"value": 40.0, "unit": "L"}, "fuel_theft": {"value": 0.0, "unit": "L"}}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        val screen = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val total = activity.findViewById<TextView>(R.id.refuel_tv)
        // The event list is handed to the dialog just before the chart is drawn.
        awaitMain { total.text.toString() == "40.0 L" && activity.findViewById<CombinedChart>(R.id.fuelChart).data != null }

        // The refuel total's container is the view that opens the dialog.
        activity.findViewById<View>(R.id.refuel_ll).performClick()
        // The dialog is committed asynchronously. The test waits until the fragment under this tag
        // exists and has its view.
        awaitMain { (activity.supportFragmentManager.findFragmentByTag("refuel_alert_dialog") as? FuelEventsDialog)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("refuel_alert_dialog")!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.fuel_event_recycler)
        // Waits until both rows are laid out as children, not just counted by the adapter. The
        // next statement then checks the count as well.
        awaitMain { list.childCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        val row = textViews(list.getChildAt(0))
        // The amount column uses the fuel_in_litres string with "40.0". The row's texts become the
        // failure message, so a mismatch shows what was there.
        assertTrue(row.map { it.text.toString() }.toString(), row.any { it.text.toString() == app.getString(R.string.fuel_in_litres, "40.0") })

        // Each row's columns stand from its top, and its separator runs below all their words (a one-line place
        // with its map picture too).
        (0..1).map { list.getChildAt(it) }.forEach { item ->
            val columns = textViews(item)
            val divider = item.findViewById<View>(R.id.divider_view)
            // The message lists each column's text with its top and bottom, and the divider's top,
            // so a failure shows the overlap.
            assertTrue(columns.joinToString { "${it.text}: ${it.top}-${it.bottom}" } + ", line at ${divider.top}",
                columns.all { it.top == 0 && it.bottom <= divider.top })
        }

        // Clicking the place column starts a view intent for a geo URI that queries the event's
        // coordinates. A "0,0" point is followed by q set to latitude and longitude.
        row.first { it.text.startsWith("Pune depot") }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("geo:0,0?q=18.52,73.85", opened.data.toString())
        screen.pause().stop().destroy()
    }

    /** The theft tab shows its own rows in the refuel tab's row views: a theft with no amount or place keeps none of the fill's. */
    @Test
    fun aTheftWithNoAmountOrPlaceShowsAndOpensNoneOfTheFillBefore() {
        // The fill event carries an amount and a place. The entry under the other key has only a
        // time.
        backend = startSession(
            """{"POST fuel-statistics": {"success": true, "data": {
                "sensors": [{"t": 1700000000000, "v": 20.0}, {"t": 1700000600000, "v": 60.0}],
                "alerts": {"10": [{"v": 40.0, "t": 1700000600, "l": {"lat": 18.52, "long": 73.85, "address": "Depot"}}],
                    "11": [{"t": 1700004200}]},
                "refuel": {"value": 40.0, "unit": "L"}, "fuel_theft": {"value": 0.0, "unit": "L"}}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFuelStatistics(app, 42L, null)
        val screen = Robolectric.buildActivity(FuelStatisticsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        // Only the chart's data is awaited here. As the first test's comment says, the event list
        // reaches the dialog just before the chart is drawn.
        awaitMain { activity.findViewById<CombinedChart>(R.id.fuelChart).data != null }
        activity.findViewById<View>(R.id.refuel_ll).performClick()
        awaitMain { (activity.supportFragmentManager.findFragmentByTag("refuel_alert_dialog") as? FuelEventsDialog)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("refuel_alert_dialog")!!.requireView()
        val list = dialog.findViewById<RecyclerView>(R.id.fuel_event_recycler)
        awaitMain { list.childCount == 1 }

        // Selecting the second tab rebinds the list's existing row views to the theft rows.
        dialog.findViewById<TabLayout>(R.id.refuel_tab_layout).getTabAt(1)!!.select()
        // Waits until the list has finished the layout the tab switch requested, so the row read
        // next is the rebound one.
        awaitMain { !list.isLayoutRequested }
        // Only the theft's time is shown, and no column opens the fill's place.
        val row = textViews(list.getChildAt(0))
        // Of the row's texts, exactly two are empty: the amount and the place the theft lacks. The
        // texts are given as the failure message.
        assertEquals(row.map { it.text.toString() }.toString(), 2, row.count { it.text.isEmpty() })
        // Clears earlier launches, so that the null check below sees only launches from these
        // clicks.
        shadowOf(app).clearNextStartedActivities()
        row.forEach { it.performClick() }
        assertNull(shadowOf(app).nextStartedActivity)
        screen.pause().stop().destroy()
    }
}
