package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.solbeTo.repository.MaintenanceReminderDataManager
import backend.BackendStandIn
import backend.appInitialised
import backend.awaitMain
import backend.pressBack
import backend.startSession
import backend.tap
import backend.toolbarArrow
import com.ixlevio.R
import com.ixlevio.solbeTo.activities.ServiceScheduleNavigationActivity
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
import org.robolectric.android.controller.ActivityController

/** The maintenance tab's "service schedule" button lists the schedules; a schedule tapped opens its details, and back (the toolbar's arrow) shows the list again. */
@RunWith(RobolectricTestRunner::class)
class ServiceScheduleListFragmentTest {
    /**
     * The schedule's id 3 is the value the detail screen must receive as its schedule_id argument.
     */
    private val backend: BackendStandIn = startSession(
        """{"service-schedules": [{"id": 3, "title": "Every 10000 km", "truck_id": 42, "recurring": true}],
        "service-schedule/3": {"id": 3, "title": "Every 10000 km", "truck_id": 42, "recurring": true}}"""
    )
    private var opened: ActivityController<ServiceScheduleNavigationActivity>? = null

    /**
     * JUnit creates a new instance for each test method, so this init runs before every test.
     */
    init {
        // A manager left by an earlier test holds that test's stopped backend.
        MaintenanceReminderDataManager.getInstance().destroyManager()
    }

    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        MaintenanceReminderDataManager.getInstance().destroyManager()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aListedScheduleOpensItsDetailsAndBackShowsTheList() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openServiceSchedule(app, Bundle().apply {
            putString("category", app.getString(R.string.service_schedule))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
        })
        opened = Robolectric.buildActivity(ServiceScheduleNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // screen() reads the nav host again on each call, because the destination on screen
        // changes after each navigation.
        fun screen(): Fragment = (opened!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_service_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
        val list = screen().requireView().findViewById<RecyclerView>(R.id.service_schedule_rv)
        // The list is laid out inside the poll because it fills after its first layout; until then
        // child 0 is null and the safe calls keep the poll false.
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.getChildAt(0)?.findViewById<TextView>(R.id.schedule_title_tv)?.text == "Every 10000 km"
        }
        list.getChildAt(0).performClick()

        // Both checks are needed: the fragment can be the current destination before its view
        // exists.
        awaitMain { screen() is ServiceScheduleDetailFragment && screen().view != null }
        assertEquals(3, screen().requireArguments().getInt("schedule_id"))

        val activity = opened!!.get().also { shadowOf(it).setIsTaskRoot(false) }
        tap(toolbarArrow(activity))
        // On the detail screen the arrow goes back to the list, so the activity must not be
        // finishing yet.
        assertFalse(activity.isFinishing)
        awaitMain { screen() is ServiceScheduleListFragment && screen().view != null }
        // With the list on screen, back leaves the activity, so it finishes.
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }
}
