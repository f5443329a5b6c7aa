package com.ixlevio.alertsAndSubscriptions.activities

import alerts.comments.AlertCommentsBottomSheet
import android.view.View
import android.widget.TextView
import app.alertdetail.AlertDetailManager
import com.ixlevio.alertsAndSubscriptions.framgents.AlertDetailsListFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vt.lookup.VTLookupDataManager

/** Opening an alert shows its events, as the backend's alert search answers them; an event's location in its details opens navigation to it. */
@RunWith(RobolectricTestRunner::class)
class AlertAndSubscriptionActivityTest {
    private lateinit var backend: BackendStandIn

    /** The backend's alert search: POST alerts answers the events of the alert asked for. */
    @Before
    fun signIn() {
        backend = startSession(
            """{"POST alerts": [{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"},
                    {"label": "Location", "value": "Pune", "lat": 18.52, "long": 73.85}]},
                {"id": 52, "comments_count": 0, "data": [{"label": "Vehicle", "value": "KA01 C 77"}]}],
                "vt-lookup": {}}"""
        )
    }

    @After
    fun stop() {
        AlertDetailManager.companion.instance.destroyManager()
        backend.stop()
    }

    private fun openAlertDetails(): AlertAndSubscriptionActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val intent = shadowOf(app).nextStartedActivity
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, intent).create().start().postCreate(null).get()
        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return activity
    }

    @Test
    fun anAlertsDetailsListItsEvents() {
        val list = openAlertDetails().findViewById<RecyclerView>(R.id.alert_detail_rv)
        assertEquals("MH12 AB 1234", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
    }

    @Test
    fun theLocationInAnEventsDetailsOpensNavigationToIt() {
        // The details sheet shows its comments once the VT lookup is in, which it fetches when no one has:
        // fetched here, as the test can't wait for the sheet's own fetch, whose failure's toast would
        // otherwise land in a later test once the backend stops.
        VTLookupDataManager.getInstance().destroyManager()
        VTLookupDataManager.getInstance().softInit()
        awaitMain { VTLookupDataManager.getInstance().isInitialised }
        val activity = openAlertDetails()
        activity.findViewById<RecyclerView>(R.id.alert_detail_rv).getChildAt(0).findViewById<View>(R.id.view_details_btn).performClick()
        // Not idled from here on: the sheet asks for a new layout after each layout, so the looper never empties.
        val details = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AlertDetailsListFragment>().single()
        details.childFragmentManager.executePendingTransactions()
        val sheet = details.childFragmentManager.fragments.filterIsInstance<AlertCommentsBottomSheet>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.alert_detail_rv)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.alert_value) }
            .single { it.text == "Pune" }.performClick()

        assertEquals("google.navigation:q=18.52,73.85", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }
}
