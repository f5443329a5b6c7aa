package com.ixlevio.notification.fcm

import android.app.Notification
import android.app.NotificationManager
import app.helpers.UserUtil
import app.prefs.SharedPrefs
import backend.awaitMain
import backend.startSession
import com.google.firebase.messaging.RemoteMessage
import com.ixlevio.common.NotificationPendingIntentActivity
import com.ixlevio.common.activity.DeeplinkLandingActivity
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.model.FailureReasons
import com.ixlevio.notification.model.NotificationStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.prefs.PreferenceStore
import java.util.concurrent.FutureTask
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LocoFcmListenerServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun unrestricted() {
        PreferenceStore("MyPrefs", app, com.google.gson.Gson()).putString("user_restriction_access_control", "")
        LocoApplication.getInstance().setInForeground(false)
    }

    /** Firebase hands a message to the service on a worker thread. */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(LocoFcmListenerService::class.java).create().get()
        thread { service.onMessageReceived(RemoteMessage.Builder("fleet@fcm.googleapis.com").setData(mapOf(*data)).build()) }.join()
    }

    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The stored events of these ids (the database outlives a test). */
    private fun events(ids: IntRange) = FutureTask { AppDatabase.getDatabase(app).notificationEventDao().getAll() }.also { thread(block = it::run) }.get()
        .filter { it.id in ids }.sortedBy { it.id }

    @Test
    fun aPushForALoggedInUserIsShownAndATapOpensItsPage() {
        UserUtil.setLoggedInFlag(true)
        push("id" to "7007", "title" to "Overspeed", "desc" to "KA01 crossed 80 km/h", "page" to "https://ixlevio.app/hometab", "ts" to "1765600000")

        val notification = shown().single()
        assertEquals("Overspeed", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("KA01 crossed 80 km/h", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf(7007 to NotificationStatusEnum.RECIEVED.status), events(7007..7007).map { it.id to it.state })

        // A tap opens the push's page in the app and is recorded as opened.
        Robolectric.buildActivity(NotificationPendingIntentActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == DeeplinkLandingActivity::class.java.name } }
        awaitMain { events(7007..7007).any { it.state == NotificationStatusEnum.OPENED.status } }
    }

    @Test
    fun aPushThatCannotBeShownIsRecordedWithTheFirstReasonAndARecentReportWaitsForTheBackground() {
        UserUtil.setLoggedInFlag(false)
        push("id" to "7101", "title" to "Overspeed", "page" to "ixlevio://alerts")
        UserUtil.setLoggedInFlag(true)
        push("id" to "7102", "page" to "ixlevio://alerts")
        push("id" to "7103", "title" to "Overspeed")
        LocoApplication.getInstance().setInForeground(true)
        push("id" to "7104", "title" to "Report ready", "page" to "ixlevio://reports", "meta" to """{"type":95}""")

        assertEquals(0, shown().size)
        assertEquals(
            listOf(FailureReasons.USER_IS_NOT_LOGGED_IN.reason, FailureReasons.TITLE_OR_DECS_IS_NULL.reason, FailureReasons.PAGE_IS_BLANK.reason, null),
            events(7101..7104).map { it.failure_reason })
    }

    /** A push whose meta is empty is still shown, and recorded as received. */
    @Test
    fun aPushWithAnEmptyMetaIsShownAndRecorded() {
        UserUtil.setLoggedInFlag(true)
        push("id" to "7301", "title" to "Overspeed", "page" to "ixlevio://alerts", "meta" to "")

        assertEquals(1, shown().size)
        assertEquals(listOf(NotificationStatusEnum.RECIEVED.status), events(7301..7301).map { it.state })
    }

    @Test
    fun aNewTokenIsKeptAndTheStoredDeliveriesAreUploadedThenCleared() {
        val backend = startSession("{}")
        try {
            UserUtil.setLoggedInFlag(false)
            push("id" to "7201", "title" to "Overspeed", "page" to "ixlevio://alerts")
            Robolectric.buildService(LocoFcmListenerService::class.java).create().get().onNewToken("token-9")

            awaitMain { SharedPrefs.getNonDeletingInstance().getString("fcm_token", "") == "token-9" && backend.record("track-notification-event") != null }
            val sent = backend.record("track-notification-event")!!.asJsonObject["notifications"].asJsonArray
            assertEquals(true, sent.any { it.asJsonObject["id"].asInt == 7201 })
            assertEquals(emptyList<Any>(), events(7201..7201))
        } finally {
            // The token outlives the test, and the app's start would send it on.
            SharedPrefs.getNonDeletingInstance().putNonDeletingString("fcm_token", "")
            backend.stop()
        }
    }
}
