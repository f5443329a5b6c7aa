/*
 * Robolectric tests of the sensor list screen and of the sensor repository's fuel-capacity save,
 * both for vehicle 42. Most tests reset VehicleFragmentDataManager, store vehicle 42 through it
 * and open the screen with ActivityNavigator.openSensorList. They then wait for one adapter row
 * and lay the list out by hand at 1000×2000 so that row exists as a view. One test builds
 * SensorRepository directly from NetworkModule's client, Retrofit and API service against
 * ListenerHolder's base URL. @After stops the backend and deletes vehicle 42, so the next test
 * stores it afresh.
 */
package com.ixlevio.sensor.activities

import android.widget.TextView
import app.deeplink.ActivityNavigator
import app.inject.NetworkModule
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.sensor.model.FuelCapacity
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.SensorData
import db.DaoProvider
import fuel.sensor.FuelSensorUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import sensor.SensorsAdapter
import sensor.repository.SensorRepository
import viewmodel.ListenerHolder
import java.util.concurrent.atomic.AtomicReference

/** A vehicle's sensors, opened the way the vehicle screen opens them. */
@RunWith(RobolectricTestRunner::class)
class SensorListJobTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        // The delete runs on the IO dispatcher and blocks until done, passing a model that carries
        // only id 42.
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
        // runBlocking waits for the vehicle to be stored before the screen opens and reads it.
        runBlocking {
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234"))
        }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSensorList(app, 42L)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SensorInformationActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        awaitMain { list.adapter?.itemCount == 1 }
        // Without a manual measure and layout the RecyclerView has no child views, and
        // getChildAt(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Cabin temperature", list.getChildAt(0).findViewById<TextView>(R.id.sensor_name_tv).text.toString())
    }

    /**
     * Like the other spliced JSON, this is a single member without braces. The second test wraps
     * it in braces to parse it directly.
     */
    private val fuelSensor = """"fuel": {"display_name": "Fuel", "description": "Tank level", "value": "30", "unit": "L",
        "value_in_percentage": "50", "summarized": true}"""

    /** A tank's capacity saved for a vehicle stored as the vehicle list left it, its sensors not fetched yet. */
    @Test
    fun aSavedTankCapacityIsReportedForAVehicleStoredWithoutSensors() {
        // The save request is answered with the fuel sensor entry, and the callback is expected to
        // report success.
        backend = startSession("""{"POST fuel-tank-configuration": {"success": true, "data": {$fuelSensor}}}""")
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking {
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234"))
        }
        val repository = NetworkModule().run {
            val client = provideOkHttpClient(RuntimeEnvironment.getApplication()) { "sample-session-token" }
            SensorRepository(provideApiService(provideRetrofit(client, Gson(), ListenerHolder.getInstance().baseUrl)), Dispatchers.IO)
        }
        // A null value means the callback has not run yet. AtomicReference makes the value the
        // callback writes visible to the polling thread.
        val saved = AtomicReference<Boolean>()
        // The request asks for 60 for tank "tank-1" on vehicle 42.
        val request = FuelCapacityRequest(42L, listOf(FuelCapacity("tank-1", 60f)))
        // parseSensors is given the same fuel entry the backend serves, and the first sensor it
        // returns is used.
        val fuel = FuelSensorUtil.parseSensors(JSONObject("{$fuelSensor}"))[0]
        repository.addFuelCapacity(fuel, request, "source_obd_sensors") { ok, _, _ -> saved.set(ok) }
        awaitMain { saved.get() != null }
        assertEquals(true, saved.get())
    }

    /** The tank capacity dialog, open when the phone turns, closes instead of crashing the screen. */
    @Test
    fun theCapacityDialogOpenWhenThePhoneTurnsCloses() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "MH12AB1234"}},
                "sensor-values/42": {"success": true, "data": {"fuel": {"display_name": "Fuel", "description": "Tank level",
                  "value": "30", "unit": "L", "configuration_required": [{"fuel_tank_id": "tank-1", "display_name": "Main", "type": "obd"}]}}}}"""
        )
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking {
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234"))
        }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSensorList(app, 42L)
        val screen = Robolectric.buildActivity(SensorInformationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = screen.get().binding.recyclerView
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        awaitMain { screen.get().supportFragmentManager.findFragmentByTag("add_fuel_capacity_dialog_tag") != null }
        // recreate destroys and rebuilds the activity as a rotation would. The check is made on
        // the new instance, whose fragment manager must end up without the dialog.
        val turned = screen.recreate().get()
        awaitMain { turned.supportFragmentManager.findFragmentByTag("add_fuel_capacity_dialog_tag") == null }
        close(screen)
    }

    @Test
    fun aRowThatShowedTheFuelSensorOpensNothingOnceItShowsAnother() {
        backend = startSession(
            """{"vehicle/42": {"data": {"id": 42, "number": "MH12AB1234"}},
                "sensor-values/42": {"success": true, "data": {$fuelSensor}}}"""
        )
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking {
            VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234"))
        }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSensorList(app, 42L)
        val activity = Robolectric.buildActivity(SensorInformationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.binding.recyclerView
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // A later refresh lists another sensor in that row.
        (list.adapter as SensorsAdapter).sensors = listOf(SensorData("temperature", "Cabin temperature", "Inside the cabin", "C", "21"))
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Queued intents from the opening are cleared, so only an intent started by the click
        // could be found.
        shadowOf(app).clearNextStartedActivities()
        list.getChildAt(0).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
