/*
 * Drives the generate-report form of ReportNavigationActivity against a backend whose
 * report-filters/3 record defines one Shift select filter, which may be required. Further filters
 * can be spliced in through openForm's more text. openForm starts the form as a caller would,
 * through ActivityNavigator, builds the activity from the recorded intent, and waits for the Shift
 * dropdown. Each test then taps the bottom bar's primary button or inspects the form. It checks
 * what the backend recorded, which service was started, or the dropdown's validation error.
 */
package com.ixlevio.newReports.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.store
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import com.ixlevio.newReports.ReportNavigationActivity
import com.ixlevio.newReports.service.ReportDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The new-report form, opened from a report of the reports tab. */
@RunWith(RobolectricTestRunner::class)
class GenerateReportFragmentTest {
    /**
     * Nullable and set by openForm, so stop only stops a backend that a test actually started.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** The form for report 3 with one shift filter (and the [more] filters), once its filters are shown. */
    private fun openForm(required: Boolean, more: String = ""): ReportNavigationActivity {
        // more is pasted inside the data object just before the shift entry, so a non-empty value
        // must end with a comma. The date filter in the last test does this, giving data with
        // date_time_range then shift.
        backend = startSession(
            """{"report-filters/3": {"success": true, "data": {$more "shift": {"input": "select_options",
                 "display_name": "Shift", "required": $required, "options": []}}}}"""
        )
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openReportNavigation(caller, 3, "Trip report", "generate_report_destination")
        // The activity is built from the intent the caller's shadow recorded, so whatever
        // ActivityNavigator put into it reaches the form.
        val activity = Robolectric.buildActivity(ReportNavigationActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        // The filter views are found by tag. The tag equals the filter's key in the record, here
        // shift, and the view appears once the filters are shown.
        awaitMain { activity.window.decorView.findViewWithTag<LocoDropDown>("shift") != null }
        return activity
    }

    @Test
    fun generatingSendsTheReportToTheBackend() {
        val activity = openForm(required = false)
        // A report without a date filter shows no date range.
        assertFalse(activity.findViewById<View>(R.id.date_range_tv).isShown)
        activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton.performClick()
        awaitMain { backend!!.record("run-alert-report") != null }
        // report_id is read from the request body the backend recorded. It must equal the 3 passed
        // to openReportNavigation.
        assertEquals(3, backend!!.record("run-alert-report")!!.asJsonObject["report_id"].asInt)
    }

    @Test
    fun aReportGeneratedOnASecondTapIsDownloadedOnce() {
        val activity = openForm(required = false)
        val generate = activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton
        // The first answer carries no token, so the form stays open.
        generate.performClick()
        awaitMain { backend!!.record("run-alert-report") != null }
        // From here on the backend answers run-alert-report with token t3, so only the second tap
        // gets a token.
        store("run-alert-report", """{"token": "t3"}""")
        generate.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        lateinit var started: Intent
        awaitMain { app.nextStartedService?.also { started = it } != null }
        assertEquals("t3", started.getStringExtra(ReportDownloadService.REPORT_TOKEN))
        // A second nextStartedService is null, so the download service was started only once for
        // t3.
        assertNull(app.nextStartedService)
    }

    @Test
    fun aRequiredFilterLeftEmptyIsFlaggedAndNothingIsSent() {
        val activity = openForm(required = true)
        activity.findViewById<LocoDualHorizontalButtons>(R.id.bottom_button_bar).primaryButton.performClick()
        val shift = activity.window.decorView.findViewWithTag<LocoDropDown>("shift")
        // Waits for the dropdown's error, then expects the filter_required_validation text
        // formatted with the filter's display name, Shift.
        awaitMain { shift.error != null }
        assertEquals(activity.getString(R.string.filter_required_validation, "Shift"), shift.error)
        // No run-alert-report record means no generate request was sent while the required filter
        // was empty.
        assertNull(backend!!.record("run-alert-report"))
    }

    @Test
    fun aDateFilterShowsItsRangeUnderItsName() {
        val activity = openForm(required = false, more = """"date_time_range": {"input": "date_time_range", "display_name": "Period", "max_time_interval": 86400},""")
        val title = activity.findViewById<TextView>(R.id.date_range_tv)
        awaitMain { title.isShown }
        assertEquals("Period", title.text.toString())
        assertTrue(activity.findViewById<View>(R.id.date_time_picker).isShown)
    }
}
