/*
 * Opens VehicleAssetActivity for vehicle 42 and checks that the asset-locator answer is listed
 * without the vehicle itself, showing MH12CD5678 at 4.2 km, and that the radius button opens a
 * RadiusInputDialogFragment. MapReady is installed as a shadow for the whole class. Before the
 * screen opens, the vehicle manager is destroyed and the vehicle written to the DAO; stop then
 * tears down the screen, the backend and the app state.
 */
package app.vehicledetail

import android.widget.TextView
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
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.VehicleAssetActivity
import db.DaoProvider
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import mapfragment.RadiusInputDialogFragment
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

/** A vehicle's nearest vehicles, opened from its live view: the server's vehicles around it are listed, itself left out; its radius button asks for a new radius. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class VehicleDetailFragmentTest {
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleAssetActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun theVehiclesAroundTheVehicleAreListed() {
        backend = startSession(
            """{"asset-locator": [
                {"id": 42, "vehicle_number": "KA01AB1234", "lat": "18.52", "long": "73.85", "distance_with_unit": {"value": 0.0, "unit": "km"}},
                {"id": 7, "vehicle_number": "MH12CD5678", "lat": "18.55", "long": "73.80", "distance_with_unit": {"value": 4.2, "unit": "km"}, "time": 600}]}"""
        )
        // Destroyed before appInitialised so the manager starts again on this test's data.
        VehicleFragmentDataManager.getInstance().destroyManager()
        appInitialised()
        deviceOnline()
        // The insert runs on another thread that is joined, so vehicle 42 is stored before the
        // screen is built.
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(listOf(Gson().fromJson(
                """{"id": 42, "number": "KA01AB1234", "expired": false, "has_gps": true, "location": {"lat": "18.52", "long": "73.85"}}""",
                VehicleDataModel::class.java
            )))
        }.join()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openVehicleAsset(app, 42L)
        screen = Robolectric.buildActivity(VehicleAssetActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen!!.get()

        // The answer holds two vehicles, but the list must hold one: vehicle 42 itself, at
        // distance 0.0, is left out.
        awaitMain { activity.findViewById<RecyclerView>(R.id.rv_vehicles)?.adapter?.itemCount == 1 }
        val list = activity.findViewById<RecyclerView>(R.id.rv_vehicles)
        // UNSPECIFIED measuring and a fixed layout make the list create the child view read below.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("MH12CD5678", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number).text.toString())
        // The distance's value and unit are joined with a space: 4.2 and km give 4.2 km.
        assertEquals("4.2 km", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_distance).text.toString())

        tapInView(activity.findViewById(R.id.radius_fab))
        // Any RadiusInputDialogFragment among the activity's fragments ends the wait.
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it is RadiusInputDialogFragment } }
    }
}
