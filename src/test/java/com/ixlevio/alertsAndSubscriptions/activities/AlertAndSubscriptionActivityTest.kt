package com.ixlevio.alertsAndSubscriptions.activities

import android.widget.TextView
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

/** Opening an alert shows its events, as the backend's alert search answers them. */
@RunWith(RobolectricTestRunner::class)
class AlertAndSubscriptionActivityTest {
    private lateinit var backend: BackendStandIn

    /** The backend's alert search: POST alerts answers the events of the alert asked for. */
    @Before
    fun signIn() {
        backend = startSession(
            """{"POST alerts": [{"id": 51, "comments_count": 0, "data": [{"label": "Vehicle", "value": "MH12 AB 1234"}]},
                {"id": 52, "comments_count": 0, "data": [{"label": "Vehicle", "value": "KA01 C 77"}]}]}"""
        )
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun anAlertsDetailsListItsEvents() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openAlertDetails(app, 9L, "Overspeeding", 0, null)
        val intent = shadowOf(app).nextStartedActivity
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, intent).create().start().postCreate(null).get()

        val list = activity.findViewById<RecyclerView>(R.id.alert_detail_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("MH12 AB 1234", list.getChildAt(0).findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
    }
}
