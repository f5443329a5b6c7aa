/*
 * A numeric reading paired with its unit, both optional.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep

@Keep
data class CurrentValue(
    val value: Double? = null,
    val unit: String? = null
)
