package alerts2

import accesscontrol.PermissionsManager
import alerts.AlertListDataManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.PermissionsModel
import landing.LandingListener
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import permissionevents.PermissionsEvent

/** The landing's alerts tab, with its alerts and subscriptions pages. */
@RunWith(RobolectricTestRunner::class)
class AlertsAndSubscriptionsFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        AlertListDataManager.getOrCreate(null, null).destroyManager()
        PermissionsManager.getInstance().destroyManager()
        backend?.stop()
    }

    @Test
    fun theAlertsListsRefreshBeforeTheSubscriptionsPageIsMadeIsTakenWithoutACrash() {
        backend = startSession("{}")
        PermissionsManager.getInstance().onPermissionsReceived(PermissionsEvent("all_permissions_received_success",
            Gson().fromJson("""{"permissions": {"alerts": {"read": true, "subscription": true}}}""", PermissionsModel::class.java)))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = AlertsAndSubscriptionsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The landing refreshes a tab when it is selected; the pager makes a page when it is laid out.
        tab.refresh()
        awaitMain { tab.binding.viewPager.adapter != null }
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        host.window.decorView.run { measure(exactly, exactly); layout(0, 0, 1000, 1000) }
        val alerts = tab.childFragmentManager.fragments.single() as AlertsFragment

        // The subscriptions tab is picked, and the alerts list asks for a refresh, as it does with
        // each list it gets, before the pager has made the subscriptions page.
        tab.binding.tabLayout.clickTabTwo()
        (alerts.parentFragment as LandingListener).onRefresh()
        awaitMain { tab.childFragmentManager.fragments.any { it is SubscriptionFragment } }
    }
}
