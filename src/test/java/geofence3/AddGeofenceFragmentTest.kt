/*
 * Opens the add or edit geofence screen through the navigator, with an optional geofence and a
 * title, and saves through its menu. The map shadow's recorded shapes show where the circle is.
 * The backend's record of each request body shows what was sent, under "polygon" for a new
 * geofence and "polygon/<id>" for an edited one. The tests cover a geofence at the simulated
 * location, an edit sent under its id, a radius under 10 that is refused before sending, and the
 * radius field's label, slider range and out-of-range handling.
 */
package geofence3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.geofence.model.Geofence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The add and edit geofence screen, opened from the geofence tab's buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class AddGeofenceFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    /**
     * A null geofence opens the screen for adding. A geofence opens it filled in for editing.
     */
    private fun open(geofence: Geofence?, title: Int): ActivityController<UserPropertyActivity> {
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openAddGeofence(caller, geofence, title, null)
        return Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    /**
     * Sets the name field, then clicks the save item in the screen's options menu.
     */
    private fun UserPropertyActivity.save(name: String) {
        findViewById<EditText>(R.id.input_Geofence_name).setText(name)
        shadowOf(this).clickMenuItem(R.id.geofence_save)
    }

    @Test
    fun aGeofenceAtTheUsersLocationIsCreated() {
        backend = startSession("{}")
        // Granted before the screen opens, so it can use the location when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = open(null, R.string.title_add_geofence)
        val locationManager = screen.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Waits until the map holds at least two shapes before any location is simulated.
        awaitMain { MapReady.shapes.size >= 2 }
        // The simulated GPS fix moves the circle. The next statement waits for one centred on it.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        awaitMain { MapReady.shapes.any { it["Center"] == LatLng(18.52, 73.85) } }

        screen.get().save("Pune depot")

        awaitMain { screen.get().isFinishing }
        val sent = backend!!.record("polygon")!!.asJsonObject
        // The body is compared as a parsed JSON tree, so key order and spacing do not matter.
        // Radius 50 is the field's starting value, as the last test checks.
        assertEquals(JsonParser.parseString("""{"name": "Pune depot", "radius": 50, "lat": 18.52, "long": 73.85}"""), sent)
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
    }

    @Test
    fun anEditedGeofenceIsSentUnderItsId() {
        backend = startSession("{}")
        // The parcel's values must be written in the order the creator reads them, here id 7,
        // name, lat, long, radius 300 and a time. setDataPosition(0) rewinds the parcel so that
        // reading starts from the first value.
        val geofence = Geofence.CREATOR.createFromParcel(android.os.Parcel.obtain().apply {
            writeInt(7); writeString("Pune depot"); writeString("18.52"); writeString("73.85"); writeInt(300); writeLong(1700000000000)
            setDataPosition(0)
        })
        val screen = open(geofence, R.string.edit_geofence)
        awaitMain { MapReady.shapes.any { it["Center"] == LatLng(18.52, 73.85) } }
        assertEquals("Pune depot", screen.get().findViewById<EditText>(R.id.input_Geofence_name).text.toString())

        screen.get().save("Pune depot east")

        awaitMain { screen.get().isFinishing }
        // The edit goes to the path with the geofence's id, 7. The radius of 300 comes from the
        // geofence passed in.
        assertEquals("Pune depot east", backend!!.record("polygon/7")!!.asJsonObject["name"].asString)
        assertEquals(300, backend!!.record("polygon/7")!!.asJsonObject["radius"].asInt)
    }

    @Test
    fun aRadiusUnderTenIsNotSent() {
        backend = startSession("{}")
        val screen = open(null, R.string.title_add_geofence)
        awaitMain { MapReady.shapes.size >= 2 }
        // 5 is below the smallest radius the field takes, 10.
        screen.get().findViewById<EditText>(R.id.radius_value).setText("5")

        screen.get().save("Nowhere")

        // Refused as it is asked: nothing is on its way to the server.
        assertEquals(false, screen.get().findViewById<View>(R.id.center_progress).isShown)
        // No request body is recorded under "polygon", and the screen stays open.
        assertEquals(null, backend!!.record("polygon"))
        assertTrue(!screen.get().isFinishing)
    }

    /**
     * The radius field names its number and unit, and its slider reaches the largest radius the field takes, 10 km;
     * a larger one typed is named out of range with the range the field takes, and brought back to 10 km.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRadiusIsNamedAndItsSliderReachesTenKilometres() {
        backend = startSession("{}")
        val screen = open(null, R.string.title_add_geofence)
        awaitMain { MapReady.shapes.size >= 2 }
        val field = screen.get().findViewById<EditText>(R.id.radius_value)
        assertEquals("50", field.text.toString())
        // Walks up the field's parents to the first TextInputLayout, whose hint names the field.
        val label = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint
        assertEquals(screen.get().getString(R.string.radius_in_metres), label?.toString())

        val slider = screen.get().findViewById<SeekBar>(R.id.sb_radius)
        slider.progress = slider.max
        // Runs what the slider's change posted within 50 ms, so the field shows the new radius.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertEquals("10000", field.text.toString())
        field.setText("20000")
        // The toast and the field's text are compared together as one list. 20000 is over the
        // 10,000-metre limit, so the range is named and the field goes back to 10000.
        assertEquals(listOf("Enter a radius between 10 and 10,000 metres", "10000"), listOf(ShadowToast.getTextOfLatestToast(), field.text.toString()))
    }
}
