/*
 * Drives the geofence tab end to end. openGeofences starts a backend session holding the given
 * geofence array, marks the app initialised and online, and opens the tab through
 * ActivityNavigator from a throwaway FragmentActivity. It then builds UserPropertyActivity from
 * the intent that caller started. Each test checks the rows, the circle recorded by the MapReady
 * shadow, or the empty-state label. The backend field is only set inside openGeofences, and stop()
 * clears it and the initialised state after every test.
 */
package geofence3

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The geofence tab, opened from the side menu: the server's geofences are listed and the first is drawn on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class GeofenceListFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        // The field is null when a test fails before openGeofences ran, hence the ?. before
        // stop().
        backend?.stop()
        // Undoes appInitialised so the next test starts from an uninitialised app.
        appNotInitialised()
    }

    /** The geofence tab as the side menu opens it, on a server holding [geofences]. */
    private fun openGeofences(geofences: String): org.robolectric.android.controller.ActivityController<UserPropertyActivity> {
        // The given array is wrapped under geofences, so passing "[]" gives a server with an empty
        // list.
        backend = startSession("""{"geofences": $geofences}""")
        appInitialised()
        deviceOnline()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openGeofences(caller)
        // The screen is built from the very intent the caller started, so it gets the extras
        // ActivityNavigator put there.
        val screen = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // The device reports its connection, which the list waits for before it loads.
        caller.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        return screen
    }

    @Test
    fun theServersGeofencesAreListedAndTheFirstIsDrawn() {
        val screen = openGeofences(
            """[{"id": 1, "name": "Pune depot", "lat": "18.52", "long": "73.85", "radius": 200, "updated_at": 1700000000000},
                {"id": 2, "name": "Mumbai port", "lat": "18.95", "long": "72.84", "radius": 500, "updated_at": 1700000000000}]"""
        )
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_geofence_list)

        // The condition needs both the two rows and a circle centred on 18.52, 73.85, which is
        // parsed from the first geofence's string lat and long.
        awaitMain { list.adapter?.itemCount == 2 && MapReady.shapes.any { it["Center"] == LatLng(18.52, 73.85) } }
        // Measuring, then laying out into a 1000 by 2000 box, makes the rows exist as children
        // before getChildAt reads them.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Mumbai port", list.getChildAt(1).findViewById<TextView>(R.id.geofence_name).text.toString())
        // The JSON radius 200 appears as the Double 200.0 in the recorded circle.
        assertEquals(200.0, MapReady.shapes.first { it["Center"] == LatLng(18.52, 73.85) }["Radius"])
        // With geofences present, the empty-state label must stay hidden.
        assertFalse(screen.get().findViewById<View>(R.id.label).isShown)
        screen.pause().stop().destroy()
    }

    @Test
    fun withoutGeofencesTheTabSaysSo() {
        val screen = openGeofences("[]")
        val label = screen.get().findViewById<TextView>(R.id.label)
        // The label shows only after the empty list has loaded, so its text is read after waiting
        // on isShown.
        awaitMain { label.isShown }
        assertEquals(screen.get().getString(R.string.no_geofences), label.text.toString())
        screen.pause().stop().destroy()
    }
}
