package notification.model

import android.os.Bundle

interface NotificationHost {
    fun addNotifications(notifications: ArrayList<Notification>)
    fun getNotifications(): ArrayList<Notification>?
    fun getIsLoading(): Boolean
    /**
     * Name spelled as declared; implementers must match it exactly.
     */
    fun getIsVisibile(): Boolean
    fun getMessage(): String
    fun getTitle(): CharSequence
    /** The text over the recipients step; an activity host, whose title is its own, names it here. */
    fun getNote(): CharSequence = getTitle()
    fun getSoundFlag(): Boolean?
    fun setSoundEnabled(enabled: Boolean)
    /**
     * Defaults let implementers omit extras and web notification support.
     */
    fun getExtras(): Bundle? = null
    fun clearNotifications()
    fun setNotificationsList(notifications: ArrayList<Notification>)
    fun isWebNotificationEnable(): Boolean = false
}
