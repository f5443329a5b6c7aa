/*
 * Opens the renewal summary sheet of RenewSubscriptionsFragment and checks it against one session
 * whose entries answer catalogue, pricing, subscription, estimate and discount-code requests. Keys
 * beginning with POST answer only that method. summary() walks the path each test needs: it
 * enables new_ui_app, navigates to renew_subscription, waits for the subscription list, taps View
 * summary and waits until the summary dialog holds the estimated line. shown() then waits for a
 * sheet nested inside that dialog. The last test also reads the body the server recorded for
 * subscription-order. The After step stops the server and clears the saved features.
 */
package com.ixlevio.renewSubscription.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.landing2.FeatureManager
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.awaitMain
import backend.forgetFeatures
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The renewal's order summary, as the server estimates it: a line's details and the renewal's duration. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryFragmentTest {
    /**
     * Started when the test instance is constructed, so every test has a running session before
     * summary() is called.
     */
    private val backend: BackendStandIn = startSession(
        """{"static-translations": {"status": true, "data": {"enums": {"time_unit": [{"key": "MONTHS", "label": "Months"}]}}},
            "oms-items/renew_subscriptions": {"status": true, "data": [{"id": 5, "code": "renew_subscriptions",
              "product_configs": [{"field": "duration", "default_value": "6"}, {"field": "duration_unit", "default_value": "MONTHS"}]}]},
            "item-pricing/renew_subscriptions": {"status": true, "data": {"pricing": [{"item_code": "renew_subscriptions", "amount": 1200, "currency": "INR"}]}},
            "subscriptions": {"status": true, "data": [{"id": 11, "status": "expired", "code": "KA01"}]},
            "subscriptions/expiring": {"status": true, "data": []},
            "POST estimate-subscription-order": {"status": true, "data": {"total_amount": 1080, "total_discount": 120, "line_items": [{"item_id": 5,
              "item": {"name": "Renew subscriptions"}, "quantity": 1, "price": 1200, "base_price": 1200,
              "additional_details": {"duration": 6, "duration_unit": "MONTHS", "renewal_ids": [11]}}]}},
            "POST discount-codes": {"status": true, "data": {"discount_codes": [
              {"code": "YEAR10", "value": 10, "duration_unit": "MONTHS", "minimum_duration_value": 12}]}}}"""
    )

    @After
    fun stop() {
        backend.stop()
        forgetFeatures()
    }

    /** The summary of the renewal screen's selection, with the server's estimated line shown. */
    private fun summary(): DialogFragment {
        // Saved before navigating, so the screen built already has this feature on; the After
        // step's forgetFeatures removes it again.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("new_ui_app")))
        SharedPrefs.getInstance().putString("login", "false")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.navigateTo(app, "renew_subscription")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment
        val renewals = host.childFragmentManager.primaryNavigationFragment as RenewSubscriptionsFragment
        val list = activity.findViewById<RecyclerView>(R.id.subscription_list_rv)
        // The summary button is tapped only once subscriptions have loaded, so there is a
        // selection to summarise.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.view_summary_button).performClick()
        // The summary is a dialog fragment kept in the renewals fragment's child manager under
        // ORDER_SUMMARY_TAG. The lambda looks it up afresh on every poll because it appears only
        // after the click.
        val summary = { renewals.childFragmentManager.findFragmentByTag("ORDER_SUMMARY_TAG") as? DialogFragment }
        // A dialog fragment's content lives in its dialog, so its views are found through dialog.
        // Waiting for one line means the estimate response has been applied.
        awaitMain { summary()?.dialog?.findViewById<RecyclerView>(R.id.line_items_recycler_view)?.adapter?.itemCount == 1 }
        return summary()!!
    }

    private fun shown(parent: DialogFragment, tag: String): View {
        // Waits until the nested sheet is both added and has created its view, since requireView
        // throws before then.
        awaitMain { (parent.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (parent.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun aLineOpensItsDetails() {
        val summary = summary()
        val lines = summary.requireDialog().findViewById<RecyclerView>(R.id.line_items_recycler_view)
        // Without measuring and laying out, the list would have no child at index 0.
        lines.measure(0, 0); lines.layout(0, 0, 1000, 2000)
        // Quantity, a multiplication sign, then the price with its rupee symbol, so a price of
        // 1200 shows as "1×₹ 1200.0".
        assertEquals("1×₹ 1200.0", lines.getChildAt(0).findViewById<TextView>(R.id.quantity_and_amount_tv).text.toString())
        lines.getChildAt(0).performClick()

        val details = shown(summary, "item details sheet")
        // The duration joins the 6 from additional_details with the translated label for MONTHS.
        assertEquals(listOf("Renew subscriptions", "6 Months"),
            listOf(R.id.title_tv, R.id.duration_value_tv).map { details.findViewById<TextView>(it).text.toString() })
    }

    /** The estimate's subtotal, its offer's discount and its total show, under "Offer applied". */
    @Test
    fun theSummaryShowsTheSubtotalAndTheOffersDiscount() {
        val dialog = summary().requireDialog()
        assertEquals(listOf("1200.0", "120.0", "1080.0"), listOf(R.id.subtotal_value_tv, R.id.discount_value_tv, R.id.tv_total_amount)
            .map { dialog.findViewById<TextView>(it).text.toString() })
        // The offer line shows because the estimate carries a non-zero discount.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.offer_applied_tv).visibility)
    }

    /**
     * On a phone, the duration's box names the duration the order is priced for; a finger on its label word opens the
     * server's durations, and the one picked shows in the box and goes, with its discount code, with the order.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPickedDurationGoesWithTheOrder() {
        val summary = summary()
        val box = summary.requireDialog().findViewById<View>(R.id.layout_select_order_duration)
        val value = { box.findViewById<TextView>(R.id.drop_down_tv).text.toString() }
        assertEquals("6 Months", value())
        // The touch goes to edit_text inside the box, not to the box itself.
        tap(box.findViewById(R.id.edit_text))
        val durations = shown(summary, "discount code sheet").findViewById<RecyclerView>(R.id.recycler_view)
        // Two durations: the screen's default of 6 months first, then the discount code's 12
        // months.
        awaitMain { durations.adapter?.itemCount == 2 }
        durations.measure(0, 0); durations.layout(0, 0, 1000, 2000)
        // The server's code follows the screen's own default duration, which heads the list.
        durations.getChildAt(1).performClick()
        // The sheet must close after the pick, and the box's text is checked only after that.
        awaitMain { summary.childFragmentManager.findFragmentByTag("discount code sheet") == null }
        awaitMain { value() == "12 Months" }

        // Paying posts the order. backend.record returns the body it received for that path, or
        // null until the request arrives.
        summary.requireDialog().findViewById<View>(R.id.pay_button).performClick()
        awaitMain { backend.record("subscription-order") != null }
        val order = backend.record("subscription-order")!!.asJsonObject
        // YEAR10 is the code tied to the 12-month duration picked above.
        assertEquals("YEAR10", order["discount_code"].asString)
    }
}
