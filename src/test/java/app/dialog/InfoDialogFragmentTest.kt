package app.dialog

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.sensor.activities.SensorInformationActivity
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

@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {
    private lateinit var backend: BackendStandIn

    @After
    fun stop() {
        backend.stop()
        // Deletes the vehicle row that the test stored, running on the IO dispatcher and blocking
        // until it is done.
        runBlocking(Dispatchers.IO) { DaoProvider.getVehiclesDao().deleteVehicles(VehicleDataModel(id = 43L)) }
    }

    @Test
    fun aSensorsInfoIconExplainsTheSensorUntilGotIt() {
        backend = startSession(
            """{"vehicle/43": {"data": {"id": 43, "number": "MH12AB4321"}},
                "sensor-values/43": {"success": true, "data": {
                  "temperature": {"display_name": "Cabin temperature", "description": "Inside the cabin", "value": "21", "unit": "C"}}}}"""
        )
        // Drops the shared manager, so that getInstance() below gives a fresh one, not one left
        // over from another test.
        VehicleFragmentDataManager.getInstance().destroyManager()
        runBlocking { VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 43L, number = "MH12AB4321")) }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSensorList(app, 43L)
        val activity = Robolectric.buildActivity(SensorInformationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.binding.recyclerView
        // The seeded sensor-values reply holds a single sensor, temperature, so the list settles
        // at one row.
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<android.view.View>(R.id.sensor_info_icon_iv).performClick()

        lateinit var info: DialogFragment
        // The fragment is captured inside the wait, because its dialog exists and shows only after
        // the tap's work has run on the main looper.
        awaitMain { (activity.supportFragmentManager.findFragmentByTag("sensor_info_dialog") as DialogFragment?)?.also { info = it }?.dialog?.isShowing == true }
        val dialog = info.requireDialog()
        assertEquals(listOf("Cabin temperature", "Inside the cabin"),
            listOf(R.id.dialog_heading_tv, R.id.dialog_content_tv).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.findViewById<android.view.View>(R.id.dialog_got_it_tv).performClick()
        // Got it is expected to dismiss the dialog at once, with no further looper idling.
        assertEquals(false, dialog.isShowing)
    }
}
