/*
 * Carries DVR request parameters for Gson, with each field nullable and written under its
 * snake_case JSON key.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only isEpoch has a non-null default, which is true.
 */
@Keep
data class DvrRequestModel(
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("is_epoch")
    val isEpoch: Boolean? = true,
)
