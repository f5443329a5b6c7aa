/*
 * Drives the app's update under Robolectric: SplashActivity asks the backend for check-cluster and
 * version-info and starts AppUpdateActivity for a result, and the test builds that activity from
 * the captured intent. The download test then acts as the system download manager by setting
 * sizes, writing the file and broadcasting completion. It grants install permission from the
 * opened settings screen and reads the APK back through the install intent's content URI. Answers
 * are stored before AppUpdateHttpService.clearInstance, and the splash is built only after both.
 */
package com.ixlevio.common.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import app.update.AppUpdateDialog
import app.update.DownloadProgressDialog
import app.update2.AppUpdateHttpService
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.store
import backend.tap
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixlevio.R
import com.ixlevio.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import viewmodel.ListenerHolder
import java.io.File

/** The app's own update, from the splash's version check to the downloaded APK's install. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppUpdateActivityTest {
    /**
     * A fresh session per test instance; its JSON pairs request paths with answers, including the
     * APK text served under files/.
     */
    private val backend: BackendStandIn = startSession(
        """{"entity-branding": {"success": true, "data": {"id": 7, "name": "Sample Fleet"}},
            "files/ixlevio-2.apk": "the APK of version 2"}""")

    @After
    fun stop() = backend.stop()

    /**
     * Null until the fragment under tag is added and has a view, so it doubles as the check that a
     * dialog is on screen.
     */
    private fun shown(activity: AppUpdateActivity, tag: String): View? = activity.supportFragmentManager.findFragmentByTag(tag)?.view

    /** A branding answer that carries no data still lets the splash go on to the version check. */
    @Test
    fun aBrandingAnswerWithoutDataStillLeadsToTheVersionCheck() {
        val url = ListenerHolder.getInstance().baseUrl
        // The cluster answer points the app back at its current base URL and web socket host.
        store("check-cluster?token=sample-session-token", """{"cluster": "$url", "anycable_url": "${ListenerHolder.getInstance().webSocketHost}", "body": {"success": true}}""")
        // Overrides the branding answer given to startSession with one that has no data field.
        store("entity-branding", """{"success": true}""")
        store("version-info", """{"update_available": false}""")
        AppUpdateHttpService.clearInstance()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        awaitMain { shadowOf(splash).nextStartedActivityForResult?.intent?.component?.className == AppUpdateActivity::class.java.name }
    }

    @Test
    fun anOfferedUpdateIsDownloadedWithItsProgressAndInstalled() {
        val url = ListenerHolder.getInstance().baseUrl
        store("check-cluster?token=sample-session-token", """{"cluster": "$url", "anycable_url": "${ListenerHolder.getInstance().webSocketHost}", "body": {"success": true}}""")
        // app_link names the files/ entry given to startSession, so the download below fetches the
        // APK text from the backend.
        store("version-info", """{"update_available": true, "next_version": 2, "app_link": "${url}files/ixlevio-2.apk"}""")
        AppUpdateHttpService.clearInstance()
        // The app may not install apps yet (the host keeps another test's setting).
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(false)
        // The phone's shared storage holds its Downloads folder (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        lateinit var check: Intent
        awaitMain { shadowOf(splash).nextStartedActivityForResult?.intent?.also { check = it } != null }
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, check).setup().get()
        tap(shown(update, AppUpdateDialog.TAG)!!.findViewById(R.id.app_update_ok_button))

        // The system's download manager fetches the link from the stand-in: half of it, then all.
        val downloads = shadowOf(update.getSystemService(DownloadManager::class.java))
        awaitMain { downloads.requestCount == 1 && shown(update, DownloadProgressDialog.TAG) != null }
        // The download id is not fixed in advance, so the first of ids 0 and 1 that has a request
        // is taken.
        val id = (0L..1L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        // Fetching the same bytes keeps the sizes and the written file equal to what the backend
        // serves.
        val apk = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
        request.totalSize = apk.size.toLong()
        // Integer halving sets the progress: the 20-byte text gives 10 of 20, which must read 50%
        // and set the bar to 50.
        request.bytesSoFar = apk.size / 2L
        val progress = shown(update, DownloadProgressDialog.TAG)!!
        awaitMain { progress.findViewById<TextView>(R.id.download_percentage_tv).text.toString() == "50%" }
        val bar = progress.findViewById<ViewGroup>(R.id.download_progress).getChildAt(0) as LinearProgressIndicator
        assertEquals(listOf(false, 50), listOf(bar.isIndeterminate, bar.progress))
        // The file goes to the request's destination before success is reported, since the install
        // later reads it from there.
        File(request.destination.path!!).writeBytes(apk)
        request.bytesSoFar = apk.size.toLong()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        update.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        // The app may not install apps yet: the user allows it in the settings it opens, and comes back.
        awaitMain { shown(update, "UNKNOWN_SOURCES_PERMISSION_DIALOG_TAG") != null }
        tap(shown(update, "UNKNOWN_SOURCES_PERMISSION_DIALOG_TAG")!!.findViewById(R.id.unknown_sources_settings_button))
        val settings = shadowOf(update).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        val app = RuntimeEnvironment.getApplication()
        // Permission is granted before the result arrives; the test expects the install to follow
        // even a cancelled result once it is.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // FileProvider keeps each authority's roots in a static cache, which outlives the test whose storage it read.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(update).receiveResult(settings, Activity.RESULT_CANCELED, null)

        val install = shadowOf(update).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive"), listOf(install.action, install.type))
        // The content URI must resolve through FileProvider to the written file, so its bytes read
        // back equal the APK.
        assertEquals(String(apk), app.contentResolver.openInputStream(install.data!!)!!.use { String(it.readBytes()) })
    }
}
