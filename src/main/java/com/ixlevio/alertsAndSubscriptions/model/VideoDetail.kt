/*
 * Gson model holding one video URL string, kept intact under code shrinking by @Keep.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoDetail(
        @SerializedName("url")
        val videoUrl: String?=null
)
