/*
 * Gson model of one notification entry, with each property bound to a JSON key; every field is
 * nullable except destroy, which defaults to false.
 */
package notification.model

import com.google.gson.annotations.SerializedName

/**
 * kind holds a NotificationType.enumValue, as buildWebUserNotification sets it.
 */
data class Notification(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("kind")
    var kind: Int? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("destroy")
    var destroy: Boolean = false,
    @SerializedName("sound_on")
    var enableWebNotificationSound: Boolean? = null
)
