/*
 * Robolectric tests of the subscription-renewal screen reached through the "renew_subscription"
 * route. Each test starts a session backend from a JSON map whose keys are endpoint paths and
 * whose values are canned replies. It then opens the screen with openRenewals and drives the UI.
 * The shared `renewal` members supply empty translations, the renewal item (id 5, default duration
 * "6" and unit "MONTHS") and its pricing, and are spliced into every test's map. One test reads
 * back the order body the backend recorded. The other test checks the tab labels and which
 * subscriptions each tab lists.
 */
package com.ixlevio.renewSubscription.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.prefs.SharedPrefs
import backend.awaitMain
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RenewSubscriptionsFragmentTest {
    /**
     * The string starts with a quote and has no outer braces, so it is valid only when pasted
     * after a test's opening "{". There it becomes three more endpoint members of that map.
     */
    private val renewal = """"static-translations": {"status": true, "data": {"enums": {}}},
        "oms-items/renew_subscriptions": {"status": true, "data": [{"id": 5, "code": "renew_subscriptions",
          "product_configs": [{"field": "duration", "default_value": "6"}, {"field": "duration_unit", "default_value": "MONTHS"}]}]},
        "item-pricing/renew_subscriptions": {"status": true, "data": {"pricing": [{"item_code": "renew_subscriptions", "amount": 1200, "currency": "INR"}]}}"""

    /** The renewal list as a visitor opens it, once its subscriptions are listed. */
    private fun openRenewals(): RenewSubscriptionNavigationActivity {
        // The "login" flag is stored as the string "false" before navigation, so the flow runs
        // without a signed-in user. The first test relies on this to get a summary that has no
        // priced total.
        SharedPrefs.getInstance().putString("login", "false")
        val app = RuntimeEnvironment.getApplication()
        // navigateTo only starts an intent on the application. Robolectric records that intent,
        // and nextStartedActivity below turns it into the activity, so the screen gets whatever
        // extras the navigator set.
        ActivityNavigator.navigateTo(app, "renew_subscription")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.subscription_list_rv)
        // A count above one means both the "subscriptions" and the "subscriptions/expiring" rows
        // have arrived. With one subscription from each endpoint, waiting for any row at all could
        // return before the second fetch lands.
        awaitMain { (list.adapter?.itemCount ?: 0) > 1 }
        return activity
    }

    /**
     * Renewing sends an order for every listed subscription, expired and active, as one line of the
     * server's renewal item with its default duration. A visitor who isn't signed in gets the
     * summary without a priced total, which needs the billing server. Without the new UI the server's
     * order then opens on its details page, where it is paid.
     */
    @Test
    fun payingSendsARenewalOrderForTheListedSubscriptions() {
        // The "subscription-order" reply carries order id 9101, which the intent started after
        // paying must carry as its order_id.
        val backend = startSession(
            """{$renewal,
                "subscriptions": {"status": true, "data": [{"id": 11, "status": "expired", "code": "KA01"}]},
                "subscriptions/expiring": {"status": true, "data": [{"id": 12, "status": "active", "code": "KA02"}]},
                "subscription-order": {"status": true, "data": {"id": 9101}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        val activity = openRenewals()
        // The summary dialog is added to the renewal fragment's child fragment manager, not the
        // activity's. The fragment is therefore reached through the nav host as its primary
        // navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment
        val renewals = host.childFragmentManager.primaryNavigationFragment as RenewSubscriptionsFragment

        activity.findViewById<View>(R.id.view_summary_button).performClick()
        // This is a lambda, not a value, because the dialog fragment appears only after the click
        // is handled. Each call looks the fragment up again.
        val summary = { renewals.childFragmentManager.findFragmentByTag("ORDER_SUMMARY_TAG") as? DialogFragment }
        awaitMain { summary()?.dialog?.isShowing == true }
        summary()!!.requireDialog().findViewById<View>(R.id.pay_button).performClick()

        var order: Intent? = null
        // nextStartedActivity removes the intent it returns from the queue, so `also` keeps it in
        // `order` at the moment the poll succeeds.
        awaitMain { shadowOf(app).nextStartedActivity?.also { order = it } != null }
        assertEquals(listOf("order_detail", "9101"), listOf(order!!.getStringExtra("entry_source"), order!!.getStringExtra("order_id")))
        // record returns the JSON body the app sent to that endpoint. Only the first line item is
        // read, because every renewal goes into one line.
        val line = backend.record("subscription-order")!!.asJsonObject["line_items"].asJsonArray[0].asJsonObject
        val details = line["additional_details"].asJsonObject
        // The expected values come from the data. Item id 5 comes from the renewal item, and
        // quantity 2 counts subscriptions 11 and 12. Duration 6 is the item's default_value "6"
        // read as a number.
        assertEquals(listOf(5, 2, 6), listOf(line["item_id"].asInt, line["quantity"].asInt, details["duration"].asInt))
        assertEquals("MONTHS", details["duration_unit"].asString)
        // The ids are compared as a set, so the order of the expired and expiring ids in the
        // request does not matter.
        assertEquals(setOf(11, 12), details["renewal_ids"].asJsonArray.map { it.asInt }.toSet())
        backend.stop()
    }

    /**
     * The tabs read their names over their counts, and each tab picked by finger in turn lists its own
     * subscriptions (the user reads the list before the next pick, while the tab bar's scroll to the last
     * pick ends).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun eachTabPickedListsItsOwnSubscriptions() {
        // Each subscription gets unique_id "s" plus its id and the same expiry, so rows differ
        // only by id, status and code.
        fun subscription(id: Int, status: String, code: String) =
            """{"id": $id, "unique_id": "s$id", "status": "$status", "code": "$code", "order_subscription_details": {"expiry_date": 1700000000}}"""
        val backend = startSession(
            """{$renewal,
                "subscriptions": {"status": true, "data": [${subscription(11, "expired", "KA01")}, ${subscription(13, "expired", "KA03")}]},
                "subscriptions/expiring": {"status": true, "data": [${subscription(12, "active", "KA02")}]}}"""
        )
        val activity = openRenewals()
        val tabs = activity.findViewById<ViewGroup>(R.id.ll_filters)
        val tab = { i: Int -> tabs.getChildAt(i).let { it.findViewById<TextView>(R.id.name).text.toString() to it.findViewById<TextView>(R.id.subname).text.toString() } }
        // The counts follow from the data: All is 3 (KA01, KA03 and KA02), Expired is 2 and
        // Expiring soon is 1. Each tab is read as its name and subname text pair.
        assertEquals(listOf("All" to "3", "Expired" to "2", "Expiring soon" to "1"), (0 until tabs.childCount).map(tab))

        val list = activity.findViewById<RecyclerView>(R.id.subscription_list_rv)
        // Only rows whose code view is shown are counted, so rows that are attached but hidden do
        // not affect the comparison.
        fun listed() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subscription_id_tv) }
            .filter { it.isShown }.map { it.text.toString() }
        // Each pair is a tab index and the codes it must list, in order. Picking Expired again
        // after All shows the list filters again rather than keeping the previous tab's rows.
        // Under All, the expired codes come before the expiring one.
        for ((picked, codes) in listOf(1 to listOf("KA01", "KA03"), 0 to listOf("KA01", "KA03", "KA02"), 1 to listOf("KA01", "KA03"), 2 to listOf("KA02"))) {
            // Advancing the main looper 300 ms before each tap lets the tab bar finish scrolling
            // to the previous pick, as the test's own comment describes.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            tap(tabs.getChildAt(picked))
            awaitMain { listed() == codes }
        }
        backend.stop()
    }
}
