package com.ixlevio.vehicle1.location.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.landing2.FeatureManager
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sharelocation.ShareLocationFragment
import vehicle2.ResetDeviceHelper
import viewmodel.ListenerHolder
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/** The live view's bottom sheet of a stored vehicle: today's and the last hour's figures, and its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class LiveViewBottomSheetTest {
    private lateinit var backend: BackendStandIn
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @Before
    fun open() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "permissions": 264,
                 "vehicle_updated_at": ${System.currentTimeMillis()},
                 "location": {"lat": "18.52", "long": "73.85", "orientation": 0},
                 "todays_stats": {"distance_with_unit": {"value": 12.5, "unit": "km"}, "running_time": 3600000, "stoppage_time": 600000},
                 "stats": {"last_1h_stats": {"distance_with_unit": {"value": 3.2, "unit": "km"}, "running_time": 1200000, "stoppage_time": 0}}}},
                "POST send-device-commands": {"success": true, "data": {"sent_commands": ["RESET"], "failed_commands": []}}}"""
        )
        ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
        // The vehicle manager built anew for this session, as a new login leaves it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("general_nearest_asset_locator", "vehicle_eta", "reset_device_vehicle_details")))
        appInitialised()
        deviceOnline()
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(listOf(VehicleDataModel(
                id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true, vehiclePermissions = 264L
            )))
        }.join()
        screen = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup()
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        FeatureManager.getInstance().clearCachedFeatures()
        ResetDeviceHelper.stateMap.clear()
        appNotInitialised()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet() = screen!!.get().findViewById<View>(R.id.layout_live_view_bottomsheet)

    /** An action of the screen once the server's data for the vehicle is shown. */
    private fun action(id: Int): View {
        awaitMain { "12.5 km" in texts(sheet()) && screen!!.get().findViewById<View>(id) != null }
        return screen!!.get().findViewById(id)
    }

    @Test
    fun todaysAndTheLastHoursDistancesAreShown() {
        awaitMain { "12.5 km" in texts(sheet()) && "3.2 km" in texts(sheet()) }
        assertTrue(texts(sheet()).toString(), screen!!.get().getString(R.string.last_one_hour_report) in texts(sheet()))
    }

    @Test
    fun shareOpensTheShareDialogForTheVehicle() {
        action(R.id.share_location).performClick()
        val activity = screen!!.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("share_location_dialog_tag") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("share_location_dialog_tag") is ShareLocationFragment)
    }

    @Test
    fun nearestVehiclesOpenForTheVehicle() {
        action(R.id.nearest_vehicle).performClick()
        val next = shadowOf(screen!!.get()).nextStartedActivity
        assertEquals(VehicleAssetActivity::class.java.name, next.component?.className)
        assertEquals(42L, next.getLongExtra("vehicle_detail_nal", 0L))
    }
}
