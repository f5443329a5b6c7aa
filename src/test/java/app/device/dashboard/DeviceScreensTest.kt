package app.device.dashboard

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import accesscontrol.PermissionsManager
import app.deeplink.ActivityNavigator
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.PermissionsModel
import permissionevents.PermissionsEvent
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.syleTia.activity.SyleTiaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The devices tab and the device screens it opens: a device's details and the vehicles to assign it to. */
@RunWith(RobolectricTestRunner::class)
class DeviceScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend: BackendStandIn = startSession(
        """{
        "devices": {"data": [{"id": 3, "serial_number": "SN-3", "vehicle_number": "KA01AB1234", "portable": true, "status": 1},
            {"id": 4, "serial_number": "SN-4", "portable": true, "status": 2}], "count": {"assigned": 1, "unassigned": 1}},
        "PUT installation/3": {"success": true},
        "device/3": {"id": 3, "serial_number": "SN-3", "vehicle_number": "KA01AB1234", "portable": true, "battery": "80%", "status": 1},
        "POST installation/3/10": {"success": true},
        "portable-installation-vehicles": [{"vehicle_id": 9, "vehicle_number": "MH12EF9012"}, {"vehicle_id": 10, "vehicle_number": "MH12GH3456"}]
        }"""
    )

    @After
    fun stop() {
        opened.forEach { it.stop().destroy() }
        backend.stop()
    }

    /**
     * Declared below stop() but filled while a test runs; every property initializer has already
     * run at construction.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Builds the activity from the intent that the latest navigator call started on the
     * application's shadow, so its extras reach the screen; it must come after that call, since
     * nextStartedActivity takes the intent off the queue.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().also { opened.add(it) }.get()

    private fun rows(list: RecyclerView): List<View> {
        // Waits for at least one item, then measures and lays out at 1000 by 2000 so the
        // RecyclerView creates its children; childCount covers only rows that fit in that area.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The devices tab in a host, picked as the landing picks it; its rows once it lists the assigned tab. */
    private fun devicesTab(): List<View> {
        // A plain AppCompatActivity is enough as a host; commitNow adds the tab synchronously, so
        // its view exists before refresh() runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        val tab = DeviceDashboardListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.refresh()
        val list = activity.findViewById<RecyclerView>(R.id.device_list_rv)
        // Waits for the assigned sort and both seeded devices; in the tests that use this, row 0
        // is device 3 (SN-3, with a vehicle) and row 1 is device 4.
        awaitMain { tab.viewModel.sortKey == "assigned" && (list.adapter?.itemCount ?: 0) >= 2 }
        return rows(list)
    }

    @Test
    fun theDevicesTabListsTheDevicesAndATapOpensTheDevice() {
        val row = devicesTab().first()
        assertEquals("SN-3", row.findViewById<TextView>(R.id.device_number_tv).text.toString())
        assertEquals("KA01AB1234", row.findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
        // A row tap is expected to start SyleTiaActivity for that device, with its id in the
        // device_id extra.
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SyleTiaActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra("device_id", 0))
    }

    @Test
    fun aDeviceOpenedFromTheListShowsItsDetails() {
        ActivityNavigator.openDeviceNavigation(app, 3, null, "source_details")
        val activity = open(SyleTiaActivity::class.java)
        // The battery text comes only from the device reply, so once it is set, the other fields
        // are set too.
        awaitMain { activity.findViewById<TextView>(R.id.battery_percentage_tv)?.text?.isNotEmpty() == true }

        assertEquals("SN-3", activity.findViewById<TextView>(R.id.device_number_tv).text.toString())
        assertEquals("KA01AB1234", activity.findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
        assertEquals("80%", activity.findViewById<TextView>(R.id.battery_percentage_tv).text.toString())
        // The seeded device has portable set to true, so the type reads as the portable string.
        assertEquals(activity.getString(R.string.portable), activity.findViewById<TextView>(R.id.device_type_tv).text.toString())
    }

    /** With the installations write permission, an assigned portable device's details offer unassigning it, after asking. */
    @Test
    fun anAssignedDeviceIsUnassignedFromItsDetails() {
        // PermissionsManager is a shared instance; the write grant for installations is undone in
        // finally, so it cannot carry into later tests.
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"installations": {"read": true, "write": true}}}""", PermissionsModel::class.java)))
        try {
            ActivityNavigator.openDeviceNavigation(app, 3, null, "source_details")
            val activity = open(SyleTiaActivity::class.java)
            val button = activity.findViewById<TextView>(R.id.assign_unassign_button)
            // The layout's button has a word of its own until the device arrives.
            awaitMain { activity.findViewById<TextView>(R.id.battery_percentage_tv).text.isNotEmpty() }

            assertEquals(View.VISIBLE, button.visibility)
            // Device 3 has a vehicle number, so the action offered is unassign.
            assertEquals(app.getString(R.string.unassign), button.text.toString())
            button.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The expected toast is formatted from the device's serial and its vehicle number,
            // SN-3 and KA01AB1234.
            val unassigned = app.getString(R.string.unassign_success_text, "SN-3", "KA01AB1234")
            awaitMain { ShadowToast.getTextOfLatestToast() == unassigned }
        } finally {
            PermissionsManager.getInstance().destroyManager()
        }
    }

    @Test
    fun aDeviceIsAssignedToThePickedVehicle() {
        // Passing the serial and the select-vehicle source opens the vehicle picker for device 3,
        // which lists portable-installation-vehicles.
        ActivityNavigator.openDeviceNavigation(app, 3, "SN-3", "source_select_vehicle")
        val activity = open(SyleTiaActivity::class.java)
        awaitMain { activity.findViewById<RecyclerView>(R.id.list_rv) != null }
        val vehicles = rows(activity.findViewById(R.id.list_rv))

        assertEquals(listOf("MH12EF9012", "MH12GH3456"), vehicles.map { it.findViewById<TextView>(R.id.vehicle_radio_button).text.toString() })
        vehicles[1].findViewById<View>(R.id.vehicle_radio_button).performClick()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val assigned = activity.getString(R.string.assign_success_text, "SN-3", "MH12GH3456")
        awaitMain { ShadowToast.getTextOfLatestToast() == assigned }
    }

    /** The assign action follows the device's state: an unassigned device offers the vehicles, an assigned one is unassigned after asking. */
    @Test
    fun theAssignActionOffersTheVehiclesOrUnassignsAfterAsking() {
        val rows = devicesTab()
        // Device 4 has no vehicle, so its action starts the picker instead of asking, with
        // device_id 4 and the select-vehicle source.
        rows[1].findViewById<View>(R.id.assign_unassign_cta_tv).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("source_select_vehicle", next.getStringExtra("entry_source"))
        assertEquals(4, next.getIntExtra("device_id", 0))

        // Device 3 has a vehicle, so its action asks first and unassigns once the positive button
        // is pressed.
        rows[0].findViewById<View>(R.id.assign_unassign_cta_tv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val unassigned = app.getString(R.string.unassign_success_text, "SN-3", "KA01AB1234")
        awaitMain { ShadowToast.getTextOfLatestToast() == unassigned }
    }

    /** The vehicle picked among a search's results is the one assigned, also once the search is cleared. */
    @Test
    fun theVehiclePickedInASearchIsAssignedAfterTheSearchIsCleared() {
        ActivityNavigator.openDeviceNavigation(app, 3, "SN-3", "source_select_vehicle")
        val activity = open(SyleTiaActivity::class.java)
        awaitMain { activity.findViewById<RecyclerView>(R.id.list_rv) != null }
        val list = activity.findViewById<RecyclerView>(R.id.list_rv)
        rows(list)
        val search = activity.findViewById<SearchView>(R.id.search_view)
        // Each poll moves the main looper's clock on by 600 ms, so search filtering that is posted
        // with a delay can run before the item count is checked.
        val shows = { count: Int -> awaitMain { ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); list.adapter?.itemCount == count } }

        // Only MH12GH3456 contains GH, so the list narrows to one row.
        search.setQuery("GH", false)
        shows(1)
        rows(list).single().findViewById<View>(R.id.vehicle_radio_button).performClick()
        // Clearing the query brings back both vehicles; the pick made while filtered must still be
        // the one confirmed.
        search.setQuery("", false)
        shows(2)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val assigned = activity.getString(R.string.assign_success_text, "SN-3", "MH12GH3456")
        awaitMain { ShadowToast.getTextOfLatestToast() == assigned }
    }
}
