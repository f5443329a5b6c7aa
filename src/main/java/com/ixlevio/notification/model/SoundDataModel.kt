package com.ixlevio.notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are optional and default to null.
 */
@Keep
data class SoundDataModel(
    @JsonKey("file_name")
    val fileName: String? = null,
    @JsonKey("url")
    val url: String? = null,
)
