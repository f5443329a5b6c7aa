package com.ixlevio.solbeTo.fragments

import accesscontrol.PermissionsManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.solbeTo.repository.MaintenanceReminderDataManager
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.activities.ServiceRecordNavigationActivity
import com.ixlevio.solbeTo.activities.ServiceScheduleNavigationActivity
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
import org.robolectric.android.controller.ActivityController
import permissionevents.PermissionsEvent

/** A schedule opened from a reminder of the maintenance tab shows its reminders; a reminder tapped there opens its details. */
@RunWith(RobolectricTestRunner::class)
class ServiceScheduleDetailFragmentTest {
    /**
     * Schedule 3 has one reminder, id 5, with one task id; that reminder's id is the one the
     * second test expects to be passed on.
     */
    private val backend: BackendStandIn = startSession(
        """{"service-schedule/3": {"id": 3, "title": "Every 10000 km", "truck_id": 42, "task_ids": [4], "recurring": true, "active": true},
        "service-schedules/3/reminders": [{"id": 5, "title": "Oil change", "truck_id": 42, "task_ids": [4], "status": 2, "schedule_id": 3}]}"""
    )
    /**
     * Set by openSchedule; it stays null if a test fails before the activity is built, hence the
     * safe calls in stop.
     */
    private var opened: ActivityController<ServiceScheduleNavigationActivity>? = null

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        PermissionsManager.getInstance().destroyManager()
        VehicleFragmentDataManager.getInstance().destroyManager()
        MaintenanceReminderDataManager.getInstance().destroyManager()
        backend.stop()
    }

    init {
        // A manager left by an earlier test holds that test's stopped backend.
        MaintenanceReminderDataManager.getInstance().destroyManager()
    }

    /**
     * Robolectric does not lay out views on its own, so the list is measured and given bounds by
     * hand; without this it has no child views, and getChildAt returns null.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** Opens schedule 3 the way the maintenance tab's reminder does; answers its list of reminders. */
    private fun openSchedule(): RecyclerView {
        appInitialised()
        // The manager is rebuilt before the vehicle is stored, so the store goes through a manager
        // made for this test.
        VehicleFragmentDataManager.getInstance().destroyManager()
        // runBlocking waits until the vehicle number is stored, so the reminder dialog can later
        // show MH12AB1234 for truck_id 42.
        runBlocking { VehicleFragmentDataManager.getInstance().updateVehicleInDb(VehicleDataModel(id = 42L, number = "MH12AB1234")) }
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openServiceSchedule(app, Bundle().apply {
            putString("category", app.getString(R.string.service_schedule))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS")
            putInt("schedule_id", 3)
            putLong("truck_id", 42L)
        })
        // The navigator only records the intent, and nextStartedActivity returns that intent so
        // setup can run the real activity on it.
        opened = Robolectric.buildActivity(ServiceScheduleNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The nav host's last child fragment is the destination on screen; for this entry source
        // it is expected to be the detail fragment.
        val detail = (opened!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_service_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as ServiceScheduleDetailFragment
        val list = detail.requireView().findViewById<RecyclerView>(R.id.service_schedule_rv)
        // The list is laid out again on each poll until the single served reminder gives two
        // adapter items; child 1 is the reminder row that both tests read.
        awaitMain { list.laidOut().adapter?.itemCount == 2 }
        return list
    }

    @Test
    fun aSchedulesDetailsListItsReminders() {
        val list = openSchedule()

        // "1" is the count of the reminder's task_ids, [4].
        assertEquals("1", list.getChildAt(1).findViewById<TextView>(R.id.service_task_count_tv).text.toString())
    }

    /** A due reminder's details name it and its vehicle; "mark as complete" opens a service record for it. */
    @Test
    fun aReminderTappedInTheScheduleOpensItsDetailsAndCanBeCompleted() {
        // Only this test grants maintenance read and write; stop destroys the manager, so the
        // other test runs without these rights.
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"maintenance": {"read": true, "write": true}}}""", PermissionsModel::class.java)))
        val list = openSchedule()
        list.getChildAt(1).performClick()

        lateinit var dialog: DialogReminderDetail
        val detail = (opened!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_service_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
        // The dialog sits in the detail fragment's child manager under its tag; the poll stores it
        // in dialog and ends once its vehicle number is filled from the stored vehicle.
        awaitMain {
            (detail.childFragmentManager.findFragmentByTag("SERVICE_REMINDER_DIALOG") as? DialogReminderDetail)?.also { dialog = it }
                ?.view?.findViewById<TextView>(R.id.vehicle_number_tv)?.text?.toString() == "MH12AB1234"
        }
        assertEquals("Oil change", dialog.requireView().findViewById<TextView>(R.id.reminder_title_tv).text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ServiceRecordNavigationActivity::class.java.name, next.component?.className)
        // The default of 0 makes a missing extra fail against the reminder id 5.
        assertEquals(5, next.getIntExtra("key_service_reminder_id", 0))
    }
}
