package com.ixlevio.renewSubscription.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.prefs.SharedPrefs
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenewSubscriptionsFragmentTest {

    /**
     * Renewing sends an order for every listed subscription, expired and active, as one line of the
     * server's renewal item with its default duration. A visitor who isn't signed in gets the
     * summary without a priced total, which needs the billing server. Without the new UI the server's
     * order then opens on its details page, where it is paid.
     */
    @Test
    fun payingSendsARenewalOrderForTheListedSubscriptions() {
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {}}},
                "oms-items/renew_subscriptions": {"status": true, "data": [{"id": 5, "code": "renew_subscriptions",
                  "product_configs": [{"field": "duration", "default_value": "6"}, {"field": "duration_unit", "default_value": "MONTHS"}]}]},
                "item-pricing/renew_subscriptions": {"status": true, "data": {"pricing": [{"item_code": "renew_subscriptions", "amount": 1200, "currency": "INR"}]}},
                "subscriptions": {"status": true, "data": [{"id": 11, "status": "expired", "code": "KA01"}]},
                "subscriptions/expiring": {"status": true, "data": [{"id": 12, "status": "active", "code": "KA02"}]},
                "subscription-order": {"status": true, "data": {"id": 9101}}}"""
        )
        SharedPrefs.getInstance().putString("login", "false")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.navigateTo(app, "renew_subscription")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment
        val renewals = host.childFragmentManager.primaryNavigationFragment as RenewSubscriptionsFragment

        val list = activity.findViewById<RecyclerView>(R.id.subscription_list_rv)
        awaitMain { (list.adapter?.itemCount ?: 0) > 1 }
        activity.findViewById<View>(R.id.view_summary_button).performClick()
        val summary = { renewals.childFragmentManager.findFragmentByTag("ORDER_SUMMARY_TAG") as? DialogFragment }
        awaitMain { summary()?.dialog?.isShowing == true }
        summary()!!.requireDialog().findViewById<View>(R.id.pay_button).performClick()

        var order: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { order = it } != null }
        assertEquals(listOf("order_detail", "9101"), listOf(order!!.getStringExtra("entry_source"), order!!.getStringExtra("order_id")))
        val line = backend.record("subscription-order")!!.asJsonObject["line_items"].asJsonArray[0].asJsonObject
        val details = line["additional_details"].asJsonObject
        assertEquals(listOf(5, 2, 6), listOf(line["item_id"].asInt, line["quantity"].asInt, details["duration"].asInt))
        assertEquals("MONTHS", details["duration_unit"].asString)
        assertEquals(setOf(11, 12), details["renewal_ids"].asJsonArray.map { it.asInt }.toSet())
        backend.stop()
    }
}
