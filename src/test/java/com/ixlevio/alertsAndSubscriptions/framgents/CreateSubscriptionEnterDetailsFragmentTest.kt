package com.ixlevio.alertsAndSubscriptions.framgents

import alerts.viewmodel.CreateSubscriptionNavViewModel
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.fragmentsIn
import backend.startSession
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.newWidgets.LocoEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing a subscription, opened from the subscriptions list in an app the start has initialised. */
@RunWith(RobolectricTestRunner::class)
class CreateSubscriptionEnterDetailsFragmentTest {
    private var backend: BackendStandIn? = null
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /** Opens subscription 5 to edit, as the list's edit does, once its [count] fields are drawn and their lists loaded. */
    private fun editSubscription(count: Int): Pair<FragmentActivity, ViewGroup> {
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openCreateSubscription(caller, 5L, "Overspeed", "overspeed", 9L)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        var fields: ViewGroup? = null
        awaitMain {
            fields = activity.findViewById(R.id.entity_ll)
            fields?.childCount == count
        }
        // The fields' autocomplete lists load off the main thread after the fields are drawn, and
        // the fields are drawn again once they are in: only then has all the screen's work run.
        val details = fragmentsIn(activity.supportFragmentManager).single { it is CreateSubscriptionEnterDetailsFragment }
        val graph = NavHostFragment.findNavController(details).getBackStackEntry(R.id.nav_graph_create_subscription)
        val form = ViewModelProvider(graph)[CreateSubscriptionNavViewModel::class.java]
        awaitMain { form.canSubmitLiveData.value == true && fields?.childCount == count }
        return activity to fields!!
    }

    @Test
    fun theSubscriptionsFieldsAreShownToEdit() {
        backend = startSession(
            """{"topic-groups/5/edit": {"success": true, "data": {"sms_enabled": false, "form_fields": [
                 {"display_name": "Speed limit", "key": "speed", "type": "number", "mandatory": true},
                 {"display_name": "Duration", "key": "duration", "type": "number"},
                 {"display_name": "Repeat", "key": "repeat", "type": "number", "notification_settings": true}]}}}"""
        )
        // A crash on any thread, such as a view touched off the main thread, is what a device would
        // die of; caught from before the first background work (the start's, then the screen's).
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val (_, fields) = editSubscription(2)
        assertEquals(listOf<Throwable>(), crashes)
        // A notification setting is not one of the details.
        assertEquals(listOf("Speed limit", "Duration"), (0 until 2).map { (fields.getChildAt(it) as LocoEditTextView).titleText })
    }

    @Test
    fun aValueTypedIntoAFieldIsTheOneSaved() {
        backend = startSession(
            """{"topic-groups/5/edit": {"success": true, "data": {"sms_enabled": false, "form_fields": [
                 {"display_name": "Idle minutes", "key": "idle", "type": "number", "mandatory": true, "value": 20}]}}}"""
        )
        val (activity, fields) = editSubscription(1)
        (fields.getChildAt(0) as LocoEditTextView).editTextView.setText("30")
        activity.findViewById<View>(R.id.continue_btn).performClick()
        awaitMain { activity.findViewById<View>(R.id.save_btn) != null }
        activity.findViewById<View>(R.id.save_btn).performClick()

        awaitMain { backend!!.record("topic-groups") != null }
        val sent = backend!!.record("topic-groups")!!.asJsonObject["alert_subscriptions"].asJsonArray[0].asJsonObject
        assertEquals("30", sent["alert_config"].asJsonObject["idle"].asString)
    }

    /** A day-wise field starts on Monday with its timings; it asks for a day only once the last one is unpicked. */
    @Test
    fun aDayIsAskedForOnlyWhenNoneIsPicked() {
        backend = startSession(
            """{"topic-groups/5/edit": {"success": true, "data": {"sms_enabled": false, "form_fields": [
                 {"display_name": "Working days", "key": "days", "type": "day_wise_time_range"}]}}}"""
        )
        val (activity, _) = editSubscription(1)
        val error = activity.findViewById<View>(R.id.working_days_error_tv)
        val timings = activity.findViewById<View>(R.id.day_layout_ll)
        val monday = activity.findViewById<ViewGroup>(R.id.working_days_tags_flex_layout).getChildAt(0)
        awaitMain { monday.height > 0 }
        assertEquals(listOf(false, true), listOf(error.isShown, timings.isShown))

        tapInView(monday)
        assertEquals(listOf(true, false), listOf(error.isShown, timings.isShown))
    }
}
