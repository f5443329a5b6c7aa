/*
 * Gson response with a success flag and a sound list under "data"; both are null when their key is
 * missing.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundListResponseDataModel(
        @SerializedName("success")
        val success: Boolean? = null,
        @SerializedName("data")
        val soundList: List<SoundDataModel>? = null
)
