package com.ixlevio.ixdetix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.deeplink.ActivityNavigator
import backend.speedsOf
import backend.BackendStandIn
import backend.MapReady
import backend.awaitMain
import backend.close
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.ixlevio.R
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy
import app.api.ApiService
import vehicle.repository2.VehiclesRepository

/** The fleet map that the tracking tab's map button opens: every vehicle with a position on one map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class IxdeTixActivityTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    /** The fleet map opened from a landing whose vehicles the server lists as [liteVehicles], its socket sending [live]. */
    private fun open(liteVehicles: String, live: String = "[]"): ActivityController<IxdeTixActivity> {
        backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}, {"id": 3}]},
                  {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}, {"id": 3, "name": "MH12EF9012"}]},
                  {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}],
                "lite-vehicles": {"success": true, "data": $liteVehicles}, "cable/AllVehiclesChannel": $live}"""
        )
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

    /**
     * A position that the live socket sends for a vehicle moves its marker; a message of another kind moves none.
     * The screen's picture is in target/fleet-map-live.png.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLivePositionMovesThatVehiclesMarker() {
        val screen = open(
            """[{"id": 1, "number": "KA01AB1234", "has_gps": true, "location": {"lat": "12.97", "long": "77.59"}},
                {"id": 2, "number": "KA01CD5678", "has_gps": true, "location": {"lat": "19.07", "long": "72.87"}}]""",
            """[{"action": "ignition", "payload": {"vid": 2, "latitude": 18.5, "longitude": 73.85}},
                {"action": "current_coordinate", "payload": {"vid": 1, "latitude": 13.05, "longitude": 77.62, "orientation": 90, "speed": 32.5}}]"""
        )
        val markers = { MapReady.shapes.filter { it["Title"] != null }.associate { it["Title"] to it["Position"] } }
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); markers()["KA01AB1234"] == LatLng(13.05, 77.62) }
        assertEquals(mapOf("KA01AB1234" to LatLng(13.05, 77.62), "KA01CD5678" to LatLng(19.07, 72.87)), markers())
        val window = screen.get().window.decorView
        File("target/fleet-map-live.png").outputStream().use { out ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        close(screen)
    }

    /** A burst of positions from the live socket reaches the fleet map in the order sent: no older position follows a newer one. */
    @Test
    fun theLiveSocketsPositionsComeInTheOrderSent() {
        val frames = (1..100).joinToString { """{"action": "current_coordinate", "payload": {"vid": 1, "speed": $it}}""" }
        backend = startSession("""{"cable/AllVehiclesChannel": [$frames]}""")
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val repository = VehiclesRepository(api, Dispatchers.IO)
        val speeds = speedsOf(repository.connect(), 100)
        repository.disconnect()
        assertEquals((1..100).toList(), speeds)
    }

    /** Vehicles that have never reported a position give the map nothing to show, and it says so. */
    @Test
    fun aFleetWithoutPositionsSaysNoVehicleIsFound() {
        val screen = open("""[{"id": 1, "number": "KA01AB1234", "has_gps": true}]""")
        awaitMain { ShadowToast.getTextOfLatestToast() == screen.get().getString(R.string.no_vehicles_found) }
        screen.pause().stop().destroy()
    }
}
