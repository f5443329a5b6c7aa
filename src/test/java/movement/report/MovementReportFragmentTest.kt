/*
 * Opens SubReportActivity with the movement_report extra 42, after starting a backend that answers
 * trip-report/42 and trace-route/42. The first test checks the trip count, the trip order and the
 * route polyline recorded by the MapReady shadow. The second moves the playback seek bar and taps
 * the marker's info window to open the coordinate dialog. The third gives an empty trip list. Each
 * test destroys its screen, and stop() stops the backend and clears the initialised state.
 */
package movement.report

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import app.coordinate.CoordinateInfoDialog
import app.coordinate.MarkerTag
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.reports.activity.SubReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A vehicle's movement report: the day's trips are counted, latest first, and the first trip's route is drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class MovementReportFragmentTest {
    /**
     * open() sets this, so a test that fails earlier leaves it null for stop().
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    /** Opens the report, as the vehicle's report list does, on a signed-in, online device. */
    private fun open(records: String): ActivityController<SubReportActivity> {
        backend = startSession(records)
        appInitialised()
        deviceOnline()
        // The id 42L is the one every backend key ends with, so the report's requests go to
        // trip-report/42 and trace-route/42.
        return Robolectric.buildActivity(
            SubReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubReportActivity::class.java).putExtra("movement_report", 42L)
        ).setup()
    }

    @Test
    fun theTripsAreCountedAndTheFirstRouteIsDrawn() {
        // Each trip lasts 3600000 ms, one hour. The second starts 10000000 ms after the first, so
        // it is the later trip.
        val screen = open(
            """{"trip-report/42": [
                  {"trip_start_time": 1700000000000, "trip_end_time": 1700003600000, "start_point_lat": "18.52", "start_point_long": "73.85", "start_point_address": "Depot"},
                  {"trip_start_time": 1700010000000, "trip_end_time": 1700013600000, "start_point_lat": "18.70", "start_point_long": "73.70", "start_point_address": "Market"}],
                "trace-route/42": {"coordinates": [{"lat": "18.52", "long": "73.85", "received_at": 1700000000000},
                                                   {"lat": "18.60", "long": "73.80", "received_at": 1700001800000}]}}"""
        )

        // The route is drawn from the trace-route coordinates in order, with their string lat and
        // long parsed into LatLng points.
        awaitMain { MapReady.shapes.any { it["Points"] == listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80)) } }
        // Two trips in trip-report/42 give the count text "2 movements".
        assertEquals("2 movements", screen.get().findViewById<TextView>(R.id.movement_count_tv).text.toString())
        val list = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Layout makes the rows exist as children for getChildAt.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The latest movement comes first.
        assertEquals("Market", list.getChildAt(0).findViewById<TextView>(R.id.start_location).text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun aRoutePointsInfoShowsItsAddressAndSpeed() {
        val screen = open(
            """{"trip-report/42": [
                  {"trip_start_time": 1700000000000, "trip_end_time": 1700003600000, "start_point_lat": "18.52", "start_point_long": "73.85", "start_point_address": "Depot"}],
                "trace-route/42": {"coordinates": [
                  {"lat": "18.52", "long": "73.85", "received_at": 1700000000000, "speed_with_unit": {"value": 0, "unit": "km/h"}},
                  {"lat": "18.60", "long": "73.80", "received_at": 1700001800000, "speed_with_unit": {"value": 42.5, "unit": "km/h"}}]},
                "reverse-geocode": {"addresses": [{"address": "MG Road, Pune"}]}}"""
        )
        val seekBar = screen.get().findViewById<SeekBar>(R.id.play_back_seekbar)
        // Two coordinates give the seek bar a max of 1, one step per point after the first.
        awaitMain { MapReady.shapes.any { it["Points"] == listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80)) } && seekBar.max == 1 }
        // Progress 1 selects the second point, which carries speed 42.5 km/h.
        seekBar.progress = 1
        // The dialog shows speed 42.5, which ties the info window tap to the point the seek bar
        // selected.
        MapReady.tapInfoWindow(MarkerTag(" truck tag", null))

        val report = screen.get().supportFragmentManager.fragments.first { it is MovementReportFragment }
        // The dialog lives in the report fragment's child manager, so field looks it up there on
        // each call and returns null until the dialog and its views exist.
        val field = { id: Int -> report.childFragmentManager.fragments.filterIsInstance<CoordinateInfoDialog>().firstOrNull()?.dialog?.findViewById<TextView>(id) }
        // The address comes from the reverse-geocode answer, so it can appear after the dialog
        // itself.
        awaitMain { field(R.id.tv_cordinate_dailog_location_add)?.text?.toString() == "MG Road, Pune" }
        // The value and unit of speed_with_unit are joined with a space.
        assertEquals("42.5 km/h", field(R.id.tv_cordinate_dailog_location_speed_value)!!.text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun aDayWithoutTripsSaysSoAndDrawsNothing() {
        val screen = open("""{"trip-report/42": []}""")

        // An empty trip list produces a toast instead of a route.
        awaitMain { ShadowToast.getTextOfLatestToast() == "No movement found" }
        // No shape at all may be recorded on the map.
        assertEquals(emptyList<Any>(), MapReady.shapes)
        screen.pause().stop().destroy()
    }
}
