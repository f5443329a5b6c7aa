/*
 * Gson-mapped shape of a push notification payload, with each property bound to its JSON key
 * through @SerializedName.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * meta is kept as an untyped JsonElement rather than a typed class.
 */
data class LocoPushNotification(
    @SerializedName("desc") val desc: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("meta") val meta: JsonElement? = null,
    @SerializedName("page") val page: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("ts") val ts: Long,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("sound") val soundName: String?
)
