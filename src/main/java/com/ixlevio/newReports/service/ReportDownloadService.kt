/*
 * Runs report downloads as a started service, one polling coroutine per report token, tracked in a
 * map that every access reaches through methods synchronized on the service. Each coroutine asks
 * the repository for the report's download URL at fixed intervals; once the file is rendered it
 * downloads it, either to internal storage or through FileDownloader.startDownload with a typed
 * file name. An error message, a missing body or running out of attempts instead ends in a failure
 * result and a failure event. Every finish removes the token's entry, and the service stops itself
 * once the map is empty.
 */
package com.ixlevio.newReports.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.di2.AppComponent
import app.helpers.TimeUtils
import app.ui.tint.sanitizeName
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.TaggedMessageEvent
import com.ixlevio.taltazo.FileDownloader
import com.ixlevio.newReports.model.ReportGenerationServiceModel
import com.ixlevio.notification.LocoNotificationManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import report.ReportDownloader
import reports.ReportRepository

class ReportDownloadService : Service() {

    @Inject
    lateinit var reportRepository: ReportRepository

    init {
        // Injection happens at construction, so reportRepository is set before onStartCommand can
        // launch any polling job that uses it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A missing name becomes an empty string, while a missing token means no work starts at
        // all.
        val reportName = intent?.getStringExtra(REPORT_NAME) ?: ""
        val reportToken = intent?.getStringExtra(REPORT_TOKEN)
        val fileType = intent?.getStringExtra(FILE_TYPE)
        val downloadToInternalStorage =
            intent?.getBooleanExtra(DOWNLOAD_TO_INTERNAL_STORAGE, false) ?: false
        reportToken?.let {
            startReportGeneration(
                fileType,
                it,
                reportName,
                downloadToInternalStorage,
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private val reportModels: HashMap<String, ReportGenerationServiceModel> = hashMapOf()

    /**
     * Synchronized because the coroutines read the map from IO threads while starts and removals
     * happen on other threads.
     */
    @Synchronized
    private fun modelFor(reportToken: String) = reportModels[reportToken]

    @Synchronized
    private fun startReportGeneration(
        fileType: String?,
        reportToken: String,
        reportName: String,
        downloadToInternalStorage: Boolean,
    ) {
        // A second start for a token that is still being polled is ignored, so one report never
        // gets two jobs or notifications.
        if (!reportModels.contains(reportToken)) {
            reportModels[reportToken] = createGenerationModel(
                fileType ?: "pdf",
                reportToken,
                reportName,
                downloadToInternalStorage,
            )
            // Starting only after the put guarantees modelFor inside the job finds this entry.
            reportModels[reportToken]?.job?.start()
        }
    }

    /**
     * The job starts once the model is stored, so the reads inside it find the map entry.
     */
    private fun createGenerationModel(
        fileType: String,
        reportToken: String,
        reportName: String,
        downloadToInternalStorage: Boolean,
    ): ReportGenerationServiceModel {
        // Polls the report status until it is rendered, fails or the attempts run out
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            var count = 0
            // 100 attempts at 3000 ms apart gives about five minutes of polling before giving up
            // and reporting a failure.
            while (count < NUM_ATTEMPTS) {
                // A null response or null body falls to the else branch and counts as failure.
                val apiResponse = reportRepository.getReportDownloadUrl(reportToken, fileType)
                if (apiResponse?.body() != null) {
                    if (apiResponse?.body()?.fileRendered == true && !apiResponse.body()?.downloadUrl.isNullOrEmpty()) {
                        // These values must be read before cancelAndRemove below drops the entry,
                        // after which modelFor returns null.
                        val notificationId = modelFor(reportToken)?.notificationId
                        val fileType = modelFor(reportToken)?.fileType
                        val isDownloadedToInternalStorage =
                            modelFor(reportToken)?.isDownloadedToInternalStorage
                        downloadReportFile(
                            apiResponse.body()?.downloadUrl ?: "",
                            reportName,
                            reportToken,
                            notificationId,
                            fileType,
                            isDownloadedToInternalStorage,
                        )
                        // The job cancels itself here; the loop ends when the next delay throws on
                        // cancellation.
                        cancelAndRemove(reportToken)
                    }
                    // A non-empty error message from the server ends polling as a failure without
                    // waiting for more attempts.
                    if (!apiResponse.body()?.errorMessage.isNullOrEmpty()) {
                        notifyDownloadFailure(
                            modelFor(reportToken)?.reportName,
                            modelFor(reportToken)?.notificationId,
                            reportToken,
                        )
                        cancelAndRemove(reportToken)
                    }
                } else {
                    notifyDownloadFailure(
                        modelFor(reportToken)?.reportName,
                        modelFor(reportToken)?.notificationId,
                        reportToken,
                    )
                    cancelAndRemove(reportToken)
                }
                // Cancelled jobs stop here, because delay throws once the job is cancelled.
                delay(VALIDATION_REFRESH_PERIOD)
                count++
            }
            // Reached only when all NUM_ATTEMPTS polls pass without the job being cancelled.
            notifyDownloadFailure(
                modelFor(reportToken)?.reportName,
                modelFor(reportToken)?.notificationId,
                reportToken,
            )
        }
        // toInt keeps only the low 32 bits of the millisecond clock, giving each request its own
        // id when requests start in different milliseconds.
        val notificationId = System.currentTimeMillis().toInt()
        // Internal-storage downloads get no preparing notification; see the check in
        // showPreparingNotification.
        showPreparingNotification(notificationId, downloadToInternalStorage)
        return ReportGenerationServiceModel(
            job,
            reportName,
            notificationId,
            fileType,
            downloadToInternalStorage,
        )
    }

    /**
     * Removing the entry is what lets stopServiceIfIdle see an empty map and stop the service.
     */
    @Synchronized
    private fun cancelAndRemove(reportToken: String) {
        reportModels[reportToken]?.job?.cancel()
        reportModels.remove(reportToken)
    }

    /**
     * Clears the progress notification, shows the failure result, posts the failure event with the
     * token, then drops the request and stops the service if nothing else runs.
     */
    private fun notifyDownloadFailure(
        reportName: String?,
        notificationId: Int?,
        reportToken: String,
    ) {
        cancelNotification(notificationId)
        ReportDownloader.showDownloadResult(
            "failure",
            reportName ?: "",
            this,
            reportToken,
        )
        EventBus.getDefault()
            .post(TaggedMessageEvent("event_auto_report_download_failure", reportToken))
        cancelAndRemove(reportToken)
        stopServiceIfIdle()
    }

    private fun showPreparingNotification(
        notificationId: Int,
        isDownloadedToInternalStorage: Boolean,
    ) {
        if (!isDownloadedToInternalStorage) {
            LocoNotificationManager.buildDownloadProcessNotification(
                getString(R.string.notification_preparing),
                notificationId,
            )
        }
    }

    private fun downloadReportFile(
        downloadUrl: String,
        reportName: String,
        reportToken: String,
        notificationId: Int?,
        fileType: String?,
        isDownloadedToInternalStorage: Boolean?,
    ) {
        val fileDownloader = FileDownloader(applicationContext)
        val dateAndTimeData =
            TimeUtils.formatDateTimeString(System.currentTimeMillis().toString())
        // The condition holds only for true, so null and false both take the timestamped resource
        // name, for example a name built from the current formatted date and time.
        val fileName =
            if (isDownloadedToInternalStorage != false && isDownloadedToInternalStorage != null) {
                ReportDownloader.getPdfFileName(reportToken, this)
            } else {
                LocoApplication.getInstance().applicationContext.resources.getString(
                    R.string.report_detail_filename,
                    dateAndTimeData,
                )
            }
        if (isDownloadedToInternalStorage == true) {
            // Success and failure both post the same sticky tagged event with the token; only the
            // shown result differs.
            fileDownloader.downloadToInternal(downloadUrl, fileName) { isSuccess ->
                if (isSuccess) {
                    ReportDownloader.showDownloadResult(
                        "success",
                        reportName,
                        this,
                        reportToken,
                    )
                    EventBus.getDefault().postSticky(
                        TaggedMessageEvent(
                            "event_auto_report_download",
                            reportToken,
                        ),
                    )
                } else {
                    ReportDownloader.showDownloadResult(
                        "failure",
                        reportName,
                        this,
                        reportToken,
                    )
                    EventBus.getDefault().postSticky(
                        TaggedMessageEvent(
                            "event_auto_report_download",
                            reportToken,
                        ),
                    )
                }
                // Stops the service only if no other token is still tracked.
                stopServiceIfIdle()
            }
        } else {
            // Adds the extension matching the file type to the sanitized name, with xlsx for
            // anything but pdf or csv.
            val updatedFileName = getUpdatedFileName(fileName, fileType, this)
            fileDownloader.startDownload(
                downloadUrl,
                getDocumentTypeKey(fileType),
                updatedFileName,
            )
            // On this path the entry is removed at once, without waiting for a download result.
            cancelAndRemove(reportToken)
            stopServiceIfIdle()
        }
        // Runs as soon as the download call returns, on both paths.
        cancelNotification(notificationId)
    }

    /**
     * Any file type other than pdf or csv, null included, maps to the xlsx key.
     */
    private fun getDocumentTypeKey(fileType: String?) =
        when (fileType) {
            "pdf" -> "type_doc_pdf"
            "csv" -> "type_doc_csv"
            else -> "type_doc_xlsx"
        }

    private fun getUpdatedFileName(fileName: String, fileType: String?, context: Context): String {
        var fileNameToBeStored = fileName
        when (fileType) {
            "pdf" -> fileNameToBeStored =
                context.getString(
                    R.string.pdf_extension,
                    fileNameToBeStored.sanitizeName(),
                )

            "csv" -> fileNameToBeStored =
                context.getString(
                    R.string.csv_extension,
                    fileNameToBeStored.sanitizeName(),
                )

            else -> fileNameToBeStored =
                context.getString(
                    R.string.xlsx_extension,
                    fileNameToBeStored.sanitizeName(),
                )
        }
        return fileNameToBeStored
    }

    @Synchronized
    private fun stopServiceIfIdle() {
        // While any token is still tracked the service keeps running, so parallel downloads do not
        // stop each other.
        if (reportModels.isEmpty()) {
            stopSelf()
        }
    }

    private fun cancelNotification(notificationId: Int?) {
        notificationId?.let {
            LocoNotificationManager.getNotificationManager().cancel(it)
        }
    }

    companion object {
        const val REPORT_TOKEN = "report_token"
        const val REPORT_NAME = "report_name"
        const val DOWNLOAD_TO_INTERNAL_STORAGE = "download_to_internal_storage"
        const val FILE_TYPE = "file type"
        /**
         * NUM_ATTEMPTS also divides the refresh period, so raising it to 200 halves the gap to
         * 1500 ms and keeps total polling near 300000 ms.
         */
        const val NUM_ATTEMPTS = 100
        /**
         * 5000 * 60 / NUM_ATTEMPTS = 3000 ms between polls.
         */
        const val VALIDATION_REFRESH_PERIOD = 5000L * 60 / NUM_ATTEMPTS
    }
}
