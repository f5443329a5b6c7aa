/*
 * Handles a click on a notification by first recording an OPENED event for the notification id in
 * the local database, then logging a click event to Firebase with the notification title. It then
 * sends the user on: to the deep link when logged in, otherwise to a fresh splash screen with the
 * link saved as pending. The navigator is injected inside onReceive, so every use of it must come
 * after that injection call.
 */
package com.ixlevio.notification.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.prefs.SharedPrefs
import app.util.DefaultTitleHelper
import app.helpers.UserUtil
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationStatusEnum
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A broadcast receiver class to receive notification click and open a deep link on app.
 */
class DeepLinkReceiver : BroadcastReceiver() {

    /**
     * The activity navigator is injected as this receiver's dependency.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { notificationIntent ->
            val notificationId = notificationIntent.getIntExtra(KEY_NOTIFICATION_ID, INVALID_NOTIFICATION_ID)
            context?.let {
                // The id extra defaults to -1 when absent, so a broadcast without an id, or with a
                // null context, records no event but still logs and navigates.
                if (notificationId != INVALID_NOTIFICATION_ID) {
                    // The insert runs in a global coroutine that is not tied to the receiver, so
                    // onReceive can return before the row is written.
                    GlobalScope.launch {
                        NotificationEvent(
                            notificationId,
                            NotificationStatusEnum.OPENED.status,
                            null
                        ).also {
                            AppDatabase.getDatabase(context).notificationEventDao()
                                .insertAll(it)
                        }
                    }
                }
            }
        }
        // This runs even for a null intent; a missing title falls back to the default title.
        Analytics.logEvent(
            "notification_clicked",
            NotificationDataUtil.getBundleForNotificationEvent(intent?.getStringExtra(KEY_TITLE)
                ?: DefaultTitleHelper.getDefaultTitle()),
            Analytics.Provider.FIREBASE
        )
        // activityNavigator is lateinit and is only set here, so reading it above this line would
        // throw UninitializedPropertyAccessException.
        AppComponent.getInstance().getAppComponent().injectDeepLinkReceiver(this)
        val deepLink = intent?.getStringExtra(KEY_DEEP_LINK)
        if (UserUtil.isLoggedIn()) {
            activityNavigator.openDeepLink(context, deepLink)
        } else {
            // The link is stored, possibly as null when the extra is missing, before the splash
            // screen opens.
            SharedPrefs.getInstance().putString("pending_deeplink", deepLink)
            activityNavigator.openFreshSplash(context)
        }
    }

    companion object {
        private const val KEY_NOTIFICATION_ID = "notification_id"
        private const val INVALID_NOTIFICATION_ID = -1
        private const val KEY_TITLE = "title"
        private const val KEY_DEEP_LINK = "deeplink"
    }
}
