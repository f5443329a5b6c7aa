package com.ixlevio.alertsAndSubscriptions.framgents

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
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

    @Test
    fun theSubscriptionsFieldsAreShownToEdit() {
        backend = startSession(
            """{"topic-groups/new/5": {"success": true, "data": {"sms_enabled": false, "form_fields": [
                 {"display_name": "Speed limit", "key": "speed", "type": "number", "mandatory": true},
                 {"display_name": "Duration", "key": "duration", "type": "number"}]}}}"""
        )
        appInitialised()
        // A crash on any thread, such as a view touched off the main thread, is what a device would die of.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openCreateSubscription(caller, 5L, "Overspeed", "overspeed", 9L)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        var fields: ViewGroup? = null
        awaitMain {
            fields = activity.findViewById(R.id.entity_ll)
            fields?.childCount == 2
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(listOf("Speed limit", "Duration"), (0 until 2).map { (fields!!.getChildAt(it) as LocoEditTextView).titleText })
    }
}
