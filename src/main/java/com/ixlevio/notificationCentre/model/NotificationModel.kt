/*
 * Holds one notification decoded by Gson, with every field nullable and left null when its key is
 * absent.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming or removing this class, which Gson's reflection-based
 * field mapping relies on.
 */
@Keep
data class NotificationModel(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("kind")
    val kind: String? = null,

    @SerializedName("ts")
    val timeStamp: Long? = null
)
