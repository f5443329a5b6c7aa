package com.ixlevio.sensor.activities

import android.widget.TextView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import db.DaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A vehicle's sensors, opened the way the vehicle screen opens them. */
@RunWith(RobolectricTestRunner::class)
class SensorListJobTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        runBlocking(Dispatchers.IO) { DaoProvider.getVehiclesDao().deleteVehicles(VehicleDataModel(id = 42L)) }
    }

    @Test
    fun theScreenListsTheVehiclesSensors() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "MH12AB1234"}},
                "sensor-values/42": {"success": true, "data": {
                  "temperature": {"display_name": "Cabin temperature", "description": "Inside the cabin", "value": "21", "unit": "C"}}}}"""
        )
        // The vehicle manager built anew for this session, as a new login leaves it, and the
        // vehicle as the vehicle list stored it before the user opened it.
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking {
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234"))
        }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSensorList(app, 42L)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SensorInformationActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Cabin temperature", list.getChildAt(0).findViewById<TextView>(R.id.sensor_name_tv).text.toString())
    }
}
