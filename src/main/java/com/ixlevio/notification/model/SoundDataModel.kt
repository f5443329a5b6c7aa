package com.ixlevio.notification.model

import androidx.annotation.Keep
import json.JsonKey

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
