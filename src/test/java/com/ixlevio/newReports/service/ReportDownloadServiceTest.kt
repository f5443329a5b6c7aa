/*
 * Runs ReportDownloadService directly on the intents that ActivityNavigator.startReportDownload
 * starts. The server's answer for each token is first stored on the backend with a POST to the
 * report-download-file path. A rendered answer pointing at a stored file leads to the file being
 * saved under filesDir and ReportGeneratedDialogActivity being started in the success state. An
 * error answer leaves the service stopped by itself. screenVisible and downloadingTokens are
 * static fields of RecentGeneratedReportsFragment, so stop clears the tokens after each test.
 */
package com.ixlevio.newReports.service

import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.newReports.fragment.RecentGeneratedReportsFragment
import dialog.toast.BaseDialog
import com.ixlevio.newReports.reportDialog.ReportGeneratedDialogActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import report.ReportDownloader
import viewmodel.ListenerHolder
import java.io.File

/** A generated report is polled until the server has rendered it, then saved and announced. */
@RunWith(RobolectricTestRunner::class)
class ReportDownloadServiceTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        RecentGeneratedReportsFragment.downloadingTokens.clear()
    }

    @Test
    fun aRenderedReportIsSavedAndItsResultShown() {
        // The files/t8.pdf record is the body served at the url in the rendered answer below, so
        // the saved file reads back as its compact JSON.
        backend = startSession("""{"files/t8.pdf": {"pages": 1}}""")
        val base = ListenerHolder.getInstance().baseUrl
        // The server's answer for the token once it has rendered the report, stored as the stand-in takes records.
        OkHttpClient().newCall(
            Request.Builder().url("${base}report-download-file?report_filter_query_uid=t8&downloaded_file_type=pdf")
                .post("""{"rendered": true, "url": "${base}files/t8.pdf"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        // Both static fields are set before the service starts. t8 is added to downloadingTokens
        // here and removed again in stop.
        RecentGeneratedReportsFragment.screenVisible = false
        RecentGeneratedReportsFragment.downloadingTokens.add("t8")

        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.startReportDownload(app, "t8", "pdf", true, "Trip report")
        // Robolectric records the started service without running it, so the service is built from
        // that intent and sent one start command.
        Robolectric.buildService(ReportDownloadService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)

        val saved = File(app.filesDir, ReportDownloader.getPdfFileName("t8", app))
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        // Read only after the dialog activity was started. The saved file must hold exactly the
        // served body.
        assertEquals("""{"pages":1}""", saved.readText())
        val result = shadowOf(app).nextStartedActivity
        assertEquals(ReportGeneratedDialogActivity::class.java.name, result.component?.className)
        assertEquals("success", result.getStringExtra(BaseDialog.ARG_DIALOG_STATE))
    }

    /** A report the server could not render is not polled again: with nothing left to poll, the service stops. */
    @Test
    fun aFailedReportLeavesTheServiceStopped() {
        backend = startSession("{}")
        OkHttpClient().newCall(
            Request.Builder().url("${ListenerHolder.getInstance().baseUrl}report-download-file?report_filter_query_uid=t9&downloaded_file_type=pdf")
                .post("""{"error": "Could not render"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        RecentGeneratedReportsFragment.screenVisible = false

        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.startReportDownload(app, "t9", "pdf", true, "Trip report")
        val service = Robolectric.buildService(ReportDownloadService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        // Polls until the service has called stopSelf.
        awaitMain { shadowOf(service).isStoppedBySelf }
    }
}
