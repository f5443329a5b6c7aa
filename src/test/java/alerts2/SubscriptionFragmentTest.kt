package alerts2

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The subscriptions tab lists the user's alert subscriptions, as the backend's search answers them. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {
    private lateinit var backend: BackendStandIn

    /** The backend's subscription search: POST topic-groups/search answers one page. */
    @Before
    fun signIn() {
        // The canned answers: the search gives subscriptions 5 and 6, topic-group/5 answers the
        // delete of the first one, and topic-group-filters gives the two alert kinds the filter
        // sheet offers.
        backend = startSession(
            """{"POST topic-groups/search": {"success": true, "total_count": 2, "data": [
                {"id": 5, "kind": "overspeed", "alert_name": "Overspeeding"},
                {"id": 6, "kind": "geofence", "alert_name": "Geofence exit"}]},
              "topic-group/5": {"success": "true", "data": "Deleted"},
              "topic-group-filters": {"success": true, "data": [{"id": 1, "kind": "overspeed", "alert_name": "Overspeeding"},
                {"id": 2, "kind": "geofence", "alert_name": "Geofence exit"}]}}"""
        )
    }

    @After
    fun stop() = backend.stop()

    private fun openSubscriptions(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SubscriptionFragment()).commitNow()
        return host
    }

    @Test
    fun listsTheUsersSubscriptions() {
        val host = openSubscriptions()

        val list = host.findViewById<RecyclerView>(R.id.subscriptions_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would find no row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Rows keep the search's order, so the first child is id 5, Overspeeding.
        assertEquals("Overspeeding", list.getChildAt(0).findViewById<TextView>(R.id.subscription_title_tv).text.toString())
    }

    @Test
    fun aSubscriptionDeletedFromItsMenuIsDeletedUnderItsId() {
        val host = openSubscriptions()
        val list = host.findViewById<RecyclerView>(R.id.subscriptions_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<View>(R.id.subscription_option_menu_button).performClick()

        // The row's menu: edit, then delete.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Item 1 of the row's menu is delete, after edit at 0; the dialog's positive button then
        // confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<ListView>(R.id.power_menu_listView).performItemClick(null, 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { backend.record("topic-group/5") == null }
        // The toast formats deleted_message with the row's name, so it shows only once the delete
        // of Overspeeding went through.
        awaitMain { ShadowToast.getTextOfLatestToast() == host.getString(R.string.deleted_message, "Overspeeding") }
    }

    /** After the screen turns, a tap on a subscription opens its details on the tab now shown. */
    @Test
    fun aSubscriptionTappedAfterTheScreenTurnsOpensItsDetails() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SubscriptionFragment()).commitNow()
        awaitMain { controller.get().findViewById<RecyclerView>(R.id.subscriptions_rv).adapter?.itemCount == 2 }
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // SubscriptionFragment into it with a new view, so the list must be found and waited for
        // again.
        controller.recreate()

        val host = controller.get()
        val list = host.findViewById<RecyclerView>(R.id.subscriptions_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // The restored tab is the only fragment in the activity's manager; the details sheet opens
        // in its child manager under that tag.
        val tab = host.supportFragmentManager.fragments.single()
        awaitMain { tab.childFragmentManager.findFragmentByTag("SUBSCRIPTION_DETAILS_BOTTOM_SHEET_DIALOG") != null }
    }

    @Test
    fun anAlertTypePickedInTheFilterIsCounted() {
        val host = openSubscriptions()
        awaitMain { host.findViewById<RecyclerView>(R.id.subscriptions_rv).adapter?.itemCount == 2 }
        host.findViewById<View>(R.id.filter_button_iv).performClick()

        lateinit var options: RecyclerView
        // options is assigned inside the wait, by the same lookup that passes the check, so it is
        // the list that held three items once the dialog's view existed.
        awaitMain {
            host.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("SUBSCRIPTION_FILTER_DIALOG")
                ?.view?.findViewById<RecyclerView>(R.id.subscription_filter_list_rv)?.also { options = it }?.adapter?.itemCount == 3
        }
        options.measure(0, 0)
        options.layout(0, 0, 1000, 2000)
        (0 until options.childCount).map { options.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.entity_title_tv).text == "Geofence exit" }.performClick()
        (options.rootView.findViewById<View>(R.id.tv_confirm)).performClick()

        val count = host.findViewById<TextView>(R.id.filters_count_tv)
        // One type was picked and confirmed, so the count shows "1" and becomes visible.
        awaitMain { count.visibility == View.VISIBLE && count.text == "1" }
    }
}
