/*
 * Opens an order through ActivityNavigator.openOrderDetail and builds
 * RenewSubscriptionNavigationActivity from the resulting intent. It then checks the detail views
 * once startSession's server has answered. The static-translations entry maps enum keys to labels,
 * which is how PAID becomes Paid on screen. The order-details/<id> entry supplies the order
 * itself. The second test taps the clickable span in a line's add-ons text and waits for the
 * AddOnDetailsSheet the detail fragment shows.
 */
package com.ixlevio.renewSubscription.fragments

import android.text.Spanned
import android.view.View
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import subscription.AddOnDetailsSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    /** An order's detail page shows its status in the server's words, its payment and its items. */
    @Test
    fun anOrdersDetailShowsItsStatusPaymentAndItems() {
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {"payment_status": [{"key": "PAID", "label": "Paid"}]}}},
                "order-details/101": {"status": true, "data": {"order_type": "renewal", "status": "PAID", "payment_status": "PAID",
                  "payments": [{"transaction_id": "T9", "payment_mode": "upi"}], "currency": "INR", "total_amount": 1200.0,
                  "line_items": [{"quantity": 2, "price": 600, "amount": 1200}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openOrderDetail("101", app)
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()

        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // The transaction id filling in marks the point where the order response has reached the
        // views.
        awaitMain { text(R.id.transaction_id_value_tv).isNotEmpty() }
        // The payment mode upi shows capitalised as Upi, and the status shows the translation
        // label rather than the raw key.
        assertEquals(listOf("Paid", "T9", "Upi"), listOf(text(R.id.payment_status_value_tv), text(R.id.transaction_id_value_tv), text(R.id.payment_mode_value_tv)))
        // Only the ending is checked, so whatever currency prefix precedes 1200.0 is left open.
        assertEquals(true, text(R.id.net_amount_value_tv).endsWith("1200.0"))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        backend.stop()
    }

    /** An order line with more add-ons than it names offers "+N more", which opens a sheet listing them all; with no price, no price rows show. */
    @Test
    fun moreAddOnsOpenASheetListingThemAll() {
        // Three add-ons on a single line, which carries no price or amount.
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {}}},
                "order-details/102": {"status": true, "data": {"status": "PAID", "line_items": [{"quantity": 1,
                  "item_addon_details": [{"addon_name": "SIM"}, {"addon_name": "Relay"}, {"addon_name": "Buzzer"}]}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openOrderDetail("102", app)
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val addOns = list.getChildAt(0).findViewById<TextView>(R.id.add_ons_value_tv)
        // The line names no price or total, so neither row shows.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.price_value_tv, R.id.total_amount_value_tv).map { list.getChildAt(0).findViewById<View>(it).visibility })

        (addOns.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(addOns) }

        // The sheet is added to the detail fragment's own child manager, so the lookup goes
        // through the nav host to the fragment on screen.
        val detail = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val sheet = { detail.childFragmentManager.findFragmentByTag("AddOns List Bottom Sheet") as AddOnDetailsSheet? }
        // All three add-ons must be listed, not only those named inline.
        awaitMain { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        backend.stop()
    }
}
