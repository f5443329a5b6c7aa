/*
 * Runs on a phone-sized screen with native graphics, where the reports tab's landing fragment
 * lists two reports from the backend. openReport taps one and waits for the
 * ReportDetailsBottomSheet it opens to show columns. generateReachedByFinger saves a PNG of the
 * sheet's window under target, checks that the generate button is fully visible and on screen,
 * taps it, and expects ReportNavigationActivity with the report's id. Report 3 has two columns;
 * report 4 has forty, enough to need dragging the sheet to its end.
 */
package reportsheet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.awaitMain
import backend.dragUp
import backend.startSession
import backend.tap
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A report of the reports tab, tapped on a phone, shows its columns in a sheet whose generate button opens the report's form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportDetailsBottomSheetTest {
    /**
     * The labels for report 4 are built as Column 1 to Column 40, each quoted, then comma-joined
     * into the JSON array.
     */
    private val backend: BackendStandIn = startSession(
        """{"reports": {"success": true, "data": [{"id": 3, "name": "Trip report", "description": "Trips by day"}, {"id": 4, "name": "Halt report"}]},
        "report-headers/3": {"success": true, "data": {"id": 3, "labels": ["Vehicle", "Distance"]}},
        "report-headers/4": {"success": true, "data": {"id": 4, "labels": [${(1..40).joinToString { "\"Column $it\"" }}]}}}"""
    )
    /**
     * Each test instance gets its own host activity, created with the class, which holds the
     * landing fragment.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun stop() = backend.stop()

    /**
     * Measures, then lays out into 1000 by 2000, so child views exist and childCount can be read.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /** The sheet that a finger on the tab's n-th report opens, once it shows the report's columns. */
    private fun openReport(n: Int): ReportDetailsBottomSheet {
        val landing = ReportsLandingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        lateinit var reports: RecyclerView
        // Both report rows must be laid out before one is tapped; reports is captured here for the
        // click that follows.
        awaitMain { host.findViewById<RecyclerView>(R.id.recycler_view)?.also { reports = it }?.laidOut()?.childCount == 2 }
        // n picks the row: 0 is report 3 and 1 is report 4, in the backend's order.
        reports.getChildAt(n).performClick()
        lateinit var sheet: ReportDetailsBottomSheet
        awaitMain {
            // The sheet is searched among the children of the landing fragment's child fragments.
            // It counts only once its column list has at least one child.
            landing.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ReportDetailsBottomSheet>().firstOrNull()?.also { sheet = it }?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount?.let { it > 0 } == true
        }
        return sheet
    }

    /** The button shows whole on the screen and in the sheet (nothing cuts it), and a finger at its middle opens the report's form. */
    private fun generateReachedByFinger(sheet: ReportDetailsBottomSheet, picture: String, reportId: Int) {
        // The whole dialog window is drawn, so the picture shows the sheet as it sits in its
        // window.
        val window = sheet.requireDialog().window!!.decorView
        File("target/$picture.png").outputStream().use { out ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val button = sheet.requireView().findViewById<View>(R.id.generate_btn)
        val shown = Rect().also { button.getGlobalVisibleRect(it) }
        // A visible height equal to the full height means nothing clips the button. A bottom at or
        // above heightPixels keeps it on the screen.
        assertEquals("Generate report shown whole on the screen", true, shown.height() == button.height && shown.bottom <= button.resources.displayMetrics.heightPixels)
        tap(button)
        // nextStartedActivity is null if the tap started nothing, which then fails the class name
        // check.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ReportNavigationActivity::class.java.name, next?.component?.className)
        // 0 is the default when report_id is absent, so it cannot pass for 3 or 4.
        assertEquals(reportId, next.getIntExtra("report_id", 0))
    }

    @Test
    fun aReportsColumnsAreShownAndGenerateOpensItsForm() {
        val sheet = openReport(0)
        val columns = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Both column rows must be present, in the server's label order.
        assertEquals(listOf("Vehicle", "Distance"), (0 until columns.childCount).map { columns.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() })
        assertEquals("Trips by day", sheet.requireView().findViewById<TextView>(R.id.description_tv).text.toString())
        generateReachedByFinger(sheet, "report-sheet-opened", 3)
    }

    /** Dragged up to its end, a long report's sheet shows its last column above the button, which a finger still reaches. */
    @Test
    fun aLongReportDraggedToItsEndShowsItsLastColumnAboveGenerate() {
        val sheet = openReport(1)
        val columns = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Each pass reads the scroll offset, drags up once, and ends when the list has scrolled at
        // all and a drag no longer moves it, which means the list is at its end.
        awaitMain { val before = columns.computeVerticalScrollOffset(); dragUp(columns); before > 0 && columns.computeVerticalScrollOffset() == before }
        // Reaching the end must also have left the sheet fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.requireDialog() as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state)
        // Position 39 is the fortieth and last column.
        val last = columns.findViewHolderForAdapterPosition(39)!!.itemView
        val (lastAt, buttonAt) = listOf(last, sheet.requireView().findViewById(R.id.generate_btn)).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        // The last column must be fully visible and end at or above the button's top, so the
        // button hides none of it.
        assertEquals("last column whole, above the button", true, lastAt.height() == last.height && lastAt.bottom <= buttonAt.top)
        generateReachedByFinger(sheet, "report-sheet-expanded", 4)
    }
}
