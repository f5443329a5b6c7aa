/*
 * Gson model pairing a sound's file name with its download URL, both optional.
 */
package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SoundDataModel(
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
