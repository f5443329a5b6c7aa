package com.ixlevio.vehicle1.deviceHealth

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.UserUtil
import backend.BackendStandIn
import backend.awaitMain
import com.google.gson.JsonParser
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.ListenerHolder

/** The device health screen, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceHealthActivityTest {
    private val standIn = BackendStandIn(
        JsonParser.parseString(
            """{"troubleshoot/42": {"success": true, "data": {"possible_issues": [
                {"title": "No GPS fix", "description": "The antenna sees no sky", "category": "issue"}]}},
            "vehicle-details-and-device/42": {"success": true, "sections": [{"name": "Vehicle", "fields": [{"label": "Number", "value": "KA01"}]}]},
            "troubleshoot-last-received/42": {"success": true, "sections": [{"name": "Device", "fields": [{"label": "Last data", "value": "5 min"}]}]}
            }"""
        ).asJsonObject
    )

    @Before
    fun logIn() {
        UserUtil.setAuthToken("sample-session-token")
        ListenerHolder.getInstance().setClusterUrl(standIn.start())
    }

    @After
    fun stop() = standIn.stop()

    /**
     * `open` returns just the activity, while `screen` keeps the controller for the test that must
     * `recreate`.
     */
    private fun open(vehicleId: Long) = screen(vehicleId).get()

    private fun screen(vehicleId: Long) = Robolectric.buildActivity(
        DeviceHealthActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DeviceHealthActivity::class.java).putExtra("vehicle_id", vehicleId)
    ).setup()

    @Test
    fun theDevicesPossibleIssuesAreListed() {
        val activity = open(42)
        val list = activity.findViewById<RecyclerView>(R.id.possible_issue_list_rv)
        awaitMain { list.adapter?.itemCount == 1 }

        assertEquals(1, list.adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.device_health_issues_layout).visibility)
        // Laying out the list creates its rows, so the title of the first row can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("No GPS fix", list.getChildAt(0).findViewById<TextView>(R.id.issue_title_tv).text.toString())
    }

    @Test
    fun aVehicleTheServerDoesNotKnowShowsTheErrorWithTryAgain() {
        // No route mentions vehicle 7, so its requests fail and the screen shows its error state.
        val activity = open(7)
        val title = activity.findViewById<TextView>(R.id.error_title_tv)
        // A non-empty title means the error state has been bound.
        awaitMain { title.text.isNotEmpty() }

        assertEquals(activity.getString(R.string.something_went_wrong), title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.device_health_issues_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.try_again_btn).visibility)
    }

    @Test
    fun viewDetailsShowsTheVehiclesAndTheDevicesSectionsInASheet() {
        val activity = open(42)
        val button = activity.findViewById<View>(R.id.view_details_btn)
        awaitMain { button.visibility == View.VISIBLE }
        button.performClick()
        // This tag must equal the one the screen uses when it shows the sheet, or the lookup stays
        // null.
        val tag = "Vehicle and Device Detail Bottom Sheet Tag"
        awaitMain { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }

        val list = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            .findViewById<RecyclerView>(R.id.vehicle_and_device_detail_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Section names come in order: `Vehicle` from the details reply, then `Device` from the
        // last-received reply.
        assertEquals(listOf("Vehicle", "Device"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString()
        })
    }

    /** The details sheet, open when the phone turns, shows the sections again, once. */
    @Test
    fun theDetailsSheetShowsItsSectionsAgainAfterThePhoneTurns() {
        val screen = screen(42)
        val button = screen.get().findViewById<View>(R.id.view_details_btn)
        awaitMain { button.visibility == View.VISIBLE }
        button.performClick()
        // Filtering all fragments rather than using `findFragmentByTag` lets `singleOrNull` reject
        // both zero and duplicate sheets after recreation.
        val sheets = { screen.get().supportFragmentManager.fragments.filter { it.tag == "Vehicle and Device Detail Bottom Sheet Tag" } }
        awaitMain { sheets().singleOrNull()?.view != null }

        // `recreate` destroys and rebuilds the activity; the fragment manager restores the open
        // sheet from saved state.
        screen.recreate()
        awaitMain { sheets().singleOrNull()?.view != null }
        val list = sheets().single().requireView().findViewById<RecyclerView>(R.id.vehicle_and_device_detail_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Two rows, one per section, shows the sections were shown again and not duplicated.
        assertEquals(2, list.childCount)
    }
}
