/*
 * Downloads remote files either through the system DownloadManager or directly over OkHttp. The
 * DownloadManager path maps a file-type key to a MIME type, enqueues a request into the public
 * Downloads folder and remembers the returned id. It then reports the outcome through a broadcast
 * receiver and, optionally, a polling coroutine that posts progress percentages. Both post
 * TaggedMessageEvent messages on the default EventBus, using the message tags stored on the
 * instance. The OkHttp paths write the body either to app-private storage or to a subfolder of the
 * first external media directory, and unregister removes the completion receiver.
 */
package com.ixlevio.taltazo

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.TaggedMessageEvent
import app.ui.tint.getAppString
import app.ui.tint.sanitizeName
import app.helpers.InstallPermissionHelper
import app.helpers.ToastUtils
import app.helpers.UserUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Holds the id and message tags of one DownloadManager download at a time; a later enqueue
 * overwrites them, so events are posted only for the most recent download.
 */
class FileDownloader(val context: Context){

    /**
     * Id returned by DownloadManager.enqueue; the receiver ignores broadcasts carrying any other
     * id.
     */
    private var downloadId:Long = 0
    /**
     * Each event tag is set only when a non-empty value is passed and otherwise keeps its earlier
     * value; a null tag means no event is posted for that outcome.
     */
    private var completeMessage : String? = null
    private var failMessage : String? = null
    private var progressMessage : String? = null

    /**
     * Null when the service lookup does not yield a DownloadManager; every use is null-guarded, so
     * in that case nothing is enqueued or polled.
     */
    private val downloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    /**
     * One receiver instance is reused for every registration and for unregister.
     */
    private val receiver by lazy { DownloadCompleteReceiver() }

    private fun buildRequest(url: String, mimeType: String, name: String, external: Boolean): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle(name)
        request.setMimeType(mimeType)
        if (external){
            // The authorization header is sent only for external downloads; startDownload always
            // passes false.
            request.addRequestHeader(context.getString(R.string.header_auth), UserUtil.getAuthToken())
            request.addRequestHeader(context.getString(R.string.v2_header_haul_secret), "YOUR_HAUL_SECRET")
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file name is sanitized before it becomes the destination path, while the
        // notification title keeps the raw name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name.sanitizeName())
        return request
    }

    inner class DownloadCompleteReceiver : BroadcastReceiver() {

        /**
         * Handles every completion broadcast the registered filter delivers, then queries the
         * stored id's row for its final status.
         */
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing id extra becomes -1 and is dropped by the comparison below.
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                .takeIf {
                    it == downloadId
                }?.let {
                    if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                        val query = DownloadManager.Query()
                        query.setFilterById(it)
                        // An empty cursor is closed and becomes null, so nothing is posted.
                        val cursor = downloadManager?.query(query)?.let { c ->
                            if (c.moveToFirst()) c else { c.close(); null }
                        }
                        cursor?.let {
                            if (it.count > 0) {
                                // Statuses other than successful or failed, such as paused or
                                // pending, show no toast and post nothing.
                                val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                when (status) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        ToastUtils.showToast("Download Completed")
                                        completeMessage?.let {
                                            EventBus.getDefault().post(TaggedMessageEvent(it))
                                        }
                                    }
                                    DownloadManager.STATUS_FAILED -> {
                                        ToastUtils.showToast("Download Failed")
                                        failMessage?.let {
                                            EventBus.getDefault().post(TaggedMessageEvent(it))
                                        }
                                    }
                                }
                            }
                            it.close()
                        }
                    }
                }
        }
    }

    /**
     * Polls the download's row on a Default-dispatcher coroutine that is tied to no lifecycle,
     * posting a percentage on every pass until the status becomes successful or failed; any
     * exception ends the loop silently.
     */
    private fun startProgressPolling(downloadId: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                while (true) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    // If no DownloadManager is available, the coroutine ends at once.
                    val downloadCursor = downloadManager?.query(query) ?: return@launch
                    try {
                    // The result of moveToFirst is ignored; with no row, the reads below throw and
                    // the outer catch ends polling.
                    downloadCursor.moveToFirst()
                    val downloadedBytes = downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).let {
                        // Zero or negative byte counts (reported before the size is known) are
                        // clamped to 1 so the percentage divide never hits zero; while the total is
                        // still unknown the percentage is capped at 100.
                        if (it <= 0) 1L else it
                    }
                    // Example: 512 of 2048 bytes gives 51200 / 2048 = 25; with 0 bytes and an
                    // unknown total, both clamp to 1 and the post reads 100.
                    val totalBytes = downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).let {
                        if (it <= 0) 1L else it
                    }
                    val downloadStatus = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    // The loop ends only on a terminal status; the cursor is closed in the finally
                    // below. It polls with no delay, so it posts progress as fast as the query
                    // returns.
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL
                            || downloadStatus == DownloadManager.STATUS_FAILED)
                        break
                    // The percentage is posted only after the status check, so a pass that sees a
                    // terminal status posts nothing; the receiver's complete or fail tag covers
                    // that outcome.
                    progressMessage?.let {
                        EventBus.getDefault().post(TaggedMessageEvent(it, (((downloadedBytes * 100) / totalBytes).coerceAtMost(100).toInt())))
                    }
                    } finally {
                        downloadCursor.close()
                    }
                }
            } catch (e: Exception) {
                //TODO:Do something with exception
            }
        }
    }

    /**
     * Entry point that never sends auth headers, because it passes external = false.
     */
    fun startDownload(link: String, fileType: String, fileName: String, completeMessage : String? = null, failMessage : String? = null, progressMessage : String? = null) {
        enqueueDownload(link, fileType, fileName, completeMessage, false, failMessage, progressMessage)
    }

    fun enqueueDownload(link: String, fileType: String, fileName: String, completeMessage : String?, external: Boolean, failMessage : String? = null, progressMessage : String? = null) {
        val mimeType = when (fileType) {
            "type_doc_image" -> "image/*"
            "type_audio" -> "audio/mpeg"
            "type_doc_pdf" -> "application/pdf"
            "type_doc_xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "type_doc_csv" -> "text/csv"
            "file_type_any" -> "*/*"
            "type_taltazo_certi" -> "image/*"
            else -> ""
        }
        // Without the install permission nothing is enqueued; if the context is an
        // AppCompatActivity, the permission is requested with request code 1003, otherwise only
        // the tags below are stored.
        val canInstall = InstallPermissionHelper.hasInstallPermission(context)
        if (!canInstall) {
            (context as? AppCompatActivity)?.let {
                InstallPermissionHelper.requestInstallPermission(it, 1003)
            }
        } else
            if (fileName.isNotBlank() && mimeType.isNotBlank()) {
                ToastUtils.showToast(R.string.download_started)
                downloadManager?.let {
                    // Overwrites the id of any earlier download, so the receiver and the stored
                    // tags now refer only to this one.
                    downloadId = it.enqueue(buildRequest(link, mimeType, fileName, external))
                    // Polling starts only when a progress tag is given; without one, no progress
                    // events are posted.
                    if (!progressMessage.isNullOrEmpty())
                    {
                        this.progressMessage = progressMessage
                        startProgressPolling(downloadId)
                    }
                    // The receiver is registered again on each successful enqueue; unregister
                    // removes it.
                    context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                }
            }
        // The complete and fail tags are stored on every call, including calls where the
        // permission check or a blank name or type started no download.
        if (!completeMessage.isNullOrEmpty())
        {
            this.completeMessage = completeMessage
        }
        if (!failMessage.isNullOrEmpty())
        {
            this.failMessage = failMessage
        }
    }

    /**
     * Fetches the link with a fresh OkHttpClient traced through FirebasePerfOkHttpClient and
     * writes the body to the app's private files directory under fileName. The callback reports
     * true once the file is written, and false on an HTTP error, a transport failure or an
     * IOException. It runs on OkHttp's callback thread, not the main thread.
     */
    fun downloadToInternal(link: String, fileName: String, downloadSuccessCallback: (Boolean) -> Unit) {
        val request = Request.Builder().url(link).build()

        FirebasePerfOkHttpClient.enqueue(OkHttpClient.Builder().build().newCall(request), object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Non-success responses are closed here because their body is never read.
                if (!response.isSuccessful) {
                    response.close()
                    downloadSuccessCallback(false)
                    return
                }
                response.body?.byteStream()?.let { inputStream ->
                    try {
                        // MODE_PRIVATE replaces any existing file of the same name.
                        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                            // The whole body is read into memory before writing; the response is
                            // closed once the copy ends.
                            it.write(inputStream.readBytes())
                        }
                        downloadSuccessCallback(true)
                    } catch (e: IOException) {
                        downloadSuccessCallback(false)
                    } finally {
                        response.close()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                downloadSuccessCallback(false)
            }
        })
    }

    /**
     * Follows the same OkHttp flow as downloadToInternal, but writes to childDir under mediaPath,
     * creating folders as needed, and reports nothing to the caller; errors are only printed.
     */
    fun downloadToExternalDir(downloadUrl: String, fileNameWithExtension: String, childDir: String) {
        // The path is built from the str_slash_str format with mediaPath and childDir before the
        // request starts.
        val externalMediaPath = String.format(getAppString(R.string.str_slash_str), mediaPath, childDir)

        val request = Request.Builder().url(downloadUrl).build()
        FirebasePerfOkHttpClient.enqueue(OkHttpClient.Builder().build().newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    return
                }
                response.body?.byteStream()?.let { inputStream ->
                    try {
                        File(externalMediaPath).mkdirs()
                        File(externalMediaPath, fileNameWithExtension).let {
                            // createNewFile returns false when the file already exists;
                            // FileOutputStream then overwrites it anyway.
                            it.createNewFile()
                            FileOutputStream(it).use {
                                it.write(inputStream.readBytes())
                            }
                            // Scanning makes the new file visible to media apps.
                            scanFile(context, it.absolutePath)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        response.close()
                    }
                }
            }
        })
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * caught, so this can be called whether or not a download was enqueued.
     */
    fun unregister() {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun deleteFile(file: File) {
        val fileDeleted = file.delete()
        // The media scanner is notified only when the delete succeeded, so it can drop the removed
        // entry.
        if (fileDeleted)
            scanFile(context, file.path)
    }

    private fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    companion object {
        /**
         * First of the application's external media directories, resolved once on first access;
         * null when that array is empty.
         */
        val mediaPath by lazy {
            LocoApplication.getInstance().externalMediaDirs.let { externalDirs ->
                externalDirs.getOrNull(0)?.path
            }
        }
    }
}
