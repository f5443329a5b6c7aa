/*
 * Runs a background service that fetches the passbook download link by repeatedly asking the
 * repository with the token from the start intent, then downloads the file once the link arrives.
 * onStartCommand records a notification id and sets the shared running flag, then startPolling
 * shows a progress notification and starts a coroutine that sends the requests. Answers arrive as
 * PassbookDownloadEvent messages on the event bus, and both outcomes call stopSelf. onDestroy then
 * clears the flag, dismisses the notification and cancels polling, so no requests go out after the
 * service stops.
 */
package com.ixlevio.wallet

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.taltazo.FileDownloader
import com.ixlevio.notification.LocoNotificationManager
import app.di2.AppComponent
import events.PassbookDownloadEvent
import app.ui.tint.registerToBus
import app.ui.tint.sanitizeName
import app.ui.tint.unregisterFromBus
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.passbook.PassbookRepository

class PassbookDownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    private var notificationId: Int? = null
    /**
     * Created on first use, which happens only in the success branch, and tied to the application
     * context rather than the service.
     */
    private val fileDownloader: FileDownloader by lazy {
        FileDownloader(applicationContext)
    }
    /**
     * Kept so that cleanup can cancel the request loop when the service is destroyed.
     */
    private var pollingJob: Job? = null

    @Inject
    lateinit var passbookDownloadRepository: PassbookRepository

    /**
     * Runs in the constructor, before onCreate, so the repository is injected before
     * onStartCommand can use it.
     */
    init {
        injectDependencies()
    }

    override fun onCreate() {
        registerToBus(this)
        super.onCreate()
    }

    override fun onDestroy() {
        unregisterFromBus(this)
        // Cleared before cleanup, so isDownloadRunning reports false from the moment teardown
        // begins.
        isDownloadRunning = false
        cleanup()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(passbookDownloadEvent: PassbookDownloadEvent) {
        when (passbookDownloadEvent.message) {
            "response_success_get_passbook_url" -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The current time is formatted and then passed through sanitizeName so it can go
                // into the PDF file name.
                var timeOfExport = TimeUtils.formatDateTimeString(currentTimeMillis.toString())
                timeOfExport = timeOfExport.sanitizeName()

                val url = passbookDownloadEvent.`object` as String
                fileDownloader.enqueueDownload(
                    link = url,
                    fileType = "type_doc_pdf",
                    fileName = resources.getString(
                        R.string.pdf_extension,
                        LocoApplication.getInstance().applicationContext.resources.getString(
                            R.string.passbookreport_filename, timeOfExport
                        )
                    ),
                    completeMessage = null,
                    external = true

                )
                // Stopping here leads to onDestroy, which cancels the remaining polling requests.
                stopSelf()
            }

            "response_failure_get_passbook_url" -> {
                ToastUtils.showToast(resources.getString(R.string.download_failure))
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Milliseconds converted to Int keep only the low 32 bits. Each start replaces the id, so
        // only the latest notification is dismissed.
        notificationId = System.currentTimeMillis().toInt()
        isDownloadRunning = true
        // The intent can be null, and then the token is null and no polling starts.
        val downloadToken = intent?.getStringExtra("DOWNLOAD_TOKEN")
        startPolling(downloadToken)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startPolling(downloadToken: String?) {
        // With a null token, no notification is shown and no requests are sent.
        downloadToken?.let { token ->

            LocoNotificationManager.buildDownloadProcessNotification(
                getString(R.string.notification_preparing),
                notificationId ?: System.currentTimeMillis().toInt(),
            )

            pollingJob = CoroutineScope(Dispatchers.Default).launch {
                // The first request goes out at once and each later one follows a 3000 ms wait, so
                // 60 rounds cover about 180 seconds. After that the loop ends unless cancel
                // stopped it sooner.
                repeat(60) {
                    passbookDownloadRepository.requestPassbookUrl(token)
                    delay(3000L)
                }
            }
        }
    }

    private fun cancelPolling() {
        if (pollingJob?.isActive == true) {
            pollingJob?.cancel()
        }
    }

    private fun dismissNotification() {
        notificationId?.let { LocoNotificationManager.getNotificationManager().cancel(it) }
    }

    private fun cleanup() {
        dismissNotification()
        cancelPolling()
    }

    private fun injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {
        /**
         * Held in the companion object, so any caller can read it without binding to the service.
         * The running service sets and clears it.
         */
        private var isDownloadRunning = false

        /**
         * Exposed static way to check if the download is running
         * */
        fun isDownloadRunning(): Boolean {
            return isDownloadRunning
        }
    }
}
