/*
 * Opens ReportGeneratedDialogActivity from the intent that
 * ActivityNavigator.openReportDownloadResult starts. It finds the BaseDialog by its fragment tag
 * and checks the dialog's title, description and two button labels. It then checks that the
 * primary button finishes the activity.
 */
package com.ixlevio.newReports.reportDialog

import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.deeplink.ActivityNavigator
import com.ixlevio.R
import dialog.toast.BaseDialog
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Application

/** A finished report download opens this dialog with its title and text; its primary button closes it. */
@RunWith(RobolectricTestRunner::class)
class ReportGeneratedDialogActivityTest {

    @Test
    fun showsTheDownloadResultAndClosesOnPrimary() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openReportDownloadResult(app, BaseDialog.STATE_SUCCESS, "Report ready", "Saved to Downloads")
        // Robolectric records started activities without launching them, so the intent is taken
        // from the application's shadow and passed to buildActivity.
        val intent = shadowOf(app).nextStartedActivity

        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(ReportGeneratedDialogActivity::class.java, intent).create().start().postCreate(null).get()
        // Idling the main looper runs pending posted work, such as fragment transactions, before
        // the dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("Report Generated Dialog") as BaseDialog
        val view = dialog.requireView()
        assertEquals("Report ready", view.findViewById<TextView>(R.id.dialog_title_tv).text.toString())
        assertEquals("Saved to Downloads", view.findViewById<TextView>(R.id.dialog_description_tv).text.toString())

        val buttons = view.findViewById<LocoDualHorizontalButtons>(R.id.dual_buttons)
        // Primary must read ok_text and secondary close_caps. The labels are compared as one pair,
        // so swapped buttons show as a single failure.
        assertEquals(listOf(activity.getString(R.string.ok_text), activity.getString(R.string.close_caps)),
            listOf(buttons.primaryButton.text.toString(), buttons.secondaryButton.text.toString()))
        buttons.primaryButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
