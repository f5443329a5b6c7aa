/*
 * Describes one DVR recording entry for Gson, mapping snake_case JSON keys such as start_time and
 * created_at onto nullable fields and nesting the video object as a DvrVideoModel.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DvrItemModel(
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null,
    @SerializedName("created_at")
    val createdTime: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("video")
    val videoModel: DvrVideoModel? = null,
)
