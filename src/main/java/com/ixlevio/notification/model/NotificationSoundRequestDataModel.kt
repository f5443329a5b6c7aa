/*
 * Gson request body pairing an alert kind, sent as "alert_type", with a sound name, sent as
 * "sound".
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundRequestDataModel(
        @SerializedName("alert_type")
        val alertKind: String? = null,
        @SerializedName("sound")
        val soundName: String? = null
)
