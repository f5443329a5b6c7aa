package com.ixlevio.vehicle1.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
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

/** A vehicle's active fault codes, opened from the live view's fault count. */
@RunWith(RobolectricTestRunner::class)
class VehicleFaultsDetailActivityTest {
    /**
     * Nullable because each test assigns its own session, and `stop` must still run when a test
     * fails before assigning it.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    /**
     * `ActivityNavigator` builds the intent, the shadow application hands back that started
     * intent, and `setup` drives the activity through create, start and resume.
     */
    private fun open(vehicleId: Long): VehicleFaultsDetailActivity {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDtcFaults(app, vehicleId)
        return Robolectric.buildActivity(VehicleFaultsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theServersFaultCodesAreListed() {
        backend = startSession(
            """{"dtc-fault-values/42": {"success": true, "data": [
                {"fault_name": "P0301", "fault_description": "Cylinder 1 misfire", "first_detected_at": 1700000000}]}}"""
        )
        val activity = open(42L)
        val list = activity.findViewById<RecyclerView>(R.id.fault_data_list_rv)
        awaitMain { list.adapter?.itemCount == 1 }

        // A `RecyclerView` has no rows until it is measured and laid out, so `getChildAt(0)` would
        // be null without this pass.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("P0301", list.getChildAt(0).findViewById<TextView>(R.id.fault_value_tv).text.toString())
        assertEquals("Cylinder 1 misfire", list.getChildAt(0).findViewById<TextView>(R.id.fault_description_value_tv).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_fault_data_tv).visibility)
    }

    @Test
    fun aRefusedRequestShowsNoFaults() {
        backend = startSession("""{"dtc-fault-values/42": {"success": false}}""")
        val activity = open(42L)
        // The loading layout going `GONE` marks the end of the request whichever way it went, so
        // both the empty message and the list are final by then.
        awaitMain { activity.findViewById<View>(R.id.fault_data_loading_ll).visibility == View.GONE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_fault_data_tv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fault_data_list_rv).visibility)
    }
}
