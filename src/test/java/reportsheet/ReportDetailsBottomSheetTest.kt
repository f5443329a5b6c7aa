package reportsheet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.newReports.ReportNavigationActivity
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A report of the reports tab, tapped, shows its columns in a sheet whose generate button opens the report's form. */
@RunWith(RobolectricTestRunner::class)
class ReportDetailsBottomSheetTest {
    private val backend: BackendStandIn = startSession(
        """{"reports": {"success": true, "data": [{"id": 3, "name": "Trip report", "description": "Trips by day"}]},
        "report-headers/3": {"success": true, "data": {"id": 3, "labels": ["Vehicle", "Distance"]}}}"""
    )

    @After
    fun stop() = backend.stop()

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun aReportsColumnsAreShownAndGenerateOpensItsForm() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        lateinit var reports: RecyclerView
        awaitMain { host.findViewById<RecyclerView>(R.id.recycler_view)?.also { reports = it }?.laidOut()?.childCount == 1 }
        reports.getChildAt(0).performClick()

        lateinit var sheet: ReportDetailsBottomSheet
        awaitMain {
            landing.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ReportDetailsBottomSheet>().firstOrNull()?.also { sheet = it }?.view != null
        }
        val columns = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { columns.laidOut().childCount == 2 }
        assertEquals(listOf("Vehicle", "Distance"), (0 until 2).map { columns.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() })
        assertEquals("Trips by day", sheet.requireView().findViewById<TextView>(R.id.description_tv).text.toString())

        // A finger on "Generate report", where the opened sheet shows it.
        tap(sheet.requireView().findViewById<View>(R.id.generate_btn))
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ReportNavigationActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra("report_id", 0))
    }
}
