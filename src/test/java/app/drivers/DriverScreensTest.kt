package app.drivers

import accesscontrol.PermissionsManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.vehicle1.VehicleAssetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import permissionevents.PermissionsEvent
import viewmodel.ListenerHolder
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** The drivers tab and the driver picker, opened as ActivityNavigator opens them, list the backend's drivers. */
@RunWith(RobolectricTestRunner::class)
class DriverScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend: BackendStandIn = startSession(
        """{
        "drivers": [{"id": 1, "name": "Ravi", "phone_number": "9812345678"}, {"id": 2, "name": "Asha"}],
        "all-drivers": [{"id": 1, "name": "Ravi", "phone_number": "9812345678"}, {"id": 2, "name": "Asha"}]
        }"""
    )

    @Before
    fun driversReadable() {
        ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
        DriversDataManager.getInstance().destroyManager()
        PermissionsManager.getInstance().onPermissionsReceived(
            PermissionsEvent(
                "all_permissions_received_success",
                Gson().fromJson("""{"permissions": {"drivers": {"read": true, "write": true}}}""", PermissionsModel::class.java)
            )
        )
    }

    @After
    fun stop() {
        opened.forEach { it.stop().destroy() }
        DriversDataManager.getInstance().destroyManager()
        PermissionsManager.getInstance().destroyManager()
        backend.stop()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create().start()
            .also { opened.add(it) }.get()

    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun theDriversTabListsTheDrivers() {
        ActivityNavigator.openDriverFragment(app)
        val activity = open(DashboardActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.driver_recycler)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals(listOf("Asha", "Ravi"), texts(list, R.id.driver_name).sorted())
    }

    @Test
    fun withoutTheReadPermissionTheDriversTabStopsItsSpinner() {
        PermissionsManager.getInstance().onPermissionsReceived(
            PermissionsEvent(
                "all_permissions_received_success",
                Gson().fromJson("""{"permissions": {"drivers": {"read": false}}}""", PermissionsModel::class.java)
            )
        )
        ActivityNavigator.openDriverFragment(app)
        val activity = open(DashboardActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        val shown = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, app.getString(R.string.no_driver_added), View.FIND_VIEWS_WITH_TEXT)
        }
        assertEquals(true, shown.any { v -> generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } })
    }

    @Test
    fun theDriverPickerListsTheDrivers() {
        DriversDataManager.getInstance() // the vehicle screen that opens the picker runs the drivers' manager
        ActivityNavigator.openDriverNameList(app, false, 2L)
        val activity = open(VehicleAssetActivity::class.java)
        awaitMain { (activity.findViewById<RecyclerView>(R.id.entity_list_recycler_view)?.adapter?.itemCount ?: 0) > 0 }

        val list = activity.findViewById<RecyclerView>(R.id.entity_list_recycler_view)
        assertEquals(listOf("Ravi", "Asha"), texts(list, R.id.text))
    }

    private fun submitDriver(name: String): DashboardActivity {
        ActivityNavigator.openDriverEdit(app, null)
        val activity = open(DashboardActivity::class.java)
        val phone = activity.findViewById<View>(R.id.cl_driver_phone_no)
        awaitMain { phone.findViewById<TextView>(R.id.country_code).text.isNotEmpty() }
        activity.findViewById<EditText>(R.id.name_text).setText(name)
        phone.findViewById<EditText>(R.id.et_number).setText("+919812345678")
        activity.findViewById<View>(R.id.single_button).performClick()
        return activity
    }

    @Test
    fun aNewDriverIsSentAndTheFormCloses() {
        val activity = submitDriver("Meena")
        awaitMain { activity.isFinishing }

        val sent = backend.record("driver")!!.asJsonObject
        assertEquals("Meena", sent["name"].asString)
        assertEquals("+919812345678", sent["phone_number"].asString)
    }

    @Test
    fun aDriverWithoutANameIsNotSent() {
        val activity = submitDriver("")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.enter_driver_name), ShadowToast.getTextOfLatestToast())
        assertEquals(null, backend.record("driver"))
        assertEquals(false, activity.isFinishing)
    }
}
