/*
 * Gson model holding a single sound name under JSON key "sound".
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSound(
        @SerializedName("sound")
        val soundName: String? = null
)
