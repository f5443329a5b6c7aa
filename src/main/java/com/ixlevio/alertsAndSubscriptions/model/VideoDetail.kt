package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import ea.c_2

/**
 * Kept from shrinking; videoUrl is null when the response has no "url" key.
 */
@Keep
data class VideoDetail(
        @c_2("url")
        val videoUrl: String?=null
)
