/*
 * Opens the add-subscription screen against a canned backend and checks its first step, picking an
 * alert category. A bare caller activity receives the navigator's start intent, which builds
 * AlertAndSubscriptionActivity, and the categories list is laid out by hand while awaitMain waits.
 * One test picks Geofence exit and expects that alert's field and stepper step. The other gets a
 * failed answer and expects the loader hidden.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.newWidgets.LocoEditTextView
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new subscription, from the subscriptions tab's add button, starts by picking its alert; that alert's fields follow, and the stepper marks Enter details. */
@RunWith(RobolectricTestRunner::class)
class CreateSubscriptionPickCategoryFragmentTest {
    /**
     * Null until startSession, so stop() can run after a test that failed first.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun thePickedAlertsFieldsAreShown() {
        backend = startSession(
            """{"topic-group-filters": {"success": true, "data": [{"id": 1, "kind": "overspeed", "alert_name": "Overspeeding"},
                {"id": 2, "kind": "geofence", "alert_name": "Geofence exit"}]},
              "topic-groups/new/2": {"success": true, "data": {"form_fields": [{"display_name": "Geofence", "key": "geofence", "type": "text"}]}}}"""
        )
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // All nulls: no alert is given, so the screen opens on the category list the test waits
        // for next.
        ActivityNavigator.openAddSubscription(caller, null, null, null, null)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        lateinit var alerts: RecyclerView
        // Gives false while the list is not inflated; otherwise lays it out in 1000 by 2000 so
        // both categories get rows.
        awaitMain {
            alerts = activity.findViewById(R.id.alert_categories_list_rv) ?: return@awaitMain false
            alerts.measure(0, 0)
            alerts.layout(0, 0, 1000, 2000)
            alerts.childCount == 2
        }
        (0 until 2).map { alerts.getChildAt(it) }.single { it.findViewById<TextView>(R.id.alert_tv).text == "Geofence exit" }
            .findViewById<android.view.View>(R.id.alert_title_fl).performClick()

        // Geofence exit has id 2, and only topic-groups/new/2 answers with a Geofence field.
        awaitMain { (activity.findViewById<ViewGroup>(R.id.entity_ll)?.getChildAt(0) as? LocoEditTextView)?.titleText == "Geofence" }
        assertEquals(1, activity.findViewById<LocoStepperView>(R.id.stepper_progress_view).getCurrentStep())
    }

    /** When the backend can't give the alerts, the loader stops once its answer is in. */
    @Test
    fun theLoaderStopsWhenTheAlertsCannotBeLoaded() {
        // success is false, and no other endpoint has an answer.
        backend = startSession("""{"topic-group-filters": {"success": false, "message": "Try again later"}}""")
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openAddSubscription(caller, null, null, null, null)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        // Only the loader turning GONE is checked, not the message.
        awaitMain { activity.findViewById<android.view.View>(R.id.alert_categories_loader_ll)?.visibility == android.view.View.GONE }
    }
}
