/*
 * Opens the vehicle ETA screen for vehicle 42 and a picked place. It checks what the screen shows
 * from the server's replies: the drawn route, the destination and the distance. The second test
 * then answers the screen's place search with a new place and checks that a second ETA request,
 * keyed by the new coordinates, replaces the first.
 */
package eta

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import backend.tap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.ixlevio.vehicle1.eta.model.LocoPlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ETA screen, opened with a place the user picked for a vehicle: the server's route and distance are shown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class ETAFragmentTest {
    /**
     * Nullable, so that the teardown can still run when a test fails before its session starts.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        // The backend is stopped first. The app is then marked uninitialised again, so the next
        // test starts from that state.
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun thePickedPlacesRouteAndDistanceAreShown() {
        backend = startSession(
            """{"vehicles/42/eta": {"eta": 5400, "distance_with_unit": {"value": 42.5, "unit": "km"},
                                    "polyline_points": "_p~iF~ps|U_ulLnnqC_mqNvxq`@"}}"""
        )
        appInitialised()
        // A plain activity only to launch from. The shadow records the intent that openEtaAsset
        // starts, and the next statement builds the ETA screen from it.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openEtaAsset(caller, 42L, LocoPlace("Pune depot", 18.52, 73.85), null)
        val screen = Robolectric.buildActivity(VehicleAssetActivity::class.java, shadowOf(caller).nextStartedActivity).setup()

        // The map shadow records each shape as a property map. The test waits until some shape's
        // points are exactly these three coordinates, in this order.
        val route = listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453))
        awaitMain { MapReady.shapes.any { it["Points"] == route } }
        assertEquals("Pune depot", screen.get().findViewById<TextView>(R.id.destination).text.toString())
        // The distance is shown as the reply's value and unit joined by a space: 42.5 and "km"
        // give "42.5 km".
        assertEquals("42.5 km", screen.get().findViewById<TextView>(R.id.distance).text.toString())
        screen.pause().stop().destroy()
    }

    /** "Change location" asks for a place; the one picked becomes the destination and its ETA is asked for and shown. */
    @Test
    fun changeLocationTakesThePickedPlaceAsTheDestination() {
        // The second key asks for the ETA at 18.59, 73.73, the coordinates of the place picked
        // below. Only a request for that place gets the 12.5 km reply.
        backend = startSession(
            """{"vehicles/42/eta": {"eta": 5400, "distance_with_unit": {"value": 42.5, "unit": "km"}},
                "vehicles/42/eta?lat=18.59&lng=73.73": {"eta": 1800, "distance_with_unit": {"value": 12.5, "unit": "km"}}}"""
        )
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openEtaAsset(caller, 42L, LocoPlace("Pune depot", 18.52, 73.85), null)
        val screen = Robolectric.buildActivity(VehicleAssetActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val distance = screen.get().findViewById<TextView>(R.id.distance)
        // The first reply must be on screen before the tap, so that the later change to 12.5 km
        // can only come from the new place.
        awaitMain { distance.text.toString() == "42.5 km" }

        tap(screen.get().findViewById(R.id.change_location))
        // The search is started for a result. Its intent is kept so that the next statement can
        // answer that same request.
        val search = shadowOf(screen.get()).nextStartedActivityForResult.intent
        val place = Place("depot-hinjewadi", "Hinjewadi Depot", "Phase 2, Pune", LatLng(18.59, 73.73))
        // The place comes back under the extra "selected_place_model", as a successful result.
        shadowOf(screen.get()).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("selected_place_model", place))

        awaitMain { distance.text.toString() == "12.5 km" }
        // The destination now shows the place's address, "Phase 2, Pune", rather than its name,
        // "Hinjewadi Depot".
        assertEquals("Phase 2, Pune", screen.get().findViewById<TextView>(R.id.destination).text.toString())
        screen.pause().stop().destroy()
    }
}
