/*
 * Groups optional string lists for the initiated, active and stopped states, each null by default.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep

@Keep
data class LiveStreamStatusData(
    val initiated: List<String>? = null,
    val active: List<String>? = null,
    val stopped: List<String>? = null
)
