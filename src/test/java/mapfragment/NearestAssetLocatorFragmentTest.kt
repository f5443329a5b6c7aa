/*
 * Opens the nearest-vehicle screen inside DashboardActivity through ActivityNavigator and drives
 * it as a user would. The backend answers asset-locator with an empty list, and with one vehicle
 * only for the query lat 18.59, lng 73.73, radius 5. A one-row list therefore shows the screen
 * asked about that exact point. The first test picks a place from the autocomplete screen and taps
 * the radius button. The second rebuilds the fragment's view and checks that phone fixes still
 * reach the list.
 */
package mapfragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.fragmentsIn
import backend.deviceOnline
import backend.startSession
import backend.tapInView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity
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
import android.widget.TextView

/** The nearest vehicles screen: a finger on the place line opens the place search, whose pick lists the vehicles near it; one on the radius button asks for a radius. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class NearestAssetLocatorFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"asset-locator": [], "asset-locator?lat=18.59&lng=73.73&radius=5":
            [{"id": 7, "vehicle_number": "MH12AB1234", "lat": "18.6", "long": "73.74", "time": 600}]}"""
    )
    /**
     * Each test sets this so stop() can close whichever screen it opened; it stays null if the
     * test failed before building one.
     */
    private var screen: ActivityController<DashboardActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        appNotInitialised()
    }

    @Test
    fun aPlacePickedFromThePlaceLineListsTheVehiclesNearItAndTheRadiusButtonAsksForARadius() {
        appInitialised()
        deviceOnline()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFindNearestVehicle(app)
        screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen!!.get()
        // A click listener on the place line shows the fragment has wired its view before anything
        // is tapped or checked.
        awaitMain { activity.findViewById<View>(R.id.edit_location_layout)?.hasOnClickListeners() == true }
        // Under the map, before a search, no empty line: each line shown has its words.
        assertEquals(listOf<TextView>(), listOf(R.id.error_tv, R.id.heading_tv).map { activity.findViewById<TextView>(it) }
            .filter { it.isShown && it.text.isBlank() })

        // tapInView delivers a touch to the place line, which must start the place search for a
        // result.
        tapInView(activity.findViewById(R.id.edit_location_layout))
        val search = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GooglePlacesAutocompleteActivity::class.java.name, search.component?.className)
        // The picked place sits at 18.59, 73.73, matching the backend's one query that returns a
        // vehicle.
        val place = Place("depot-hinjewadi", "Hinjewadi Depot", "Phase 2, Pune", LatLng(18.59, 73.73))
        // Returns the pick to the activity as if the search screen had finished with RESULT_OK.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("selected_place_model", place))
        val list = activity.findViewById<RecyclerView>(R.id.rv_vehicles)
        // One row means the request used the picked place's coordinates with radius 5.
        awaitMain { list.isShown && list.adapter?.itemCount == 1 }
        tapInView(activity.findViewById(R.id.radius_fab))
        // A RadiusInputDialogFragment anywhere among the activity's fragments counts as the radius
        // prompt.
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it is RadiusInputDialogFragment } }
    }

    /** The screen's view, built again while the screen stays, still asks where the phone is and lists the vehicles near it. */
    @Test
    fun aViewBuiltAgainStillListsTheVehiclesNearThePhone() {
        appInitialised()
        deviceOnline()
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front so the screen can read the phone's
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Each call feeds one GPS fix to the shadow LocationManager.
        fun phoneAt(lat: Double, lng: Double) =
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        ActivityNavigator.openFindNearestVehicle(app)
        screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen!!.get()
        val yourLocation = activity.getString(R.string.your_location)
        awaitMain { activity.findViewById<View>(R.id.edit_location_layout)?.hasOnClickListeners() == true }
        // A first fix at 18.0, 73.0 makes the place line read your_location, but no vehicle is
        // served for that point.
        phoneAt(18.0, 73.0)
        awaitMain { activity.findViewById<TextView>(R.id.search_location).text.toString() == yourLocation }

        // Detach and attach tear down and rebuild the fragment's view while the fragment instance
        // and the activity stay.
        val fragment = fragmentsIn(activity.supportFragmentManager).filterIsInstance<NearestAssetLocatorFragment>().single()
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Waiting again for the click listener shows the new view is wired before the next fix
        // arrives.
        awaitMain { activity.findViewById<View>(R.id.edit_location_layout)?.hasOnClickListeners() == true }
        // The second fix is at 18.59, 73.73. The list can only fill with the one vehicle if the
        // rebuilt view still reacts to the phone's location.
        phoneAt(18.59, 73.73)

        val list = activity.findViewById<RecyclerView>(R.id.rv_vehicles)
        awaitMain { list.isShown && list.adapter?.itemCount == 1 }
    }
}
