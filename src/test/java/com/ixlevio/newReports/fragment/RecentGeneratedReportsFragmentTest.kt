package com.ixlevio.newReports.fragment

import android.app.DownloadManager
import android.app.NotificationManager
import android.os.Environment
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.store
import com.ixlevio.R
import com.ixlevio.newReports.service.ReportDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A generated report of the reports tab is downloaded in the format picked from its row's download menu, and saved. */
@RunWith(RobolectricTestRunner::class)
class RecentGeneratedReportsFragmentTest {
    private val backend: BackendStandIn = startSession(
        """{"reports": {"success": true, "data": []},
        "custom-days-report-data": {"success": true, "data": [
         {"id": 8, "report_id": 3, "report_name": "Trip report of March", "generated_on": 1700000000, "token": "t8"}]},
        "report-download-file?report_filter_query_uid=t8&downloaded_file_type=csv": {"rendered": true, "url": "http://127.0.0.1:1/t8.csv"}}"""
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun aGeneratedReportIsDownloadedAsTheFormatPicked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        landing.openRecentReportsTab()
        lateinit var list: RecyclerView
        awaitMain {
            list = host.findViewById(R.id.recent_reports_rv) ?: return@awaitMain false
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.childCount == 1
        }
        list.getChildAt(0).findViewById<android.view.View>(R.id.download_iv).performClick()
        // The menu offers PDF, CSV and XLSX.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<ListView>(R.id.power_menu_listView).performItemClick(null, 1, 1)

        lateinit var started: android.content.Intent
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        assertEquals(ReportDownloadService::class.java.name, started.component?.className)
        assertEquals("t8", started.getStringExtra(ReportDownloadService.REPORT_TOKEN))
        assertEquals("csv", started.getStringExtra(ReportDownloadService.FILE_TYPE))

        // The rendered report is saved to the downloads.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(ReportDownloadService::class.java, started).create().startCommand(0, 1)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        awaitMain { downloads.requestCount == 1 }
        val saved = shadowOf(downloads.getRequest(0))
        assertEquals("http://127.0.0.1:1/t8.csv", saved.uri.toString())
        assertTrue(saved.destination.toString(), saved.destination.path!!.contains(Environment.DIRECTORY_DOWNLOADS) && saved.destination.path!!.endsWith(".csv"))
        // The service's work ends with the download: it takes down its "preparing" notification.
        awaitMain { shadowOf(app.getSystemService(NotificationManager::class.java)).size() == 0 }
    }

    /** A full first page of fifty reports, scrolled to its end, brings the page after it. */
    @Test
    fun aFullPageScrolledToItsEndBringsTheNextPage() {
        val page = (1..50).joinToString(",") { """{"id": $it, "report_id": 3, "report_name": "Report $it", "generated_on": 1700000000, "token": "r$it"}""" }
        store("custom-days-report-data?page=0&size=50", """{"success": true, "data": [$page]}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        landing.openRecentReportsTab()
        lateinit var list: RecyclerView
        awaitMain {
            list = host.findViewById(R.id.recent_reports_rv) ?: return@awaitMain false
            list.adapter?.itemCount == 50
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.scrollBy(0, 10_000)

        // The next page, the stand-in's record under the bare path, holds the report of March.
        awaitMain { list.adapter?.itemCount == 51 }
    }
}
