package alerts2

import alerts.AlertListDataManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.alerts.AlertListAdapter2
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The alerts tab lists the alert kinds with their event counts for the picked days; its tabs filter them, through list updates too. */
@RunWith(RobolectricTestRunner::class)
class AlertsFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        // The list's data manager is kept for the session; a new test starts a new one.
        AlertListDataManager.getOrCreate(null, null).destroyManager()
        backend?.stop()
    }

    @Test
    fun listsTheAlertsWithTheirCountsAndFiltersTheCriticalOnes() {
        val (host, list) = twoAlertsListed()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("Idling", row.findViewById<TextView>(R.id.alert_tv).text.toString())
        assertEquals(host.getString(R.string.str_s_str, "5", host.getString(R.string.events)),
            row.findViewById<TextView>(R.id.alert_count_tv).text.toString())

        // The critical tab (id 0) keeps the high alerts only.
        val tabs = ArrayList<View>()
        host.findViewById<View>(R.id.ll_filters).findViewsWithText(
            tabs, host.getString(R.string.cont_desc_home_tabs) + "0", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        tabs.single().performClick()
        awaitMain { list.adapter?.itemCount == 1 }

        // The pick holds through the next list update, as the landing's refreshes bring them.
        val adapter = list.adapter as AlertListAdapter2
        val critical = adapter.currentList.single()
        Thread { DaoProvider.getAlertsDao().insertOrUpdateData(critical.copy(alertCount = 7)) }.apply { start(); join() }
        awaitMain { adapter.currentList.any { it.alertCount == 7L } }
        assertEquals(listOf("Overspeeding"), adapter.currentList.map { it.alertName })
    }

    /** Once every stored alert is gone, the tab lists none and says so. */
    @Test
    fun withEveryStoredAlertGoneTheTabSaysThereAreNone() {
        val (host, list) = twoAlertsListed()

        Thread { DaoProvider.getAlertsDao().deleteAllData() }.apply { start(); join() }
        val none = host.findViewById<View>(R.id.layout_no_alert_found)
        awaitMain { list.adapter?.itemCount == 0 && none.visibility == View.VISIBLE }
    }

    /** The alerts tab of a session with two alert kinds, once it lists them. */
    private fun twoAlertsListed(): Pair<FragmentActivity, RecyclerView> {
        backend = startSession(
            """{"alert-reports": {"data": [{"id": 1, "name": "Overspeeding", "sub_category": "high"},
                {"id": 2, "name": "Idling", "sub_category": "low"}]},
              "POST batch-alert-counts": {"success": true, "data": [{"id": 1, "count": 3}, {"id": 2, "count": 5}]}}"""
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AlertsFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.alert_list_rv)
        awaitMain { list.adapter?.itemCount == 2 }
        return host to list
    }
}
