/*
 * Starts the passbook download service with a token whose seeded answer is a ready PDF URL. The
 * test then waits until the service stops itself and checks the single request it handed to the
 * download manager.
 */
package com.ixlevio.wallet

import android.app.DownloadManager
import android.content.Intent
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class PassbookDownloadServiceTest {
    private lateinit var backend: BackendStandIn
    /**
     * Nullable so that stop destroys the service only when a test has built one.
     */
    private var service: ServiceController<PassbookDownloadService>? = null

    @After
    fun stop() {
        // Ends the polling, which would otherwise go on every three seconds.
        service?.destroy()
        backend.stop()
    }

    @Test
    fun aPreparedPassbookIsDownloadedAsAPdfAndTheServiceStops() {
        backend = startSession("""{"passbook-download-url/tok-5": {"performed": true, "url": "http://127.0.0.1/files/passbook-5.pdf"}}""")
        val app = RuntimeEnvironment.getApplication()
        // Calling create and then startCommand, with flags 0 and start id 1, runs the service as a
        // started service.
        service = Robolectric.buildService(PassbookDownloadService::class.java, Intent().putExtra("DOWNLOAD_TOKEN", "tok-5")).create().startCommand(0, 1)

        awaitMain { shadowOf(service!!.get()).isStoppedBySelf }
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // Tries request ids 0 and 1 and takes the first one that holds a request.
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(listOf("http://127.0.0.1/files/passbook-5.pdf", "application/pdf"), listOf(request.uri.toString(), request.mimeType.toString()))
    }
}
