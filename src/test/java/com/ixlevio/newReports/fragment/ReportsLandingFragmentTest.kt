/*
 * Hosts ReportsLandingFragment in a bare FragmentActivity against a backend whose records list two
 * report kinds and one generated report. Each test adds the fragment with commitNow and may switch
 * tabs through openRecentReportsTab or a click on tab_one_tv. It then uses shownList to wait until
 * the matching RecyclerView holds the expected number of items.
 */
package com.ixlevio.newReports.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reports tab opens on the list of report kinds the backend offers. */
@RunWith(RobolectricTestRunner::class)
class ReportsLandingFragmentTest {
    /**
     * lateinit because signIn starts a new session before every test, so each test gets the same
     * records.
     */
    private lateinit var backend: BackendStandIn
    private val records =
        """{"reports": {"success": true, "data": [
         {"id": 3, "name": "Trip report", "last_generated_on": 1700000000},
         {"id": 4, "name": "Halt report"}]},
        "custom-days-report-data": {"success": true, "data": [
         {"id": 8, "report_id": 3, "report_name": "Trip report of March", "generated_on": 1700000000, "token": "t8"}]}}"""

    @Before
    fun signIn() {
        backend = startSession(records)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFirstTabListsTheBackendsReports() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ReportsLandingFragment()).commitNow()
        val list = shownList(host, R.id.recycler_view, 2)
        val title = list.getChildAt(0).findViewById<TextView>(R.id.title_tv).text.toString()
        // Only the prefix is checked, so the row may show more after the report name. The title
        // itself is the failure message.
        assertTrue(title, title.startsWith("Trip report"))
    }

    @Test
    fun theSecondTabListsTheRecentlyGeneratedReports() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        landing.openRecentReportsTab()
        val list = shownList(host, R.id.recent_reports_rv, 1)
        assertEquals("Trip report of March", list.getChildAt(0).findViewById<TextView>(R.id.report_title_tv).text.toString())
    }

    @Test
    fun goingBackToTheFirstTabListsTheReportsAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        landing.openRecentReportsTab()
        // Waits for the recent list first, so the click below leaves a tab that has finished
        // loading.
        shownList(host, R.id.recent_reports_rv, 1)
        host.findViewById<TextView>(R.id.tab_one_tv).performClick()
        shownList(host, R.id.recycler_view, 2)
    }

    /** The tab's list once the backend's answer has reached it, laid out. */
    private fun shownList(host: FragmentActivity, id: Int, count: Int): RecyclerView {
        val deadline = System.currentTimeMillis() + 10_000
        var list: RecyclerView? = null
        // Loops until the adapter holds count items or ten seconds pass. Each round idles the main
        // looper, looks the list up again in case it did not exist yet, and sleeps 20 ms.
        while (list?.adapter?.itemCount != count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            list = host.findViewById(id)
            Thread.sleep(20)
        }
        // On timeout this fails, showing the count seen or null if the list or adapter never
        // appeared, before the !! below is reached.
        assertEquals(count, list?.adapter?.itemCount)
        // Laid out in a 1000 by 2000 box so the RecyclerView creates child rows that callers can
        // read with getChildAt.
        list!!.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }
}
