/*
 * Opens the subscriptions view by taking the intent that ActivityNavigator starts on the
 * application and building UserPropertyActivity from it. BackendStandIn answers one subscription
 * for asset 7, and a vehicle list that gives asset 7 its number. The test checks the single row's
 * code, its vehicle number and the hidden "no data" view.
 */
package subscription.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionListFragmentTest {

    /** "View subscriptions" shows the account's subscriptions, each named by its vehicle's number, and no "none found". */
    @Test
    fun theSubscriptionsAreListedWithTheirVehiclesNumbers() {
        val backend = startSession(
            """{"subscriptions": {"status": true, "data": [{"code": "SUB-11", "status": "active",
                  "order_subscription_details": {"asset_type": "vehicle", "asset_id": "7"}}]},
                "oms-assets": {"success": true, "data": {"vehicles": [{"id": 7, "number": "KA01AB1234"}]}}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openSubscriptionsView(app)
        val activity = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Once the adapter holds its one item, the list is measured and laid out by hand so that
        // child 0 exists before it is read.
        awaitMain { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("SUB-11", row.findViewById<TextView>(R.id.device_value_tv).text.toString())
        // Only the end of the label is checked. The number KA01AB1234 belongs to vehicle id 7 in
        // oms-assets, the same id as the subscription's asset_id.
        assertEquals(true, row.findViewById<TextView>(R.id.device_tv).text.endsWith("KA01AB1234"))
        assertEquals(listOf(true, false), listOf(row.isShown, activity.findViewById<View>(R.id.layout_no_data_view).isShown))
        backend.stop()
    }
}
