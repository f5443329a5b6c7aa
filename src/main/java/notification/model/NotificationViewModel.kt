/*
 * View model that keeps a notification list and a flag and builds the web-user notification entry
 * from the stored user id. It injects itself from the app component during construction, and the
 * preference store behind sharedPref is only created on its first get.
 */
package notification.model

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import javax.inject.Inject
import storage.prefs.PreferenceStore

class NotificationViewModel : ViewModel() {
    var notifications: ArrayList<Notification>? = null
    var flag: Boolean = false

    init {
        // Injection must run here, because sharedPref is lateinit and buildWebUserNotification
        // would throw if it were unset.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    fun buildWebUserNotification(): Notification {
        // A missing user_id falls back to 0, giving the value "0".
        val userId = sharedPref.get().getInt(
            "user_id",
            0
        )
        // Only kind and value carry data, with id and key null, destroy false and sound off; for
        // example, user 42 gives value "42".
        return Notification(
            id = null,
            kind = NotificationType.WEB_NOTIFICATION_USER.enumValue,
            key = null,
            value = userId.toString(),
            destroy = false,
            enableWebNotificationSound = false
        )
    }
}
