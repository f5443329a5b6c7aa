package com.ixlevio.notification.fcm

import app.analytics.Analytics
import callbacks.Callback
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.notification.LocoPushNotification
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.model.FailureReasons
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationEventDao
import com.ixlevio.notification.model.NotificationStatusEnum
import app.di2.AppComponent
import app.helpers.UserUtil
import app.helpers.DimensionUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.SharedPrefs
import app.notification.FcmNotificationRepository

/**
 * Receives FCM data messages, records each delivery as a NotificationEvent and uploads stored
 * events when the token changes.
 */
class LocoFcmListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var fcmHttpApiService: FcmNotificationRepository
    @Inject
    lateinit var userUtil: UserUtil
    @Inject
    lateinit var gson: Gson

    companion object

    var dao: NotificationEventDao? = null
    val prefs = SharedPrefs.getNonDeletingInstance()

    /**
     * Injection runs at construction, so the lateinit fields are set before any callback uses
     * them.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun showNotificationIfBackground(locoPushNotification: LocoPushNotification) {
        if (!LocoApplication.getInstance().isAppInForeground()) {
            LocoNotificationManager.showAndLogNotification(locoPushNotification)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {

        super.onMessageReceived(message)
        // Notification-only payloads carry no data map and are neither shown nor recorded here.
        if (message.data.size > 0) {
            val map = message.data
            try {
                // The data map is round-tripped through JSON so Gson can bind its string keys onto
                // LocoPushNotification fields.
                val mapData = gson.toJson(map)
                val locoPushNotification = gson.fromJson(mapData, LocoPushNotification::class.java)
                // Starts as received; the checks below overwrite state and failure_reason when the
                // push is not shown.
                val notificationEvent = NotificationEvent(
                    locoPushNotification.id,
                    NotificationStatusEnum.RECIEVED.status,
                    null
                )
                Analytics.logEvent(
                    "notification_delivered",
                    NotificationDataUtil.getBundleForNotificationEvent(locoPushNotification.title), Analytics.Provider.FIREBASE
                )
                // Checks run in order login, then title/desc, then page, so only the first failing
                // reason is stored.
                if (userUtil.isLoggedIn()) {
                    // Either a title or a description is enough; both blank counts as a failure.
                    if (!locoPushNotification.title.isNullOrBlank() || !locoPushNotification.desc.isNullOrBlank()) {
                        if (locoPushNotification.page.isNullOrEmpty().not()) {
                            Analytics.logEvent(
                                "notification_show",
                                NotificationDataUtil.getBundleForNotificationEvent(locoPushNotification.title), Analytics.Provider.FIREBASE
                            )
                            when {
                                // Recent-report pushes are shown only in the background, yet still
                                // stored as received when suppressed in the foreground.
                                LocoNotificationManager.isRecentReportNotification(locoPushNotification.meta) -> {
                                    showNotificationIfBackground(locoPushNotification)
                                }
                                LocoNotificationManager.isMobilizationStatusNotification(locoPushNotification.meta) -> {
                                    LocoNotificationManager.showMobilizationStatusFullScreenNotification(
                                        locoPushNotification.meta
                                    )
                                }
                                else -> {
                                    LocoNotificationManager.showAndLogNotification(locoPushNotification)
                                }
                            }
                        } else {
                            notificationEvent.state = NotificationStatusEnum.FAILED.status
                            notificationEvent.failure_reason =
                                FailureReasons.PAGE_IS_BLANK.reason
                        }
                    } else {
                        notificationEvent.state = NotificationStatusEnum.FAILED.status
                        notificationEvent.failure_reason =
                            FailureReasons.TITLE_OR_DECS_IS_NULL.reason
                    }
                } else {
                    notificationEvent.state = NotificationStatusEnum.FAILED.status
                    notificationEvent.failure_reason =
                        FailureReasons.USER_IS_NOT_LOGGED_IN.reason
                }
                // Every data message is stored, shown or failed, and this runs on the callback's
                // thread.
                AppDatabase.getDatabase(LocoApplication.getInstance()).notificationEventDao()
                    .insertAll(notificationEvent)
                // A non-null failure_reason is the only marker of a failed event here.
                if (notificationEvent.failure_reason != null) {
                    Analytics.logEvent(
                        "notification_notshow",
                        NotificationDataUtil.getBundleForNotificationEvent(
                            locoPushNotification.title, notificationEvent.failure_reason
                        ), Analytics.Provider.FIREBASE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Database and network work is moved off the callback's thread.
        CoroutineScope(Dispatchers.Default).launch {
            dao = AppDatabase.getDatabase(baseContext).notificationEventDao()
            // Upload stored notification events, then clear them locally
            dao?.let {
                // The upload result is ignored; events are deleted below regardless of whether
                // sending succeeded.
                val callback: Callback = Callback {

                }
                val notificationEventDTO =
                    NotificationEventDTO(DimensionUtils.getDeviceId(), it.getAll())
                fcmHttpApiService.sendNotificationEvents(callback, notificationEventDTO)
            }
            dao?.deleteAll()
            fcmHttpApiService.setNotificationEventsUpdateTimestamp(System.currentTimeMillis())
            // The token is saved even when the server update below is skipped.
            prefs.putNonDeletingString("fcm_token", token)
            // The server is told only for a logged-in user with FCM tokens enabled and a non-empty
            // token.
            if (userUtil.isLoggedIn() && UserUtil.isFcmTokenEnabled() && token.isNotEmpty()) {
                fcmHttpApiService.updateFcmToken(token)
            }
        }
    }
}
