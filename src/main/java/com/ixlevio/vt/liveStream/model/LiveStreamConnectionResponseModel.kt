/*
 * Outer JSON wrapper whose response object Gson parses into LiveStreamConnectionData; it stays
 * null when that key is absent.
 */
package com.ixlevio.vt.liveStream.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveStreamConnectionResponseModel(
    @SerializedName("response")
    var liveStreamConnectionData: LiveStreamConnectionData? = null
)
