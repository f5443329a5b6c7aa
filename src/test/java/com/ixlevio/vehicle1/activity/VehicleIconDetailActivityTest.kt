package com.ixlevio.vehicle1.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import vehicleicon.VehicleIconManager

/** Renaming a vehicle from its detail screen: the toolbar's number opens the vehicle's details, whose new name the screen then shows. */
@RunWith(RobolectricTestRunner::class)
class VehicleIconDetailActivityTest {
    /**
     * Nullable so that `stop` can run even when `openDetails` never reached `startSession`.
     */
    private var backend: BackendStandIn? = null
    /**
     * Holds both screens' controllers in the order they were built, so `stop` can pause, stop and
     * destroy each one.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend?.stop()
        VehicleIconManager.getInstance().destroyManager()
        appNotInitialised()
    }

    /**
     * Set by `openDetails`: the rename test needs the vehicle screen and the very intent it
     * started, so it can deliver the result back to it.
     */
    private lateinit var vehicle: VehicleDetailActivity
    private lateinit var detailsIntent: Intent

    /** The vehicle's detail screen as the vehicle screen's number opens it, once it shows the name and the pencil as given. */
    private fun openDetails(vehiclePermissions: Long, pencil: Int, icons: String = "[]"): VehicleIconDetailActivity {
        backend = startSession(
            """{"truck-icons": {"data": $icons},
                "vehicle-details/42": {"display_number": "KA01AB1234", "icon_kind": "truck"},
                "truck-device-details/42": {"success": true, "data": {"id": 42, "display_number": "KA01AB1234", "number": "KA01AB1234",
                   "current_odometer_reading": 1200, "device_type": "GT06", "serial_number": "SN-77"}}}"""
        )
        // The manager is a singleton that outlives a test; destroying it before `appInitialised`
        // lets it load this session's `truck-icons` reply.
        VehicleIconManager.getInstance().destroyManager()
        appInitialised()
        deviceOnline()
        // The insert runs on a worker thread and `join` blocks until it finishes, so the row
        // exists before the vehicle screen reads it.
        kotlin.concurrent.thread {
            DaoProvider.getVehiclesDao().insertAllData(listOf(VehicleDataModel(
                id = 42L, number = "KA01AB1234", isExpired = false, isGpsInstalled = true, vehiclePermissions = vehiclePermissions
            )))
        }.join()
        val vehicleScreen = Robolectric.buildActivity(
            VehicleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", 42L)
        ).setup().also { opened += it }
        vehicle = vehicleScreen.get()
        // Tapping the number starts the details screen; `nextStartedActivity` takes that intent
        // both to launch it and later to match it in `receiveResult`.
        vehicle.findViewById<TextView>(R.id.vehicle_number).performClick()
        detailsIntent = shadowOf(vehicle).nextStartedActivity
        val details = Robolectric.buildActivity(VehicleIconDetailActivity::class.java, detailsIntent).setup().also { opened += it }.get()
        val name = details.findViewById<EditText>(R.id.display_name_et)
        // Both the server's name and the pencil must have settled; `pencil` is `View.VISIBLE` or
        // `View.GONE` for the permissions passed in.
        awaitMain { name.text.toString() == "KA01AB1234" && details.findViewById<View>(R.id.edit_display_number_iv).visibility == pencil }
        return details
    }

    /** The name opens read-only, without SAVE; the update right's pencil makes it editable and shows SAVE. */
    @Test
    fun aNewNameIsSentAndShownOnTheVehicleScreen() {
        val details = openDetails(1L, View.VISIBLE)
        val name = details.findViewById<EditText>(R.id.display_name_et)
        val save = details.findViewById<View>(R.id.save_button)
        // Comparing two lists makes one assertion whose failure message shows both the enabled
        // flag and the `SAVE` visibility.
        assertEquals(listOf(false, View.GONE), listOf(name.isEnabled, save.visibility))

        tap(details.findViewById(R.id.edit_display_number_iv))
        assertEquals(listOf(true, View.VISIBLE), listOf(name.isEnabled, save.visibility))
        name.setText("Pune truck 1")
        tap(save)
        awaitMain { backend!!.record("truck-display-number/42") != null && details.supportActionBar?.title?.contains("Pune truck 1") == true }
        // `record` yields the request body as JSON; its `display_number` must carry exactly the
        // text typed into the field.
        assertEquals("Pune truck 1", backend!!.record("truck-display-number/42")!!.asJsonObject["display_number"].asString)

        // Going back sets `RESULT_OK`. Robolectric does not route results between separately built
        // activities, so the result and its intent are delivered to the vehicle screen by hand.
        details.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        shadowOf(vehicle).receiveResult(detailsIntent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertEquals("Pune truck 1", vehicle.findViewById<TextView>(R.id.vehicle_number).text.toString())
    }

    /** On a phone the dots of the icon list's pages stand in one row under the icons, each a dot's size. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theIconPagesDotsStandInARow() {
        // Three icon kinds are sent as `[{"icon_kind": "truck"}, ...]`; the wait below expects the
        // dots row to hold two dots for them.
        val details = openDetails(1L, View.VISIBLE, listOf("truck", "bus", "tanker").joinToString(prefix = "[", postfix = "]") { """{"icon_kind": "$it"}""" })
        val dots = details.findViewById<ViewGroup>(R.id.dots_linear_layout)
        // `width > 0` ensures the row has been laid out, so the tops and widths read below are
        // real.
        awaitMain { dots.childCount == 2 && dots.width > 0 }
        val each = (0 until dots.childCount).map { dots.getChildAt(it) }
        // Every dot having the same `top` gives one distinct value, which means a single row.
        assertEquals(1, each.map { it.top }.distinct().size)
        // Each dot must be drawn and be between 1 pixel and a quarter of the row's width wide; in
        // a 400-pixel row a dot must be narrower than 100.
        assertTrue(each.all { it.isShown && it.width in 1 until dots.width / 4 })
    }

    /** Without the update right (264) the name stays read-only: no pencil and no SAVE. */
    @Test
    fun withoutTheUpdateRightTheNameCannotBeChanged() {
        // `View.GONE` makes `openDetails` wait until the pencil is hidden rather than shown.
        val details = openDetails(264L, View.GONE)
        assertEquals(listOf(false, View.GONE), listOf(details.findViewById<View>(R.id.display_name_et).isEnabled,
            details.findViewById<View>(R.id.save_button).visibility))
    }
}
