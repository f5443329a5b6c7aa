/*
 * Gson model of a video response, where each field defaults to null when its JSON key is absent.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertVideoResponseModel(

    @SerializedName("uploaded")
    val uploaded: Boolean? = null,

    @SerializedName("status")
    val videoStatus: String? = null,

    @SerializedName("video")
    val videoDetail: VideoDetail? = null

)
