package com.ixlevio.ixdetix

import android.os.Looper
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.common.manager.AppInitialiser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.ixlevio.R
import viewmodel.ListenerHolder
import java.time.Duration

/** The fleet map that the tracking tab's map button opens: every vehicle with a position on one map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class IxdeTixActivityTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    /** The fleet map opened from a landing whose vehicles the server lists as [liteVehicles]. */
    private fun open(liteVehicles: String): ActivityController<IxdeTixActivity> {
        backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}, {"id": 3}]},
                  {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}, {"id": 3, "name": "MH12EF9012"}]},
                  {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}],
                "lite-vehicles": {"success": true, "data": $liteVehicles}}"""
        )
        ListenerHolder.getInstance().setWebSocketUrl("ws://127.0.0.1:1/cable")
        deviceOnline()
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openMenu(app)
        return Robolectric.buildActivity(IxdeTixActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun theFleetMapMarksEachVehicleThatHasAPosition() {
        val screen = open(
            """[{"id": 1, "number": "KA01AB1234", "has_gps": true, "location": {"lat": "12.97", "long": "77.59"}},
                {"id": 2, "number": "KA01CD5678", "has_gps": true, "location": {"lat": "19.07", "long": "72.87"}},
                {"id": 3, "number": "MH12EF9012", "has_gps": true}]"""
        )
        val map = screen.get()

        val markers = { MapReady.shapes.filter { it["Title"] != null }.associate { it["Title"] to it["Position"] } }
        // The list's vehicles are clustered and drawn from the cluster renderer's own thread, which
        // hands the markers over in messages it may delay a few milliseconds, so the main looper's
        // clock is moved on while waiting.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); markers().size == 2 }
        assertEquals(mapOf("KA01AB1234" to LatLng(12.97, 77.59), "KA01CD5678" to LatLng(19.07, 72.87)), markers())
        screen.pause().stop().destroy()
    }

    /** Vehicles that have never reported a position give the map nothing to show, and it says so. */
    @Test
    fun aFleetWithoutPositionsSaysNoVehicleIsFound() {
        val screen = open("""[{"id": 1, "number": "KA01AB1234", "has_gps": true}]""")
        awaitMain { ShadowToast.getTextOfLatestToast() == screen.get().getString(R.string.no_vehicles_found) }
        screen.pause().stop().destroy()
    }
}
