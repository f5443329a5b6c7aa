package com.ixlevio.vehicle1.location.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import accesscontrol.PermissionsManager
import app.helpers.LocationHelper
import app.helpers.formatHoursMinutesRes
import backend.speedsOf
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.forgetFeatures
import backend.awaitMain
import backend.close
import backend.deviceOnline
import backend.startSession
import backend.store
import backend.textViews
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import app.landing2.FeatureManager
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.richpath.RichPathView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.content.ContextCompat
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import permissionevents.PermissionsEvent
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import vehicle.repository.VehicleLiveTrackRepository

/** A vehicle's live map: the route the vehicle took today, as the server gives it, is drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class LocationFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        PermissionsManager.getInstance().destroyManager()
        DriversDataManager.getInstance().destroyManager()
        backend?.stop()
        forgetFeatures()
        appNotInitialised()
    }

    @Test
    fun theLiveMapDrawsTodaysRoute() {
        backend = startSession(
            """{"truck-polyline/42": {"success": true, "movements": [
                {"latitude": "18.52", "longitude": "73.85", "time": 1700000000},
                {"latitude": "18.60", "longitude": "73.80", "time": 1700000600}]}}"""
        )
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)

        awaitMain { MapReady.shapes.any { it["Points"] == listOf(LatLng(18.52, 73.85), LatLng(18.60, 73.80)) } }

        // The map options stay closed until their button opens them, and a tap on the sheet below closes them.
        val config = { screen.get().findViewById<View>(R.id.map_config_container)?.findViewById<View>(R.id.viewMapConfig) }
        awaitMain { config() != null }
        assertEquals(false, config()!!.isShown)
        screen.get().findViewById<View>(R.id.map_config_container).findViewById<View>(R.id.fab).performClick()
        awaitMain { config()!!.isShown }
        screen.get().findViewById<View>(R.id.bottom_sheet_ll).performClick()
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); !config()!!.isShown }
        screen.pause().stop().destroy()
    }

    /** A user who may read drivers sees the live view's driver card; without a driver it offers to assign one, from the driver list. */
    @Test
    fun theDriverCardOffersToAssignADriver() {
        backend = startSession("""{"drivers": []}""")
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"drivers": {"read": true}}}""", PermissionsModel::class.java)))
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)
        val assign = { screen.get().findViewById<View>(R.id.tv_assign_driver_inactive) }
        awaitMain { assign()?.visibility == View.VISIBLE }
        assign()!!.performClick()
        assertEquals(VehicleAssetActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        screen.pause().stop().destroy()
    }

    /** A running vehicle's live view shows its motion dot in the running colour; a marker drawn with that status has it in its circle and arrow. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStatusColourShowsOnTheMotionDotAndTheMarker() {
        val moving = VehicleMovementStatus(3, null, System.currentTimeMillis())
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "mobilized": true,
                 "vehicle_movement_status": {"movement_status": 3, "last_updated": ${moving.lastUpdatedAt}}}}}"""
        )
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true,
            isMobilized = true, vehicleMovementStatus = moving))
        val screen = openVehicle(42L)
        val running = ContextCompat.getColor(screen.get(), R.color.running_color)
        val dot = { screen.get().findViewById<RichPathView?>(R.id.iv_motion_status_dot) } // in the live view, once the vehicle is read
        awaitMain { dot()?.let { it.isShown && it.height > 0 && it.findRichPathByName("circle_outline")?.strokeColor == running } == true }
        val marker = LocationHelper(screen.get()).getMarkerIconWithCircle(0f, null, 3)
        val pixels = IntArray(marker.width * marker.height).also { marker.getPixels(it, 0, marker.width, 0, 0, marker.width, marker.height) }
        assertTrue(running in pixels)
        assertFalse(ContextCompat.getColor(screen.get(), R.color.grey_04) in pixels)
        screen.pause().stop().destroy()
    }

    /** The live server's position for an offline vehicle moves its marker there, with the speed, status and time it sends; the offline "Why?" goes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLiveSocketMovesTheMarkerAndShowsItsSpeedAndStatus() {
        val now = System.currentTimeMillis()
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true,
                 "location": {"lat": "18.52", "long": "73.85", "speed_with_unit": {"value": 0, "unit": "km/h"}},
                 "vehicle_movement_status": {"movement_status": 6, "last_updated": ${now - 7_200_000}}}},
                "cable/VehicleUpdatesChannel?vehicle_id=42": [{"action": "vehicle_alert", "payload": {"vid": 42}},
                 {"action": "current_coordinate", "payload": {"latitude": 18.6, "longitude": 73.8, "speed": 42.0,
                  "timestamp": $now, "motionStatusEnum": 3, "vid": 42}}]}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("troubleshoot_fms")))
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)
        val activity = screen.get()
        val marker = { MapReady.shapes.lastOrNull { it["Class"] == MarkerOptions::class.java } }
        val status = { activity.findViewById<TextView?>(R.id.tv_motion_status_live)?.text?.toString() }
        val why = { activity.findViewById<View?>(R.id.why_info_layout)?.isShown }
        awaitMain { marker()?.get("Position") == LatLng(18.6, 73.8) && status() == activity.getString(R.string.running_text) && why() == false }

        val window = activity.window.decorView
        File("target/live-view-socket.png").outputStream().use { out ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        assertEquals("42 km/h", marker()!!["Title"])
        assertTrue(activity.findViewById<TextView>(R.id.tv_motion_status_live).isShown)
        assertEquals(activity.getString(R.string.data_received_at, formatHoursMinutesRes(0, activity.resources)), activity.findViewById<TextView>(R.id.tv_last_updated).text.toString())
        close(screen)
    }

    /** A burst of positions from the live server reaches Live View in the order sent: no older position follows a newer one. */
    @Test
    fun theLiveSocketsPositionsComeInTheOrderSent() {
        val frames = (1..100).joinToString { """{"action": "current_coordinate", "payload": {"vid": 42, "speed": $it}}""" }
        backend = startSession("""{"cable/VehicleUpdatesChannel?vehicle_id=42": [$frames]}""")
        val repository = VehicleLiveTrackRepository()
        val speeds = speedsOf(repository.subscribeVehicle("42"), 100)
        repository.closeSocket()
        assertEquals((1..100).toList(), speeds)
    }

    /**
     * Live View after another screen covered the vehicle screen: back on it, Live View subscribes again, once, and
     * the position the live server got meanwhile moves the marker and changes the status; its opened sheet
     * takes the day's report that the server has now.
     */
    @Test
    fun backOnTheVehicleScreenLiveViewTakesTheServersNewsAgain() {
        val now = System.currentTimeMillis()
        val vehicle = """{"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "location": {"lat": "18.52", "long": "73.85"},
            "vehicle_movement_status": {"movement_status": 6, "last_updated": $now}, "todays_stats": {"distance_with_unit": {"value": %d, "unit": "km"}}}}"""
        val position = """[{"action": "current_coordinate", "payload": {"latitude": %s, "longitude": %s, "timestamp": %d, "motionStatusEnum": %d, "vid": 42}}]"""
        backend = startSession(
            """{"vehicle/42": ${vehicle.format(12)}, "cable/VehicleUpdatesChannel?vehicle_id=42": ${position.format(18.6, 73.8, now, 3)}}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)
        val activity = screen.get()
        val marker = { MapReady.shapes.lastOrNull { it["Class"] == MarkerOptions::class.java }?.get("Position") }
        val status = { activity.findViewById<TextView?>(R.id.tv_motion_status_live)?.text?.toString() }
        val distance = { activity.findViewById<TextView?>(R.id.distance)?.text?.toString() }
        awaitMain { marker() == LatLng(18.6, 73.8) && status() == activity.getString(R.string.running_text) }
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_ll))
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        awaitMain { sheet.state == BottomSheetBehavior.STATE_EXPANDED && distance() == "12.0 km" }

        // Another screen opened over it stops it; meanwhile the server gets the vehicle's next position and distance.
        screen.pause().stop()
        store("cable/VehicleUpdatesChannel?vehicle_id=42", position.format(18.7, 73.7, now + 60_000, 1))
        store("vehicle/42", vehicle.format(20))
        val subscribes = backend!!.subscribed.size
        screen.restart().resume()
        awaitMain { marker() == LatLng(18.7, 73.7) && status() == activity.getString(R.string.stopped_text) && distance() == "20.0 km" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, backend!!.subscribed.size - subscribes)
        close(screen)
    }

    /**
     * The opened sheet's report for the day: under its heading each value stands over its label, as in the last hour's
     * report; the idle line shows only for a user with the idle state, and leaves no empty line otherwise.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDaysReportNamesEachValue() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "location": {"lat": "18.52", "long": "73.85"},
                 "todays_stats": {"distance_with_unit": {"value": 12.0, "unit": "km"}, "running_time": 2400000, "stoppage_time": 1200000, "idling_time": 300000}}}}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)
        val activity = screen.get()
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_ll))
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        val report = { activity.findViewById<View?>(R.id.collapsable_view)?.findViewById<View?>(R.id.distance)?.parent as View? }
        val idle = { report()?.findViewById<TextView>(R.id.idle_time_tv) }
        awaitMain { sheet.state == BottomSheetBehavior.STATE_EXPANDED && report()?.let { it.isShown && it.height > 0 } == true }

        val shown = textViews(report()).filter { it.isShown }
        assertEquals(listOf("Today", "12.0 km", "0h 20m", "0h 40m", "Distance", "Stopped time", "Travel time"), shown.map { it.text.toString() })
        fun at(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.toList()
        shown.subList(1, 4).zip(shown.subList(4, 7)).forEach { (value, label) ->
            assertEquals("${label.text} under ${value.text}", listOf(at(value)[0], at(value)[1] + value.height), at(label))
        }
        // A user with the idle state sees the idle line once the report is read again.
        screen.pause().stop()
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("vehicle_idle_state")))
        screen.restart().resume()
        awaitMain { idle()?.isShown == true }
        assertEquals("Idle: 0h 5m", idle()!!.text.toString())
        close(screen)
    }

    /** An immobilized vehicle, for a user with the right to immobilize it: the banner's words show below the address card. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anImmobilizedVehiclesBannerShowsBelowTheAddressCard() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "permissions": 16,
                 "uses_immobilization": true, "mobilized": false, "mobilization_pending_request": 0}}}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true))
        val screen = openVehicle(42L)
        val activity = screen.get()
        // The live view comes once the stored vehicle is read, off the main thread.
        lateinit var title: TextView
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            activity.findViewById<View>(R.id.mobilization_status_info_layout)?.findViewById<TextView>(R.id.title_tv)?.also { title = it }
                ?.let { it.isShown && it.height > 0 } == true
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(activity.getString(R.string.vehicle_immobilized), title.text.toString())
        val card = activity.findViewById<View>(R.id.constraintLayout)
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("title at ${top(title)}, card ends at ${top(card) + card.height}", top(title) >= top(card) + card.height)
        screen.pause().stop().destroy()
    }
}
