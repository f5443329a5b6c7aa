/*
 * Drives the order list in RenewSubscriptionNavigationActivity, reached by navigateTo with
 * "order_list", against a session whose JSON keys name the request paths it answers. The
 * order-status entry supplies the status tabs and all-orders supplies the orders. A key with a
 * query string answers only a request carrying that exact query, which is how the tab test
 * receives a filtered list. Each test waits on the main looper for adapter and tab counts and lays
 * the list out so rows exist. It then checks text, visibility or the activity a button starts.
 */
package com.ixlevio.renewSubscription.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity
import com.ixlevio.webview.generalWebView.GeneralWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest {

    /** "My orders" shows the account's orders, with a tab for each order status the server allows. */
    @Test
    fun myOrdersListsTheAccountsOrders() {
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {}}},
                "order-status": {"status": true, "data": {"allowed_status": {"my_orders": ["PENDING", "PAID"]}}},
                "all-orders": {"status": true, "data": [
                  {"id": 101, "order_type": "renewal", "status": "paid", "created_at": 1700000000},
                  {"id": 102, "order_type": "renewal", "status": "pending", "created_at": 1700000500}]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.navigateTo(app, "order_list")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.order_list_recycler_view)
        val tabs = activity.findViewById<ViewGroup>(R.id.ll_filters)
        // Both conditions are awaited together because the orders and the tabs come from separate
        // responses.
        awaitMain { list.adapter?.itemCount == 2 && tabs.childCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Rows follow the response order, so order 101 is first.
        assertEquals("101", list.getChildAt(0).findViewById<TextView>(R.id.order_number_tv).text.toString())
        // isShown requires the row and every ancestor to be visible, so this also confirms the
        // list itself is on screen.
        assertTrue(list.getChildAt(0).isShown)
        backend.stop()
    }

    /** The status tabs show their names, and the first tap on one lists that status's orders. */
    @Test
    fun theFirstTapOnAStatusTabListsThatStatussOrders() {
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {}}},
                "order-status": {"status": true, "data": {"allowed_status": {"my_orders": ["PENDING", "PAID"]}}},
                "all-orders": {"status": true, "data": [{"id": 101, "status": "paid"}, {"id": 102, "status": "pending"}]},
                "all-orders?status=PAID&order_by=&page=0&page_size=50": {"status": true, "data": [{"id": 101, "status": "paid"}]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.navigateTo(app, "order_list")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.order_list_recycler_view)
        val tabs = activity.findViewById<ViewGroup>(R.id.ll_filters)
        awaitMain { list.adapter?.itemCount == 2 && tabs.childCount == 2 }
        val names = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        // Names appear as the raw status keys because the translation enums are empty.
        assertEquals(listOf("PENDING", "PAID"), names)

        // Child 1 is the PAID tab.
        tabs.getChildAt(1).performClick()

        // Dropping from two orders to one shows that the first tap replaced the list with the
        // filtered response.
        awaitMain { list.adapter?.itemCount == 1 }
        backend.stop()
    }

    /** An order awaiting payment offers "Pay now", which opens its payment page. */
    @Test
    fun payNowOpensThePendingOrdersPaymentPage() {
        val backend = startSession(
            """{"static-translations": {"status": true, "data": {"enums": {}}},
                "all-orders": {"status": true, "data": [{"id": 103, "order_type": "renewal", "status": "CREATED",
                  "payment_status": "PENDING", "payment_link_url": "https://pay.example/order/103"}]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.navigateTo(app, "order_list")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.order_list_recycler_view)
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        list.getChildAt(0).findViewById<View>(R.id.pay_now_btn).performClick()

        val page = shadowOf(app).nextStartedActivity
        assertEquals(GeneralWebViewActivity::class.java.name, page.component?.className)
        // The url extra must carry payment_link_url unchanged.
        assertEquals("https://pay.example/order/103", page.getStringExtra("url"))
        backend.stop()
    }
}
