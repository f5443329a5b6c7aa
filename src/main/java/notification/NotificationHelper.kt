package notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.prefs.SharedPrefs
import app.ui.tint.millisToSeconds

/**
 * Keeps a notification count timestamp in shared preferences and checks whether the app can
 * currently show notifications.
 */
object NotificationHelper {

    private const val NOTIFICATION_COUNT_TIMESTAMP = "notification_count_timestamp"

    /**
     * When no value is stored yet, the getter returns the current time passed through
     * millisToSeconds, and it does not save that default.
     */
    var notificationCountTimestamp: Long
        get() = SharedPrefs.getInstance().getLong(NOTIFICATION_COUNT_TIMESTAMP, System.currentTimeMillis().millisToSeconds())
        set(value) {
            SharedPrefs.getInstance().putLong(NOTIFICATION_COUNT_TIMESTAMP, value)
        }

    fun areNotificationsEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        val areNotificationsEnabled = manager.areNotificationsEnabled()
        // When notifications are off for the whole app, the channels are not checked.
        if (!areNotificationsEnabled) return false
        // Notification channels exist only from Android O on, so older versions rely on the
        // app-level check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = manager.notificationChannels

            // A single blocked channel counts as notifications being disabled
            val result = channels.any {
                it.importance == NotificationManager.IMPORTANCE_NONE
            }
            return !result
        }
        return true
    }
}
