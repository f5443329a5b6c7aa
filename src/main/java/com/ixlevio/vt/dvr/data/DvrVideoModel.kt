/*
 * Holds video format, resolution and url, with JSON keys matching the property names.
 */
package com.ixlevio.vt.dvr.data

import androidx.annotation.Keep

@Keep
data class DvrVideoModel(
    val format: String? = null,
    val resolution: String? = null,
    val url: String? = null
)
