package com.ixlevio.renewSubscription.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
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
        awaitMain { text(R.id.transaction_id_value_tv).isNotEmpty() }
        assertEquals(listOf("Paid", "T9", "Upi"), listOf(text(R.id.payment_status_value_tv), text(R.id.transaction_id_value_tv), text(R.id.payment_mode_value_tv)))
        assertEquals(true, text(R.id.net_amount_value_tv).endsWith("1200.0"))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)
        backend.stop()
    }
}
