/*
 * Groups optional string lists for the pending, uploaded and failed states, each null by default.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class VideoStatusData(
    val pending: List<String>? = null,
    val uploaded: List<String>? = null,
    val failed: List<String>? = null
)
