/*
 * Holds lookup lists and two status groupings parsed from JSON, with SerializedName mapping
 * snake_case keys to these fields for Gson. Any key missing from the JSON leaves its field null.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep keeps the class and its members under code shrinking.
 */
@Keep
data class VTLookupData(
    @SerializedName("video_format")
    val videoFormat: List<LookupValueObject>? = null,
    @SerializedName("resolutions")
    val resolutions: List<LookupValueObject>? = null,
    @SerializedName("video_status")
    val videoStatus: VideoStatusData? = null,
    @SerializedName("livestream_status")
    val liveStreamStatus: LiveStreamStatusData? = null
)
