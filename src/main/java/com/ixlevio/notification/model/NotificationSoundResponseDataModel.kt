/*
 * Gson response wrapping a success flag and one NotificationSound under "data"; both are null when
 * their key is absent.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationSoundResponseDataModel(
        @SerializedName("success")
        val isSuccess: Boolean? = null,
        @SerializedName("data")
        val data: NotificationSound? = null
)
