/*
 * Gson maps empty-state content: a banner URL, a video URL and a start_ms integer.
 */
package com.ixlevio.documents.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DocumentEmptyStateModel(
    @SerializedName("banner_url")
    val bannerUrl: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null,
    @SerializedName("start_ms")
    val startMs: Int? = null
)
