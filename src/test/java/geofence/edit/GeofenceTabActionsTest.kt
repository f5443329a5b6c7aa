/*
 * Opens the user property screen on its geofence tab for a user whose permissions allow reading
 * and writing geofences. The screen is launched through the navigator from a throwaway activity,
 * after the app is marked initialised and the device online, and a connectivity broadcast is then
 * sent. The shared open waits for the server's two geofences and a visible edit button. One test
 * picks a geofence and checks the circle drawn and the editor intent. The other searches and
 * checks the filtered list.
 */
package geofence.edit

import accesscontrol.PermissionsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.user.geofence.model.Geofence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import permissionevents.PermissionsEvent
import java.time.Duration
import com.ixlevio.user.data.UserPropertyActivity

/** The geofence tab of a user who may edit geofences: picking, editing and searching its geofences. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class GeofenceTabActionsTest {
    /**
     * Both are nullable, so the teardown skips whatever a failed test never created.
     */
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<UserPropertyActivity>? = null

    @After
    fun stop() {
        // The screen is torn down before its backend stops. The permissions manager is then
        // destroyed so the next test does not inherit these permissions.
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        PermissionsManager.getInstance().destroyManager()
        appNotInitialised()
    }

    /** Opens the tab from the side menu, once the device reports its connection, with the server's two geofences listed. */
    private fun openTab(): UserPropertyActivity {
        backend = startSession(
            """{"geofences": [{"id": 1, "name": "Pune depot", "lat": "18.52", "long": "73.85", "radius": 200, "updated_at": 1700000000000},
                              {"id": 2, "name": "Mumbai port", "lat": "18.95", "long": "72.84", "radius": 500, "updated_at": 1700000000000}],
                "geofences?query=Mumbai&count=0&offset=25": [{"id": 2, "name": "Mumbai port", "lat": "18.95", "long": "72.84", "radius": 500, "updated_at": 1700000000000}]}"""
        )
        // Hands the manager a success event with geofence read and write set, before the screen is
        // built.
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"geofences": {"read": true, "write": true}}}""", PermissionsModel::class.java)))
        appInitialised()
        deviceOnline()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openGeofences(caller)
        screen = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // Sent after the screen is set up, so its receiver is registered to get the connectivity
        // change.
        caller.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val activity = screen!!.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_geofence_list)
        // Both must hold: the two geofences listed and the edit button shown.
        awaitMain { list.adapter?.itemCount == 2 && activity.findViewById<View>(R.id.edit_geofence).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun aPickedGeofenceIsDrawnAndEditOpensItInTheEditor() {
        val activity = openTab()
        val list = activity.findViewById<RecyclerView>(R.id.rv_geofence_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        // The second row is "Mumbai port". Clicking it draws its circle on the map.
        list.getChildAt(1).performClick()
        awaitMain { MapReady.shapes.any { it["Center"] == LatLng(18.95, 72.84) } }
        // Uses the last circle at that centre, since the map may have drawn it more than once. Its
        // radius is the geofence's 500, recorded as a Double.
        assertEquals(500.0, MapReady.shapes.last { it["Center"] == LatLng(18.95, 72.84) }["Radius"])

        activity.findViewById<View>(R.id.edit_geofence).performClick()
        // Peeks without taking the intent, so the next statement can still take it.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("add_geofence_fragment", editor.getStringExtra("active_fragment"))
        assertEquals(R.string.edit_geofence, editor.getIntExtra("title", 0))
        // The editor gets the picked geofence as a parcelable, carrying its coordinates.
        assertEquals(LatLng(18.95, 72.84), editor.getParcelableExtra<Geofence>("geofence")?.getLatLng())
    }

    @Test
    fun aSearchListsTheGeofencesTheServerFinds() {
        val activity = openTab()
        val search = shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("Mumbai", false)
        // Advances the main looper's clock by 500 ms, running what the query change scheduled
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val list = activity.findViewById<RecyclerView>(R.id.rv_geofence_list)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Mumbai port", list.getChildAt(0).findViewById<TextView>(R.id.geofence_name).text.toString())
    }
}
