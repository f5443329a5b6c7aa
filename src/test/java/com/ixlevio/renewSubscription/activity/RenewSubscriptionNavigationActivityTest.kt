/*
 * Checks that ActivityNavigator.navigateTo with "order_list" produces an intent that, when used to
 * build RenewSubscriptionNavigationActivity, lands the navigation host on OrderListFragment.
 */
package com.ixlevio.renewSubscription.activity

import androidx.navigation.fragment.NavHostFragment
import app.deeplink.ActivityNavigator
import com.ixlevio.R
import com.ixlevio.renewSubscription.fragments.OrderListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenewSubscriptionNavigationActivityTest {

    /** "My orders" (navigateTo "order_list") opens the renewal host on the order list. */
    @Test
    fun myOrdersOpensTheOrderList() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records the started intent instead of launching it, and the next statement
        // builds the activity from that intent.
        ActivityNavigator.navigateTo(app, "order_list")
        val activity = Robolectric.buildActivity(
            RenewSubscriptionNavigationActivity::class.java, shadowOf(app).nextStartedActivity
        ).setup().get()

        // The nav host's primary navigation fragment is the destination currently shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_renew_subscription) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OrderListFragment)
    }
}
