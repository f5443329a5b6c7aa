package com.ixlevio.vehicle1.location.fragment

import android.content.Intent
import android.view.View
import accesscontrol.PermissionsManager
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.ixlevio.vehicle1.VehicleAssetActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import permissionevents.PermissionsEvent
import viewmodel.ListenerHolder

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
}
