package com.ixlevio.wallet.vehicleSelection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.events.DashboardEventMessage
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VehicleSelectionActivityTest {
    val picked = mutableListOf<Any?>()

    @Subscribe
    fun onPicked(event: DashboardEventMessage) {
        if (event.message == "vehicle_filter_selected") picked += event.`object`
    }

    /** Opens the passbook's picker on the two stored vehicles and lays out its list, the All row first. */
    private fun openPicker(): VehicleSelectionActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openVehicleSelection(app, null, false, "Search", "Select vehicle", "source_passbook")
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(VehicleSelectionActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.vehicle_seletion_rec_view)
        awaitMain { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return activity
    }

    /** The passbook's vehicle picker lists the account's Taltazo vehicles; the one picked goes back to the passbook's filter. */
    @Test
    fun aPickedTaltazoVehicleGoesBackToThePassbook() {
        val backend = startSession("""{"taltazo-vehicles": {"vehicle_numbers": ["KA01AB1234", "MH12EF9012"]}}""")
        val activity = openPicker()
        val list = activity.findViewById<RecyclerView>(R.id.vehicle_seletion_rec_view)
        val row = list.getChildAt(2)
        val number = row.findViewById<TextView>(R.id.tv_name).text.toString()
        EventBus.getDefault().register(this)

        row.performClick()
        activity.findViewById<View>(R.id.continue_button).performClick()

        assertEquals(listOf(SelectionModel(arrayListOf(number), false)), picked)
        assertTrue(number in listOf("KA01AB1234", "MH12EF9012"))
        assertTrue(activity.isFinishing)
        backend.stop()
    }

    /** Reset clears a selection made with All; the next tap on All picks every vehicle again. */
    @Test
    fun allAfterResetPicksEveryVehicle() {
        val backend = startSession("""{"taltazo-vehicles": {"vehicle_numbers": ["KA01AB1234", "MH12EF9012"]}}""")
        val activity = openPicker()
        val list = activity.findViewById<RecyclerView>(R.id.vehicle_seletion_rec_view)
        EventBus.getDefault().register(this)

        // Each tap redraws the list before the next, as the screen does between taps.
        val tapAll = { view: View -> view.performClick(); list.measure(0, 0); list.layout(0, 0, 1000, 2000) }
        tapAll(list.getChildAt(0))
        tapAll(list.getChildAt(0).findViewById(R.id.tv_reset))
        tapAll(list.getChildAt(0))
        activity.findViewById<View>(R.id.continue_button).performClick()
        EventBus.getDefault().unregister(this)

        val selection = picked.single() as SelectionModel
        assertEquals(setOf("KA01AB1234", "MH12EF9012"), selection.selectedVehicleList?.toSet())
        assertEquals(true, selection.isAllSelected)
        backend.stop()
    }
}
