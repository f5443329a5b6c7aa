package app.coordinate

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import viewmodel.ListenerHolder

/** A vehicle's history tab: the route the server gives for the day is drawn and played back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class HistoryFragmentTest {
    /**
     * Null until openHistory starts a session, so stop skips it for a test that failed earlier.
     */
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        appNotInitialised()
    }

    /** The vehicle's history tab on the stand-in's records, once it has drawn [route]. */
    private fun openHistory(records: String, route: List<LatLng>): VehicleDetailActivity {
        backend = startSession(records)
        // Id 42 matches the "truck-polyline/42" record key that each test supplies.
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L).also { this.screen = it }
        val activity = screen.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("location_fragment") != null }

        // The live view draws the day's route too; only the history tab's drawing counts from here.
        awaitMain { MapReady.shapes.any { it["Points"] == route } }
        // Without this clear, the wait at the end would pass at once on the live view's own shape.
        MapReady.shapes.clear()
        // Selecting this bottom navigation item is what brings up the fragment tagged "History"
        // that the next wait looks for.
        activity.getBottomNavigationView().selectedItemId = R.id.vehicle_history
        awaitMain { activity.supportFragmentManager.findFragmentByTag("History")?.view != null }
        awaitMain { MapReady.shapes.any { it["Points"] == route } }
        return activity
    }

    @Test
    fun theServersRouteIsDrawnAndThePlayerStepsAlongIt() {
        // The three points are the movements' latitude and longitude strings, in order.
        val route = listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80), LatLng(18.70, 73.70))
        val activity = openHistory(
            """{"truck-polyline/42": {"success": true, "movements": [
                {"latitude": "18.52", "longitude": "73.85", "time": 1700000000},
                {"latitude": "18.60", "longitude": "73.80", "time": 1700000600},
                {"latitude": "18.70", "longitude": "73.70", "time": 1700001200}]}}""", route
        )
        // Progress 2 is the third movement, so the truck marker, found by its " truck tag" name
        // with the leading space, must sit on route[2]; the tag arrives wrapped and is unwrapped
        // first.
        activity.findViewById<SeekBar>(R.id.play_back_seekbar).progress = 2
        awaitMain { MapReady.shapes.any { it["Position"] == route[2] && ((it["Tag"] as? IObjectWrapper)?.let { w -> ObjectWrapper.unwrap<Any>(w) } as? MarkerTag)?.tagName == " truck tag" } }
    }

    /** The slider dragged to the route's last point ends the playback, which starts again from the first point. */
    @Test
    fun draggingToTheRoutesEndReturnsThePlayerToItsStart() {
        val activity = openHistory(
            """{"truck-polyline/42": {"success": true, "movements": [
                {"latitude": "18.52", "longitude": "73.85", "time": 1700000000},
                {"latitude": "18.60", "longitude": "73.80", "time": 1700000600},
                {"latitude": "18.70", "longitude": "73.70", "time": 1700001200}]}}""",
            listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80), LatLng(18.70, 73.70))
        )
        val bar = activity.findViewById<SeekBar>(R.id.play_back_seekbar)
        // A finger drag is imitated by calling the listener's start and stop around the progress
        // change.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        // Index 2 is the last of the three points.
        bar.progress = 2
        drag.onStopTrackingTouch(bar)

        assertEquals(0, bar.progress)
    }

    @Test
    fun thePointsInfoShowsItsAddressAndSpeed() {
        val activity = openHistory(
            """{"truck-polyline/42": {"success": true, "movements": [
                {"latitude": "18.52", "longitude": "73.85", "time": 1700000000, "speed_with_unit": {"value": 0, "unit": "km/h"}},
                {"latitude": "18.60", "longitude": "73.80", "time": 1700000600, "speed_with_unit": {"value": 42.5, "unit": "km/h"}}]},
              "reverse-geocode": {"addresses": [{"address": "MG Road, Pune"}]}}""", listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80))
        )
        // Progress 1 is the second movement, the one whose speed is 42.5 km/h.
        activity.findViewById<SeekBar>(R.id.play_back_seekbar).progress = 1

        // Tapping the truck marker's info window opens a CoordinateInfoDialog among the history
        // fragment's child fragments.
        MapReady.tapInfoWindow(MarkerTag(" truck tag", null))

        val history = activity.supportFragmentManager.findFragmentByTag("History")!!
        // Returns null until that dialog exists, so the wait below keeps polling rather than
        // failing.
        val field = { id: Int -> history.childFragmentManager.fragments.filterIsInstance<CoordinateInfoDialog>().firstOrNull()?.dialog?.findViewById<TextView>(id) }
        // The address comes from the "reverse-geocode" record.
        awaitMain { field(R.id.tv_cordinate_dailog_location_add)?.text?.toString() == "MG Road, Pune" }
        assertEquals("42.5 km/h", field(R.id.tv_cordinate_dailog_location_speed_value)!!.text.toString())
    }
}
