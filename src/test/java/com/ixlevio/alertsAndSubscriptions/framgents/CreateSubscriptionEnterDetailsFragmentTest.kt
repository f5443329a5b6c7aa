package com.ixlevio.alertsAndSubscriptions.framgents

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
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

/** Editing a subscription, opened from the subscriptions list. */
@RunWith(RobolectricTestRunner::class)
class CreateSubscriptionEnterDetailsFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun theSubscriptionsFieldsAreShownToEdit() {
        backend = startSession(
            """{"topic-groups/new/5": {"success": true, "data": {"sms_enabled": false, "form_fields": [
                 {"display_name": "Speed limit", "key": "speed", "type": "number", "mandatory": true}]}}}"""
        )
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openCreateSubscription(caller, 5L, "Overspeed", "overspeed", 9L)
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .create().start().postCreate(null).get()

        var fields: ViewGroup? = null
        awaitMain {
            fields = activity.findViewById(R.id.entity_ll)
            fields?.childCount == 1
        }
        assertEquals("Speed limit", (fields!!.getChildAt(0) as LocoEditTextView).titleText)
    }
}
