/*
 * Robolectric tests of DeviceInstallationGuideActivity, each started from the intent that
 * ActivityNavigator.openDeviceInstallationGuide hands the application. Robolectric records that
 * intent instead of launching it, so every test passes shadowOf(app).nextStartedActivity to
 * buildActivity and runs setup() to reach the resumed state. A BackendStandIn session supplies the
 * instructions and device types. Each test waits on the main thread until the list's adapter holds
 * its rows, then measures and lays out the RecyclerView so its child views exist. The controller
 * is kept in opened, so the @After can tear down the activity before the session is stopped.
 */
package com.ixlevio.syleTia.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import syletia.InstallDeviceGuideAdapter

/** The installation guide that a device added without a vehicle screen opens: the steps of the device's category; its device-type step opens the guide of the type picked. */
@RunWith(RobolectricTestRunner::class)
class DeviceInstallationGuideActivityTest {
    /**
     * Each category answers with two steps, which is the itemCount the tests wait for; the fuel
     * steps carry pointers and the gps steps do not; the second device type is the row the picker
     * test clicks.
     */
    private val backend: BackendStandIn = startSession(
        """{"installation-instructions/gps": {"success": true, "data": {"instructions": [
            {"heading": "Find the fuse box", "sub_heading": "Under the steering wheel"},
            {"heading": "Connect the red wire", "sub_heading": "To the ignition line"}]}},
          "installation-instructions/fuel": {"success": true, "data": {"instructions": [
            {"heading": "Open the tank", "pointers": ["Stop the engine", "Unscrew the cap"]},
            {"heading": "Fit the sensor", "pointers": ["Lower it in"]}]}},
          "device-types": {"success": true, "data": {"values": [
            {"device_type": "GPS tracker", "device_category": "gps"}, {"device_type": "Fuel sensor", "device_category": "fuel"}]}}}"""
    )
    /**
     * Nullable because a test assigns it only after building the activity; the safe calls in
     * stop() skip teardown when a test failed before that point.
     */
    private var opened: ActivityController<DeviceInstallationGuideActivity>? = null

    @After
    fun stop() {
        // The activity is stopped before it is destroyed, in lifecycle order, and before the
        // session it may still be reading from goes away.
        opened?.stop()?.destroy()
        backend.stop()
    }

    @Test
    fun theGuideListsTheStepsForTheDevicesCategory() {
        val app = RuntimeEnvironment.getApplication()
        // This call starts no activity under Robolectric; it only leaves the intent, with its
        // extras, to be taken by the next line.
        ActivityNavigator.openDeviceInstallationGuide(app, " device b2c onboarding", "GPS tracker", "gps", false)
        opened = Robolectric.buildActivity(DeviceInstallationGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = opened!!.get()
        val steps = activity.findViewById<RecyclerView>(R.id.install_steps_recycler_view)
        // The rows exist only once the gps instructions have arrived, so this waits for both of
        // them in the adapter.
        awaitMain { steps.adapter?.itemCount == 2 }
        // measure(0, 0) passes an UNSPECIFIED spec, and layout gives 1000 by 2000 px; without a
        // layout pass the RecyclerView has no children, and childCount would be 0.
        steps.measure(0, 0)
        steps.layout(0, 0, 1000, 2000)

        assertEquals(listOf("1. Find the fuse box", "2. Connect the red wire"),
            (0 until steps.childCount).map { steps.getChildAt(it).findViewById<TextView>(R.id.heading_tv).text.toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.start_tracking_btn).visibility)
        val title = activity.findViewById<View>(R.id.tool).findViewById<TextView>(R.id.title_tv)
        // The title is the how_to_install_str format filled with the device type that the intent
        // carries.
        assertEquals(activity.getString(R.string.how_to_install_str, "GPS tracker"), title.text.toString())
        assertEquals(true, title.isShown)
        // Start tracking is the only way on: no back arrow shows, neither the steps' nor the action bar's.
        assertEquals(false, activity.findViewById<View>(R.id.tool).findViewById<View>(R.id.back_button).isShown)
        // Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when the up arrow flag
        // is cleared.
        assertEquals(0, activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP)
    }

    @Test
    fun aDeviceTypePickedOpensItsInstallationGuide() {
        val app = RuntimeEnvironment.getApplication()
        // With a null type and category the screen shows the device-type picker instead of the
        // steps.
        ActivityNavigator.openDeviceInstallationGuide(app, "select device fragment", null, null)
        opened = Robolectric.buildActivity(DeviceInstallationGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val types = opened!!.get().findViewById<RecyclerView>(R.id.select_device_recycler_view)
        awaitMain { types.adapter?.itemCount == 2 }
        types.measure(0, 0)
        types.layout(0, 0, 1000, 2000)
        // Child 1 is the second device type, "Fuel sensor" in category "fuel", which the next
        // asserts look for in the started intent's extras.
        types.getChildAt(1).performClick()

        val guide = shadowOf(app).nextStartedActivity
        assertEquals(DeviceInstallationGuideActivity::class.java.name, guide.component?.className)
        assertEquals("Fuel sensor", guide.getStringExtra("install device type"))
        assertEquals("fuel", guide.getStringExtra("device category"))
    }

    @Test
    fun aRowBoundAgainShowsOnlyItsOwnStepsPointers() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDeviceInstallationGuide(app, " device b2c onboarding", "Fuel sensor", "fuel", false)
        opened = Robolectric.buildActivity(DeviceInstallationGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val steps = opened!!.get().findViewById<RecyclerView>(R.id.install_steps_recycler_view)
        awaitMain { steps.adapter?.itemCount == 2 }
        steps.measure(0, 0)
        steps.layout(0, 0, 1000, 2000)
        // Position 0 is "Open the tank", which has two pointers, so the row holds two bullet views
        // before it is bound again.
        val row = steps.findViewHolderForAdapterPosition(0) as InstallDeviceGuideAdapter.InstallGuideViewHolder

        // A row scrolled away is recycled and bound to another step.
        (steps.adapter as InstallDeviceGuideAdapter).onBindViewHolder(row, 1)

        val pointers = row.itemView.findViewById<ViewGroup>(R.id.bullet_points_ll)
        // Step 1 has a single pointer, so exactly one bullet must remain after binding; a count of
        // 3 would mean the two from step 0 were left in place.
        assertEquals(listOf(app.getString(R.string.bullet_point_s_str, "Lower it in")),
            (0 until pointers.childCount).map { (pointers.getChildAt(it) as TextView).text.toString() })
    }
}
