/*
 * Holds one filter's key and display name, which Gson reads from the key and display_name JSON
 * keys.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationFilter(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null
)
