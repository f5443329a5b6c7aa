package com.ixlevio.landing.vehiclefragment.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.landing2.FeatureManager
import backend.speedsOf
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.deviceOnline
import backend.dragUp
import backend.fragmentsIn
import backend.forgetFeatures
import backend.startSession
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.landingdashboard.LandingActivity
import db.DaoProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import landing.tracking.VehicleTrackingFragment
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import renewal2.RenewalDialogFragment
import java.lang.reflect.Proxy
import app.api.ApiService
import vehicle2.VehicleLocationRepository

@RunWith(RobolectricTestRunner::class)
class VehicleListFragmentTest {

    private var backend: BackendStandIn? = null
    private var screen: ActivityController<LandingActivity>? = null

    @After
    fun stop() {
        screen?.let(::close) // its loads end before the stand-in stops
        forgetFeatures()
        backend?.stop()
    }

    /** The app initialised for the session started, with these gates, and its landing opened on the tracking tab. */
    private fun trackingTab(gates: List<String>): LandingActivity {
        thread { DaoProvider.getVehiclesDao().deleteAllData() }.join()
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
        // Gates that an earlier test loaded stay while the feature manager stays initialised.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(gates))
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup().also { screen = it }.get()
            .apply { selectTabByName("tracking_Tab") }
    }

    /** The tracking tab's list of vehicles. */
    private fun rows(landing: LandingActivity) = fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>()
        .singleOrNull()?.view?.findViewById<RecyclerView>(R.id.vehicle_recycler)

    /** The movement status that the row of the vehicle with this number shows, while the row is on the screen. */
    private fun status(landing: LandingActivity, number: String) = rows(landing)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        ?.firstOrNull { it.findViewById<TextView>(R.id.vehicle_name_tv)?.text?.toString() == number }
        ?.findViewById<TextView>(R.id.last_movement_tv)?.text?.toString()

    /** A fleet with an expired vehicle gets, above its list, the expiry banner, whose Request now a finger taps to ask for a renewal. */
    @Test
    fun theExpiryBannersRequestNowAsksForARenewal() {
        backend = startSession(
            """{"feature-gates": {"features_list": ["general_chat_with_us", "general_vehicle_renewal"]}, "partner-preferences": {},
                "user-restrictions": {}, "user-data": {"id": 5, "name": "Owner", "entity": "agency"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "lite-vehicles": {"success": true, "data": [{"id": 3, "number": "MH12EF9012", "expired": true, "has_gps": true, "expires_at": 1700000000}]},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 3}]},
                  {"key": "subscription_expired", "vehicle_details": [{"id": 3, "name": "MH12EF9012"}]}]}"""
        )
        val landing = trackingTab(listOf("general_chat_with_us", "general_vehicle_renewal"))
        lateinit var list: VehicleListFragment
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().singleOrNull()?.also { list = it }
                ?.view?.findViewById<View>(R.id.no_vehicle_layout)?.takeIf { it.visibility == View.VISIBLE }
                ?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] == 0 } == true
        }

        tapInView(list.requireView().findViewById(R.id.btn_request_now))
        awaitMain { list.childFragmentManager.findFragmentByTag("RENEWAL_DIALOG") is RenewalDialogFragment }
    }

    /** A pull on the tracking tab reloads the vehicles and keeps one chip for each status filter (the reload built the filter bar again beside the first). */
    @Test
    fun aPullToRefreshKeepsOneChipForEachFilter() {
        backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner", "entity": "agency"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}]},
                  {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]}, {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}]}"""
        )
        val landing = trackingTab(emptyList())
        lateinit var chips: ViewGroup
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleListFragment>().singleOrNull()
                ?.view?.findViewById<ViewGroup>(R.id.ll_filters)?.also { chips = it }?.childCount ?: 0 > 0
        }
        val shown = chips.childCount

        // The tab's pull-to-refresh loads the vehicles anew.
        fragmentsIn(landing.supportFragmentManager).filterIsInstance<VehicleTrackingFragment>().single().onRefresh()
        // The manager's reload (stored vehicles, then the server's statuses and expiries) ends with its news to the list.
        val reload = VehicleFragmentDataManager::class.java.getDeclaredField("refreshJob").apply { isAccessible = true }
            .get(VehicleFragmentDataManager.getInstance()) as Job
        awaitMain { reload.isCompleted }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the list takes the news
        assertEquals(shown, chips.childCount)
    }

    /** A live position that the socket sends for a listed vehicle changes its row as it comes: the stopped one shows running (the message before it, of another action, changes nothing). */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLivePositionFromTheSocketChangesTheVehiclesRow() {
        backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner", "entity": "agency"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}]},
                  {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]}, {"key": "stopped", "vehicle_details": [{"id": 2, "name": "KA01CD5678"}]}],
                "cable/BulkVehiclesChannel": [{"action": "ignition_off", "payload": {"vid": 2}},
                  {"action": "current_coordinate", "payload": {"vid": 2, "latitude": 12.97, "longitude": 77.59, "speed": 42.0, "motionStatusEnum": 3}}]}"""
        )
        deviceOnline()
        val landing = trackingTab(emptyList())
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            status(landing, "KA01CD5678") == landing.getString(R.string.running_text)
        }
        assertEquals(landing.getString(R.string.running_text), status(landing, "KA01AB1234"))
        val window = landing.window.decorView
        File("target/vehicle-list-live.png").outputStream().use {
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** A burst of positions from the live socket reaches the list in the order sent: no older position follows a newer one. */
    @Test
    fun theLiveSocketsPositionsComeInTheOrderSent() {
        val frames = (1..100).joinToString { """{"action": "current_coordinate", "payload": {"vid": 2, "speed": $it}}""" }
        backend = startSession("""{"cable/BulkVehiclesChannel": [$frames]}""")
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val repository = VehicleLocationRepository(api)
        val speeds = speedsOf(repository.subscribeToVehicle("2"), 100)
        repository.disconnect()
        assertEquals((1..100).toList(), speeds)
    }

    /** A vehicle that a finger scrolls into view takes the live positions of its row too: the list subscribes the rows now shown once the scroll stops. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aVehicleScrolledIntoViewTakesItsLivePosition() {
        val ids = 1..16
        backend = startSession(
            """{"feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
                "user-data": {"id": 5, "name": "Owner", "entity": "agency"}, "navigation-tabs": {"dashboard": true, "vehicles": true},
                "permissions": {"permissions": {}}, "expiring-vehicles": {"success": true, "data": []},
                "vehicle-status-counts": [{"key": "all", "vehicle_details": [${ids.joinToString { "{\"id\": $it}" }}]},
                  {"key": "running", "vehicle_details": [${ids.joinToString { "{\"id\": $it, \"name\": \"KA01AB${1000 + it}\"}" }}]}],
                "cable/BulkVehiclesChannel?vehicle_ids=${(9..16).joinToString()}": [{"action": "current_coordinate", "payload": {"vid": 16, "motionStatusEnum": 11}}]}"""
        )
        deviceOnline()
        val landing = trackingTab(emptyList())
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            status(landing, "KA01AB1001") != null
        }
        val list = rows(landing)!!
        awaitMain { val before = list.computeVerticalScrollOffset(); dragUp(list); before > 0 && list.computeVerticalScrollOffset() == before }
        awaitMain { status(landing, "KA01AB1016") == landing.getString(R.string.low_gps_connectivity) }
    }
}
